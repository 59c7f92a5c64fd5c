/*
 * Shows a shop's home from a ShopHomeResult: the title, one button per category in a collapsible
 * search panel, and the goods in rows of two in a load-more list. Category buttons and the search
 * field's editor action lead to searchItems, and the reset button leads to resetSearch.
 * searchItems starts a SearchItemsTask on its own thread. That task, like the listeners, works on
 * the view's fields through the static getters and setters. startIndex decides whether a search
 * starts anew. Down events on the whole view also go to a callback holding this view.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LoadMoreListView;
import cn.zhui.client666223.component.SearchPanel;
import unnamed.ActionItem;
import unnamed.ShopHomeDismissListener;
import unnamed.GoodsItem;
import unnamed.MotionEventCallback;
import unnamed.SearchActionListener;
import unnamed.SearchBarTouchCallback;
import unnamed.SearchBarTouchListener;
import unnamed.SearchItemsTask;
import unnamed.SearchResetTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItemAdapter;
import unnamed.ShopLayoutParamsUpdater;
import unnamed.SoftInputToggleTask;

/**
 * A shop's home: its goods, its categories under the search bar, and the search for goods by a
 * word (in a category where one is chosen). Reset shows the home's goods again.
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShopHomeResult result;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private EditText searchEdit;
	private SearchPanel searchPanel;
	private LoadMoreListView listView;
	private ShopItemAdapter adapter;
	private MotionEventCallback touchCallback;
	/** Every goods item that the searches brought, and the rows of two that the list shows. */
	private ArrayList allItems = new ArrayList();
	/**
	 * The rows the list shows, each a two-entry GoodsItem array from buildItems; they are replaced
	 * on reset and through setItems.
	 */
	private ArrayList items;
	/**
	 * resetSearch stores 0 here, and each searchItems call stores its category.
	 */
	private long categoryId;
	private String keywords = "";
	/**
	 * Read only in searchItems, where 0 starts the list anew; category clicks set it to 0 and
	 * setStartIndex sets it from outside.
	 */
	private int startIndex;
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Set by searchItems when a search starts from index 0; read and cleared from outside through
	 * isReload and setReload.
	 */
	private boolean reload;
	private boolean searchPending;
	/**
	 * True after the first tap on the search field, so later taps do not widen and refocus it
	 * again; cleared only through setEditing.
	 */
	private boolean editing;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/** Shows the shop's home as loaded. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		this.actionItem = item;
		this.result = result;
		inflate(activity, R.layout.weshop_shop_home, this);
		activity.setTitleBar(result.title, "");
		// Shown at the start of every search.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		searchEdit = (EditText) findViewById(R.id.shopSearchEdit);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new SearchActionListener(this));
		searchPanel = (SearchPanel) findViewById(R.id.shopCategoryPanel);
		listView = (LoadMoreListView) findViewById(R.id.shopGoodsList);
		listView.setEmptyView(findViewById(R.id.shopGoodsEmpty));
		// The list and the search bar each get their own touch listener holding this view.
		listView.setOnTouchListener(new SearchBarTouchListener(this));
		findViewById(R.id.shopSearchBar).setOnTouchListener(new SearchBarTouchListener(this));
		// Set only here, so before bind dispatchTouchEvent passes down events on without calling
		// it.
		touchCallback = new SearchBarTouchCallback(this);
		findViewById(R.id.shopCategoryButton).setOnClickListener(this);
		findViewById(R.id.shopResetButton).setOnClickListener(this);
		for (int i = 0; i < result.categories.size(); i++) {
			Button category = new Button(activity);
			category.setText(((ShopHomeResult.Category) result.categories.get(i)).name);
			// The tag carries the whole category; onClick tests for it to tell category buttons
			// from the other views.
			category.setTag(result.categories.get(i));
			category.setOnClickListener(this);
			searchPanel.addView(category);
		}
		// The first rows come from the home's goods, and allItems stays empty until a search adds
		// to it.
		items = buildItems(this, result.goods);
		adapter = new ShopItemAdapter(this, activity, items);
		listView.setAdapter(adapter);
	}

	public void onClick(View v) {
		// Category buttons carry no id from the layout, so the tag test picks them out first.
		if (v.getTag() instanceof ShopHomeResult.Category) {
			searchPanel.collapse();
			// Zero here makes searchItems clear earlier results and start at page 1.
			startIndex = 0;
			// Searches with the category's id, an empty tag and the words last stored through
			// setKeywords.
			searchItems(((ShopHomeResult.Category) v.getTag()).id, "", keywords);
		} else if (v.getId() == R.id.shopCategoryButton) {
			searchPanel.toggle();
		} else if (v.getId() == R.id.shopResetButton) {
			// Posted, so the reset runs after this click has returned.
			handler.post(new SearchResetTask(this));
		} else if (v == searchEdit && !editing) {
			// The field opens to the bar's width, takes the focus and brings the keyboard.
			editing = true;
			// The cast requires the field's parent to be a RelativeLayout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			handler.post(new ShopLayoutParamsUpdater(this, params));
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			// The keyboard task runs 300 ms later on a Timer thread, after the focus request.
			new Timer().schedule(new SoftInputToggleTask(this), 300);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN goes to the callback, and every event still goes to super, so the
		// callback cannot stop it.
		if (touchCallback != null && event.getAction() == MotionEvent.ACTION_DOWN)
			touchCallback.onMotionEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/** Searches the category's goods for the words; a search from index 0 starts the list anew. */
	public void searchItems(long categoryId, String tag, String keywords) {
		// Stored before the task starts, so getCategoryId gives the category of the latest search.
		this.categoryId = categoryId;
		// A search from any other index leaves allItems and currentPage as they were.
		if (startIndex == 0) {
			allItems.clear();
			currentPage = 1;
			reload = true;
		}
		progressDialog.show();
		// The tag and words go only to the task; the keywords field is not updated here.
		new Thread(new SearchItemsTask(this, categoryId, tag, keywords)).start();
	}

	/** The goods in rows of two, as the list shows them. */
	public static ArrayList buildItems(WeShopShopHomeView view, ArrayList goods) {
		ArrayList rows = new ArrayList();
		// Five goods give three rows: [g0, g1], [g2, g3] and [g4, null]. An empty list gives no
		// rows.
		for (int i = 0; i < goods.size(); i += 2)
			rows.add(new GoodsItem[] { (GoodsItem) goods.get(i), i + 1 < goods.size() ? (GoodsItem) goods.get(i + 1) : null });
		return rows;
	}

	/** Clears the search: no words, no category, and the home's goods again. */
	public static void resetSearch(WeShopShopHomeView view) {
		view.keywords = "";
		view.categoryId = 0;
		view.searchEdit.setText("");
		view.searchPanel.collapse();
		view.allItems.clear();
		// Rows are rebuilt from the home's goods and set on the existing adapter, which is then
		// told to redraw.
		view.items = buildItems(view, view.result.goods);
		view.adapter.setItems(view.items);
		view.adapter.notifyDataSetChanged();
		view.listView.lastPage = false;
	}

	public static void showError(WeShopShopHomeView view, Context context, String message) {
		// The dialog's context is given apart from the view; only the OK button's listener holds
		// the view.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new ShopHomeDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static EditText getSearchEdit(WeShopShopHomeView view) {
		return view.searchEdit;
	}

	public static SearchPanel getSearchPanel(WeShopShopHomeView view) {
		return view.searchPanel;
	}

	public static LoadMoreListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static ShopItemAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, ShopItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getAllItems(WeShopShopHomeView view) {
		return view.allItems;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static void setItems(WeShopShopHomeView view, ArrayList items) {
		view.items = items;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static String getKeywords(WeShopShopHomeView view) {
		return view.keywords;
	}

	public static void setKeywords(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static void setStartIndex(WeShopShopHomeView view, int startIndex) {
		view.startIndex = startIndex;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isReload(WeShopShopHomeView view) {
		return view.reload;
	}

	public static void setReload(WeShopShopHomeView view, boolean reload) {
		view.reload = reload;
	}

	public static boolean isSearchPending(WeShopShopHomeView view) {
		return view.searchPending;
	}

	public static void setSearchPending(WeShopShopHomeView view, boolean pending) {
		view.searchPending = pending;
	}

	public static void setEditing(WeShopShopHomeView view, boolean editing) {
		view.editing = editing;
	}
}
