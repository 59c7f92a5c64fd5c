/*
 * Tests the shop screens: shop home with search and categories, goods detail with tabs, replies
 * and buying, phone login with a code, and the personal centre with user info. Each test opens a
 * page from the home grid, reads its views through static accessors on the page classes and, where
 * it needs to, changes server answers with serve(). Tests that follow a tap read the ActionItem
 * carried by the next started intent. Failure cases serve FAILED and check that its message shows
 * in a dialog or toast. Login state lives in static MyApplication fields, so an @After method
 * resets it after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Executors;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopDetailPageView;
import cn.zhui.client666223.view.WeShopShopHomeView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The shop: shop home and search, goods detail, replies, shop login, personal centre and user info. */
public class ShopTest extends ServerTest {
	/**
	 * An answer with Success false. Tests expect its Message, "Shop closed", to reach the user.
	 */
	private static final String FAILED = "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Shop closed\"}}";

	@After
	public void logOut() {
		// These are static fields and outlive a test; without this reset a login would carry into
		// the next test.
		MyApplication.isLoggedIn = false;
		MyApplication.session = null;
	}

	private static View page(BaseActivity activity) {
		// The hosted page view is the container's first child.
		return ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String alertAfter(AlertDialog before) throws Exception {
		return shadowOf(dialogAfter(before)).getMessage().toString();
	}

	private static ActionItem started(BaseActivity activity) throws Exception {
		// Waits for a started intent, takes it off the queue and returns the ActionItem extra it
		// carries.
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : (ActionItem) next.getSerializableExtra("ActionItem");
	}

	// --- shop home ---

	@Test
	public void shopHomeShowsGoodsInRowsOpensAnItemAndSearchesAndResets() throws Exception {
		BaseActivity activity = openHomePage("Town Shop");
		WeShopShopHomeView shop = (WeShopShopHomeView) page(activity);
		// Three goods at two per row make two rows, and the second row holds only the third good.
		assertEquals("three goods, two a row", 2, WeShopShopHomeView.getAdapter(shop).getCount());
		View row = WeShopShopHomeView.getAdapter(shop).getView(1, null, WeShopShopHomeView.getListView(shop));
		assertEquals("Clay cup", text(row, R.id.goodsTitle1));
		// The second cell of the half-full row is hidden but still takes up its space.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.goodsCell2).getVisibility());
		row.findViewById(R.id.goodsCell1).performClick();
		assertEquals("&itemId=13", started(activity).actionParam);

		EditText search = WeShopShopHomeView.getSearchEdit(shop);
		search.performClick();
		assertTrue("the field opens for the word", search.isFocused());
		// (The search key's listener asks the window for its focus, which the test's window does not report.)
		shop.searchItems(0, "", "tea");
		// The wait is on the item list; the adapter and paging checks follow once it holds one
		// match.
		StartApp.runUntil(() -> WeShopShopHomeView.getItems(shop).size() == 1);
		assertEquals(2, WeShopShopHomeView.getAllItems(shop).size());
		assertEquals(1, WeShopShopHomeView.getAdapter(shop).getCount());
		assertTrue(WeShopShopHomeView.getListView(shop).lastPage);
		assertFalse(WeShopShopHomeView.getProgressDialog(shop).isShowing());

		shop.findViewById(R.id.shopResetButton).performClick();
		// Reset brings back the two rows of the full list.
		StartApp.runUntil(() -> WeShopShopHomeView.getAdapter(shop).getCount() == 2);
		assertEquals(2, WeShopShopHomeView.getAdapter(shop).getCount());
	}

	@Test
	public void touchesWithTheSearchFieldEmptyFoldItWhileNothingHasTheFocus() throws Exception {
		BaseActivity activity = openHomePage("Town Shop");
		WeShopShopHomeView shop = (WeShopShopHomeView) page(activity);
		EditText search = WeShopShopHomeView.getSearchEdit(shop);
		// The shop view, its goods list and the search bar are each touched in turn. Focusable is
		// set back to true before each touch so every touch shows its own effect.
		for (View touched : new View[] { shop, WeShopShopHomeView.getListView(shop), shop.findViewById(R.id.shopSearchBar) }) {
			search.setFocusable(true);
			// at its bottom right corner, past the buttons and the goods (the last row has one)
			touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, touched.getWidth() - 1, touched.getHeight() - 1, 0));
			assertFalse(search.isFocusable());
		}
	}

	@Test
	public void categorySearchThatFindsNothingSaysSoAndAFailureShowsTheMessage() throws Exception {
		BaseActivity activity = openHomePage("Town Shop");
		WeShopShopHomeView shop = (WeShopShopHomeView) page(activity);
		// Served before the category tap, so the search that the tap starts finds no goods.
		serve("weshop/shop/WsSearchItems.json", "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"CurrentPage\":1,\"PageCount\":1},\"Items\":[]}");
		shop.findViewById(R.id.shopCategoryButton).performClick();
		ViewGroup panel = (ViewGroup) shop.findViewById(R.id.shopCategoryPanel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Child 1 is the first category; the test expects its tap to set category id 2.
		assertEquals("Cups", ((TextView) panel.getChildAt(1)).getText().toString());
		panel.getChildAt(1).performClick();
		// The wait ends when the list is empty; then the panel must be closed and the empty-goods
		// label shown.
		StartApp.runUntil(() -> WeShopShopHomeView.getAdapter(shop).getCount() == 0);
		assertEquals(2, WeShopShopHomeView.getCategoryId(shop));
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, shop.findViewById(R.id.shopGoodsEmpty).getVisibility());

		serve("weshop/shop/WsSearchItems.json", FAILED);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		shop.searchItems(1, "", "tea");
		// The failed search's message shows, and after that the progress dialog must not stay
		// open.
		assertEquals("Shop closed", alertAfter(before));
		assertFalse(WeShopShopHomeView.getProgressDialog(shop).isShowing());
	}

	@Test
	public void shopThatFailsToLoadShowsTheServersMessage() throws Exception {
		// Only the shop's index answer fails, so the home loads and the tap on the shop cell
		// fails.
		serve("weshop/shop/wsindex.json", FAILED);
		main home = startHome();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		homeCell(home, "Town Shop").performClick();
		assertEquals("Shop closed", alertAfter(before));
		// On failure no page is started.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	// --- goods detail ---

	private WeShopDetailPageView openDetail() throws Exception {
		BaseActivity activity = openHomePage("Green tea");
		WeShopDetailPageView detail = (WeShopDetailPageView) page(activity);
		// The detail arrives first and its description text is filled later, so both are waited
		// for.
		StartApp.runUntil(() -> WeShopDetailPageView.getDetail(detail) != null
				&& WeShopDetailPageView.getDescriptionText(detail).length() > 0);
		return detail;
	}

	@Test
	public void detailShowsTheItemItsTabsAndRelatedGoodsAndBuyingAsksForTheLoginFirst() throws Exception {
		WeShopDetailPageView detail = openDetail();
		BaseActivity activity = WeShopDetailPageView.getActivity(detail);
		assertEquals("Green tea", text(detail, R.id.detailTitle));
		assertEquals(3, WeShopDetailPageView.getGallery(detail).getAdapter().getCount());
		// Replies are the tab shown first; the tabs switch which part is visible.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.detailReplyPage).getVisibility());
		detail.findViewById(R.id.detailTab1).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.detailDescription).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.detailReplyPage).getVisibility());
		assertEquals("Spring leaves from the hills, rolled by hand.", text(detail, R.id.detailDescription));
		detail.findViewById(R.id.detailTab2).performClick();
		assertEquals("250 g, tin", text(detail, R.id.detailSpecs));
		// A related slot with no good is hidden, and tapping the second slot opens good 13.
		assertEquals(View.GONE, detail.findViewById(R.id.detailRelated3).getVisibility());
		detail.findViewById(R.id.detailRelated2).performClick();
		assertEquals("&itemId=13", started(activity).actionParam);
		detail.findViewById(R.id.detailShop).performClick();
		ActionItem shop = started(activity);
		assertEquals(ActionType.SHOP_HOME, shop.actionType);
		assertEquals("&shopId=1", shop.actionParam);
		detail.findViewById(R.id.detailPictures).performClick();
		View pictures = page(host(shadowOf(activity).getNextStartedActivity()));
		// The pictures page shows one view for each of the three gallery pictures.
		assertEquals(3, ((ViewGroup) ((ViewGroup) pictures).getChildAt(0)).getChildCount());

		// The first tap on buy opens the count; the next one buys, after the login.
		detail.findViewById(R.id.detailBuy).performClick();
		// The first tap only expands the count panel, which must open without starting any page.
		StartApp.runUntil(() -> !WeShopDetailPageView.isCollapsed(detail));
		assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandLayout(detail).getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
		detail.findViewById(R.id.detailBuy).performClick();
		// Login is started for a result. The plain started-activity queue keeps its own record of
		// that intent, so the loop after this drains it before later reads.
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActionType.SHOP_LOGIN, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
		while (shadowOf(activity).getNextStartedActivity() != null)
			;
		// With the login flag set, the cart and order buttons go straight to order submission.
		MyApplication.isLoggedIn = true;
		detail.findViewById(R.id.detailCart).performClick();
		ActionItem order = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("logged in, the order to submit", ActionType.ORDER_SUBMIT, order.actionType);
		detail.findViewById(R.id.detailOrder).performClick();
		assertEquals(ActionType.ORDER_SUBMIT, started(activity).actionType);
	}

	/** The threads that step a detail's pictures. */
	private static long stepping() {
		// Counts live threads whose stack has an AutoScrollRunnable frame, found by comparing
		// class names.
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> java.util.Arrays.stream(thread.getStackTrace())
				.anyMatch(call -> call.getClassName().equals(AutoScrollRunnable.class.getName()))).count();
	}

	@Test
	public void theDetailsPicturesStopSteppingOnceItsPageCloses() throws Exception {
		// A baseline, so stepping threads already running in the JVM do not skew the count.
		long before = stepping();
		main home = startHome();
		homeCell(home, "Green tea").performClick();
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The controller is kept so the page can be paused, stopped and destroyed below.
		ActivityController detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		StartApp.runUntil(() -> stepping() > before);
		// Opening one detail adds exactly one stepping thread.
		assertEquals(before + 1, stepping());
		detail.pause().stop().destroy();
		// Destroying the page must end that thread, bringing the count back to the baseline.
		StartApp.runUntil(() -> stepping() == before);
		assertEquals(before, stepping());
	}

	@Test
	public void detailThatFailsShowsTheServersMessage() throws Exception {
		serve("weshop/goods/WsItemDetail.json", FAILED);
		main home = startHome();
		homeCell(home, "Green tea").performClick();
		// The detail load starts only when the page is hosted, so the dialog taken before hosting
		// marks what came before.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		host(shadowOf(home).getNextStartedActivity());
		assertEquals("Shop closed", alertAfter(before));
	}

	// --- replies ---

	@Test
	public void aReplyToAReplyIsPostedOnTopAndTheOwnReplyIsDeleted() throws Exception {
		WeShopDetailPageView detail = openDetail();
		View first = WeShopDetailPageView.getReplyListView(detail).getChildAt(0);
		assertEquals("amy", text(first, R.id.name_text));
		// The first reply belongs to another user, so it has no delete button.
		assertEquals(View.GONE, first.findViewById(R.id.delete_button).getVisibility());
		first.findViewById(R.id.reply_button).performClick();
		EditText input = WeShopDetailPageView.getReplyInput(detail);
		assertEquals("@amy:", input.getText().toString());
		// Reply pre-fills the author's handle and records the id of the reply being answered.
		assertEquals(71, WeShopDetailPageView.getReplyId(detail));
		input.append("Is it in stock?");
		detail.findViewById(R.id.detailReplySend).performClick();
		StartApp.runUntil(() -> WeShopDetailPageView.getReplyAdapter(detail).getCount() == 3);
		assertEquals("", input.getText().toString());
		// After sending, the new reply sits at position 0 and the input is cleared.
		assertEquals("Is it in stock?", ((ReplyItem) WeShopDetailPageView.getReplyAdapter(detail).getItem(0)).content);

		serve("weshop/goods/WsReplyDelete.json", FAILED);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The list lays out its rows later than the adapter changes, so the wait is for three row
		// views.
		StartApp.runUntil(() -> WeShopDetailPageView.getReplyListView(detail).getChildCount() == 3);
		WeShopDetailPageView.getReplyListView(detail).getChildAt(2).findViewById(R.id.delete_button).performClick();
		assertEquals("Shop closed", alertAfter(before));
		// A failed delete leaves all three replies in place.
		assertEquals(3, WeShopDetailPageView.getReplyAdapter(detail).getCount());
		serve("weshop/goods/WsReplyDelete.json", "{\"StatusInfo\":{\"Success\":true}}");
		// A detached row for position 2, made while the list still holds three replies.
		View last = WeShopDetailPageView.getReplyAdapter(detail).getView(2, null, WeShopDetailPageView.getReplyListView(detail));
		// Row 0 is the reply just posted, which is the user's own and has a delete button.
		WeShopDetailPageView.getReplyListView(detail).getChildAt(0).findViewById(R.id.delete_button).performClick();
		StartApp.runUntil(() -> WeShopDetailPageView.getReplyAdapter(detail).getCount() == 2);
		assertEquals("amy", ((ReplyItem) WeShopDetailPageView.getReplyAdapter(detail).getItem(0)).userName);
		// the last row's delete, answered once the list holds no row at its place
		last.findViewById(R.id.delete_button).performClick();
		StartApp.runUntil(() -> WeShopDetailPageView.getReplyAdapter(detail).getCount() == 1);
		// After both deletes only the other user's reply is left.
		assertEquals("amy", ((ReplyItem) WeShopDetailPageView.getReplyAdapter(detail).getItem(0)).userName);
	}

	@Test
	public void aFailedReplyShowsTheMessageAndKeepsTheText() throws Exception {
		WeShopDetailPageView detail = openDetail();
		serve("weshop/goods/WsReplyPost.json", FAILED);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		WeShopDetailPageView.getReplyInput(detail).setText("Hello");
		detail.findViewById(R.id.detailReplySend).performClick();
		assertEquals("Shop closed", alertAfter(before));
		// The typed text stays after a failed post, and the reply count is still two.
		assertEquals("Hello", WeShopDetailPageView.getReplyInput(detail).getText().toString());
		assertEquals(2, WeShopDetailPageView.getReplyAdapter(detail).getCount());
	}

	// --- shop login ---

	@Test
	public void loginWithTheCodeSetsTheSessionAndCloses() throws Exception {
		BaseActivity activity = openHomePage("Shop login");
		View login = page(activity);
		((EditText) login.findViewById(R.id.loginPhone)).setText("13800000000");
		((EditText) login.findViewById(R.id.loginCode)).setText("1234");
		login.findViewById(R.id.loginButton).performClick();
		// On success the login page finishes itself; the toast and the session are checked after
		// that.
		StartApp.runUntil(() -> activity.isFinishing());
		assertEquals("Welcome back.", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.isLoggedIn);
		assertEquals("s-5", MyApplication.session);
		login.findViewById(R.id.loginFirstLink).performClick();
		ActionItem terms = started(activity);
		// The first link opens a content page whose sourceId is terms.
		assertEquals("terms", terms.sourceId);
		assertEquals(ActionType.CONTENT, terms.actionType);
	}

	@Test
	public void aRefusedLoginStaysLoggedOut() throws Exception {
		serve("weshop/login/WsUserLoginByPhone.json", FAILED);
		BaseActivity activity = openHomePage("Shop login");
		MyApplication.secondLinkSourceId = "";
		View login = page(activity);
		login.findViewById(R.id.loginButton).performClick();
		// A refused login shows the server's message as a toast, not a dialog.
		StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Shop closed", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.isLoggedIn);
		assertFalse(activity.isFinishing());
		login.findViewById(R.id.loginSecondLink).performClick();
		assertEquals("Nothing to show yet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theCodeIsSentOnlyToAWholeNumberAndAFailureIsTold() throws Exception {
		BaseActivity activity = openHomePage("Shop login");
		View login = page(activity);
		TextView send = (TextView) login.findViewById(R.id.loginSendCode);
		send.performClick();
		// An empty phone field is caught before any request is sent.
		assertEquals("Your phone number", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.loginPhone)).setText("1380000");
		send.performClick();
		// Seven digits are turned down for length, and the button stays enabled.
		assertEquals("A phone number has 11 digits", ShadowToast.getTextOfLatestToast());
		assertTrue(send.isEnabled());

		serve("weshop/login/WsUserLoginSendPhoneCode.json", FAILED);
		// The count-down runs a minute: on its own thread, so that it holds up no other task.
		ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor(r -> {
			Thread thread = new Thread(r);
			thread.setDaemon(true);
			return thread;
		}));
		((EditText) login.findViewById(R.id.loginPhone)).setText("13800000000");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		send.performClick();
		assertEquals("Shop closed", alertAfter(before));
		// Even when sending fails, the button is disabled and starts counting down.
		assertFalse(send.isEnabled());
		StartApp.runUntil(() -> send.getText().toString().startsWith("Again in"));
		// The label then reads as whole seconds left.
		assertTrue(send.getText().toString().matches("Again in \\d+ s"));
	}

	// --- personal centre and user info ---

	@Test
	public void centreShowsTheUserAndEntriesOpensUserInfoAndRefreshes() throws Exception {
		BaseActivity activity = openHomePage("My centre");
		View centre = page(activity);
		assertEquals("me", text(centre, R.id.pcName));
		assertEquals("Gold member", text(centre, R.id.pcLevel));
		ViewGroup entries = (ViewGroup) centre.findViewById(R.id.pcEntries);
		// Entries are added after the page's first content, so the test waits for all four.
		StartApp.runUntil(() -> entries.getChildCount() == 4);
		assertEquals("My coupons", text(entries.getChildAt(2), R.id.pcEntryTitle));
		// The fourth entry opens the user info page, which shows the phone number.
		entries.getChildAt(3).performClick();
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity info = host(shadowOf(activity).getNextStartedActivity());
		assertEquals("13800000000", text(page(info), R.id.userInfoPhone));

		// The refresh answer has a single entry, so the rebuilt list must shrink to one row.
		serve("weshop/user/WsPersonalCenter.json", "{\"StatusInfo\":{\"Success\":true},\"Entries\":[{\"ActionType\":210,\"Title\":\"My addresses\"}]}");
		centre.findViewById(R.id.pcRefreshButton).performClick();
		StartApp.runUntil(() -> text(centre, R.id.pcRefreshTitle).length() > 0);
		// The refresh title shows the number of entries, and the button's text changes.
		assertEquals("Refreshed 1", text(centre, R.id.pcRefreshTitle));
		assertEquals("the refreshed entries", 1, ((ViewGroup) centre.findViewById(R.id.pcEntries)).getChildCount());
		assertEquals("Refresh again", text(centre, R.id.pcRefreshButton));
	}

	@Test
	public void centreAndUserInfoThatFailShowTheServersMessage() throws Exception {
		serve("weshop/user/WsHomePage.json", FAILED);
		serve("weshop/user/WsUserInfo.json", FAILED);
		main home = startHome();
		// Both failing pages are opened from the same home, each checked against the dialog that
		// showed before its tap.
		for (String title : new String[] { "My centre", "My data" }) {
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			homeCell(home, title).performClick();
			assertEquals("Shop closed", alertAfter(before));
		}
		// Neither failure starts a page.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
