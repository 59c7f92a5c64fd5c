/*
 * Starts the delete on a new thread. The fields are final so CommentDeleteRunnable and the fade
 * runnable can read them. position is the adapter position at the time the listener was made, and
 * the fade uses it to find the row.
 */
package unnamed;

import android.view.View;

/** The delete of the user's own comment: asks the server in the background, and the row fades out once it confirms. */
final class CommentRemoveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final ReplyItem item;
	final int position;

	CommentRemoveClickListener(CommentAdapter adapter, ReplyItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
