/*
 * Replaces a page's JavaScript alerts with a native dialog that shows the alert's message under a
 * fixed title, with one button that closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.MyWebChromeClient;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {

	public AlertWebChromeClient(WeShopAroundDetailView weShopAroundDetailView, WebChromeClient current) {
		super(current);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		// The dialog is built on the application context, not on an activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.context).setTitle(R.string.alert_title).setMessage(message)
				.setNegativeButton(R.string.cancel, new CloseDialogClickListener(this));

		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the JsResult at once lets the script carry on without waiting for the dialog,
		// and returning true tells the WebView the alert was handled, so it shows none of its own.
		result.cancel();
		return true;
	}
}
