/*
 * Builds the comment page, points the toggle, refresh and send buttons at one
 * CommentBarClickListener, registers a result callback with the activity and starts the first load
 * on a background thread. All paging and reply state lives in this object's fields, and the helper
 * classes reach it only through the static accessors below. onLoadMore starts a
 * CommentLoadRunnable on a new thread for the next page, loadComments runs one on the caller's
 * thread for page 1, and finished pages reach the screen through refreshList, which posts to the
 * handler. The loading flag is set here but cleared only through setLoading.
 */
package cn.zhui.client666223.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.component.LoadMoreListView;
import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentBarClickListener;
import unnamed.CommentListReloader;
import unnamed.CommentListResultHandler;
import unnamed.CommentListUpdateRunnable;
import unnamed.CommentLoadRunnable;
import unnamed.CommentPage;
import unnamed.CommentReloadRunnable;
import unnamed.DismissClickListener;
import unnamed.LoadMoreCallback;

/**
 * The comments of an item, page by page as the list scrolls, with an input to post a comment or
 * reply to one. The item's parameters ("&InfoID=..&ReplyID=..") name the comments; action 222 is
 * the list of comments that the user may like. The clover shows the user's own comments or all.
 */
public class WeShopCommentListView extends LinearLayout implements LoadMoreCallback {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String baseUrl;
	/**
	 * Created with no looper argument, so it binds to the thread that builds the view; refreshList
	 * posts through it so list changes happen on that thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Built once with the loading text; the helpers show and dismiss it through getProgressDialog.
	 */
	private ProgressDialog progressDialog;
	private LoadMoreListView listView;
	private EditText commentInput;
	private ImageView toggleIcon;
	private InputMethodManager inputMethodManager;
	/**
	 * Rows of the list, shared by reference with whatever builds the adapter through getComments.
	 */
	private ArrayList comments = new ArrayList();
	private CommentAdapter commentAdapter;
	private CommentPage commentPage;
	/**
	 * The page last asked for, starting at 1; onLoadMore raises it before the load starts, so the
	 * second request reads 2.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Guards against two page loads at once; true from onLoadMore until a helper calls setLoading
	 * with false.
	 */
	private boolean loading;
	/**
	 * True for a loadComments request and false for an onLoadMore one, so the shared
	 * CommentLoadRunnable can tell a fresh first page from a following one.
	 */
	private boolean refreshing;
	private boolean selfOnly;
	/**
	 * The reply fields are only stored here; the helpers set and read them through the accessors.
	 */
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		this.baseUrl = item.actionParam;
		inflate(activity, R.layout.weshop_comment_list, this);
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		this.listView = (LoadMoreListView) findViewById(R.id.commentList);
		this.commentInput = (EditText) findViewById(R.id.commentInput);
		this.toggleIcon = (ImageView) findViewById(R.id.commentToggle);
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		CommentBarClickListener click = new CommentBarClickListener(this);
		this.toggleIcon.setOnClickListener(click);
		findViewById(R.id.commentRefresh).setOnClickListener(click);
		findViewById(R.id.commentSend).setOnClickListener(click);
		// Registered before the first load starts, so the callback is in place from the start.
		BaseActivity.setResultCallback(activity, new CommentListResultHandler(this));
		// The constructor returns without waiting for the first load.
		new Thread(new CommentListReloader(this)).start();
	}

	/** Opens the comments: in the container for a negative mode, else in BaseActivity (mode 1 for a result). */
	public static void open(Context context, ActionItem item, int mode, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		// A negative mode adds a new view straight into the container, which needs the context to
		// be a BaseActivity; params are used only on this path.
		if (mode < 0) {
			container.addView(new WeShopCommentListView((BaseActivity) context, item), params);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		// Mode 1 waits for a result under request code 60234, which needs the context to be an
		// Activity; 0 and any other positive mode start the page plainly.
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}

	/** The list shows its last row: the next page loads, unless one is loading or the last is in. */
	public void onLoadMore() {
		if (this.loading || this.listView.lastPage)
			return;
		this.loading = true;
		this.refreshing = false;
		// Raised before the thread starts, so the runnable sees the new number; for example page 1
		// becomes 2 here.
		this.pageIndex++;
		new Thread(new CommentLoadRunnable(this)).start();
	}

	/** Loads the first page again in place of the list, on the calling thread. */
	public static void loadComments(WeShopCommentListView view) {
		view.refreshing = true;
		view.pageIndex = 1;
		// Calls run directly instead of starting a thread, and leaves the loading flag as it is.
		new CommentLoadRunnable(view).run();
	}

	public static void reloadComments(WeShopCommentListView view) {
		// Unlike loadComments this returns at once; the reload runs on its own thread.
		new Thread(new CommentReloadRunnable(view)).start();
	}

	/** Shows the loaded page in the list, on the UI thread. */
	public static void refreshList(WeShopCommentListView view) {
		view.uiHandler.post(new CommentListUpdateRunnable(view));
	}

	/**
	 * The OK button's listener is given this view.
	 */
	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new DismissClickListener(view)).show();
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.uiHandler;
	}

	public static ProgressDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static LoadMoreListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ImageView getToggleIcon(WeShopCommentListView view) {
		return view.toggleIcon;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	/**
	 * The view is its own LoadMoreCallback, so this returns the same object.
	 */
	public static LoadMoreCallback getLoadMoreCallback(WeShopCommentListView view) {
		return view;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopCommentListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long userId) {
		view.replyUserId = userId;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long commentId) {
		view.replyCommentId = commentId;
	}
}
