/*
 * Handles a failed list load. It hides the loading footer, ends the view's refresh, and shows an
 * alert with the exception's message. Choosing retry calls the view's retry callback, and cancel
 * just closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListFullView;

/** Shows why a list page's load failed, with a retry that loads the page again. */
final class CListFullErrorTask implements Runnable, DialogInterface.OnClickListener {
	private final CListFullLoadTask task;
	private final Exception error;

	CListFullErrorTask(CListFullLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		// The footer and refresh state are reset before the alert appears, so no loading indicator
		// is left showing behind it.
		CListFullView.getLoadingFooter(this.task.view).setVisibility(View.GONE);
		CListFullView.completeRefresh(this.task.view);
		new AlertDialog.Builder(CListFullView.getHostContext(this.task.view)).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_title).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, this).setNegativeButton(R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked. The negative button has a null listener, so only the
		// positive (retry) button reaches this method.
		CListFullView.getRetryCallback(this.task.view).onLoad();
	}
}
