/*
 * Builds a pull-to-refresh list page whose loading is spread over helper classes. Building the
 * view and each pull post MListRefreshRunnable to the handler, startLoad runs MListLoadTask on a
 * new thread, and updateList posts MListAdapterUpdater back. The static accessors let those
 * helpers read and write the page state kept here: response, items, current page, page count and
 * adapter.
 */
package cn.zhui.client666223.view;

import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ListResponse;
import unnamed.LoadCallback;
import unnamed.MListAdapter;
import unnamed.MListAdapterUpdater;
import unnamed.MListLoadTask;
import unnamed.MListRefreshRunnable;

/**
 * A plain list page: the rows of an action item's list, each with its icon, title and summary; a
 * pull at its top loads it again from the first page. Its load (MListLoadTask) runs on a worker
 * thread; its rows come through MListAdapterUpdater, a failed status or error as a toast.
 */
public class MListView extends LinearLayout implements LoadCallback {
	private final BaseActivity activity;
	private final ActionItem actionItem;
	/**
	 * Made with no looper argument, so it posts to the thread that builds the view; the view must
	 * be built on the UI thread for the posted refreshes and row updates to run there.
	 */
	private final Handler handler = new Handler();
	private final XListView listView;
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private MListAdapter listAdapter;
	private ListResponse response;
	private List items = new ArrayList();
	/**
	 * Pages count from 1, and a pull resets this to 1 so the refresh starts again from the first
	 * page.
	 */
	private int currentPage = 1;
	private int pageCount = 1;

	public MListView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		this.listView = new XListView(activity);
		this.listView.setLoadCallback(this);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Posted rather than run, so the first load begins only after the constructor has
		// returned.
		this.handler.post(new MListRefreshRunnable(this));
	}

	/** A pull at the list's top: loads the first page again. */
	public void onLoad() {
		this.currentPage = 1;
		this.handler.post(new MListRefreshRunnable(this));
		// Ends the pull state at once with an empty label, without waiting for the posted reload
		// to finish.
		this.listView.finishRefresh("");
	}

	public static void startLoad(MListView view) {
		// Each call starts a fresh thread that runs a new load task for this view.
		new Thread(new MListLoadTask(view)).start();
	}

	/** Hands the loaded rows to the UI thread. */
	public static void updateList(MListView view) {
		view.handler.post(new MListAdapterUpdater(view));
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(MListView view) {
		return view.actionItem;
	}

	public static AdapterConfig getAdapterConfig(MListView view) {
		return view.adapterConfig;
	}

	public static Handler getUiHandler(MListView view) {
		return view.handler;
	}

	public static XListView getListView(MListView view) {
		return view.listView;
	}

	public static MListAdapter getListAdapter(MListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, MListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static ListResponse getResponse(MListView view) {
		return view.response;
	}

	public static void setResponse(MListView view, ListResponse response) {
		view.response = response;
	}

	public static List getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, List items) {
		view.items = items;
	}

	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int pageCount) {
		view.pageCount = pageCount;
	}
}
