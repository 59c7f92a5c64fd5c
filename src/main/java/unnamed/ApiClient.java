package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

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

	/** Changes the account's user name; the answer's status tells how it went. */
	static MessageResponse changeUsername(Context context, String oldName, String newName) throws Exception {
		return new MessageResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/passport/UserNameEdit."
				+ ApiConfig.pageExtension + "?OldUserName=" + URLEncoder.encode(oldName) + "&NewUserName="
				+ URLEncoder.encode(newName) + ApiConfig.getCommonParams(context), 0, false, true));
	}

	/** Registers an account with the user name and password; the answer gives its login string. */
	static LoginResponse register(Context context, String username, String password, String mobile) throws Exception {
		return new LoginResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/passport/UserReg."
				+ ApiConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
				+ "&Mobile=" + URLEncoder.encode(mobile) + ApiConfig.getCommonParams(context), 0, false, true));
	}

	/** The messages pushed to the device of the push id ("Messages"), and its push id ("TSID"). */
	public static JsonNode loadPushMessages(Context context, String tsid) throws Exception {
		return HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/push/Message." + ApiConfig.pageExtension
				+ "?TSID=" + URLEncoder.encode(tsid) + ApiConfig.getCommonParams(context), 0, false, true);
	}
}
