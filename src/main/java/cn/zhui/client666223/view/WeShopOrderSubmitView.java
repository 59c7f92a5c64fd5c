/*
 * The screen lets the user review and submit an order. The constructor wires the quantity, coupon
 * list and submit button, then starts SubmitLoadRunnable on a worker thread, which ends in
 * showOrder. showOrder sets the goods text, the note list, the coupon list, the quantity and the
 * starting total. After that, the total is changed only through addToTotal and subtractFromTotal
 * by the listeners, which also store the points and coupon amounts. Tapping the quantity opens a
 * dialog with a MyRange bounded by the order's maximum quantity.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.MyRange;
import unnamed.ActionItem;
import unnamed.CartItem;
import unnamed.DialogDismissClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.RangeSelectClickListener;
import unnamed.SubmitCouponClickListener;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitLoadRunnable;
import unnamed.SubmitResult;

/**
 * The order to submit (item 230, the goods that its source id or parameter names): its goods, the notes on
 * its promotions, the coupons that apply (a tap takes one into the total), the quantity, the
 * total, and the submit.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private Handler uiHandler = new Handler();
	private OrderSubmitInfo orderInfo;
	private SubmitResult submitResult;
	private TextView quantityText;
	private TextView totalView;
	/**
	 * Starts from the loaded total and is then adjusted in place. The points and coupon amounts
	 * are stored beside it through their setters.
	 */
	private double total;
	private double pointsAmount;
	private double couponAmount;

	public WeShopOrderSubmitView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.weshop_order_submit, this);
		this.quantityText = (TextView) findViewById(R.id.submitQuantity);
		this.totalView = (TextView) findViewById(R.id.submitTotal);
		// The quantity text is the trigger for the quantity dialog in onClick.
		this.quantityText.setOnClickListener(this);
		((ListView) findViewById(R.id.submitCoupons)).setOnItemClickListener(new SubmitCouponClickListener(this));
		findViewById(R.id.submitButton).setOnClickListener(new OrderSubmitClickListener(this));
		// Nothing else shows until the load calls showOrder.
		new Thread(new SubmitLoadRunnable(this)).start();
	}

	public static void showOrder(WeShopOrderSubmitView view, OrderSubmitInfo info) {
		view.orderInfo = info;
		// One line per item, joined with newlines. An item named Tea with count 2 and price 3.5
		// becomes "Tea  x2  " followed by the currency symbol and 3.50.
		String goods = "";
		for (int i = 0; i < info.items.size(); i++) {
			CartItem item = (CartItem) info.items.get(i);
			goods += (i > 0 ? "\n" : "") + item.name + "  x" + item.count + "  " + getCurrencySymbol(view) + String.format("%.2f", item.price);
		}
		((TextView) view.findViewById(R.id.submitGoods)).setText(goods);
		((ListView) view.findViewById(R.id.submitNotes)).setAdapter(new SubmitItemAdapter(view, view.activity, info.notes));
		((ListView) view.findViewById(R.id.submitCoupons)).setAdapter(new ArrayAdapter(view.activity, R.layout.text_row, R.id.textRowText, info.coupons));
		view.quantityText.setText(String.format(view.getResources().getString(R.string.submit_quantity), info.quantity));
		// The total is reset to the loaded value, dropping any earlier coupon or points
		// adjustment.
		view.total = info.total;
		view.totalView.setText(getCurrencySymbol(view) + String.format("%.2f", view.total));
	}

	/** A tap on the quantity asks for a new one. */
	public void onClick(View v) {
		Dialog dialog = new Dialog(this.activity);
		dialog.setTitle(R.string.submit_quantity_title);
		LinearLayout layout = new LinearLayout(this.activity);
		layout.setOrientation(VERTICAL);
		// The range is bounded by the order's maximum quantity.
		MyRange range = new MyRange(this.activity, this.orderInfo.maxQuantity);
		layout.addView(range);
		Button ok = new Button(this.activity);
		// The OK button gets an id so it can be found by that id.
		ok.setId(R.id.submitQuantityOk);
		ok.setText(R.string.confirm);
		// The listener gets both the dialog and the range, so it can read the chosen value and
		// then close the dialog.
		ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
		layout.addView(ok);
		Button cancel = new Button(this.activity);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
		layout.addView(cancel);
		dialog.setContentView(layout);
		dialog.show();
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, new OrderSubmitDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static ActionItem getItem(WeShopOrderSubmitView view) {
		return view.item;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView view) {
		return view.uiHandler;
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.getResources().getString(R.string.currency);
	}

	/**
	 * Stored only; nothing in this class reads it.
	 */
	public static void setSubmitResult(WeShopOrderSubmitView view, SubmitResult result) {
		view.submitResult = result;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	/**
	 * Changes the stored total but not the shown text. The caller has to update totalView itself.
	 */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static double getPointsAmount(WeShopOrderSubmitView view) {
		return view.pointsAmount;
	}

	public static void setPointsAmount(WeShopOrderSubmitView view, double amount) {
		view.pointsAmount = amount;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view) {
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
		view.couponAmount = amount;
	}
}
