/*
 * Drives the order screens end to end under Robolectric: each test opens a BaseActivity from the
 * home's cell or from an Intent carrying an ActionItem. It waits with StartApp.runUntil until the
 * page's list has an adapter or the expected count, then clicks rows and buttons and inspects the
 * next started activity, the newest alert or toast, and the result code. Stubbed server answers
 * come from serve(), which must run before the load it should answer. Each getNextStartedActivity
 * call removes the intent it returns, so every test reads a given start only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopArgueActivity;
import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopEvaluationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The orders: my orders, order detail, logistics, evaluation and disputes. */
public class OrdersTest extends ServerTest {
	/**
	 * A server answer whose StatusInfo reports failure with the message "Not allowed"; the failure
	 * tests expect exactly this text in a dialog or toast.
	 */
	private static final String FAILED = "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Not allowed\"}}";

	/**
	 * setup() runs create, start and resume, so the page's first load is already under way when
	 * this returns; the Intent is usually the one a previous page started, so the test follows the
	 * real navigation.
	 */
	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Opens a page directly without the home, packing type and param into an ActionItem under the
	 * "ActionItem" extra, the same key the started intents carry below; e.g.
	 * open(ActionType.LOGISTICS, "OID=1002") shows order 1002's logistics.
	 */
	private BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return open(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
	}

