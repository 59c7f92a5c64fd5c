/*
 * Starts a ReplySubmitRunnable on a new thread for each tap. The runnable reads the input and the
 * reply target from detailView through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

/** The reply input's send button: posts the reply off the UI thread. */
public final class ReplySendClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public ReplySendClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ReplySubmitRunnable(this)).start();
	}
}
