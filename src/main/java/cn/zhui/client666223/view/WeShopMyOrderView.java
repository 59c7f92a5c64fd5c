/*
 * The screen lists the user's orders, paging them from a worker thread that runs
 * OrderLoadRunnable. reload clears the list and fetches page 1. onLoadMore fetches the next page
 * when the last page came back full. Results arrive through showOrders, which stores them and
 * posts an update to the UI thread. WeShopOrderHolder then merges them into orderList and the
 * adapter. The view is also the activity's result callback and the retry handler of the error
 * dialog, and both of those paths call reload.
 */
package cn.zhui.client666223.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.MyOrderDismissListener;
import unnamed.OpenMainOnClickListener;
import unnamed.OrderAdapter;
import unnamed.OrderList;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.OrderSource;
import unnamed.WeShopOrderHolder;

/**
 * My orders: the user's orders with their state, goods and buttons, twenty a page as the list
 * scrolls. An action that an order's button runs reloads the list when it comes back with a
 * result; a failed load offers to retry.
 */
public class WeShopMyOrderView extends LinearLayout
		implements OrderSource, ActivityResultCallback, DialogInterface.OnClickListener {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ListView listView;
	private View loadingView;
	private OrderAdapter orderAdapter;
	private ArrayList orderList = new ArrayList();
	private OrderList orderResult;
	/**
	 * The page index starts at 1 and is raised only by onLoadMore.
	 */
	private int pageIndex = 1;
	/**
	 * Guards onLoadMore against starting a second fetch. It is set here and cleared through
	 * setLoading.
	 */
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_myorder, this);
		this.listView = (ListView) findViewById(R.id.orderList);
		this.loadingView = findViewById(R.id.orderLoading);
		findViewById(R.id.orderHome).setOnClickListener(new OpenMainOnClickListener(this));
		// The view registers itself, so results of activities started by an order's buttons come
		// back to onActivityResult.
		BaseActivity.setResultCallback(activity, this);
		// The first page loads as soon as the view is built.
		reload();
	}

	/** Loads the first page again in place of the list. */
	private void reload() {
		this.orderList.clear();
		this.pageIndex = 1;
		// The adapter is null until the first page has been shown, so there is nothing to notify
		// on the first call.
		if (this.orderAdapter != null)
			this.orderAdapter.notifyDataSetChanged();
		// The loading view is shown again and showMessage hides it.
		this.loadingView.setVisibility(View.VISIBLE);
		new Thread(new OrderLoadRunnable(this)).start();
	}

	/** The last row shows: the next page loads, unless one is loading or the last page was short. */
	public void onLoadMore() {
		// A page of fewer than 20 orders is taken as the last page. For example, 20 orders on page
		// 1 lead to a fetch of page 2, and 13 orders stop paging. Before any page has arrived,
		// orderResult is null and nothing happens.
		if (this.loading || this.orderResult == null || this.orderResult.orders.size() < 20)
			return;
		// The flag is raised before the page number changes, so a second call in quick succession
		// returns at once.
		this.loading = true;
		this.pageIndex++;
		new Thread(new OrderLoadRunnable(this)).start();
	}

	/** An order's action came back with a result: the orders may have changed. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED, such as RESULT_OK, reloads from page 1.
		if (resultCode != Activity.RESULT_CANCELED)
			reload();
	}

	/** The retry button of a failed load. */
	public void onClick(DialogInterface dialog, int which) {
		// Registered as the error dialog's negative (retry) button. Which button was pressed is
		// not checked.
		reload();
	}

	public void showOrders(OrderList orders) {
		this.orderResult = orders;
		// Only the latest result is kept. The update runs later on the thread that owns uiHandler.
		this.uiHandler.post(new OrderListUpdateRunnable(this));
	}

	/** A page came in, on the loading thread: it shows on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// Hands the stored result to a new WeShopOrderHolder, which does the work of merging and
		// showing it.
		new WeShopOrderHolder(view).updateOrders(view.orderResult);
	}

	public static void showMessage(WeShopMyOrderView view, Context context, String message) {
		// The loading view is hidden before the dialog appears, so a failed load does not leave it
		// showing.
		view.loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new MyOrderDismissListener(view))
				.setNegativeButton(R.string.retry, view).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.uiHandler;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static OrderAdapter getOrderAdapter(WeShopMyOrderView view) {
		return view.orderAdapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView view, OrderAdapter adapter) {
		view.orderAdapter = adapter;
	}

	public static ArrayList getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static OrderList getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderList result) {
		view.orderResult = result;
	}

	/**
	 * Returns the view itself typed as OrderSource, for code that needs only that interface.
	 */
	public static OrderSource getOrderSource(WeShopMyOrderView view) {
		return view;
	}

	public static ActivityResultCallback getResultCallback(WeShopMyOrderView view) {
		return view;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}
