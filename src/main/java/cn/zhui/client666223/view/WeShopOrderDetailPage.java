/*
 * The screen shows one order's detail. The constructor reads the order from the activity's intent
 * into activity.orderRequest and starts OrderDetailLoadTask on a worker thread. When the detail
 * arrives through setDetailResult, onDetailLoaded posts run to the Handler. run then fills the
 * list and the two action buttons. The first action opens a confirm dialog unless it is pay.
 * OrderDetailResultListener receives the results of started activities.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.OrderDetail;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondaryListener;
import unnamed.OrderGroup;
import unnamed.WeShopOrderDetailAdapter;

/**
 * The detail of the order that BaseActivity was opened with ("Order"): its goods with their
 * buttons, the receiver and the order's number, and below the order's first two actions. The
 * first asks to be confirmed in a dialog, except pay; the page loads again when an action comes
 * back with a finished order.
 */
public class WeShopOrderDetailPage extends LinearLayout implements Runnable, View.OnClickListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private OrderDetailLoadTask loadTask;
	private OrderDetail detailResult;
	private AlertDialog confirmDialog;

	public WeShopOrderDetailPage(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_detail, this);
		// The order must be stored on the activity before the load thread starts, since it is read
		// from there.
		activity.orderRequest = (OrderGroup) activity.getIntent().getSerializableExtra("Order");
		BaseActivity.setResultCallback(activity, new OrderDetailResultListener(this));
		// Kept so the same task can be obtained again through getLoadTask.
		this.loadTask = new OrderDetailLoadTask(this);
		new Thread(this.loadTask).start();
	}

	/** The detail came in, on the loading thread: it shows on the UI thread. */
	public void onDetailLoaded() {
		// run() is queued on the Handler's thread, which is the thread that built the page.
		this.handler.post(this);
	}

	public void run() {
		// Closes a confirm dialog left open from an earlier action before the page is redrawn.
		if (this.confirmDialog != null)
			this.confirmDialog.dismiss();
		((ListView) findViewById(R.id.orderDetailList)).setAdapter(new WeShopOrderDetailAdapter(this, this.activity, this.detailResult));
		TextView first = (TextView) findViewById(R.id.orderDetailAction1);
		TextView second = (TextView) findViewById(R.id.orderDetailAction2);
		// With no actions both buttons are hidden, with one action only the first shows, and with
		// two or more both show.
		first.setVisibility(this.detailResult.actions.size() > 0 ? View.VISIBLE : View.GONE);
		second.setVisibility(this.detailResult.actions.size() > 1 ? View.VISIBLE : View.GONE);
		if (this.detailResult.actions.size() > 0) {
			ActionItem action = (ActionItem) this.detailResult.actions.get(0);
			first.setText(action.title);
			// Pay runs its action listener directly. Any other first action comes to onClick,
			// which asks for confirmation first.
			first.setOnClickListener(action.actionType == ActionType.ORDER_PAY ? new OrderDetailActionListener(this, action) : this);
		}
		if (this.detailResult.actions.size() > 1) {
			second.setText(((ActionItem) this.detailResult.actions.get(1)).title);
			// The second button always gets OrderDetailSecondaryListener, whatever the action.
			second.setOnClickListener(new OrderDetailSecondaryListener(this));
		}
	}

	/** The first action: its dialog asks to confirm it. */
	public void onClick(View v) {
		// Always action 0, since only the first button is wired to this method.
		ActionItem action = (ActionItem) this.detailResult.actions.get(0);
		TextView confirm = (TextView) inflate(this.activity, R.layout.weshop_order_confirm, null);
		confirm.setOnClickListener(new OrderDetailActionListener(this, action));
		// The dialog is kept so that run() can dismiss it when the page reloads.
		this.confirmDialog = new AlertDialog.Builder(this.activity).setTitle(action.title + "?").setView(confirm)
				.setNegativeButton(R.string.cancel, new OrderDetailDismissListener(this)).show();
	}

	public static void showMessage(WeShopOrderDetailPage page, Context context, String message) {
		// Its OK button runs OrderDetailDismissListener with this page.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new OrderDetailDismissListener(page)).show();
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static OrderDetailLoadTask getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static OrderDetail getDetailResult(WeShopOrderDetailPage page) {
		return page.detailResult;
	}

	public static void setDetailResult(WeShopOrderDetailPage page, OrderDetail result) {
		page.detailResult = result;
	}
}
