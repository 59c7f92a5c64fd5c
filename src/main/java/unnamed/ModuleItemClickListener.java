/*
 * The position indexes the given list directly, and its entry is read as an ActionItem. The launch
 * context is the tapped view's own, with no extra data.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/** A tap on a module's item: opens it. */
public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private final ArrayList items;

	public ModuleItemClickListener(ArrayList items) {
		this.items = items;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ActivityLauncher.launch(view.getContext(), (ActionItem) this.items.get(position), null);
	}
}
