/*
 * The screen shows the cart and submits the order. The constructor shows a loading dialog and
 * starts CartLoadRunnable on a worker thread. That load ends in showCart, which keeps the CartInfo
 * and its shared lists, shows or hides the receiver, fills the rows, adds one remark field per
 * shop and computes the total. Address choice, freight, coupons and submit are handled by
 * listeners that change this view's state through static accessors such as setReceiverId,
 * addFreight, appendCouponParam and clearSubmitParams. updateTotals then shows the new total.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CancelDialogListener;
import unnamed.CartInfo;
import unnamed.CartItem;
import unnamed.CartLoadRunnable;
import unnamed.CartRemarkTextWatcher;
import unnamed.CartSubmitClickListener;
import unnamed.CartSummaryAdapter;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartEntry;
import unnamed.OrderRemark;
import unnamed.ReceiverInfo;

/**
 * The cart (item 1300): its goods by shop with their prices and counts, the receiver, a remark
 * per shop, the freight for the receiver, the totals, and the submit of the order.
 */
public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private ProgressDialog loadingDialog;
	private CartInfo cartInfo;
	private OrderCartAdapter cartAdapter;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private TextView addReceiverView;
	private TextView totalView;
	/**
	 * Set from the loaded receiver and replaced when another address is chosen. It is a long,
	 * while lastReceiverId is an int.
	 */
	private long receiverId;
	private int lastReceiverId;
	/**
	 * goodsTotal is recomputed from scratch by updateTotals. freight only grows, through
	 * addFreight, and nothing in this class lowers it.
	 */
	private double goodsTotal;
	private double freight;
	/**
	 * Both strings are built by appending, then reset to empty by clearSubmitParams.
	 */
	private String sellerComments = "";
	private String couponParams = "";
	/**
	 * -1 until setSelectedCoupon stores a chosen coupon.
	 */
	private int selectedCoupon = -1;
	/**
	 * Public and replaced wholesale by showCart with the loaded cart's own lists. Listeners
	 * holding the old list objects will not see the new ones.
	 */
	public ArrayList cartGroups = new ArrayList();
	public HashMap entriesByGroup = new HashMap();
	public HashMap couponsByGroup = new HashMap();
	public ArrayList remarks = new ArrayList();
	public ArrayList coupons = new ArrayList();

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_cart, this);
		this.loadingDialog = LoadingDialog.create(activity);
		this.receiverNameView = (TextView) findViewById(R.id.cartReceiverName);
		this.receiverAddressView = (TextView) findViewById(R.id.cartReceiverAddress);
		this.addReceiverView = (TextView) findViewById(R.id.cartAddReceiver);
		this.totalView = (TextView) findViewById(R.id.cartTotal);
		findViewById(R.id.cartReceiver).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.cartSubmit).setOnClickListener(new CartSubmitClickListener(this));
		findViewById(R.id.cartAction).setOnClickListener(new OrderCartClickListener(this));
		// Results from activities started here, such as the address screen, go to
		// AddressResultListener.
		BaseActivity.setResultCallback(activity, new AddressResultListener(this));
		// The dialog is shown before the thread starts, so it is up for the whole load.
		this.loadingDialog.show();
		new Thread(new CartLoadRunnable(this)).start();
	}

	/** Shows the loaded cart: the receiver, the rows, a remark field per shop and the totals. */
	public static void showCart(WeShopOrderCartView view, CartInfo info) {
		view.cartInfo = info;
		// These are assignments, not copies: changes made through the view's fields also change
		// the CartInfo lists.
		view.cartGroups = info.groups;
		view.entriesByGroup = info.entriesByGroup;
		view.couponsByGroup = info.couponsByGroup;
		view.remarks = info.remarks;
		view.coupons = info.coupons;
		ReceiverInfo receiver = info.receiver;
		// With no receiver, only the add-receiver prompt is shown. With a receiver, its name and
		// address lines are shown and the prompt is hidden.
		boolean shown = receiver != null;
		view.receiverNameView.setVisibility(shown ? VISIBLE : GONE);
		view.receiverAddressView.setVisibility(shown ? VISIBLE : GONE);
		view.addReceiverView.setVisibility(shown ? GONE : VISIBLE);
		if (shown) {
			view.receiverId = receiver.id;
			// Both the current and the last receiver ids start at the loaded one.
			view.lastReceiverId = receiver.id;
			view.receiverNameView.setText(view.getResources().getString(R.string.weshoporder_receiver_name) + " "
					+ receiver.receiverName + "  " + receiver.mobileNumber);
			view.receiverAddressView.setText(receiver.address);
		}
		// The action button's label changes only when the cart carries an action; otherwise the
		// layout's text stays.
		if (info.action != null)
			((TextView) view.findViewById(R.id.cartAction)).setText(info.action.title);
		view.cartAdapter = new OrderCartAdapter(view, info.rows, view.activity);
		((ListView) view.findViewById(R.id.cartList)).setAdapter(view.cartAdapter);
		LinearLayout remarkLayout = (LinearLayout) view.findViewById(R.id.cartRemarks);
		// One field is added per remark, with no removal first, so calling showCart twice would
		// stack the fields.
		for (int i = 0; i < info.remarks.size(); i++) {
			EditText remark = new EditText(view.activity);
			// The hint names the shop through the header row whose groupId equals the remark's
			// index i.
			remark.setHint(String.format(view.getResources().getString(R.string.cart_remark_hint),
					((CartItem) info.rows.get(rowOfGroup(info, i))).title));
			// The watcher writes what is typed into that remark's OrderRemark object.
			remark.addTextChangedListener(new CartRemarkTextWatcher((OrderRemark) info.remarks.get(i)));
			remarkLayout.addView(remark);
		}
		// The total is computed only after cartInfo is set, since updateTotals reads it.
		updateTotals(view);
	}

	/**
	 * Header rows are those with a null name. The method returns the first header row whose
	 * groupId matches. For example, with rows [header 0, goods, header 1, goods], group 1 gives
	 * row 2. If no row matches it returns 0.
	 */
	private static int rowOfGroup(CartInfo info, int group) {
		for (int i = 0; i < info.rows.size(); i++)
			if (((CartItem) info.rows.get(i)).name == null && ((CartItem) info.rows.get(i)).groupId == group)
				return i;
		return 0;
	}

	/** Sums the goods by their counts and shows the total: goods minus discount plus freight. */
	public static void updateTotals(WeShopOrderCartView view) {
		// Reset first, so repeated calls do not add the goods twice.
		view.goodsTotal = 0;
		for (int i = 0; i < view.cartInfo.rows.size(); i++) {
			CartItem item = (CartItem) view.cartInfo.rows.get(i);
			// Header rows, which have a null name, are skipped. For example, goods at 12.50 x2 and
			// 5.00 x1 with discount 3 and freight 8 give 25 + 5 - 3 + 8 = 35, shown as the
			// currency symbol and 35.00.
			if (item.name != null)
				view.goodsTotal += item.price * item.count;
		}
		view.totalView.setText(getCurrencySymbol(view)
				+ String.format("%.2f", Double.valueOf(view.goodsTotal - view.cartInfo.discount + view.freight)));
	}

	/** Shows the group's entries, one line each, in the layout. */
	public void showEntryOptions(List entries, LinearLayout layout) {
		// Cleared first, so each call replaces the previous lines.
		layout.removeAllViews();
		for (int i = 0; i < entries.size(); i++) {
			TextView text = new TextView(this.activity);
			text.setText(((OrderCartEntry) entries.get(i)).name);
			layout.addView(text);
		}
	}

	/** Shows the notes of the group's coupons. */
	public static void showCouponDialog(WeShopOrderCartView view, int groupId, List entries, ArrayList coupons) {
		// Lists the given coupons through CartSummaryAdapter in a dialog that has only a cancel
		// button.
		ListView list = new ListView(view.activity);
		list.setAdapter(new CartSummaryAdapter(view, view.activity, coupons));
		new AlertDialog.Builder(view.activity).setView(list).setNegativeButton(R.string.cancel, new CancelDialogListener(view)).show();
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		// Its confirm button runs CancelDialogListener with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, new CancelDialogListener(view)).show();
	}

	/**
	 * Called so that the next submit starts from empty strings rather than adding to the last
	 * submit's parameters.
	 */
	public static void clearSubmitParams(WeShopOrderCartView view) {
		view.sellerComments = "";
		view.couponParams = "";
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static ProgressDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.uiHandler;
	}

	public static CartInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	/**
	 * Throws NullPointerException until showCart has stored the cart.
	 */
	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.cartAdapter;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getAddReceiverView(WeShopOrderCartView view) {
		return view.addReceiverView;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	/** The chosen receiver; from now on the cart has one. */
	public static void setReceiverId(WeShopOrderCartView view, long id) {
		// This also marks the cart as having a receiver, even when the cart loaded without one.
		view.receiverId = id;
		view.cartInfo.hasReceiver = true;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int id) {
		view.lastReceiverId = id;
	}

	public static void setSelectedCoupon(WeShopOrderCartView view, int id) {
		view.selectedCoupon = id;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.getResources().getString(R.string.currency);
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView view) {
		return view.cartInfo.discount;
	}

	public static double getFreight(WeShopOrderCartView view) {
		return view.freight;
	}

	/**
	 * Adds to the running freight. updateTotals must run afterwards for the shown total to include
	 * it.
	 */
	public static void addFreight(WeShopOrderCartView view, double amount) {
		view.freight += amount;
	}

	public static String getSellerComments(WeShopOrderCartView view) {
		return view.sellerComments;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		// Appends with no separator, so each param must carry its own delimiter.
		view.sellerComments += param;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}
}
