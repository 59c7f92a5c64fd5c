/*
 * Tests the social screens opened from the home: the nearby-shops list with filter, search and
 * paging, a shop's page with its web view, friends' dynamics with paged loading, and message
 * history with sending. Answers are built from the OK prefix, and shops() builds a page of shop
 * list JSON. serve() swaps an answer before the action that asks for it. Waits go through
 * StartApp.runUntil. Paging is driven by calling a view's scroll listener directly with the first
 * visible position, visible count and total count. requests() captures the request log to check
 * which page was asked for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopAroundDetailView;
import cn.zhui.client666223.view.WeShopAroundView;
import cn.zhui.client666223.view.WeShopFriendDynamicView;
import cn.zhui.client666223.view.WeShopMessageHistroyListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** Nearby shops, a shop's page, friends' dynamics and messages, each opened from the home. */
public class SocialTest extends ServerTest {
	/**
	 * An opening brace and a success status. Callers add the remaining fields and the closing
	 * brace.
	 */
	private static final String OK = "{\"StatusInfo\":{\"Success\":true},";

	private static <T> T page(Activity activity) {
		// An unchecked cast, so the caller's target type picks the page class.
		return (T) ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String dialogMessage() {
		// Reads the latest dialog without waiting, so callers first wait for a new one.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String shops(int page, int count, String... names) {
		String shops = "";
		for (int i = 0; i < names.length; i++)
			shops += (i > 0 ? "," : "") + "{\"ID\":" + (20 + i) + ",\"Name\":\"" + names[i] + "\"}";
		return OK + "\"PageInfo\":{\"Page\":" + page + ",\"PageCount\":" + count + "},\"Shops\":[" + shops + "]}";
	}

	@Test
	public void nearbyShopsLoadFilterSearchPageAndOpen() throws Exception {
		BaseActivity activity = openHomePage("Nearby shops");
		WeShopAroundView view = page(activity);
		ListView list = WeShopAroundView.getListView(view);
		assertEquals(3, WeShopAroundView.getShops(view).size());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Corner Bakery", text(first, R.id.around_item_shop_name));
		assertEquals("1 Mill Street", text(first, R.id.around_item_address));
		assertEquals("营业时间: 7:00-19:00", text(first, R.id.around_item_time));
		assertEquals("折", text(first, R.id.coupon_percent));
		// The second shop's hours use the fallback text, after the same label as the first.
		assertEquals("营业时间: 暂无", text(list.getAdapter().getView(1, null, list), R.id.around_item_time));
		assertEquals("3 shops near you", ShadowToast.getTextOfLatestToast());

		serve("weshop/shoploc/wsloclist.json", shops(1, 1, "Old Books"));
		activity.findViewById(R.id.around_filter_label).performClick();
		ListView filters = (ListView) WeShopAroundView.getFilterPopup().getContentView();
		// Item 1 of the filter popup is chosen, which selects filter id 2.
		filters.performItemClick(filters.getAdapter().getView(1, null, filters), 1, 1);
		StartApp.runUntil(() -> WeShopAroundView.getShops(view).size() == 1);
		assertEquals("Books", WeShopAroundView.getFilterLabel(view).getText().toString());
		assertEquals(2, WeShopAroundView.getSelectedFilter(view).id);
		assertFalse(WeShopAroundView.getFilterPopup().isShowing());

		TextView input = WeShopAroundView.getSearchInput(view);
		serve("weshop/shoploc/wsloclist.json", shops(1, 2, "Rye Bakery", "Bread Shop"));
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The condition never holds, so any search set off by the empty word gets time to finish
		// before the check.
		StartApp.runUntil(() -> false);
		assertEquals("an empty word is ignored", 1, WeShopAroundView.getShops(view).size());
		input.setText("bread");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartApp.runUntil(() -> WeShopAroundView.getShops(view).size() == 2);
		assertEquals("bread", WeShopAroundView.getKeyword(view));

		serve("weshop/shoploc/wsloclist.json", shops(2, 2, "Cake Corner"));
		assertTrue("asks the next page", requests(() -> {
			// First visible 1 plus 1 visible equals the total of 2, so the list is at its end and
			// asks for page 2.
			WeShopAroundView.getScrollListener(view).onScroll(list, 1, 1, 2);
			StartApp.runUntil(() -> WeShopAroundView.getShops(view).size() == 3);
		}).contains("PageIndex=2"));
		assertEquals(2, WeShopAroundView.getPage(view));
		// Page 2 of 2 is the last, so reaching the end of the list again requests nothing.
		WeShopAroundView.getScrollListener(view).onScroll(list, 2, 1, 3);
		StartApp.runUntil(() -> false);
		assertEquals("no page after the last", 3, WeShopAroundView.getShops(view).size());

		MyApplication.isLoggedIn = true;
		// When logged in, a row tap opens the shop with the tapped shop's data in the intent.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(281, ((ActionItem) detail.getSerializableExtra("ActionItem")).actionType);
		assertEquals("Corner Bakery", ((ShopInfo) detail.getSerializableExtra("AroundShopDetail")).name);
	}

	@Test
	public void nearbyShopsFailedPageSaysWhyAndKeepsTheList() throws Exception {
		BaseActivity activity = openHomePage("Nearby shops");
		WeShopAroundView view = page(activity);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		serve("weshop/shoploc/wsloclist.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Location unknown\"}}");
		WeShopAroundView.getScrollListener(view).onScroll(WeShopAroundView.getListView(view), 1, 1, 2);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("Location unknown", dialogMessage());
		// The failed page leaves the three loaded shops in place.
		assertEquals(3, WeShopAroundView.getShops(view).size());

		// The failed page is asked again; a search whose answer cannot be read says so.
		serve("weshop/shoploc/wsloclist.json", shops(2, 2, "Cake Corner"));
		// The same end-of-list position asks for page 2 again, and this time it succeeds.
		WeShopAroundView.getScrollListener(view).onScroll(WeShopAroundView.getListView(view), 2, 1, 3);
		StartApp.runUntil(() -> WeShopAroundView.getShops(view).size() == 4);
		assertEquals(4, WeShopAroundView.getShops(view).size());
		serve("weshop/shoploc/wsloclist.json", "not json");
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		WeShopAroundView.getSearchInput(view).setText("cake");
		WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
		// An answer that is not JSON gives the generic load message, and the loading flag is
		// cleared.
		assertEquals("The page could not be loaded.", dialogMessage());
		assertFalse(WeShopAroundView.isLoading(view));
	}

	@Test
	public void nearbyShopRowsReusedShowOnlyTheirOwnShop() throws Exception {
		serve("weshop/shoploc/wsloclist.json", OK + "\"Shops\":[{\"Name\":\"Corner Bakery\",\"Address\":\"1 Mill Street\","
				+ "\"LogoUrl\":\"/img/64x64/shop.png\"},{\"ID\":13},{\"ID\":14,\"DiscountType\":1}]}");
		ListView list = WeShopAroundView.getListView(page(openHomePage("Nearby shops")));
		View row = list.getAdapter().getView(0, null, list);
		ImageView logo = (ImageView) row.findViewById(R.id.coupon_thumbnail);
		// The logo loads after the row is made, so the test waits until it replaces the default
		// image.
		StartApp.runUntil(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.default_image);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.coupon_percent).getVisibility());
		// The row is reused for a shop with no data, so each field set for the first shop must be
		// reset.
		list.getAdapter().getView(1, row, list);
		assertEquals("", text(row, R.id.around_item_shop_name));
		assertEquals("", text(row, R.id.around_item_address));
		assertEquals(R.drawable.default_image, shadowOf(logo.getDrawable()).getCreatedFromResId());
		list.getAdapter().getView(2, row, list);
		// A shop with a discount type shows the discount badge again on the reused row.
		assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_percent).getVisibility());
	}

	/** The shop's page as a tap on the nearby shop opens it. */
	private BaseActivity openShop() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 281;
		item.sourceId = "12";
		main home = startHome();
		// The load task is run directly with the item, as a nearby-shop tap would run it, and the
		// test then hosts the page it starts.
		new ShopDetailLoadTask(home, item, 0, 12, null, null, null).execute();
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		return host(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void shopPageShowsTheShopAndHandlesLinksDownloadsPhoneAndErrors() throws Exception {
		MyApplication.isLoggedIn = true;
		BaseActivity activity = openShop();
		WeShopAroundDetailView view = page(activity);
		assertEquals("Corner Bakery", text(view, R.id.around_detail_name));
		assertEquals("营业时间: 7:00-19:00", text(view, R.id.around_detail_hours));
		assertEquals("300 m", text(view, R.id.around_detail_distance));
		assertEquals("Fresh bread every morning.", text(view, R.id.around_detail_comment));
		WebView web = WeShopAroundDetailView.getWebView(view);
		// The web view loads the shop's page from the server, at a path built from the source id.
		assertEquals(server.url() + "/weshop/shoploc/shop12.html", shadowOf(web).getLastLoadedUrl());

		// An ordinary link loads inside the web view, while an actionitems link is handled by the
		// app.
		assertFalse("a web link loads in the page", shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/a.html"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:800"));
		// The item starts only after the window has content, so the wait checks both.
		StartApp.runUntil(() -> ((ViewGroup) activity.getWindow().getDecorView()).getChildCount() > 0 && shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(800, ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);

		shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/media/menu.pdf", "", "", "application/pdf", 10);
		// A download first asks for confirmation. The positive button then opens the file's url.
		assertEquals(activity.getString(R.string.download_tip), dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartApp.runUntil(() -> true);
		assertEquals(server.url() + "/media/menu.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The shop's phone is put into a dial intent, not called directly.
		assertEquals("tel:0571-5550123", dial.getDataString());

		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup failed", server.url());
		StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// A web load error shows as a toast with its description added.
		assertEquals("The page could not be loaded: host lookup failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopWithoutPhoneSaysSoAndAGuestIsSentToLogIn() throws Exception {
		MyApplication.isLoggedIn = true;
		serve("weshop/shoploc/wslocdetails.json", OK + "\"ShopDetail\":{\"ID\":13,\"Name\":\"\",\"Phone\":\"\"}}");
		BaseActivity activity = openShop();
		// An empty phone shows a label instead of a number, and a tap on it starts nothing.
		assertEquals("No phone number", text(page(activity), R.id.around_detail_phone));
		activity.findViewById(R.id.around_detail_phone).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		MyApplication.isLoggedIn = false;
		ActionItem item = new ActionItem();
		item.actionType = 281;
		main home = startHome();
		new ShopDetailLoadTask(home, item, 0, 12, null, null, null).execute();
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Logged out, the same task starts an item of type 200001 instead of the shop page.
		assertEquals(200001, ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void friendsDynamicsLoadMoreAndOpenTheirItems() throws Exception {
		String first = new String(java.nio.file.Files.readAllBytes(new java.io.File(data.getRoot(), "weshop/user/WsFriendDynamic.json").toPath()), "UTF-8");
		// The first page is made to report page 2 as next, so the list will ask for more.
		serve("weshop/user/WsFriendDynamic.json", first.replace("\"NextPage\": 1", "\"NextPage\": 2"));
		main home = startHome();
		homeCell(home, "Friends").performClick();
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The page's last row shows at once and asks for the next page; a failure ends the load, and the row asks again.
		serve("weshop/user/WsFriendDynamic.json", "{\"StatusInfo\":{\"Success\":false}}");
		BaseActivity activity = host(shadowOf(home).getNextStartedActivity());
		WeShopFriendDynamicView view = page(activity);
		// Lets the failed request finish before page 2's real answer is served.
		StartApp.settle();
		serve("weshop/user/WsFriendDynamic.json", OK + "\"PageInfo\":{\"Page\":2,\"NextPage\":2},\"Dynamics\":["
				+ "{\"Type\":4,\"UserName\":\"dan\"},{\"Type\":1,\"UserName\":\"eve\",\"Title\":\"Hello\"}]}");
		ListView list = WeShopFriendDynamicView.getRefreshListView(view);
		// Making the last row asks for the next page again, and this time it succeeds.
		View shared = WeShopFriendDynamicView.getAdapter(view).getView(2, null, list);
		assertEquals("cat", text(shared, R.id.dynamic_name));
		assertEquals("Market day", text(shared, R.id.dynamic_title));
		StartApp.runUntil(() -> WeShopFriendDynamicView.getDynamics(view).size() == 4);
		// Page 2 brings two dynamics, but the one with nothing to show is dropped: two plus one
		// makes four, with eve last.
		assertEquals("a shared dynamic with nothing to show is dropped", "eve",
				((DynamicItem) WeShopFriendDynamicView.getDynamics(view).get(3)).userName);
		// Page 2 reports itself as next, so the list counts itself as fully loaded.
		assertTrue(WeShopFriendDynamicView.getRefreshListView(view).loadedAll);

		list.performItemClick(null, 1, 0);
		// Tapping a dynamic opens its picture, passed as SourceID.
		assertEquals("/img/gallery/1.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void friendsDynamicsFailureSaysWhy() throws Exception {
		serve("weshop/user/WsFriendDynamic.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No friends yet\"}}");
		main home = startHome();
		homeCell(home, "Friends").performClick();
		// A null start accepts the first dialog that is not a progress dialog.
		dialogAfter(null);
		assertEquals("No friends yet", dialogMessage());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void messagesLoadOlderSendAndLeave() throws Exception {
		BaseActivity activity = openHomePage("Messages");
		WeShopMessageHistroyListView view = page(activity);
		StartApp.runUntil(() -> view.messageAdapter != null);
		assertEquals(3, WeShopMessageHistroyListView.getMessages(view).size());

		// The server tells of a second, older page.
		WeShopMessageHistroyListView.setPaging(view, 1, 2);
		serve("weshop/user/WsMsgList.json", OK + "\"PageInfo\":{\"Page\":2,\"PageCount\":2},\"Messages\":[{\"Content\":\"Hi\",\"SendTime\":\"2024-05-01 10:00\"}]}");
		AbsListView list = WeShopMessageHistroyListView.getListView(view);
		// First visible 0 means the top of the list, where older messages are loaded.
		new HistoryScrollListener(view).onScroll(list, 0, 3, 3);
		StartApp.runUntil(() -> WeShopMessageHistroyListView.getMessages(view).size() == 4);
		// The older message is put before the existing ones.
		assertEquals("Hi", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).content);

		TextView input = (TextView) activity.findViewById(R.id.message_input);
		input.setText("See you there.");
		activity.findViewById(R.id.message_send).performClick();
		StartApp.runUntil(() -> WeShopMessageHistroyListView.getMessages(view).size() == 5);
		MessageItem sent = (MessageItem) WeShopMessageHistroyListView.getMessages(view).get(4);
		assertEquals("See you there.", sent.content);
		assertEquals("sent within 20 minutes of the last: no time", "", sent.sendTime);
		assertEquals("", input.getText().toString());
		// The time of the last message changes to the newly sent message's time.
		assertEquals("2024-05-02 09:10", WeShopMessageHistroyListView.getLastTime(view));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back finishes the page with this result code.
		assertEquals(60235, shadowOf(activity).getResultCode());
	}

	@Test
	public void refusedMessageSaysWhyAndKeepsTheText() throws Exception {
		BaseActivity activity = openHomePage("Messages");
		WeShopMessageHistroyListView view = page(activity);
		StartApp.runUntil(() -> view.messageAdapter != null);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		serve("weshop/user/WsMsgAdd.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Please write a message\"}}");
		// The input is empty; the server's refusal comes back as a dialog and no message is added.
		activity.findViewById(R.id.message_send).performClick();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("Please write a message", dialogMessage());
		assertEquals(3, WeShopMessageHistroyListView.getMessages(view).size());
	}
}
