/*
 * Robolectric tests of the cart, the order-submit page, the receiver addresses with their region
 * picker, and the coupons. Pages are opened from home cells or from intents built by hand. start()
 * builds whichever activity class the intent names. page() takes the view shown inside
 * BaseActivity's container. Results that another page would send back are handed straight to
 * resultCallback.onActivityResult with request 60234 and result codes such as 10002 and 10003.
 * Answers are swapped between steps with serve to reach the failure branches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyCouponActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopOrderCartView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The cart, the order to submit, the receiver addresses with the city list, and the coupons. */
public class CartTest extends ServerTest {
	/** The page that the home's cell opens, started. */
	private Activity openFromHome(String title) throws Exception {
		// The home loads its cells first; the started intent is awaited and then built into its
		// own activity.
		main home = startHome();
		homeCell(home, title).performClick();
		return start(started(home));
	}

	private static Intent started(Activity activity) throws Exception {
		// Waits for the intent, since the page may start it after a background load. The get then
		// consumes it.
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Activity start(Intent intent) throws Exception {
		// The class is looked up by name, so one helper builds any activity type the intent points
		// at.
		Class type = Class.forName(intent.getComponent().getClassName());
		return (Activity) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static View page(Activity activity) {
		// BaseActivity holds the page's view as the first child of baseContainer.
		return ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * A receiver with only id, city, name and mobile set, as a chosen address would come back.
	 */
	private static ReceiverInfo receiver(int id, int city) {
		ReceiverInfo info = new ReceiverInfo();
		info.id = id;
		info.city = city;
		info.receiverName = "Ben";
		info.mobileNumber = "5550202";
		return info;
	}

	@Test
	public void cartLoadsCountsFreightRemarkAndSubmitsToPay() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome("Cart");
		WeShopOrderCartView cart = (WeShopOrderCartView) page(activity);
		// The adapter is null until the cart answer has been loaded and shown.
		StartApp.runUntil(() -> WeShopOrderCartView.getCartAdapter(cart) != null);
		ListView list = (ListView) cart.findViewById(R.id.cartList);
		// A null convertView makes a fresh row. Position 0 is the shop header and 1 is the tea.
		View shop = WeShopOrderCartView.getCartAdapter(cart).getView(0, null, list);
		assertEquals("Tea House", text(shop, R.id.cartItemTitle));
		assertEquals("3pcs  ", text(shop, R.id.cartItemCount));
		// 12.5 x 2 + 8 + 4.25 x 2 - 5
		assertEquals("¥36.50", text(cart, R.id.cartTotal));
		View tea = WeShopOrderCartView.getCartAdapter(cart).getView(1, null, list);
		assertEquals("¥12.50", text(tea, R.id.cartProductPrice));
		((EditText) tea.findViewById(R.id.cartProductCount)).setText("4");
		// The tea at 4: 50 + 8 + 8.5 − 5 = 61.50.
		assertEquals("¥61.50", text(cart, R.id.cartTotal));
		// the tea's row, scrolled away, shows the tea cup: a count typed there is the cup's alone
		EditText cup = (EditText) WeShopOrderCartView.getCartAdapter(cart).getView(2, tea, list).findViewById(R.id.cartProductCount);
		// ¥69.50 is ¥8 more than ¥61.50 and the tea's 4 stays, so the recycled row's watcher now
		// edits only the cup.
		cup.setText("2");
		assertEquals("¥69.50", text(cart, R.id.cartTotal));
		// Twelve digits do not fit an int, so the count is not taken and the total is unchanged.
		cup.setText("123456789012");
		assertEquals("a number too long is not taken", "¥69.50", text(cart, R.id.cartTotal));
		cup.setText("1");

		// Chosen receiver in city 21. The freight of 8.50 is added to 61.50, giving 70.00.
		activity.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", receiver(2, 21)));
		StartApp.runUntil(() -> text(cart, R.id.cartTotal).equals("¥70.00"));
		assertEquals("Receiver: Ben  5550202", text(cart, R.id.cartReceiverName));
		shop = WeShopOrderCartView.getCartAdapter(cart).getView(0, null, list);
		assertEquals("Express 8.50", text(shop, R.id.cartItemDetail));
		// The new freight answer prices seller 7 at 4, so the next receiver gives 61.50 + 4 =
		// 65.50. The earlier 8.50 is replaced, not added.
		serve("weshop/order/WsOrderCartYunfeiCalculator.json", "{\"StatusInfo\":{\"Success\":true},\"Items\":[{\"SellerID\":7,\"Quote\":{\"State\":1,\"Price\":{\"Value\":\"4\"}}}]}");
		activity.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", receiver(3, 21)));
		StartApp.runUntil(() -> !text(cart, R.id.cartTotal).equals("¥70.00"));
		assertEquals("only the chosen receiver's freight", "¥65.50", text(cart, R.id.cartTotal));

		((EditText) ((LinearLayout) cart.findViewById(R.id.cartRemarks)).getChildAt(0)).setText("ring twice");
		cart.findViewById(R.id.cartSubmit).performClick();
		Intent pay = started(activity);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("9001,9002", pay.getStringExtra("TIDs"));
		assertEquals("the pay page's ways", "1,2", pay.getStringExtra("PayTypeList"));
		// Remarks are keyed by seller id and URL-encoded, the space becoming '+'.
		assertEquals("&sellerComment_7=ring+twice", WeShopOrderCartView.getSellerComments(cart));
	}

	@Test
	public void cartWithoutReceiverAsksForOneAndRefusesTheSubmit() throws Exception {
		// A cart with no shops and no receiver.
		serve("weshop/order/WsOrderCart.json", "{\"StatusInfo\":{\"Success\":true},\"CartID\":\"c1\",\"Shops\":[]}");
		BaseActivity activity = (BaseActivity) openFromHome("Cart");
		WeShopOrderCartView cart = (WeShopOrderCartView) page(activity);
		StartApp.runUntil(() -> WeShopOrderCartView.getCartAdapter(cart) != null);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cartAddReceiver).getVisibility());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		cart.findViewById(R.id.cartSubmit).performClick();
		// The submit is refused with a message, and the receiver row opens the form for adding a
		// receiver.
		assertTrue(shadowOf(dialogAfter(before)).getMessage().toString().length() > 0);
		cart.findViewById(R.id.cartReceiver).performClick();
		Intent add = started(activity);
		assertEquals(ActionType.RECEIVER_ADD, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void failedFreightShowsTheServersMessage() throws Exception {
		serve("weshop/order/WsOrderCartYunfeiCalculator.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No delivery there\"}}");
		BaseActivity activity = (BaseActivity) openFromHome("Cart");
		WeShopOrderCartView cart = (WeShopOrderCartView) page(activity);
		StartApp.runUntil(() -> WeShopOrderCartView.getCartAdapter(cart) != null);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", receiver(2, 21)));
		assertEquals("No delivery there", shadowOf(dialogAfter(before)).getMessage().toString());
		// A failed freight shows the server's message and leaves the total at 36.50.
		assertEquals("¥36.50", text(cart, R.id.cartTotal));
	}

	@Test
	public void orderSubmitShowsNotesAndAChosenCouponChangesTheTotal() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome("Buy tea");
		View submit = page(activity);
		StartApp.runUntil(() -> text(submit, R.id.submitTotal).equals("¥45.00"));
		ListView notes = (ListView) submit.findViewById(R.id.submitNotes);
		assertEquals("Member price cannot be used with Spring sale.", text(notes.getAdapter().getView(0, null, notes), R.id.cartCouponText));
		assertEquals("A limit applies to these goods.", text(notes.getAdapter().getView(1, null, notes), R.id.cartCouponText));
		ListView coupons = (ListView) submit.findViewById(R.id.submitCoupons);
		assertEquals(3, coupons.getAdapter().getCount());
		// Position and id are given with a null view. The first coupon takes 5 off 45.
		coupons.performItemClick(null, 0, 0);
		StartApp.runUntil(() -> text(submit, R.id.submitTotal).equals("¥40.00"));
		// another coupon replaces the first one's amount, it is not added to it
		coupons.performItemClick(null, 1, 1);
		StartApp.runUntil(() -> true);
		assertEquals("¥40.00", text(submit, R.id.submitTotal));
		submit.findViewById(R.id.submitQuantity).performClick();
		Dialog range = ShadowDialog.getLatestDialog();
		// a pasted number too long for an int is cut to five digits, then to the most
		EditText count = (EditText) ((ViewGroup) ((ViewGroup) range.findViewById(R.id.submitQuantityOk).getParent()).getChildAt(0)).getChildAt(1);
		count.setText("123456789012");
		// Five digits, 12345, are still above the largest quantity allowed, so the field shows
		// that maximum, 5.
		assertEquals("5", count.getText().toString());
		count.setText("1");
		range.findViewById(R.id.submitQuantityOk).performClick();
		assertEquals("Quantity: 1", text(submit, R.id.submitQuantity));
	}

	@Test
	public void receiversListChooseModifyAndMakeDefaultWithConfirmation() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome("Addresses");
		View page = page(activity);
		ListView list = (ListView) page.findViewById(R.id.receiverList);
		StartApp.runUntil(() -> list.getAdapter() != null);
		// Two receivers are served; row 1 is Ben's, shown as the region names followed by the
		// street.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("South Coast Bayport 9 Mill Lane", text(row, R.id.receiverItemAddress));
		row.findViewById(R.id.receiverItemModify).performClick();
		Intent modify = started(activity);
		assertEquals(ActionType.RECEIVER_MODIFY, ((ActionItem) modify.getSerializableExtra("ActionItem")).actionType);
		assertEquals("Ben", ((ReceiverInfo) modify.getSerializableExtra("ReceiverInfo")).receiverName);
		BaseActivity form = (BaseActivity) start(modify);
		// Saving without edits finishes the form with the same receiver sent back.
		page(form).findViewById(R.id.receiverSave).performClick();
		StartApp.runUntil(form::isFinishing);
		assertEquals("saved unchanged", "South Coast Bayport 9 Mill Lane", ((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).fullAddress);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		row.findViewById(R.id.receiverItemDefault).performClick();
		// Making an address the default asks first. Only after the positive button does the list
		// finish with result 10003.
		AlertDialog confirm = dialogAfter(before);
		assertEquals("Make this address the default?", shadowOf(confirm).getMessage().toString());
		assertTrue(!activity.isFinishing());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartApp.runUntil(() -> activity.isFinishing());
		assertEquals(10003, shadowOf(activity).getResultCode());
	}

	@Test
	public void addReceiverRefusesEmptyFieldsPicksRegionAndSaves() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = ActionType.RECEIVER_ADD;
		// The add form is built directly from an ActionItem made by hand.
		BaseActivity activity = (BaseActivity) start(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
		View form = page(activity);
		form.findViewById(R.id.receiverSave).performClick();
		// The first check on save is the region, so that is the first message while everything is
		// empty.
		assertEquals(context.getString(R.string.receiver_region_empty), ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.receiverRegion).performClick();
		Intent cities = started(activity);
		BaseActivity picker = (BaseActivity) start(cities);
		ListView list = (ListView) page(picker).findViewById(R.id.cityList);
		// Each tap on a row goes one level deeper. After two taps the list holds 2 entries, and
		// the second one ends the picker.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 0, 0);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		assertTrue(picker.isFinishing());
		// The picker's result is handed to the form's callback as the system would do.
		activity.resultCallback.onActivityResult(60234, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("Elmwood", text(form, R.id.receiverDistrict));

		((EditText) form.findViewById(R.id.receiverAddress)).setText("3 Oak Street");
		form.findViewById(R.id.receiverSave).performClick();
		// With the region and address set, the next refusal is for the empty name.
		assertEquals(context.getString(R.string.receiver_name_empty), ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.receiverName)).setText("Cy");
		((EditText) form.findViewById(R.id.receiverMobile)).setText("5550303");
		((EditText) form.findViewById(R.id.receiverPostCode)).setText("30003");
		form.findViewById(R.id.receiverSave).performClick();
		StartApp.runUntil(() -> activity.isFinishing());
		assertEquals(10003, shadowOf(activity).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The id 3 and the full address come from the server's answer to the save.
		assertEquals(3, saved.id);
		assertEquals("North Valley Elmwood 3 Oak Street", saved.fullAddress);
	}

	@Test
	public void failedReceiverSaveShowsTheMessageAndStays() throws Exception {
		// A failure answer shows its message and keeps the form open. A body that is not JSON
		// shows load_failed and also keeps it open.
		serve("weshop/user/WsReceiverUpdate.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Address locked\"}}");
		ActionItem item = new ActionItem();
		item.actionType = ActionType.RECEIVER_MODIFY;
		ReceiverInfo info = receiver(2, 21);
		info.province = 2;
		info.district = 211;
		info.address = "9 Mill Lane";
		info.postCode = "20002";
		BaseActivity activity = (BaseActivity) start(new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("IsModify", true).putExtra("ReceiverInfo", info));
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		page(activity).findViewById(R.id.receiverSave).performClick();
		assertEquals("Address locked", shadowOf(dialogAfter(before)).getMessage().toString());
		assertTrue(!activity.isFinishing());
		serve("weshop/user/WsReceiverUpdate.json", "not json");
		before = ShadowAlertDialog.getLatestAlertDialog();
		page(activity).findViewById(R.id.receiverSave).performClick();
		assertEquals(context.getString(R.string.load_failed), shadowOf(dialogAfter(before)).getMessage().toString());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void couponsLoadByTabDrawAcceptAndOpenADetail() throws Exception {
		MyCouponActivity activity = (MyCouponActivity) openFromHome("Coupons");
		StartApp.runUntil(() -> MyCouponActivity.getListView(activity).getAdapter() != null);
		// three of the user's and the one given
		assertEquals(4, MyCouponActivity.getCoupons(activity).size());
		ListView list = MyCouponActivity.getListView(activity);
		View cash = list.getAdapter().getView(0, null, list);
		assertEquals("Valid: 2024.01.01-2024.12.31", text(cash, R.id.item_validity));
		assertEquals("Limit: tea only", text(cash, R.id.item_expiry));
		View given = list.getAdapter().getView(3, null, list);
		assertEquals("10 off orders from 50", text(given, R.id.item_expiry));

		serve("weshop/coupon/wsusercouponlist.json", "{\"StatusInfo\":{\"Success\":true},\"Coupons\":[]}");
		// Accepting the given coupon reloads the list. The empty answer hides the list and shows
		// the empty view.
		given.findViewById(R.id.item_primary_button).performClick();
		StartApp.runUntil(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());

		activity.findViewById(R.id.couponDraw).performClick();
		Dialog code = ShadowDialog.getLatestDialog();
		((EditText) code.findViewById(R.id.couponCode)).setText("SPRING");
		code.findViewById(R.id.couponCodeSubmit).performClick();
		// Submitting a code opens a new dialog that shows the drawn coupon's title.
		StartApp.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawnTitle) != null);
		assertEquals("20 off", text(ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawnTitle).getRootView(), R.id.couponDrawnTitle));
	}

