/*
 * A paged list page built on an XListView. The constructor registers the list's callbacks and then
 * starts a refresh. reload resets the page to 1, marks a refresh and runs loadTask on a new
 * thread; postUpdate takes the page count and posts CListFullUpdateTask to the handler;
 * completeRefresh ends the pull state after the endLoad hook. currentPage, pageCount,
 * lastVisibleIndex, the result and the flags are shared with those tasks and listeners through the
 * static accessors.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Date;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.CListFullLoadCallback;
import unnamed.CListFullLoadTask;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateTask;
import unnamed.GalleryModel;
import unnamed.ImageLoader;
import unnamed.LoadCallback;

/**
 * A list page: the records of an action item's content list, a page at a time as the list
 * scrolls to its end; a pull at its top loads it again. Its load (CListFullLoadTask) runs on a
 * worker thread and hands its result to the UI handler (CListFullUpdateTask).
 */
public class CListFullView extends LinearLayout {
	protected final BaseActivity activity;
	protected final ActionItem item;
	protected final XListView listView;
	/**
	 * Made with the view, so its posts run on the thread that constructs it.
	 */
	private final Handler handler = new Handler();
	private final Runnable loadTask = new CListFullLoadTask(this);
	private final LoadCallback retryCallback = new CListFullRefreshListener(this);
	private final ArrayList actionEntries = new ArrayList();
	private final ArrayList moduleEntries = new ArrayList();
	private GalleryModel result;
	/**
	 * Pages count from 1; pageCount stays 1 until an answer carries page info.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * -1 means no row is marked yet; reload resets it to that.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean initialLoad = true;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		this.listView = new XListView(activity);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Registered before the refresh below, so the first load's callbacks are in place when it
		// starts.
		listen();
		// The first load is a refresh too, so that its end reaches the refresh callback.
		this.listView.refresh();
	}

	/** Registers the list's refresh, refresh-end and scroll callbacks. */
	protected void listen() {
		this.listView.setLoadCallback(new CListFullRefreshListener(this));
		this.listView.setRefreshCallback(new CListFullLoadCallback(this));
		this.listView.setScrollCallback(new CListFullScrollListener(this));
	}

	/** Loads the list again from its first page; the rows that come replace the shown ones. */
	public static void reload(CListFullView view) {
		// Page, index and refreshing are reset before the thread starts, so the task sees a
		// first-page refresh; each call starts its own thread.
		view.currentPage = 1;
		view.lastVisibleIndex = -1;
		view.refreshing = true;
		new Thread(view.loadTask).start();
	}

	/** A load whose answer failed: its message shows in the list, and the list may load again. */
	public void onLoadFailed(ActionResponse response) {
		// Clearing loading lets the list ask for a page again, and the footer hides before the
		// refresh state ends.
		this.loading = false;
		getLoadingFooter(this).setVisibility(GONE);
		completeRefresh(this);
	}

	/** Hands a fetched page to the UI thread, taking its page count. */
	public static void postUpdate(CListFullView view) {
		// A result without page info keeps the old count. Example: an answer saying 3 pages lets
		// the list go on to page 3. The count is written on the calling thread, before the post.
		if (view.result.pageInfo != null)
			view.pageCount = view.result.pageInfo.pageCount;
		view.handler.post(new CListFullUpdateTask(view));
	}

	/** Ends the pull-to-refresh state of the list. */
	public static void completeRefresh(CListFullView view) {
		// The endLoad hook runs before the list's refresh state ends; the list is given the
		// current local time to the minute.
		view.endLoad();
		view.listView.finishRefresh(DateFormat.format("yyyy-MM-dd HH:mm", new Date()).toString());
	}

	/** Told on the UI thread that a load has ended. */
	protected void endLoad() {
	}

	/**
	 * Moves one page on without looking at pageCount.
	 */
	public static void nextPage(CListFullView view) {
		view.currentPage++;
	}

	public static Context getHostContext(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListFullView view) {
		return view.item;
	}

	/** The parameters added to each request of the list; none of their own. */
	public static String getExtraParam(CListFullView view) {
		return "";
	}

	public static ImageLoader getImageDownloader(CListFullView view) {
		return view.activity.imageLoader;
	}

	public static XListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getLoadingFooter(CListFullView view) {
		return view.listView.getFooter();
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static LoadCallback getRetryCallback(CListFullView view) {
		return view.retryCallback;
	}

	public static Handler getUiHandler(CListFullView view) {
		return view.handler;
	}

	public static ArrayList getActionEntries(CListFullView view) {
		return view.actionEntries;
	}

	public static ArrayList getModuleEntries(CListFullView view) {
		return view.moduleEntries;
	}

	public static GalleryModel getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, GalleryModel result) {
		view.result = result;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastVisibleIndex(CListFullView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListFullView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListFullView view) {
		return view.refreshing;
	}

	public static void setRefresh(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setInitialLoad(CListFullView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}
}
