/*
 * Keeps the adapter, the reply and its row position for DeleteRunnable, which receives this
 * listener. Each tap starts a new thread, so repeated taps run it again.
 */
package unnamed;

import android.view.View;

/** A reply's delete button: deletes the reply off the UI thread. */
final class ReplyDeleteClickListener implements View.OnClickListener {
	final ReplyAdapter adapter;
	final ReplyItem item;
	final int position;

	ReplyDeleteClickListener(ReplyAdapter adapter, ReplyItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new DeleteRunnable(this)).start();
	}
}
