/*
 * Launches a record's first action with the tapped view's context; a record with no actions
 * ignores the tap. The adapter argument is not kept.
 */
package unnamed;

import android.view.View;

/** A tap on a record: runs its first action. */
final class GridImageClickListener implements View.OnClickListener {
	private final ActionRecord record;

	GridImageClickListener(Object adapter, ActionRecord record) {
		this.record = record;
	}

	public final void onClick(View view) {
		if (!this.record.actions.isEmpty())
			ActivityLauncher.launch(view.getContext(), (ActionItem) this.record.actions.get(0), null);
	}
}
