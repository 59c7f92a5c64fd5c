/*
 * The screen shows an order's shipping record as a list, with the shipments as a row of tabs above
 * it and a line for the elapsed time. Both the first load and every refresh go through a
 * LogisticClickListener for the first shipment, the same object a tab click uses. The view
 * registers itself with the activity as the page's load callback. The adapter, progress dialog,
 * date format and last-seen year, month and day are shared with that listener and the adapter
 * through the static accessors.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener;
import unnamed.LoadCallback;
import unnamed.LogisticAdapter;
import unnamed.LogisticClickListener;

/**
 * The shipping record of an order, newest first, each day's first entry under its date, and how
 * long ago the oldest entry was. The shipment (the item's parameters) shows as a tab above; the
 * page menu's refresh loads the chosen one again.
 */
public class WeShopLogisticView extends LinearLayout implements LoadCallback {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	private LinearLayout companyLayout;
	private TextView elapsedTimeView;
	private LogisticAdapter adapter;
	/**
	 * Shared through getDateFormat, so every parse and format uses one pattern with seconds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Starts with the one shipment passed in. onLoad always reloads entry 0, whichever tab was
	 * last chosen.
	 */
	private ArrayList companies = new ArrayList();
	/**
	 * The last year, month and day stored through the setters below. Each is zero until first set,
	 * and nothing in this view resets them between loads.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_logistic, this);
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		this.companyLayout = (LinearLayout) findViewById(R.id.logisticCompanies);
		this.elapsedTimeView = (TextView) findViewById(R.id.logisticElapsed);
		// The adapter starts empty; the load fills it through getAdapter.
		this.adapter = new LogisticAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logisticList)).setAdapter(this.adapter);
		this.companies.add(item);
		// Registers this view as the activity's load callback, which makes the page menu's refresh
		// call onLoad.
		activity.setPageCallbacks(null, this);
		// Loads at once, so the record appears without any tap.
		onLoad();
	}

	/** Loads the shipment's record (again). */
	public void onLoad() {
		// Calls the tab listener's onClick directly with a null View, so that listener must not
		// use its View argument. The first shipment and the full list are passed as a tap on the
		// first tab would pass them.
		new LogisticClickListener(this, this.companies, (ActionItem) this.companies.get(0)).onClick(null);
	}

	/** The shipments as tabs, the chosen one marked; its record loads meanwhile. */
	public void showCompanyList(List items, LinearLayout layout) {
		// Cleared first, so calling this again replaces the tabs instead of adding a second set.
		layout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = (TextView) inflate(this.activity, R.layout.base_tab, null);
			tab.setText(item.title);
			tab.setSelected(item.selected);
			// Each tab's listener gets the whole list along with its own item, so that it can
			// update which tab is selected.
			tab.setOnClickListener(new LogisticClickListener(this, items, item));
			layout.addView(tab);
		}
		// The dialog is shown here but never dismissed in this class. Closing it is left to code
		// that reaches it through getProgressDialog.
		this.progressDialog.show();
	}

	/**
	 * An alert with the app's icon and title; its OK button runs DismissDialogListener with this
	 * view.
	 */
	public static void showMessageDialog(WeShopLogisticView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	public static ProgressDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static LinearLayout getCompanyLayout(WeShopLogisticView view) {
		return view.companyLayout;
	}

	public static TextView getElapsedTimeView(WeShopLogisticView view) {
		return view.elapsedTimeView;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}
}
