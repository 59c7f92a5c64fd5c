/*
 * Drives the pay screens under Robolectric: WeShopPayActivity for orders, PaylistActivity for an
 * item, and the finish page that a BaseActivity shows afterwards. Tests open a page from the home
 * or directly with "TIDs" and "PayTypeList" extras, click a way in payList, and follow the outcome
 * through alerts, toasts, started activities and result codes. PaymentSender.setPaid decides
 * whether the wallet answer reports paid, and answerUnpaid resets it after each test. Alerts are
 * read from ShadowDialog's shown list, so the helpers pick the pay page's newest showing alert and
 * wait for a newer one after each click.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.main;

import com.hxcr.umspay.activity.Initialize;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** Pay: the pay page of orders, the pay list of an item, and the finish page after the order. */
public class PayTest extends ServerTest {
	@After
	public void answerUnpaid() {
		// The paid flag is set through a static call, so it outlives a test; resetting it keeps a
		// test that paid from leaking into the next.
		PaymentSender.setPaid(false);
	}

	/** The page that the home's item opens, as a person taps it. */
	private Activity openFromHome(String title) throws Exception {
		main home = startHome();
		homeCell(home, title).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The same start can also be recorded in the home's for-result queue; this loop empties
		// that queue.
		while (shadowOf(home).getNextStartedActivityForResult() != null)
			; // the same start, where the home asked for a result
		// The home's cell can lead to either page, so the class is picked from the target's name;
		// any other name is built as the order pay page.
		Class<? extends Activity> page = intent.getComponent().getClassName().endsWith("PaylistActivity")
				? PaylistActivity.class : WeShopPayActivity.class;
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/**
	 * Kept so a test can pause and resume the page, which makes it check a payment made outside
	 * it.
	 */
	private ActivityController<WeShopPayActivity> controller;

	private WeShopPayActivity payPage(String types) {
		// Both trade ids go in TIDs, and types is a comma-separated list of pay type numbers whose
		// order sets the rows' order: with "3,2,5", row 0 is type 3 and row 2 is type 5.
		Intent intent = new Intent(context, WeShopPayActivity.class).putExtra("TIDs", "1001,1002").putExtra("PayTypeList", types);
		controller = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup();
		return controller.get();
	}

	private static View row(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.payList);
		return list.getAdapter().getView(position, null, list);
	}

	/** The latest alert once one other than the one before shows. */
	private static AlertDialog nextAlert(Dialog before) throws Exception {
		// Passing null accepts any alert; comparing by identity means the same dialog shown again
		// does not count as new.
		StartApp.runUntil(() -> alert() != before && alert() != null);
		return alert();
	}

	/** The latest shown alert of a pay page, not a progress dialog nor one of the home's. */
	private static AlertDialog alert() {
		// The newest dialog is at the end, so the scan runs backwards and the first match is the
		// latest one.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()
					&& !(((ContextWrapper) shown.get(i).getContext()).getBaseContext() instanceof main))
				return (AlertDialog) shown.get(i);
		// Null when no pay page alert is showing, which the network test relies on.
		return null;
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private void installUmsPlugin() {
		// A package registered under the plug-in's name makes the page find it installed and start
		// the plug-in instead of offering a download.
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		plugin.applicationInfo = new ApplicationInfo();
		plugin.applicationInfo.packageName = plugin.packageName;
		shadowOf(context.getPackageManager()).installPackage(plugin);
	}