	/**
	 * The shown page is the first child of baseContainer; the evaluation test casts it to
	 * WeShopEvaluationView.
	 */
	private static View page(BaseActivity activity) {
		return ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * AlertDialog has no public getter for its message, so it is read through the Robolectric
	 * shadow.
	 */
	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Opens my orders from the home's cell and waits for its list. */
	private BaseActivity myOrders() throws InterruptedException {
		main home = startHome();
		homeCell(home, "My orders").performClick();
		// The home only started the orders page, so the test builds it from the recorded intent.
		BaseActivity orders = open(shadowOf(home).getNextStartedActivity());
		ListView list = (ListView) orders.findViewById(R.id.orderList);
		// The list fills asynchronously; until the load ends the adapter is null, so callers
		// reading rows before this would see nothing.
		StartApp.runUntil(() -> list.getAdapter() != null);
		return orders;
	}

	/**
	 * Rows are built straight from the adapter with a null convertView, because an unmeasured
	 * ListView may have no child views to find.
	 */
	private static View row(BaseActivity activity, int list, int position) {
		ListView view = (ListView) activity.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	@Test
	public void myOrdersShowTheOrdersAndTheirButtonsRunTheirActions() throws Exception {
		BaseActivity orders = myOrders();
		// The stub list holds three orders: row 0 awaits payment and row 1 is shipped and offers
		// confirm receipt as its second button.
		assertEquals(3, ((ListView) orders.findViewById(R.id.orderList)).getAdapter().getCount());
		View unpaid = row(orders, R.id.orderList, 0);
		assertEquals("Fruit stall", text(unpaid, R.id.name));
		assertEquals("Awaiting payment", text(unpaid, R.id.status));
		assertEquals("\u00a512.50", text(unpaid, R.id.price));
		assertEquals("2 goods, total", text(unpaid, R.id.countName));
		assertEquals("\u00a536.50", text(unpaid, R.id.count));
		// An unpaid order offers only its first button; the second stays hidden.
		assertEquals(View.GONE, unpaid.findViewById(R.id.action2).getVisibility());

		// Pay stops at the pay page with the order's trade.
		unpaid.findViewById(R.id.action1).performClick();
		// Pay passes the order's trade id in "TIDs" for the pay page to charge.
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1001", pay.getStringExtra("TIDs"));

		// Confirm receipt asks first, then opens the evaluation with the order's goods and ids.
		View shipped = row(orders, R.id.orderList, 1);
		shipped.findViewById(R.id.action2).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's click posts its work to the main looper; idling runs it so the evaluation
		// start is recorded before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ActionItem finish = (ActionItem) shadowOf(orders).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionType.EVALUATION, finish.actionType);
		// The evaluation arrives already confirmed, with a param that joins the order id and the
		// goods' item id.
		assertTrue(finish.confirmed && finish.actionParam.equals("OID=1002&itemid=41"));

		// A finished action reloads the orders; home goes back to main.
		serve("weshop/order/WsOrderList.json", "{\"StatusInfo\":{\"Success\":true},\"Orders\":[]}");
		// 60235 is the result code the evaluation and dispute pages set when they finish (see the
		// tests below); receiving it makes the orders page load its list again, and the stub now
		// answers with no orders.
		shadowOf(orders).receiveResult(new Intent(orders, BaseActivity.class), 60235, null);
		StartApp.runUntil(() -> ((ListView) orders.findViewById(R.id.orderList)).getAdapter().getCount() == 0);
		// Home must lead to the main activity.
		orders.findViewById(R.id.orderHome).performClick();
		assertEquals(main.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedOrderLoadShowsTheMessageAndRetries() throws Exception {
		// The failing answer is set before the home starts so the very first order load gets it.
		serve("weshop/order/WsOrderList.json", FAILED);
		main home = startHome();
		// The dialog showing now is kept so dialogAfter waits for a newer one instead of matching
		// a stale alert.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		homeCell(home, "My orders").performClick();
		BaseActivity orders = open(shadowOf(home).getNextStartedActivity());
		AlertDialog failed = dialogAfter(before);
		assertEquals("Not allowed", message(failed));

		// The usual stub file is served again so the retry gets the three orders.
		serve("weshop/order/WsOrderList.json", new String(java.nio.file.Files.readAllBytes(
				java.nio.file.Paths.get("stubs/data/weshop/order/WsOrderList.json")), "UTF-8"));
		// The failure dialog's negative button runs the load again.
		failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ListView list = (ListView) orders.findViewById(R.id.orderList);
		StartApp.runUntil(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void theOrderDetailShowsTheOrderAndItsActionsRefreshIt() throws Exception {
		BaseActivity orders = myOrders();
		row(orders, R.id.orderList, 1).performClick();
		BaseActivity detail = open(shadowOf(orders).getNextStartedActivity());
		ListView list = (ListView) detail.findViewById(R.id.orderDetailList);
		StartApp.runUntil(() -> list.getAdapter() != null);
		// Row 1 is order 1002, and the detail page keeps that id in its request.
		assertEquals(1002, detail.orderRequest.id);
		// Three rows: the goods at position 1 and the receiver at position 2.
		assertEquals(3, list.getAdapter().getCount());
		View goods = list.getAdapter().getView(1, null, list);
		assertEquals("Town map", text(goods, R.id.orderItemTitle));
		assertEquals("Quantity: 2", text(goods, R.id.orderItemQuantity));
		assertEquals("Li Lei", text(list.getAdapter().getView(2, null, list), R.id.orderReceiverName));

		// The first action asks in its dialog, then runs; a finished order loads the detail again.
		TextView first = (TextView) detail.findViewById(R.id.orderDetailAction1);
		assertEquals("Confirm receipt", first.getText().toString());
		first.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		((FrameLayout) confirm.findViewById(android.R.id.custom)).getChildAt(0).performClick();
		// The choice in the dialog's custom view runs the action, which starts the evaluation.
		Intent evaluation = shadowOf(detail).getNextStartedActivity();
		assertEquals(ActionType.EVALUATION, ((ActionItem) evaluation.getSerializableExtra("ActionItem")).actionType);
		// The next detail answer has no items and a single Pay action, so after the reload the
		// list is empty and the second action is hidden.
		serve("weshop/order/WsOrderDetail.json", "{\"StatusInfo\":{\"Success\":true},\"Items\":[],"
				+ "\"ActionItems\":[{\"ActionType\":1401,\"Title\":\"Pay\",\"SourceID\":\"1002\",\"PayParam\":\"1,2\"}]}");
		// The finished evaluation's 60235 makes the detail page load itself again.
		shadowOf(detail).receiveResult(evaluation, 60235, null);
		StartApp.runUntil(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.GONE, detail.findViewById(R.id.orderDetailAction2).getVisibility());

		// Pay needs no dialog.
		detail.findViewById(R.id.orderDetailAction1).performClick();
		assertEquals(WeShopPayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theOrderDetailsSecondActionAndAFailedLoad() throws Exception {
		BaseActivity orders = myOrders();
		row(orders, R.id.orderList, 1).performClick();
		// The intent is kept so the same detail can be opened again after the stub changes.
		Intent intent = shadowOf(orders).getNextStartedActivity();
		BaseActivity detail = open(intent);
		// The second action only becomes visible once the detail has loaded, so its visibility
		// marks the end of the load.
		StartApp.runUntil(() -> detail.findViewById(R.id.orderDetailAction2).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.orderDetailAction2).performClick();
		// For a shipped order the second action opens the dispute page.
		assertEquals(WeShopArgueActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		serve("weshop/order/WsOrderDetail.json", FAILED);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Opening the same intent again sends the detail request once more, now answered with
		// FAILED.
		open(intent);
		assertEquals("Not allowed", message(dialogAfter(before)));
	}

	@Test
	public void logisticsShowTheRecordByDayAndRefresh() throws Exception {
		BaseActivity activity = open(ActionType.LOGISTICS, "OID=1002");
		ListView list = (ListView) activity.findViewById(R.id.logisticList);
		// The stub record yields four rows; waiting for that count covers the asynchronous load.
		StartApp.runUntil(() -> list.getAdapter().getCount() == 4);
		String[] days = new String[4];
		for (int i = 0; i < 4; i++)
			days[i] = text(list.getAdapter().getView(i, null, list), R.id.commentContent);
		assertEquals("05-09", days[0]);
		// Only a row that starts a new day shows its day label; row 1 shares row 0's day, so its
		// label is gone.
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.commentContent).getVisibility());
		// Row 2 starts the next day in the record, a week before row 0's.
		assertEquals("one Thursday and the next", "05-02", days[2]);
		assertEquals("18:20", text(list.getAdapter().getView(0, null, list), R.id.logisticTime));
		// The header states how long the parcel has been travelling; only its fixed start is
		// checked, since the duration depends on the clock.
		assertTrue(((TextView) activity.findViewById(R.id.logisticElapsed)).getText().toString().startsWith("On the way for "));

		// Refresh loads the record again; a failed one shows its message.
		serve("weshop/order/WsLogistic.json", FAILED);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The menu item refreshes the record, which now fails and shows the server's message.
		activity.onMenuItemSelected();
		assertEquals("Not allowed", message(dialogAfter(before)));
	}

	@Test
	public void anEvaluationCountsItsTextPicksAPhotoInTheAlbumAndFinishesTheOrder() throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// One empty PNG is put into the media store so the album has a photo at position 0.
		Uri photo = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		context.getContentResolver().openOutputStream(photo).close();
		// Counts live threads named "pool-", the default names given by Executors, to see that the
		// upload's executor ends after the upload.
		java.util.function.LongSupplier pools = () -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
		long before = pools.getAsLong();
		BaseActivity activity = open(ActionType.EVALUATION, "OID=1002");
		EditText text = (EditText) activity.findViewById(R.id.evaluationText);
		text.setText("Good book");
		// After the 9 characters of "Good book", 131 remain, so the text limit is 9 + 131 = 140.
		assertEquals("131 characters left", ((TextView) activity.findViewById(R.id.evaluationCount)).getText().toString());
		activity.findViewById(R.id.evaluationPic).performClick();
		// The picture button starts the album for a result, and that intent is used to build the
		// album.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pick).setup().get();
		((GridView) album.findViewById(R.id.albumPhotos)).performItemClick(null, 0, 0);
		album.findViewById(R.id.albumDone).performClick();
		// The album's result code and data go back to the evaluation page as though the album had
		// finished.
		shadowOf(activity).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		// The upload runs in the background, so the test waits until the view records one uploaded
		// picture.
		StartApp.runUntil(() -> WeShopEvaluationView.getUploadedPics((WeShopEvaluationView) page(activity)).size() == 1);
		StartApp.runUntil(() -> pools.getAsLong() <= before);
		assertTrue("the upload's pool ends", pools.getAsLong() <= before);
		// requests collects the requests sent while the block runs; submit must send PicIds
		// holding 71, the id of the uploaded picture, followed by a comma.
		assertTrue("with the uploaded picture", requests(() -> {
			activity.findViewById(R.id.evaluationSubmit).performClick();
			StartApp.runUntil(activity::isFinishing);
		}).contains("PicIds=71%2C"));
		// A finished order evaluation returns 60235, the code the orders and detail pages reload
		// on.
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertEquals("Evaluation sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCommentEvaluationPostsAndARefusedOneShowsWhy() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = ActionType.EVALUATION;
		// A comment evaluation carries no order param.
		item.isComment = true;
		BaseActivity activity = open(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
		activity.findViewById(R.id.evaluationSubmit).performClick();
		StartApp.runUntil(activity::isFinishing);
		// A comment returns 222 rather than the 60235 of an order evaluation.
		assertEquals(222, shadowOf(activity).getResultCode());

		// With the finish request refused, submit keeps the page open and shows the server's
		// message.
		serve("weshop/order/WsOrderFinish.json", FAILED);
		BaseActivity refused = open(ActionType.EVALUATION, "OID=1002");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		refused.findViewById(R.id.evaluationSubmit).performClick();
		assertEquals("Not allowed", message(dialogAfter(before)));
	}

	@Test
	public void aDisputeIsSentOrRefused() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = ActionType.ORDER_ARGUE;
		item.actionParam = "OID=1003";
		// Any activity can launch the dispute, so an evaluation page with an empty param serves as
		// the source.
		Activity from = open(ActionType.EVALUATION, "");
		// ActivityLauncher turns the ORDER_ARGUE item into a start of the dispute page from that
		// activity.
		ActivityLauncher.launch(from, item, null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		((EditText) argue.findViewById(R.id.argueText)).setText("It never came");
		argue.findViewById(R.id.argueSubmit).performClick();
		StartApp.runUntil(argue::isFinishing);
		// A sent dispute finishes with 60235.
		assertEquals(60235, shadowOf(argue).getResultCode());

		serve("weshop/order/WsOrderArgue.json", FAILED);
		// The same intent builds a fresh dispute page that meets the refusing answer.
		WeShopArgueActivity refused = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		refused.findViewById(R.id.argueSubmit).performClick();
		// The toast appears only after the background request returns, so the test waits for it.
		StartApp.runUntil(() -> "Not allowed".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Not allowed", ShadowToast.getTextOfLatestToast());
		// After a refusal the page stays open until its close button is pressed.
		refused.findViewById(R.id.argueClose).performClick();
		assertTrue(refused.isFinishing());

		// An answer that is not JSON cannot be read at all.
		serve("weshop/order/WsOrderArgue.json", "not json");
		WeShopArgueActivity unread = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		unread.findViewById(R.id.argueSubmit).performClick();
		StartApp.runUntil(() -> !"Not allowed".equals(ShadowToast.getTextOfLatestToast()));
		// Even when the answer cannot be read, the progress dialog is dismissed.
		assertFalse(WeShopArgueActivity.getProgressDialog(unread).isShowing());
	}
}