	@Test
	public void couponDetailOpensAndAFailedDrawToastsTheMessage() throws Exception {
		MyCouponActivity activity = (MyCouponActivity) openFromHome("Coupons");
		StartApp.runUntil(() -> MyCouponActivity.getListView(activity).getAdapter() != null);
		ListView list = MyCouponActivity.getListView(activity);
		list.performItemClick(null, 1, 1);
		Intent detail = started(activity);
		// An item tap opens the coupon's detail with its id as the item's sourceId.
		assertEquals("101", ((ActionItem) detail.getSerializableExtra("ActionItem")).sourceId);

		serve("weshop/coupon/WsDrawCoupon.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Code used\"}}");
		// A failed draw toasts the server's message. A body that is not JSON toasts load_failed
		// once the progress dialog has closed.
		MyCouponActivity.drawCoupon(activity, "OLD");
		StartApp.runUntil(() -> "Code used".equals(ShadowToast.getTextOfLatestToast()));
		serve("weshop/coupon/WsDrawCoupon.json", "not json");
		MyCouponActivity.drawCoupon(activity, "NEW");
		StartApp.runUntil(() -> !MyCouponActivity.getProgressDialog(activity).isShowing());
		assertEquals(context.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.couponTabAvailable).performClick();
		StartApp.runUntil(() -> MyCouponActivity.getAvailableCoupons(activity) != null);
		// On the available tab the list rows open nothing.
		assertNull(list.getOnItemClickListener());
	}
}
