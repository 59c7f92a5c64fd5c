/*
 * WebView client for the shop detail page. Load errors become a toast, which is posted through the
 * view's UI handler. SSL errors cancel the load. A finished page turns network images on and syncs
 * cookies. Links to the Taobao redirect host go to the installed Taobao app if one is found. Other
 * links are resolved through ApiClient, and the WebView loads them only when the result is
 * pass-through.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client666223.view.WeShopAroundDetailView;

import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient {
	/**
	 * Package-private so that AroundDetailErrorToast can reach the host view through its owner.
	 */
	final WeShopAroundDetailView view;

	public AroundDetailWebViewClient(WeShopAroundDetailView view) {
		this.view = view;
	}

	// 页面错误时响应
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The toast is not shown here. It is posted to the view's UI handler and runs in a later
		// message turn.
		WeShopAroundDetailView.getUiHandler(this.view).post(new AroundDetailErrorToast(this, description));
	}

	// SSL错误时响应
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler sslErrorHandler, SslError error) {

		// Every certificate error aborts the load; no SSL error is let through to the page.
		sslErrorHandler.cancel();
	}

	// 网页加载完成后响应
	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network image loading is switched back on after each page finishes.
		view.getSettings().setBlockNetworkImage(false);
		// Flushes the cookies collected during the page load to storage.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	// 网页加载时响应
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True tells the WebView not to load the URL itself. That holds for every link that is
		// neither a Taobao redirect nor pass-through.
		boolean result = true;

		// 解析网页中的 URL 链接
		UrlActionResult item = ApiClient.resolveUrl(WeShopAroundDetailView.getHostContext(this.view), url);

		// 判断链接是否为淘宝推广跳转
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Lists every activity that can view this URL, so the Taobao app can be picked out if
			// it is installed.
			List<ResolveInfo> list = WeShopAroundDetailView.getHostContext(this.view).getPackageManager()
					.queryIntentActivities(it, 0);
			// 如果手机有安装淘宝客户端
			for (ResolveInfo info : list) {
				// Only the first match on this package name gets the intent. If no match is found,
				// nothing is launched.
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					// 直接跳转到淘宝客户端
					it.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getHostContext(this.view).startActivity(it);
					break;
				}
			}
			// False lets the WebView load the redirect page too, whether or not the app was
			// opened.
			return false;
		} else {
			// A pass-through result is left for the WebView to load, so result becomes false.
			if (item.passThrough) {
				super.shouldOverrideUrlLoading(view, url);
				result = false;
			} else {
				if (item.type == ActionType.ACTIONGROUP) {
					// For an action group, the item's value must parse as an int. A non-numeric
					// value throws NumberFormatException out of this callback.
					ApiClient.resolveUrl(WeShopAroundDetailView.getHostContext(this.view), "actionitems:"
							+ Integer.parseInt(item.value));
				}
			}
		}
		return result;
	}

}
