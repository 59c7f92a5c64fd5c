/*
 * The screen is a chat history with one user: a list of messages with an input bar below. bind
 * must be called after construction, since the activity and item stay null until then. bind starts
 * the first page load on a worker thread and installs a scroll listener that triggers loads of
 * older pages. The loading flag, page and page count, the message list and the last time are
 * shared with the load task, the scroll listener and the sender through static accessors. The
 * main-looper Handler carries results back to the UI thread.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.MessageBackKeyListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.SendListener;
import unnamed.UserInfo;
import unnamed.WeShopMessageSender;

/**
 * The message history with a user: older pages load when the list is scrolled to its top; the bar
 * below sends a message, which is added at the end.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements SendListener {
	/**
	 * Public, and not assigned anywhere in this class.
	 */
	public MessageAdapter messageAdapter;
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Final, so every helper that gets it through getMessages works on the same list.
	 */
	private final ArrayList messages = new ArrayList();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private String lastTime = "";
	/**
	 * Built from an empty JSONObject so it is never null before setUserInfo replaces it.
	 */
	private UserInfo userInfo = new UserInfo(new JSONObject());
	/**
	 * page starts at 0 and pageCount at 1. setPaging sets both when a page arrives.
	 */
	private int page;
	private int pageCount = 1;
	/**
	 * True while a page is being fetched. It is set by beginLoadMore and cleared by endLoad.
	 */
	private boolean loading;
	private final ListView listView;
	private final MySendMessage inputBar;
	/**
	 * Bound to the main Looper, so its posts run on the UI thread whichever thread posts them.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * One task instance serves every load. getLoadMoreTask hands that same Runnable to each new
	 * thread.
	 */
	private final MessageHistoryLoadTask loadMoreTask = new MessageHistoryLoadTask(this);

	/**
	 * The constructor only inflates and finds the widgets. Nothing loads until bind.
	 */
	public WeShopMessageHistroyListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this);
		this.listView = (ListView) findViewById(R.id.message_list);
		this.inputBar = (MySendMessage) findViewById(R.id.message_bar);
	}

	/** Loads the newest page of the history of the item's user (its parameter). */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		// Replaces the activity's key-press listener, so back key presses now go to
		// MessageBackKeyListener while this screen is bound.
		activity.keyPressListener = new MessageBackKeyListener(this);
		this.inputBar.setListener(this);
		// The flag is raised before the thread starts, so a scroll event arriving during the first
		// load sees loading as true.
		beginLoadMore(this);
		new Thread(this.loadMoreTask).start();
		// The scroll listener is attached after the first load has begun, so it cannot start a
		// second load at the same time as the first.
		this.listView.setOnScrollListener(new HistoryScrollListener(this));
	}

	/** The send button: the bar's message goes to the server. */
	public void onSend() {
		// A new sender is made for each press. It reads the bar and the list through this view's
		// accessors.
		new WeShopMessageSender(this).send();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.item;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static UserInfo getUserInfo(WeShopMessageHistroyListView view) {
		return view.userInfo;
	}

	public static void setUserInfo(WeShopMessageHistroyListView view, UserInfo userInfo) {
		view.userInfo = userInfo;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	/** The page that has come, of how many. */
	public static void setPaging(WeShopMessageHistroyListView view, int page, int pageCount) {
		view.page = page;
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	/** Marks a load of the next older page as running. */
	public static void beginLoadMore(WeShopMessageHistroyListView view) {
		view.loading = true;
	}

	public static void endLoad(WeShopMessageHistroyListView view) {
		view.loading = false;
	}

	public static Runnable getLoadMoreTask(WeShopMessageHistroyListView view) {
		return view.loadMoreTask;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	/**
	 * The confirm button has a null listener, so pressing it only closes the alert.
	 */
	public static void showMessageDialog(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, null).show();
	}
}
