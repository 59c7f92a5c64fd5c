/*
 * Runnable that shows a long toast on the host context. The toast holds the connection-error text,
 * then a colon, then the description the WebView gave with the error.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundDetailView;

//提示发生错误
final class AroundDetailErrorToast implements Runnable{
	
	private AroundDetailWebViewClient owner;
	
	private String message;
	
	AroundDetailErrorToast(AroundDetailWebViewClient owner, String message){
		this.owner = owner;
		this.message = message;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void run() {
		// The text is built as tip + ": " + message. For example, the message "timeout" shows the
		// tip text followed by ": timeout".
		Toast.makeText(WeShopAroundDetailView.getHostContext(this.owner.view),
				WeShopAroundDetailView.getHostContext(this.owner.view).getString(
						R.string.connect_error_tips)
						+ ": " + this.message, Toast.LENGTH_LONG).show();
	}

}
