/*
 * Inflates the list of receiver addresses. Where the intent carries a ReceiverAddress under
 * "ReceiverInfo", its receivers are shown at once. As the activity's page callback, onRefresh
 * starts ReceiverListLoadRunnable on a new thread; the runnable gets the view and reaches its
 * dialog, handler and activity through the static getters. showReceivers replaces the list's
 * adapter with one over a ReceiverAddress's receivers. The add button's listener gets a null row
 * and the ADD mode.
 */
package cn.zhui.client666223.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;
import unnamed.ReceiverListAdapter;
import unnamed.ReceiverListLoadRunnable;
import unnamed.ReceiverRowClickListener;
import unnamed.RefreshCallback;

/**
 * The user's receiver addresses (item 210): a tap on one hands it back (result 10002), each can
 * be modified or made the default, and a new one added. The list loads again each time the page is back.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements RefreshCallback {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ProgressDialog loadingDialog;
	/**
	 * Null until setReceiverInfo stores one; nothing in the constructor sets it.
	 */
	private ReceiverInfo receiverInfo;
	private ListView listView;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_list, this);
		this.loadingDialog = LoadingDialog.create(activity);
		this.listView = (ListView) findViewById(R.id.receiverList);
		// The add button shares the row listener type, with no row and the ADD mode.
		findViewById(R.id.receiverAdd).setOnClickListener(new ReceiverRowClickListener(this, null, ReceiverRowClickListener.ADD));
		Object given = activity.getIntent().getSerializableExtra("ReceiverInfo");
		// The extra may be absent or of another type; then no adapter is set here.
		if (given instanceof ReceiverAddress)
			showReceivers(this, (ReceiverAddress) given);
		activity.setPageCallbacks(this, null);
	}

	/** Loads the addresses from the server. */
	public void onRefresh() {
		new Thread(new ReceiverListLoadRunnable(this)).start();
	}

	public static void showReceivers(WeShopReceiverAddressDetailView view, ReceiverAddress address) {
		// Each call builds a fresh adapter, so the list shows only the given receivers and none
		// from an earlier call.
		view.listView.setAdapter(new ReceiverListAdapter(view, address.receivers));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static ProgressDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.uiHandler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		view.receiverInfo = info;
	}
}