	@Test
	public void payPageFromHomeShowsTheWaysAndCardPayIsCheckedBackUnpaid() throws Exception {
		WeShopPayActivity page = (WeShopPayActivity) openFromHome("Pay orders");
		// The home's pay page shows five ways; the checks below pin the web wallet at row 2 and
		// the card at row 4 with their logos.
		assertEquals(5, page.payItems.size());
		View web = row(page, 2);
		assertEquals("Online wallet (web)", ((TextView) web.findViewById(R.id.menuItemLabel)).getText().toString());
		assertEquals(R.drawable.paylogo_1, shadowOf(((ImageView) web.findViewById(R.id.payItemIcon)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.paylogo_5, shadowOf(((ImageView) row(page, 4).findViewById(R.id.payItemIcon)).getDrawable()).getCreatedFromResId());
		// Installed before the click, so card pay starts the plug-in rather than offering a
		// download.
		installUmsPlugin();
		row(page, 4).performClick();
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		Intent plugin = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Initialize.class.getName(), plugin.getComponent().getClassName());
		// The plug-in gets the order's pay info from the server answer in its "xml" extra.
		assertEquals("ORD1001|25.00|TN20240501001", plugin.getStringExtra("xml"));
		// A cancelled plug-in result makes the page ask whether to check the payment; confirming
		// sends the check, and the stub answers unpaid.
		shadowOf(page).receiveResult(plugin, Activity.RESULT_CANCELED, null);
		AlertDialog check = nextAlert(null);
		check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("The order is not paid yet.", message(nextAlert(check)));
		assertFalse(page.isFinishing());
		page.findViewById(R.id.payLater).performClick();
		// The unpaid alert is still showing, so it is passed as the one to skip.
		nextAlert(alert()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pay later, once confirmed, starts a page for a result carrying the seller's id 7 in
		// "toUID".
		assertEquals("the seller", 7, shadowOf(page).getNextStartedActivityForResult().intent.getLongExtra("toUID", 0));
	}

	@Test
	public void paidCheckOpensTheFinishPageWhoseButtonAndBackReturnOne() throws Exception {
		// A check answer that reports paid.
		serve("weshop/order/WsOrderPayCheck.json", "{\"StatusInfo\":{\"Success\":true},\"Paid\":true}");
		WeShopPayActivity page = payPage("3");
		row(page, 0).performClick();
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent web = shadowOf(page).getNextStartedActivity();
		// Type 3 pays on a web page, opened as a CONTENT item that carries the pay info.
		assertEquals(ActionType.CONTENT, ((ActionItem) web.getSerializableExtra("ActionItem")).actionType);
		assertEquals("ORD1001|25.00|TN20240501001", ((ActionItem) web.getSerializableExtra("ActionItem")).payParam);
		// Pausing and resuming stands in for returning from the web page, which makes the page
		// offer the check.
		controller.pause().resume();
		nextAlert(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		StartApp.runUntil(page::isFinishing);
		// A paid order finishes the page with result 1 and opens the finish page with "buyok" set.
		assertEquals(1, shadowOf(page).getResultCode());
		Intent finish = shadowOf(page).getNextStartedActivityForResult().intent;
		assertTrue(finish.getBooleanExtra("buyok", false));
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		assertEquals("Paid. Thank you for your order!", ((TextView) done.findViewById(R.id.finishMessage)).getText().toString());
		done.findViewById(R.id.finishButton).performClick();
		assertEquals(1, shadowOf(done).getResultCode());
		assertTrue(done.isFinishing());
		// A second finish page checks that the back key also returns 1.
		BaseActivity back = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(back).getResultCode());
	}

	@Test
	public void payLaterConfirmedOpensTheUnpaidFinishPage() throws Exception {
		WeShopPayActivity page = payPage("1");
		page.findViewById(R.id.payLater).performClick();
		nextAlert(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirmed pay later ends the pay page at once, without checking anything.
		assertTrue(page.isFinishing());
		Intent finish = shadowOf(page).getNextStartedActivityForResult().intent;
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class, finish).setup().get();
		assertEquals("Your order is placed. You can pay it later in your orders.",
				((TextView) done.findViewById(R.id.finishMessage)).getText().toString());
	}

	@Test
	public void missingCardPluginIsDownloadedFromThisMachineAndInstalled() throws Exception {
		// Without the plug-in installed, card pay offers to download it.
		WeShopPayActivity page = payPage("5");
		row(page, 0).performClick();
		nextAlert(null).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = WeShopPayActivity.getProgressDialog(page);
		assertTrue(progress.isShowing());
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent install = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The downloaded file is 3160 bytes, the size of the served plug-in, and the progress
		// reaches 100 at the end.
		assertEquals(3160, new File(install.getData().getPath()).length());
		assertEquals(100, progress.getProgress());
	}

	@Test
	public void walletAnswerUnpaidSaysSoAndPaidOpensTheFinishPage() throws Exception {
		// Type 1 is the wallet; PaymentSender answers unpaid until setPaid(true).
		WeShopPayActivity page = payPage("1");
		row(page, 0).performClick();
		assertEquals("The order was not paid.", message(nextAlert(null)));
		PaymentSender.setPaid(true);
		row(page, 0).performClick();
		StartApp.runUntil(page::isFinishing);
		assertEquals(1, shadowOf(page).getResultCode());
		assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.getBooleanExtra("buyok", false));
	}

	@Test
	public void walletAnswerIsTrustedOnlyWithTheKeysSignature() throws Exception {
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		Signature signer = Signature.getInstance("SHA1WithRSA");
		signer.initSign(keys.getPrivate());
		signer.update("out_trade_no=\"P77\"".getBytes("UTF-8"));
		String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
		// verify returns 0 when the sign matches the signed text out_trade_no="P77" under the
		// given public key.
		assertEquals(0, new PayResultParser("resultStatus={9000};memo={};result={out_trade_no=\"P77\"&sign=\"" + sign + "\"}").verify(key));
		// Changing the text to P78 or dropping the sign makes verify return 1.
		assertEquals(1, new PayResultParser("resultStatus={9000};memo={};result={out_trade_no=\"P78\"&sign=\"" + sign + "\"}").verify(key));
		assertEquals(1, new PayResultParser("resultStatus={9000};memo={};result={out_trade_no=\"P77\"}").verify(key));
		WeShopPayActivity page = payPage("1");
		// The page's answer is replaced so it checks against the generated key.
		WeShopPayActivity.setResponse(page, new ServerResponse(new org.json.JSONObject("{\"SignKey\":\"" + key + "\"}")));
		// A handler message with what 1 delivers a wallet answer; the altered text fails
		// verification, so an alert shows and the page stays open.
		WeShopPayActivity.getHandler(page).obtainMessage(1, "resultStatus={9000};memo={};result={out_trade_no=\"P78\"&sign=\"" + sign + "\"}").sendToTarget();
		assertEquals("The pay answer could not be verified.", message(nextAlert(null)));
		assertFalse(page.isFinishing());
	}

	@Test
	public void aCheckPayRequestOrDownloadThatFailsSaysSoAndInstallsNothing() throws Exception {
		// An unreadable check answer counts as not paid.
		serve("weshop/order/WsOrderPayCheck.json", "not json");
		WeShopPayActivity page = payPage("3,2,5");
		row(page, 0).performClick();
		StartApp.runUntil(() -> shadowOf(page).getNextStartedActivity() != null);
		controller.pause().resume();
		AlertDialog check = nextAlert(null);
		check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("The order is not paid yet.", message(nextAlert(check)));

		// An unreadable pay answer shows a toast and dismisses the waiting dialog.
		serve("weshop/order/WsOrderPay.json", "not json");
		row(page, 1).performClick();
		StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The payment could not be started.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With the plug-in file removed from the served data, its download fails.
		new File(data.getRoot(), "umspaysh/upload/QMJF.apk").delete();
		row(page, 2).performClick();
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = WeShopPayActivity.getProgressDialog(page);
		// The test waits until the progress dialog becomes cancelable, which happens on failure,
		// or until an install starts; none may start.
		StartApp.runUntil(() -> shadowOf(progress).isCancelable() || shadowOf(page).peekNextStartedActivity() != null);
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals("Network error. Please check your connection.", shadowOf(progress).getMessage().toString());
	}

	@Test
	public void cardPayWithoutItsPayNumberOrAFailedOrderStartsNoPlugin() throws Exception {
		installUmsPlugin();
		// The third field of PayInfo is empty here, so the order has no pay number and the plug-in
		// must not start.
		serve("weshop/order/WsOrderPay.json", "{\"StatusInfo\":{\"Success\":true},\"PayInfo\":\"ORD1001|25.00||x\"}");
		WeShopPayActivity page = payPage("5");
		row(page, 0).performClick();
		StartApp.runUntil(() -> "The order has no pay number.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("The order has no pay number.", ShadowToast.getTextOfLatestToast());
		serve("weshop/order/WsOrderPay.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Order closed\"}}");
		row(page, 0).performClick();
		// With the order refused, settle lets the request end before the check that nothing was
		// started.
		StartApp.settle();
		assertNull(shadowOf(page).getNextStartedActivityForResult());
	}

	@Test
	public void bankCardThatCannotStartOffersItsPlugin() throws Exception {
		// Type 2 is the bank card; when it cannot start, the page offers to install its plug-in.
		WeShopPayActivity page = payPage("2");
		row(page, 0).performClick();
		AlertDialog offer = nextAlert(null);
		assertEquals("The bank card plug-in could not start. Install it now?", message(offer));
		assertEquals("Install", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void payListFromHomePaysAndClosesWithTheItemsControl() throws Exception {
		PaylistActivity list = (PaylistActivity) openFromHome("Pay list");
		// The pay list shows two ways, the wallet and then the bank card, and hides pay later.
		assertEquals(2, list.items.size());
		assertEquals("Bank card", ((TextView) row(list, 1).findViewById(R.id.menuItemLabel)).getText().toString());
		assertEquals(View.GONE, list.findViewById(R.id.payLater).getVisibility());
		row(list, 0).performClick();
		assertEquals("The order was not paid.", message(nextAlert(null)));
		row(list, 1).performClick();
		assertEquals("The bank card plug-in could not start. Install it now?", message(nextAlert(alert())));
		PaymentSender.setPaid(true);
		row(list, 0).performClick();
		StartApp.runUntil(list::isFinishing);
		// A paid pay list item finishes with result 3, unlike the 1 of the order pay page.
		assertEquals(3, shadowOf(list).getResultCode());
	}

	@Test
	public void payListRefusesWithoutNetworkAndAFailedOrderPaysNothing() throws Exception {
		PaylistActivity list = (PaylistActivity) openFromHome("Pay list");
		// With no active network, the click sends nothing: no pay answer is stored and no alert
		// shows.
		shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		row(list, 0).performClick();
		StartApp.settle();
		assertNull(PaylistActivity.getPayResponse(list));
		assertNull(alert());
		// A refused pay request stores the answer, shows a toast instead of an alert, dismisses
		// the waiting dialog and keeps the list open.
		serve("pay/PayGet.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Sold out\"}}");
		row(list, 1).performClick();
		StartApp.runUntil(() -> PaylistActivity.getPayResponse(list) != null);
		StartApp.settle();
		assertFalse(PaylistActivity.getPayResponse(list).status.success);
		assertNull(alert());
		assertEquals("The payment could not be started.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(list.isFinishing());
	}
}
