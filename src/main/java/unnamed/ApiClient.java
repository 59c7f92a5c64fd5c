/*
 * Builds each request address from ApiConfig's server address (looked up by host key, with "" for
 * the default), a path ending in ApiConfig.pageExtension, the call's own query, and ApiConfig's
 * common parameters. It then passes the address to HttpClient.request and wraps the returned
 * JsonNode in the call's typed result. Most calls pass 0, false, false as HttpClient.request's
 * number and two flags; the page, gallery, action and account calls vary them. The two calls that
 * post a body, the multipart executeAction and uploadPicture, open an HttpURLConnection
 * themselves. Shared helpers build image addresses, add query parameters, classify page links and
 * log under one tag.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;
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
	/**
	 * Used as the tag by log and logInfo; the other log helpers take the caller's tag.
	 */
	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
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
		// Here the common parameters follow "?" directly. In most other calls they are appended
		// after the last parameter with no separator added, so getCommonParams' own text decides
		// how they join.
		return new HomeConfig(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/home/Home."
				+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** An alert with the title, message and icon, and an OK button that closes it. */
	public static AlertDialog showAlert(Activity activity, String title, String message, int icon) {
		// The OK button has a null listener, yet a tap still closes the dialog, because
		// AlertDialog dismisses itself after a button click. show() returns the built dialog.
		return new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** A shown progress dialog with the title and message. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		// The fourth argument, true, makes the dialog indeterminate. cancelable decides whether
		// Back dismisses it.
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/**
	 * The address of an image: a path on the content server, or a whole address as it stands; a
	 * width or height above zero asks for the image at that size.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// Null or empty input gives "" rather than the server root.
		if (url == null || url.length() == 0)
			return "";
		// An address without "://" is treated as a server path. With server address S, both
		// "img/a.png" and "/img/a.png" become S + "/img/a.png".
		if (url.indexOf("://") < 0)
			url = ApiConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		// If either size is above zero, both are added. For example, width 100 and height 0 gives
		// "w=100&h=0", joined on by buildUrl.
		if (width > 0 || height > 0)
			url = buildUrl(context, url, "w=" + width + "&h=" + height);
		return url;
	}

	/** The address with the parameters added to its query. */
	public static String buildUrl(Context context, String url, String params) {
		if (params == null || params.length() == 0)
			return url;
		// Uses "?" if the address has no query yet, otherwise "&". So "a" gives "a?w=1", and
		// "a?x=1" gives "a?x=1&w=1".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params;
	}

	/**
	 * What a link in a page asks for: "action:N", "actiongroup:N" and "actionitems:N" are the
	 * app's own; any other address passes through to the web view.
	 */
	public static UrlActionResult resolveUrl(Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		// The prefixes differ at their seventh character (":" against "g" or "i"), so "action:"
		// never catches the longer forms and the order of the tests does not matter.
		if (url.startsWith("action:")) {
			result.type = ActionType.ACTION;
			// For example, "action:12" gives type ACTION and value "12"; the value is kept as
			// text.
			result.value = url.substring("action:".length());
		} else if (url.startsWith("actiongroup:")) {
			result.type = ActionType.ACTIONGROUP;
			result.value = url.substring("actiongroup:".length());
		} else if (url.startsWith("actionitems:")) {
			result.type = ActionType.ACTIONITEMS;
			result.value = url.substring("actionitems:".length());
			// Only the items form is acted on here, and at once; the other two forms are only
			// classified for the caller.
			ActivityLauncher.handleAction(context, result);
		} else {
			// passThrough is the only field set here; type and value keep UrlActionResult's
			// defaults.
			result.passThrough = true;
		}
		return result;
	}

	/** The web app's configuration: its first page and its start advert. */
	public static WebAppConfig loadWebApp(Context context) throws Exception {
		return withWholeUrls(context, new WebAppConfig(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/html/WebApp." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false)));
	}

	/** The configuration of an HTML mode page: its address, toolbar and advert. */
	public static WebAppConfig loadHtmlMode(Context context, ActionItem item) throws Exception {
		// The query starts with ZID, so the common parameters follow the ActionID value with no
		// separator added here. Both web app configs pass through withWholeUrls before being
		// returned.
		return withWholeUrls(context, new WebAppConfig(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/html/HtmlMode." + ApiConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ ApiConfig.getCommonParams(context), 0, false, false)));
	}

	/** The page and the advert's image at their whole addresses. */
	private static WebAppConfig withWholeUrls(Context context, WebAppConfig config) {
		// Sizes 0 and 0 only add the server prefix to a relative path; a null or empty page
		// address becomes "".
		config.homeUrl = getImageUrl(context, config.homeUrl, 0, 0);
		// The answer may come without an advert, so the advert's image address is fixed only when
		// one is present.
		if (config.advert != null)
			config.advert.imageUrl = getImageUrl(context, config.advert.imageUrl, 0, 0);
		return config;
	}

	/** Runs the action that a page's "action:N" link names; the answer offers the items to open next. */
	public static ActionResponse runAction(Context context, String actionId) throws Exception {
		// The one-argument URLEncoder.encode uses the platform's default charset, unlike the calls
		// here that pass "UTF-8".
		return new ActionResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/action/ActionLink."
				+ ApiConfig.pageExtension + "?ActionID=" + java.net.URLEncoder.encode(actionId)
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The newest message for the user, for the background check. */
	public static NewMessageInfo checkNew(Context context) throws Exception {
		return new NewMessageInfo(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/message/CheckNew."
				+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the item's gallery, of its category (the item's parameter) and the keyword. */
	public static GalleryModel loadGallery(Context context, ActionItem item, String keyword, int page, int pageSize,
			String extraParam) throws Exception {
		// extraParam is appended as it stands, so it must begin with "&" or it would run into the
		// page size value. This is one of the few calls that passes the item's cacheTime, with the
		// first flag true.
		return new GalleryModel(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/list/Gallery."
				+ ApiConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId)
				+ "&ActionParam=" + URLEncoder.encode(item.actionParam) + "&Keyword=" + URLEncoder.encode(keyword)
				+ "&Page=" + page + "&PageSize=" + pageSize + extraParam + ApiConfig.getCommonParams(context),
				item.cacheTime, true, false));
	}

	/** Runs the action of the viewed image of the source. */
	public static ActionResponse executeAction(Context context, String sourceId) throws Exception {
		// The two executeAction overloads differ by their arguments; this one sends only the
		// encoded source id.
		return new ActionResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/action/ExecuteImage."
				+ ApiConfig.pageExtension + "?SourceID=" + URLEncoder.encode(sourceId) + ApiConfig.getCommonParams(context),
				0, false, false));
	}

	/** The records of the item's list, with the places that a map page shows. */
	public static RecordList loadMapList(Context context, ActionItem item) throws Exception {
		return new RecordList(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/cms/MapList."
				+ ApiConfig.pageExtension + "?" + itemParams(item) + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** What a shake finds near the last location fix (which the common parameters carry). */
	public static ActionResponse shake(Context context, ActionItem item) throws Exception {
		// Sends the same query as loadMapList to a different path, and reads the answer as an
		// ActionResponse.
		return new ActionResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/cms/Shake."
				+ ApiConfig.pageExtension + "?" + itemParams(item) + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * Encodes only sourceId and actionParam; zid and actionId are ints and go in as digits.
	 * Callers append the common parameters straight after the ActionParam value.
	 */
	private static String itemParams(ActionItem item) {
		return "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + java.net.URLEncoder.encode(item.sourceId)
				+ "&ActionParam=" + java.net.URLEncoder.encode(item.actionParam);
	}

	/** A page of the comments that the parameters name ("&InfoID=..&ReplyID=..", "&self=1" for the user's own). */
	public static CommentPage fetchComments(Context context, String params, int page, int pageSize) throws Exception {
		// params goes in unencoded between PageSize and the common parameters, so it must carry
		// its leading "&", as in the examples above.
		return new CommentPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/item/WsCommentList."
				+ ApiConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the comments that the user may like. */
	public static CommentPage fetchApprovableComments(Context context, String params, int page, int pageSize)
			throws Exception {
		// Uses the same query layout as fetchComments, on the approval list path.
		return new CommentPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentApprovalList." + ApiConfig.pageExtension + "?PageIndex=" + page + "&PageSize="
				+ pageSize + params + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Deletes the user's own comment. */
	public static StatusInfo deleteComment(Context context, long commentId) throws Exception {
		// The answer is read through StatusInfo.of rather than a constructor.
		return StatusInfo.of(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete."
				+ ApiConfig.pageExtension + "?commentId=" + commentId + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * Posts a comment on the item, or a reply to a user's comment (ids 0 for none), with the ids of
	 * its uploaded pictures and further parameters.
	 */
	public static CommentSubmitResult submitComment(Context context, long infoId, String content, long replyUserId,
			long replyCommentId, long replyId, String picIds, String params) throws Exception {
		// Content and picIds are encoded as UTF-8; that form of encode can throw
		// UnsupportedEncodingException, which throws Exception covers. The ids go in as digits, so
		// 0 is sent literally for "none".
		return new CommentSubmitResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentPost." + ApiConfig.pageExtension + "?InfoID=" + infoId + "&Content="
				+ URLEncoder.encode(content, "UTF-8") + "&ReplyUserID=" + replyUserId + "&ReplyCommentID="
				+ replyCommentId + "&ReplyID=" + replyId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + params
				+ ApiConfig.getCommonParams(context), 0, false, false));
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
		// fresh sets the two flags as opposites: true sends false, true, and false sends true,
		// false, along with the item's cacheTime.
		return new HtmlPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/content/Page."
				+ ApiConfig.pageExtension + "?" + pageParams(zid, actionId, sourceId, param, page, noOptimize, navId,
						refresh, width) + ApiConfig.getCommonParams(context), item.cacheTime, !fresh, fresh));
	}

	/** A detail page (a micro-blog entry or a person), asked for as loadPage asks. */
	public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh)
			throws Exception {
		// Differs from loadPage only in the Detail path; both build their query with pageParams.
		return new HtmlPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/content/Detail."
				+ ApiConfig.pageExtension + "?" + pageParams(zid, actionId, sourceId, param, page, noOptimize, navId,
						refresh, width) + ApiConfig.getCommonParams(context), item.cacheTime, !fresh, fresh));
	}

	private static String pageParams(int zid, int actionId, String sourceId, String param, int page, int noOptimize,
			String navId, String refresh, int width) {
		// Only sourceId and param are URL-encoded here; navId and refresh are inserted exactly as
		// given.
		return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId)
				+ "&Param=" + java.net.URLEncoder.encode(param) + "&Page=" + page + "&NoOptimize=" + noOptimize
				+ "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width;
	}

	/** A page of the comments on a micro-blog entry. */
	public static WeiboDetail loadWeiboDetail(Context context, String weiboId, int page, boolean fresh)
			throws Exception {
		// The cache time is 0 whatever fresh is; fresh only sets the last flag.
		return new WeiboDetail(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weibo/Detail."
				+ ApiConfig.pageExtension + "?ID=" + java.net.URLEncoder.encode(weiboId) + "&Page=" + page
				+ ApiConfig.getCommonParams(context), 0, false, fresh));
	}

	/**
	 * A page of an action item's content list; the path goes after the item's own parameter, and
	 * a page size of 0 takes the server's.
	 */
	public static GalleryModel loadList(Context context, ActionItem item, String path, int page, int pageSize,
			String extraParam) throws Exception {
		// path is joined to actionParam before encoding, so actionParam "a" with path "/b" sends
		// ActionParam=a%2Fb. filterId is encoded as well.
		return new GalleryModel(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/list/List."
				+ ApiConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
				+ URLEncoder.encode(item.sourceId) + "&ActionParam=" + URLEncoder.encode(item.actionParam + path)
				+ "&FilterID=" + URLEncoder.encode(item.filterId) + "&Page=" + page + "&PageSize=" + pageSize
				+ extraParam + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of a plain list, of the given size. */
	public static ListResponse loadListData(Context context, String param, int page, int pageSize) throws Exception {
		// MList takes only the parameter and the paging; no item ids are sent.
		return new ListResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/list/MList."
				+ ApiConfig.pageExtension + "?ActionParam=" + URLEncoder.encode(param) + "&Page=" + page
				+ "&PageSize=" + pageSize + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The module page of the key, with the parameter. */
	public static ModulePage requestModulePage(Context context, String moduleKey, String param) throws Exception {
		// Both the key and the parameter are encoded with the default charset.
		return new ModulePage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/module/Page."
				+ ApiConfig.pageExtension + "?ModuleKey=" + URLEncoder.encode(moduleKey) + "&ActionParam="
				+ URLEncoder.encode(param) + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The page of an action: a form of fields, or a list of groups (see ActionGroup). */
	public static ActionGroup loadAction(Context context, int zid, int actionId, String sourceId,
			String actionParam, ActionItem item, boolean flag) throws Exception {
		// The server comes from item.hostKey, not the default. sourceId and actionParam go in
		// unencoded, and actionParam follows the SourceID value directly, so it must begin with
		// "&". The first flag is true only when item.cacheTime is 0 or more; for example, -1 gives
		// false.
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
		// The server follows the page item's host key, while the ids and the parameter come from
		// the action item. As in loadAction, actionParam is appended right after the SourceID
		// value.
		String url = ApiConfig.getServerUrl(context, page.hostKey) + "/action/Execute." + ApiConfig.pageExtension
				+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + action.sourceId
				+ action.actionParam + ApiConfig.getCommonParams(context);
		// The boundary must not appear inside the body; the current millisecond makes each
		// request's boundary differ.
		String boundary = "----ZhuiForm" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// setDoOutput makes the connection send a body, and with no request method set,
		// HttpURLConnection then uses POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		// One index walks the values and then the files. With 2 values and 1 file, i = 0 and 1
		// take the values and i = 2 takes files.get(0).
		for (int i = 0; i < values.size() + files.size(); i++) {
			LinkPair pair = (LinkPair) (i < values.size() ? values.get(i) : files.get(i - values.size()));
			// Every part opens with "--" plus the boundary, then a Content-Disposition line that
			// uses the pair's title as the field name.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.title + "\"").getBytes("UTF-8"));
			if (i < values.size()) {
				// A value part ends its headers with a blank line, then sends pair.url as the
				// field's text.
				out.write(("\r\n\r\n" + pair.url + "\r\n").getBytes("UTF-8"));
				continue;
			}
			Uri uri = Uri.parse(pair.url);
			out.write(("; filename=\"" + uri.getLastPathSegment()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = context.getContentResolver().openInputStream(uri);
			byte[] buffer = new byte[8192];
			// Copies the file in 8 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			// This CRLF ends the part's data before the next boundary line.
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing delimiter, the boundary with a trailing "--", ends the body. Closing the
		// stream completes the request before the response is read.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		try {
			// Any status other than 200 throws an IOException naming the code and the address; the
			// finally block still disconnects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			in.close();
			// The whole answer is read, decoded as UTF-8 and parsed into a JsonNode.
			return new ActionResponse(new JsonNode(answer.toString("UTF-8")));
		} finally {
			connection.disconnect();
		}
	}

	/** Changes the account's user name; the answer's status tells how it went. */
	static MessageResponse changeUsername(Context context, String oldName, String newName) throws Exception {
		// The last flag is true here, as in register and loadPushMessages, while nearly all the
		// other calls pass false.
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
		// There is no wrapper type here; the caller gets the raw JsonNode.
		return HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/push/Message." + ApiConfig.pageExtension
				+ "?TSID=" + URLEncoder.encode(tsid) + ApiConfig.getCommonParams(context), 0, false, true);
	}

	/** The user's receiver addresses. */
	public static ReceiverAddress fetchReceiverAddress(Context context) throws Exception {
		return new ReceiverAddress(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList."
				+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Saves a receiver address as it now stands. */
	public static SaveResult updateReceiver(Context context, ReceiverInfo info) throws Exception {
		// Province, city, district, id and IsDefault go in as they stand; the free-text fields are
		// encoded.
		return new SaveResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverUpdate."
				+ ApiConfig.pageExtension + "?ID=" + info.id + "&Province=" + info.province + "&City=" + info.city + "&District="
				+ info.district + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
				+ "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber)
				+ "&IsDefault=" + info.isDefault + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The city list of the type. */
	public static CityListInfo loadCityList(Context context, int type) throws Exception {
		return new CityListInfo(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/user/WsCityList."
				+ ApiConfig.pageExtension + "?Type=" + type + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The user's cart. */
	public static CartInfo loadCart(Context context) throws Exception {
		return new CartInfo(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCart."
				+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The order of the goods that the item's source id names, to submit. */
	public static OrderSubmitInfo loadOrderSubmit(Context context, ActionItem item) throws Exception {
		// item.actionParam follows the ItemID value directly, so it is expected to begin with "&".
		return new OrderSubmitInfo(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderSubmitInfo."
				+ ApiConfig.pageExtension + "?ItemID=" + URLEncoder.encode(item.sourceId) + item.actionParam + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The order's totals with the coupon and the quantity asked for. */
	public static SubmitResult calculateOrder(Context context, OrderSubmitInfo info, int couponId) throws Exception {
		// Only itemId is encoded; the quantity and the coupon id are ints.
		return new SubmitResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderSubmitCalculator."
				+ ApiConfig.pageExtension + "?ItemID=" + URLEncoder.encode(info.itemId) + "&Quantity=" + info.quantity + "&CouponID="
				+ couponId + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the shops near the location (which the common parameters carry), of the filter (0 for all) and the keyword. */
	public static ShopListResult getAroundShops(Context context, int filterId, String keyword, int page, int pageSize)
			throws Exception {
		// The keyword is encoded as UTF-8 explicitly, and paging uses PageIndex rather than the
		// Page name of the list calls.
		return new ShopListResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist."
				+ ApiConfig.pageExtension + "?FilterID=" + filterId + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8")
				+ "&PageIndex=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the friends' dynamics. */
	public static DynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new DynamicPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ ApiConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + ApiConfig.getCommonParams(context),
				0, false, false));
	}

	/** A page of the message history with the user that the parameters name ("&ToUserID=5"); page 1 is the newest. */
	public static MessagePage getMessageHistory(Context context, String params, int page, int pageSize) throws Exception {
		// params, such as "&ToUserID=5", goes in as given between PageSize and the common
		// parameters.
		return new MessagePage(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/user/WsMsgList."
				+ ApiConfig.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize + params
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}
	/** A page of the user's orders, newest first. */
	public static OrderList fetchMyOrders(Context context, long userId, int pageSize, int page) throws Exception {
		// Takes pageSize before page, the reverse of the other paging calls here, so the two
		// arguments are easy to swap by mistake.
		return new OrderList(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderList."
				+ ApiConfig.pageExtension + "?UserID=" + userId + "&PageSize=" + pageSize + "&PageIndex=" + page
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The detail of the order. */
	public static OrderDetail loadOrderDetail(Context context, long orderId) throws Exception {
		return new OrderDetail(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetail."
				+ ApiConfig.pageExtension + "?OID=" + orderId + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The shipping record of the shipment that the parameters name. */
	public static LogisticInfo getLogisticInfo(Context context, String params) throws Exception {
		// params is placed right after "?" rather than after an earlier parameter.
		return new LogisticInfo(HttpClient.request(context, ApiConfig.getServerUrl(context, "") + "/weshop/order/WsLogistic."
				+ ApiConfig.pageExtension + "?" + params + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Posts the picture at the content address; the answer gives its id. */
	public static PicUploadResult uploadPicture(Context context, String path) throws Exception {
		// The picture is sent as the raw request body with no multipart wrapping, so the server
		// receives its bytes alone.
		HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsPicUpload." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context)).openConnection();
		// setDoOutput(true) makes this a POST with a body.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		OutputStream out = connection.getOutputStream();
		// The picture is read through the ContentResolver, so path must be an address that the
		// resolver can open.
		InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		out.close();
		// There is no status check here; HttpURLConnection.getInputStream throws an IOException
		// for statuses of 400 and up, which reaches the caller after the disconnect.
		try {
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			in = connection.getInputStream();
			// The upload buffer is reused to read the answer.
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			in.close();
			return new PicUploadResult(new JsonNode(answer.toString("UTF-8")));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Asks for a square image: size 80 gives w=80&h=80, and 0 gives the plain address.
	 */
	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/**
	 * query goes right after "?", so a query of "" leaves the common parameters there, and a query
	 * starting with "&" yields "?&".
	 */
	private static JsonNode shopRequest(Context context, String path, String query) throws Exception {
		return HttpClient.request(context, ApiConfig.getServerUrl(context, "") + path + "." + ApiConfig.pageExtension
				+ "?" + query + ApiConfig.getCommonParams(context), 0, false, false);
	}

	/** A user's home page, the personal centre ("&hpUid=.."), with a page of its entries. */
	public static HomePage getHomePage(Context context, String param, int page, int pageSize) throws Exception {
		// Paging comes first, and param, such as "&hpUid=7", is appended after PageSize.
		return new HomePage(shopRequest(context, "/weshop/user/WsHomePage", "Page=" + page + "&PageSize=" + pageSize + param));
	}

	/** The personal centre's entries, loaded again for the home page's id. */
	public static PersonalCenterInfo loadPersonalCenter(Context context, long id) throws Exception {
		// The id is sent as hpUid, the same key that getHomePage's param carries.
		return new PersonalCenterInfo(shopRequest(context, "/weshop/user/WsPersonalCenter", "hpUid=" + id));
	}

	/** The logged-in user's data. */
	public static UserInfo getUserInfo(Context context) throws Exception {
		return new UserInfo(shopRequest(context, "/weshop/user/WsUserInfo", ""));
	}

	/** A goods item's detail page ("&itemId=.."). */
	public static ItemDetail loadItemDetail(Context context, String param) throws Exception {
		return new ItemDetail(shopRequest(context, "/weshop/goods/WsItemDetail", param));
	}

	/** A goods item's description and specs, by its detail action's parameter. */
	public static DetailResult fetchDetailResult(Context context, String param) throws Exception {
		return new DetailResult(shopRequest(context, "/weshop/goods/WsItemDescription", param));
	}

	/** Posts a reply on the goods item, or an answer to a reply (ids 0 for none). */
	public static ReplyResult submitReply(Context context, long itemId, String content, long parentId, long replyId)
			throws Exception {
		// Content is encoded as UTF-8, and ids of 0 are sent as "0".
		return new ReplyResult(shopRequest(context, "/weshop/goods/WsReplyPost", "itemId=" + itemId + "&content="
				+ URLEncoder.encode(content, "UTF-8") + "&parentId=" + parentId + "&replyId=" + replyId));
	}

	/** Deletes the user's own reply. */
	public static ActionResponse deleteReply(Context context, long replyId) throws Exception {
		return new ActionResponse(shopRequest(context, "/weshop/goods/WsReplyDelete", "replyId=" + replyId));
	}
}
