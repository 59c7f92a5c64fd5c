/*
 * Collects a complaint in weshop_argue and hands submit and close to their listeners, which reach
 * the order, the text field and the progress dialog through the static accessors. The order is an
 * OrderGroup over an empty JSON object and carries only the action item's parameters. showToast
 * can be called from any thread: it stores the message and posts this activity, as a Runnable, to
 * the UI thread.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.OrderGroup;
import unnamed.WeShopArgueCloseListener;
import unnamed.WeShopArgueSubmitListener;

/** A dispute: a complaint about the order that the item's parameters name, sent to the shop. */
public class WeShopArgueActivity extends Activity implements Runnable {
	private OrderGroup order;
	private EditText messageInput;
	private ProgressDialog progressDialog;
	private String toastMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		this.order = new OrderGroup(new JSONObject());
		this.order.orderParams = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
		this.messageInput = (EditText) findViewById(R.id.argueText);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(getString(R.string.loading));
		findViewById(R.id.argueSubmit).setOnClickListener(new WeShopArgueSubmitListener(this));
		findViewById(R.id.argueClose).setOnClickListener(new WeShopArgueCloseListener(this));
	}

	public static OrderGroup getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	/** Shows the message as a toast, on the UI thread. */
	public static void showToast(WeShopArgueActivity activity, String message) {
		// run reads the field when it executes, so two calls close together both show the later
		// message.
		activity.toastMessage = message;
		activity.runOnUiThread(activity);
	}

	public void run() {
		Toast.makeText(this, this.toastMessage, Toast.LENGTH_SHORT).show();
	}
}
