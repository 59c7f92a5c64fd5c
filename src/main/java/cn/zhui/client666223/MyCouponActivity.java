/*
 * Shows two coupon lists in one XListView and fetches them on background threads. The tab index
 * picks the loader (CouponPageLoader for the user's own coupons, CouponListLoader for those to
 * take) and decides whether rows open a detail. Paging lives in currentPage and pageCount, which
 * helper classes update through the static accessors. onScroll moves to the next page, and a tab
 * change or refreshCoupons starts again from page 1. Draw, accept and reject each run on their own
 * thread.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.CouponCodeCancelClickListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;
import unnamed.ScrollCallback;

/**
 * The user's coupons in two tabs: the user's own, page by page as the list scrolls, and those
 * that the user may take (given coupons come with accept and reject). A coupon is drawn by its
 * code; a tap on a coupon opens its detail.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener, ScrollCallback {
	private CouponHandler handler;
	private ProgressDialog progressDialog;
	private XListView listView;
	private View emptyView;
	private TextView[] tabs;
	/**
	 * 0 is the user's own coupons and 1 those the user may take; selectTab writes it, and
	 * loadCoupons and onScroll read it.
	 */
	private int tab;
	private ArrayList coupons = new ArrayList();
	private ArrayList availableCoupons;
	private CouponListResponse response;
	private CouponListAdapter adapter;
	/**
	 * Both start at 1, so no further page is fetched until setPageCount raises pageCount.
	 */
	private int currentPage = 1;
	private int pageCount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		this.handler = new CouponHandler(this);
		this.progressDialog = LoadingDialog.create(this);
		this.listView = (XListView) findViewById(R.id.couponList);
		this.listView.setScrollCallback(this);
		this.emptyView = findViewById(R.id.couponEmpty);
		this.tabs = new TextView[] { (TextView) findViewById(R.id.couponTabMine), (TextView) findViewById(R.id.couponTabAvailable) };
		for (TextView tab : this.tabs)
			tab.setOnClickListener(this);
		findViewById(R.id.couponDraw).setOnClickListener(this);
		selectTab(0);
	}

	/** A tab shows its coupons from the first page; the draw button asks for a code. */
	public void onClick(View v) {
		if (v.getId() == R.id.couponDraw)
			showCodeDialog();
		else
			selectTab(v == this.tabs[0] ? 0 : 1);
	}

	private void selectTab(int index) {
		this.tab = index;
		for (int i = 0; i < this.tabs.length; i++)
			this.tabs[i].setSelected(i == index);
		// A null listener on the available tab replaces the one that the own-coupons tab set.
		this.listView.setOnItemClickListener(index == 0 ? new CouponItemClickListener(this) : null);
		// Switching tabs always restarts paging, so a page reached in one tab never carries over.
		this.currentPage = 1;
		loadCoupons(this);
	}

	/** At the list's end the next page of the user's coupons loads. */
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Paging applies only to the own-coupons tab and only once an adapter exists. With
		// firstVisibleItem 8, visibleItemCount 5 and totalItemCount 13, 8 + 5 reaches 13, so the
		// end is in view; if currentPage is 1 and pageCount 3, page 2 is fetched. The check that
		// totalItemCount is above 0 keeps an empty list from counting as scrolled to its end.
		if (this.tab == 0 && !this.listView.loadedAll && this.adapter != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount && this.currentPage < this.pageCount) {
			this.currentPage++;
			// It is set before the load starts, so further scroll events at the same end fail the
			// loadedAll check and don't request the same page again while it loads.
			this.listView.loadedAll = true;
			loadCoupons(this);
		}
	}

	/**
	 * The submit and cancel listeners receive the dialog itself (and submit also receives the
	 * input field) rather than reaching them through this activity's fields.
	 */
	private void showCodeDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_draw);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText input = new EditText(this);
		input.setId(R.id.couponCode);
		input.setHint(R.string.coupon_code_hint);
		layout.addView(input);
		layout.addView(button(R.id.couponCodeSubmit, R.string.confirm, new CouponCodeSubmitListener(this, input, dialog)));
		layout.addView(button(R.id.couponCodeCancel, R.string.cancel, new CouponCodeCancelClickListener(this, dialog)));
		dialog.setContentView(layout);
		dialog.show();
	}

	private Button button(int id, int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static CouponHandler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static ProgressDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static XListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static ArrayList getAvailableCoupons(MyCouponActivity activity) {
		return activity.availableCoupons;
	}

	public static void setAvailableCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.availableCoupons = coupons;
	}

	public static CouponListResponse getResponse(MyCouponActivity activity) {
		return activity.response;
	}

	public static void setResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.response = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}

	/** Loads the shown tab's coupons: the current page of the user's own, or those to take. */
	public static void loadCoupons(MyCouponActivity activity) {
		// The loader is picked when the call is made, so a tab change during a load starts a
		// second loader for the new tab without stopping the first.
		new Thread(activity.tab == 0 ? new CouponPageLoader(activity) : new CouponListLoader(activity)).start();
	}

	/** Loads the shown tab again from its first page. */
	public static void refreshCoupons(MyCouponActivity activity) {
		activity.currentPage = 1;
		// The reload is posted to the handler rather than run here, so it runs when the handler's
		// looper reaches it.
		activity.handler.post(new CouponRefreshRunnable(activity));
	}

	/** Shows the user's coupons as they now stand. */
	public static void refreshList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		activity.adapter = new CouponListAdapter(activity, activity, activity.coupons);
		// The first visible position is read before setAdapter because setting an adapter returns
		// the list to its top. With row 12 in view, setSelection(12) puts the user back where they
		// were after a page is appended.
		int first = activity.listView.getFirstVisiblePosition();
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setSelection(first);
	}

	public static void drawCoupon(MyCouponActivity activity, String code) {
		// The dialog shows before the thread starts, so it is up for the whole request.
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, code)).start();
	}

	/** Shows the coupon drawn; closing it loads the list again. */
	public static void showDrawResult(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_drawn);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(activity);
		text.setId(R.id.couponDrawnTitle);
		// A null coupon still shows the dialog, with an empty title.
		text.setText(coupon == null ? "" : coupon.title);
		layout.addView(text);
		layout.addView(activity.button(R.id.couponDrawnClose, R.string.confirm, new DismissDialogClickListener(activity, dialog)));
		dialog.setContentView(layout);
		dialog.show();
	}

	/** Accepts the given coupon. */
	public static void handlePrimaryAction(MyCouponActivity activity, int couponId) {
		new Thread(new AcceptCouponTask(activity, couponId)).start();
	}

	/** Rejects the given coupon. */
	public static void handleSecondaryAction(MyCouponActivity activity, int couponId) {
		new Thread(new RejectCouponTask(activity, couponId)).start();
	}
}
