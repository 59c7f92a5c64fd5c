/*
 * Holds the search, filter and paging state of the nearby-shop list, which helper classes read and
 * change through the static accessors. bind shows the first page directly and wires up the
 * listeners. Later pages come from AroundLoadTask, whose thread hands back through notifyLoaded by
 * posting AroundLoadCallback to the main thread. The footer shows while a next page loads and
 * hides when loading is cleared.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.AroundDismissListener;
import unnamed.AroundFilterAdapter;
import unnamed.AroundFilterItemClickListener;
import unnamed.AroundFilterShowListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundLoadCallback;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.FilterOption;
import unnamed.ScrollStateListener;
import unnamed.ShopListResult;

/**
 * The shops near the location: a search box, a filter, and the list that loads its next page
 * when scrolled to its end; a tap on a shop opens it.
 */
public class WeShopAroundView extends LinearLayout {
	/** The filter's choices, shown under the filter's label. */
	private static PopupWindow filterPopup;
	/**
	 * Taken once from the context in the constructor and left public for code outside this class.
	 */
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem currentAction;
	private ShopListResult result;
	private final ArrayList shops = new ArrayList();
	/**
	 * Replaced in bind by the result's filters, the same list that the filter adapter shows.
	 */
	private ArrayList filters = new ArrayList();
	private FilterOption selectedFilter;
	private String keyword = "";
	/**
	 * Pages count from 1, and page and pageCount both start at 1.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Stays -1 until a position has been recorded.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private AroundShopAdapter adapter;
	private ListView listView;
	private View footer;
	private TextView filterLabel;
	private EditText searchInput;
	private View searchIcon;
	/**
	 * Wraps the view's own scroll handling in a ScrollStateListener; this same instance is set on
	 * the list in bind.
	 */
	private final ScrollStateListener scrollListener = new ScrollStateListener(new AroundScrollListener(this));
	/**
	 * A single load task made with this view and handed out by getLoadTask.
	 */
	private final AroundLoadTask loadTask = new AroundLoadTask(this);
	/**
	 * Bound to the main looper, so notifyLoaded reaches the UI thread from the load's thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public WeShopAroundView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_around, this);
		this.listView = (ListView) findViewById(R.id.around_list);
		this.filterLabel = (TextView) findViewById(R.id.around_filter_label);
		this.searchInput = (EditText) findViewById(R.id.around_search_input);
		this.searchIcon = findViewById(R.id.around_search_icon);
		// Inflated with the list as parent for its layout parameters but not attached;
		// addFooterView attaches it.
		this.footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this.listView, false);
		this.footer.setVisibility(GONE);
		// Not selectable, so taps on the footer are not treated as taps on a shop.
		this.listView.addFooterView(this.footer, null, false);
		this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows the first page of shops that the loader brought, with the filter's choices. */
	public void bind(BaseActivity activity, ArrayList districtList, ActionItem item, ShopListResult result) {
		// Must run before any listener fires, because the helpers read the activity, action and
		// result stored here.
		this.activity = activity;
		this.currentAction = item;
		this.result = result;
		this.filters = result.filters;
		ListView choices = new ListView(activity);
		choices.setAdapter(new AroundFilterAdapter(this, activity, this.filters));
		choices.setOnItemClickListener(new AroundFilterItemClickListener(this));
		// Static, so a later bind on any instance replaces the popup that getFilterPopup returns;
		// focusable, so it takes key input while open.
		filterPopup = new PopupWindow(choices, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		this.filterLabel.setOnClickListener(new AroundFilterShowListener(this));
		this.searchInput.setOnClickListener(new AroundSearchClickListener(this));
		this.searchInput.setOnEditorActionListener(new AroundSearchEditorListener(this));
		this.searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
		this.listView.setOnScrollListener(this.scrollListener);
		this.listView.setOnItemClickListener(new AroundItemClickListener(this));
		// The first page, already in the result, is shown on the calling thread, which must be the
		// UI thread.
		new AroundLoadCallback(this).run();
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ActionItem getCurrentAction(WeShopAroundView view) {
		return view.currentAction;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static ArrayList getFilters(WeShopAroundView view) {
		return view.filters;
	}

	public static FilterOption getSelectedFilter(WeShopAroundView view) {
		return view.selectedFilter;
	}

	public static void setSelectedFilter(WeShopAroundView view, FilterOption filter) {
		view.selectedFilter = filter;
	}

	public static PopupWindow getFilterPopup() {
		return filterPopup;
	}

	public static TextView getFilterLabel(WeShopAroundView view) {
		return view.filterLabel;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static View getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getPage(WeShopAroundView view) {
		return view.page;
	}

	public static void setPage(WeShopAroundView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static int getLastVisibleIndex(WeShopAroundView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopAroundView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	/** Set from the load's thread; cleared on the UI thread, which also hides the footer. */
	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
		// A true value leaves the footer as it is; showFooter is what makes it visible.
		if (!loading)
			view.footer.setVisibility(GONE);
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	/** Shows the footer that tells that the next page loads. */
	public static void showFooter(WeShopAroundView view) {
		// Called when a next page starts loading; setLoading(false) hides the footer again.
		view.footer.setVisibility(VISIBLE);
	}

	public static Runnable getLoadTask(WeShopAroundView view) {
		return view.loadTask;
	}

	public static ShopListResult getResult(WeShopAroundView view) {
		return view.result;
	}

	public static void setResult(WeShopAroundView view, ShopListResult result) {
		view.result = result;
	}

	/** Shows the loaded page on the UI thread. */
	public static void notifyLoaded(WeShopAroundView view) {
		// A new callback is posted for each load, so every finished page is shown in turn.
		view.uiHandler.post(new AroundLoadCallback(view));
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.adapter = adapter;
	}

	public static ScrollStateListener getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static void showMessage(WeShopAroundView view, BaseActivity activity, String message) {
		// The confirm button is wired to AroundDismissListener for this view, and the dialog opens
		// on the given activity.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, new AroundDismissListener(view)).show();
	}
}
