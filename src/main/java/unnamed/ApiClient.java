package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * The app's calls to the content server, with the logging, messages, image addresses and page
 * links that they share.
 */
public final class ApiClient {
	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String message) {
		Log.i(TAG, message);
	}

	public static void logWarn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** The app's home configuration, with the home's action items and groups. */
	public static HomeConfig loadHome(Context context) throws Exception {
		return new HomeConfig(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/home/Home."
				+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** An alert with the title, message and icon, and an OK button that closes it. */
	public static AlertDialog showAlert(Activity activity, String title, String message, int icon) {
		return new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** A shown progress dialog with the title and message. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	public static ProgressDialog createDialog(Context context, String title, String message, boolean cancelable) {
		return showProgress(context, title, message, cancelable);
	}

	/**
	 * The address of an image: a path on the content server, or a whole address as it stands; a
	 * width or height above zero asks for the image at that size.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0)
			return "";
		if (url.indexOf("://") < 0)
			url = ApiConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		if (width > 0 || height > 0)
			url = buildUrl(context, url, "w=" + width + "&h=" + height);
		return url;
	}

	public static String buildImageUrl(Context context, String url, int width, int height) {
		return getImageUrl(context, url, width, height);
	}

	public static String getSizedImageUrl(Context context, String url, int width, int height) {
		return getImageUrl(context, url, width, height);
	}

	public static String imageUrl(Context context, String url, int width, int height) {
		return getImageUrl(context, url, width, height);
	}

	public static String getSquareImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/** The address with the parameters added to its query. */
	public static String buildUrl(Context context, String url, String params) {
		if (params == null || params.length() == 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params;
	}

	/**
	 * What a link in a page asks for: "action:N", "actiongroup:N" and "actionitems:N" are the
	 * app's own; any other address passes through to the web view.
	 */
	public static UrlActionResult resolveUrl(Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		if (url.startsWith("action:")) {
			result.type = ActionType.ACTION;
			result.value = url.substring("action:".length());
		} else if (url.startsWith("actiongroup:")) {
			result.type = ActionType.ACTIONGROUP;
			result.value = url.substring("actiongroup:".length());
		} else if (url.startsWith("actionitems:")) {
			result.type = ActionType.ACTIONITEMS;
			result.value = url.substring("actionitems:".length());
			ActivityLauncher.handleAction(context, result);
		} else {
			result.passThrough = true;
		}
		return result;
	}

	public static UrlActionResult handleUrl(Context context, String url) {
		return resolveUrl(context, url);
	}

	public static UrlActionResult parseUrlAction(Context context, String url) {
		return resolveUrl(context, url);
	}

	/** The address of an item's content page, without the session's parameters: what a share links to. */
	public static String getPageUrl(Context context, ActionItem item) {
		return ApiConfig.getServerUrl(context, "") + "/content/Page." + ApiConfig.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + java.net.URLEncoder.encode(item.sourceId);
	}

	/**
	 * A content page: the source (an id, or the address of a linked page), the page number, and how
	 * it is to be laid out for the width. With fresh, the answer is fetched anew, else the item's
	 * cache time applies.
	 */
	public static HtmlPage loadPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new HtmlPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/content/Page."
				+ ApiConfig.pageExtension + "?" + pageParams(zid, actionId, sourceId, param, page, noOptimize, navId,
						refresh, width) + ApiConfig.getCommonParams(context), item.cacheTime, !fresh, fresh));
	}

	/** A detail page (a micro-blog entry or a person), asked for as loadPage asks. */
	public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh)
			throws Exception {
		return new HtmlPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/content/Detail."
				+ ApiConfig.pageExtension + "?" + pageParams(zid, actionId, sourceId, param, page, noOptimize, navId,
						refresh, width) + ApiConfig.getCommonParams(context), item.cacheTime, !fresh, fresh));
	}

	private static String pageParams(int zid, int actionId, String sourceId, String param, int page, int noOptimize,
			String navId, String refresh, int width) {
		return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId)
				+ "&Param=" + java.net.URLEncoder.encode(param) + "&Page=" + page + "&NoOptimize=" + noOptimize
				+ "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width;
	}

	/** A page of the comments on a micro-blog entry. */
	public static WeiboDetail loadWeiboDetail(Context context, String weiboId, int page, boolean fresh)
			throws Exception {
		return new WeiboDetail(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weibo/Detail."
				+ ApiConfig.pageExtension + "?ID=" + java.net.URLEncoder.encode(weiboId) + "&Page=" + page
				+ ApiConfig.getCommonParams(context), 0, false, fresh));
	}
}
