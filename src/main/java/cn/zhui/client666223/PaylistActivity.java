/*
 * Builds one pay-way row per pay type from the intent and hands them to PayListAdapter, which
 * reads the public items field. The types come from WeShopPayActivity.payTypes, so "PayTypeList"
 * follows the same parsing rules. The static accessors let the pay flow store the server's
 * response and a progress dialog here.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayListAdapter;
import unnamed.PayListItem;
import unnamed.PayRequest;
import unnamed.PayResultHandler;
import unnamed.Response;

/**
 * The pay list of an action item ("PayInfo", with "PayTypeList", the pay types by number, comma
 * separated): a tap on a pay way asks the server for the pay order and pays it through the way;
 * once paid, the list closes with the item's UI control as its result.
 */
public class PaylistActivity extends Activity {
	public PayRequest payInfo;
	public ArrayList items = new ArrayList();
	private Response payResponse;
	private ProgressDialog progressDialog;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		payInfo = (PayRequest) getIntent().getSerializableExtra("PayInfo");
		handler = new PayResultHandler(this);
		String[] names = getResources().getStringArray(R.array.pay_type_names);
		// Each type number is an index into pay_type_names, so every listed type must be below the
		// array's length.
		for (int type : WeShopPayActivity.payTypes(this))
			items.add(new PayListItem(this, names[type], type));
		((ListView) findViewById(R.id.payList)).setAdapter(new PayListAdapter(this, this));
		// This page hides the pay-later button that the shared layout carries.
		findViewById(R.id.payLater).setVisibility(View.GONE);
	}

	public void dismissProgressDialog() {
		// The dialog is set only through setProgressDialog, so it may still be null here.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static Response getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, Response response) {
		activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}
}
