package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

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

	/** The page of an action: a form of fields, or a list of groups (see ActionGroup). */
	public static ActionGroup loadAction(Context context, int zid, int actionId, String sourceId,
			String actionParam, ActionItem item, boolean flag) throws Exception {
		return new ActionGroup(HttpClient.request(context, ApiConfig.getServerUrl(context, item.hostKey) + "/action/Action."
				+ ApiConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId
				+ actionParam + ApiConfig.getCommonParams(context), item.cacheTime, item.cacheTime >= 0, flag));
	}

	/**
	 * Runs the action with the form's values and files (pairs of field name and value or content
	 * address), posted as multipart/form-data.
	 */
	public static ActionResponse executeAction(Context context, ActionItem action, ArrayList values,
			ArrayList files, ActionItem page, boolean flag) throws Exception {
		String url = ApiConfig.getServerUrl(context, page.hostKey) + "/action/Execute." + ApiConfig.pageExtension
				+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + action.sourceId
				+ action.actionParam + ApiConfig.getCommonParams(context);
		String boundary = "----ZhuiForm" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		for (int i = 0; i < values.size() + files.size(); i++) {
			LinkPair pair = (LinkPair) (i < values.size() ? values.get(i) : files.get(i - values.size()));
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.title + "\"").getBytes("UTF-8"));
			if (i < values.size()) {
				out.write(("\r\n\r\n" + pair.url + "\r\n").getBytes("UTF-8"));
				continue;
			}
			Uri uri = Uri.parse(pair.url);
			out.write(("; filename=\"" + uri.getLastPathSegment()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = context.getContentResolver().openInputStream(uri);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			in.close();
			return new ActionResponse(new JsonNode(answer.toString("UTF-8")));
		} finally {
			connection.disconnect();
		}
	}
}
