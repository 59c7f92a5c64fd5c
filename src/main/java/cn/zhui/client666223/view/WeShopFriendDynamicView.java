/*
 * The constructor only creates the list; setData must follow before the activity, adapter and
 * callbacks exist. Pulls and last-row loads each run a task on a new thread, and those tasks read
 * the paging through the static accessors, append dynamics and end with stopRefreshing, the one
 * place that clears the loading flag. Page numbers from the server decide when the list has
 * everything.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.XListView;
import unnamed.ActivityLauncher;
import unnamed.DynamicAdapter;
import unnamed.DynamicItem;
import unnamed.DynamicPage;
import unnamed.LoadCallback;
import unnamed.LoadFirstDynamicPageTask;
import unnamed.LoadMoreCallback;
import unnamed.LoadMoreDynamicPageTask;

/**
 * The friends' dynamics: a list that a pull reloads from its first page and that loads the next
 * page at its last row; a tap on a dynamic opens its item.
 */
public class WeShopFriendDynamicView extends LinearLayout
		implements LoadCallback, LoadMoreCallback, AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private final ArrayList dynamics = new ArrayList();
	private DynamicAdapter adapter;
	private final XListView listView;
	/**
	 * Tied to the main looper, so posts reach the UI thread whichever thread builds the view.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private int currentPage = 1;
	private int nextPage = 1;
	/**
	 * Set by onLoad and onLoadMore, cleared only by stopRefreshing.
	 */
	private boolean loading;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		this.listView = new XListView(context);
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page that the loader brought. */
	public void setData(BaseActivity activity, DynamicPage page) {
		this.activity = activity;
		// Appends rather than replaces, so the list keeps whatever it already held.
		this.dynamics.addAll(page.dynamics);
		this.currentPage = page.paging.page;
		this.nextPage = page.paging.nextPage;
		// Page 1 with next page 2 leaves more to load; page 3 with next page 3 marks the end and
		// onLoadMore stops.
		this.listView.loadedAll = this.nextPage == this.currentPage;
		this.adapter = new DynamicAdapter(activity, this, this.dynamics);
		this.listView.setAdapter(this.adapter);
		this.listView.setLoadCallback(this);
		this.listView.setOnItemClickListener(this);
	}

	/** A pull on the list: its first page again. */
	public void onLoad() {
		// Sets loading so onLoadMore holds off while the pull runs.
		this.loading = true;
		new Thread(new LoadFirstDynamicPageTask(this)).start();
	}

	/** The last row shows: the next page, unless one loads or the last has come. */
	public void onLoadMore() {
		if (this.loading || this.listView.loadedAll)
			return;
		this.loading = true;
		// The footer shows while the page loads; stopRefreshing hides it.
		this.listView.getFooter().setVisibility(VISIBLE);
		new Thread(new LoadMoreDynamicPageTask(this)).start();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header comes first; its footer after the dynamics.
		int index = position - this.listView.getHeaderViewsCount();
		// With one header, position 1 is dynamic 0; the header, the footer and a dynamic with no
		// source are ignored.
		if (index >= 0 && index < this.dynamics.size() && ((DynamicItem) this.dynamics.get(index)).source != null)
			ActivityLauncher.launch(this.activity, ((DynamicItem) this.dynamics.get(index)).source, null);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static ArrayList getDynamics(WeShopFriendDynamicView view) {
		return view.dynamics;
	}

	public static void addDynamics(WeShopFriendDynamicView view, ArrayList dynamics) {
		// Appends to the same list the adapter was built over.
		view.dynamics.addAll(dynamics);
	}

	public static DynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static XListView getRefreshListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static Handler getUiHandler(WeShopFriendDynamicView view) {
		return view.uiHandler;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getNextPage(WeShopFriendDynamicView view) {
		return view.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView view, int page) {
		view.nextPage = page;
	}

	/** The last page that has come: the server's next page equals it once there is no further one. */
	public static int getLastPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	/** Ends a load: the pull's header and the footer go back. */
	public static void stopRefreshing(WeShopFriendDynamicView view) {
		// Clears the flag first, so the next last-row event can load again.
		view.loading = false;
		view.listView.getFooter().setVisibility(GONE);
		view.listView.finishRefresh("");
	}
}
