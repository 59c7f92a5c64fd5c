/*
 * Checks the content pages started from the home grid: a plain content page in a WebView, its
 * retry and failure dialogs, its menu settings and link history, the micro-blog list, the person
 * page and sharing. open taps a home cell and hosts the started intent in BaseActivity. The find,
 * tap and html helpers walk the view tree. alert and alertAfter ignore loading dialogs, so waits
 * match only error and choice dialogs. Failures are made by deleting or rewriting stub files
 * before a reload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.ShareActivity;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.CommodityDetailPageView;
import cn.zhui.client666223.view.ContentShowView;
import cn.zhui.client666223.view.PersonDetailPageView;
import cn.zhui.client666223.view.WeiboDetailPageView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StartApp;

/** The content pages: opened from the home screen, their menu, the micro-blog and person pages, sharing. */
public class ContentPagesTest extends ServerTest {
	/**
	 * Built on the first open and reused, so later opens in one test tap the same home screen.
	 */
	private main home;

	/** Taps the home screen's item of the title; returns the page that it opens, or null. */
	private BaseActivity open(String title) throws Exception {
		if (home == null) {
			home = Robolectric.buildActivity(main.class).setup().get();
			StartApp.runUntil(() -> main.getState(home) != null);
		}
		GridView grid = main.getGridView(home);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (title.equals(((ActionItem) grid.getAdapter().getItem(i)).title))
				grid.getAdapter().getView(i, null, grid).performClick();
		// The wait ends either on a started page or on an alert with the load-failed text; in the
		// second case no intent is queued and open returns null.
		String failed = context.getString(R.string.load_failed);
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null
				|| alert() != null && failed.equals(String.valueOf(shadowOf(alert()).getMessage())));
		Intent intent = shadowOf(home).getNextStartedActivity();
		return intent == null ? null : page(intent);
	}

	private BaseActivity page(Intent intent) throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The page counts as ready once its container holds some leaf view and no loading dialog
		// is up.
		StartApp.runUntil(() -> find(page.findViewById(R.id.baseContainer), View.class) != null && !loading());
		return page;
	}

	private static boolean loading() {
		// Only a showing LoadingDialog counts; a dismissed one, or any other dialog type, does
		// not.
		return ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
				&& ShadowAlertDialog.getLatestDialog() instanceof LoadingDialog;
	}

	/** The latest alert other than a loading dialog. */
	private static AlertDialog alert() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Loading dialogs are skipped, so waits on alerts never stop at the spinner.
		return latest instanceof LoadingDialog ? null : latest;
	}

	private static AlertDialog alertAfter(AlertDialog before) throws Exception {
		// Waits for a showing alert that differs from before. null accepts any alert, while
		// passing the last error waits for a new one rather than the one already on screen.
		StartApp.runUntil(() -> alert() != null && alert() != before && alert().isShowing());
		return alert();
	}

	private static <T> T find(View view, Class<T> type) {
		// For View.class a group is not a match, so the search goes on down to a leaf; for other
		// types the view itself may match.
		if (type.isInstance(view) && !(view instanceof ViewGroup && type == View.class))
			return type.cast(view);
		// The search is depth first in child order, so find(container, View.class) returns the
		// first leaf, and a type search returns the first such view.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static String html(View page) {
		// Reads the last HTML that the first WebView was given through loadDataWithBaseURL, not
		// what it currently shows.
		return shadowOf(find(page, WebView.class)).getLastLoadDataWithBaseURL().data;
	}

	private static void tap(View page, String text) {
		// Clicks every TextView with exactly that text, not just the first, because the recursion
		// goes on after a match.
		if (page instanceof TextView && text.equals(((TextView) page).getText().toString()))
			page.performClick();
		for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++)
			tap(((ViewGroup) page).getChildAt(i), text);
	}

	private static void waitFor(String text, View page) throws Exception {
		StartApp.runUntil(() -> html(page).contains(text));
	}

	private void delete(String path) {
		// Removes the stub answer, so the next request for that path fails.
		new File(data.getRoot(), path).delete();
	}

	@Test
	public void contentPageShowsTitleBodyAndImages() throws Exception {
		BaseActivity page = open("Town news");
		ContentShowView view = find(page.findViewById(R.id.baseContainer), ContentShowView.class);
		assertEquals("The new market opens", ((TextView) page.findViewById(R.id.baseTitle)).getText().toString());
		String html = html(view);
		assertTrue(html.contains("forty stalls"));
		// The image shows up as its path under img/64x64 in the HTML.
		assertTrue(html.contains("/img/64x64/news.png"));
	}

	@Test
	public void hostShowsThePageThatTheLoaderHandedIt() throws Exception {
		main home = startHome();
		homeCell(home, "Town news").performClick();
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The page file is removed after the tap but before hosting, so the page can only show
		// content that the loader had already fetched.
		delete("content/Page.json");
		BaseActivity page = host(shadowOf(home).getNextStartedActivity());
		assertNotNull(find(page.findViewById(R.id.baseContainer), ContentShowView.class));
	}

	@Test
	public void failedLoadsShowTheErrorAndRetryLoadsAgain() throws Exception {
		delete("content/Page.json");
		// With no page to load, open returns null and the home screen shows the load-failed alert.
		assertEquals(null, open("Town news"));
		assertEquals(context.getString(R.string.load_failed), shadowOf(alert()).getMessage());

		serve("content/Page.json", "{\"StatusInfo\":{\"Success\":true},\"Title\":\"T\",\"Content\":\"first\"}");
		// Clears earlier alerts, so the next open does not match the old failure.
		ShadowAlertDialog.reset();
		BaseActivity page = open("Town news");
		View view = page.findViewById(R.id.baseContainer);
		delete("content/Page.json");
		// Refresh with the file gone shows an error whose message names the path.
		tap(view, "Refresh");
		AlertDialog error = alertAfter(null);
		assertTrue(shadowOf(error).getMessage().toString().contains("content/Page.json"));
		serve("content/Page.json", "{\"StatusInfo\":{\"Success\":true},\"Title\":\"T\",\"Content\":\"second\"}");
		// The positive button retries, this time against the second body.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("second", view);
		delete("content/Page.json");
		tap(view, "Refresh");
		// The negative button of the next error closes the page.
		alertAfter(error).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartApp.runUntil(page::isFinishing);
		assertTrue("exit closes the page", page.isFinishing());
	}

	@Test
	public void failedStatusOffersItsActionsAndRetry() throws Exception {
		View view = open("Town news").findViewById(R.id.baseContainer);
		// A failed status with action items shows a dialog titled with the message and listing the
		// action titles.
		serve("content/Page.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Sign in first\"},"
				+ "\"ActionItems\":[{\"ActionType\":10,\"ZID\":5,\"ActionID\":32,\"ViewType\":301,\"Title\":\"Mayor\"}]}");
		tap(view, "Refresh");
		ShadowAlertDialog dialog = shadowOf(alertAfter(null));
		assertEquals("Sign in first", dialog.getTitle().toString());
		assertEquals("Mayor", dialog.getItems()[0].toString());
		serve("content/Page.json", "{\"StatusInfo\":{\"Success\":true},\"Title\":\"T\",\"Content\":\"back again\"}");
		// Index 1 is the entry after the single action, and it reloads the page.
		dialog.clickOnItem(1);
		waitFor("back again", view);
	}

	@Test
	public void pageMenuSettingsApplyOnReload() throws Exception {
		BaseActivity page = open("Town news");
		View view = page.findViewById(R.id.baseContainer);
		RoboMenu menu = new RoboMenu(page);
		// The menu is filled by onPrepareOptionsMenu, which must return true.
		assertTrue(page.onPrepareOptionsMenu(menu));
		// Each setting reloads the page, so the checks wait on the new HTML.
		menu.findMenuItem(context.getString(R.string.normalMode)).click();
		waitFor("background:#202020", view);
		menu.findMenuItem(context.getString(R.string.hideImage)).click();
		StartApp.runUntil(() -> !html(view).contains("<img"));
		menu.findMenuItem(context.getString(R.string.optimizeContent)).click();
		// The optimize choice is checked as NoOptimize 1 in the htmlshow preferences rather than
		// in the HTML.
		assertEquals(1, page.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
		menu.findMenuItem(context.getString(R.string.sizeSet)).click();
		// The third size in the dialog gives a 22px font.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		waitFor("font-size:22px", view);
		// Preparing the menu again swaps the titles to the opposite choices.
		page.onPrepareOptionsMenu(menu);
		assertNotNull("the titles follow the settings", menu.findMenuItem(context.getString(R.string.nightMode)));
		assertNotNull(menu.findMenuItem(context.getString(R.string.showImage)));
		menu.findMenuItem(context.getString(R.string.openInBrowser)).click();
		assertEquals("https://example.com/news/101", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void linksBackAndForward() throws Exception {
		BaseActivity page = open("Town news");
		ContentShowView view = find(page.findViewById(R.id.baseContainer), ContentShowView.class);
		WebView web = find(view, WebView.class);
		// A link followed inside the page loads in the same view and joins its history.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/news/102");
		StartApp.runUntil(() -> !loading());
		assertEquals("https://example.com/news/102", view.url);
		tap(view, "Back");
		StartApp.runUntil(() -> !loading());
		// The first page's url is its id, 101, not a full address.
		assertEquals("101", view.url);
		tap(view, "Forward");
		StartApp.runUntil(() -> !loading());
		assertEquals("https://example.com/news/102", view.url);
		tap(view, "Back");
		// The first Back returns to the first page, and the second one, with no history left,
		// closes the activity.
		tap(view, "Back");
		assertTrue("back from the first page closes it", page.isFinishing());
	}

	@Test
	public void microBlogEntriesLoadAndOpenTheirAction() throws Exception {
		BaseActivity page = open("Town square");
		WeiboDetailPageView view = find(page.findViewById(R.id.baseContainer), WeiboDetailPageView.class);
		ListView list = find(view, ListView.class);
		// Four rows: three entries and a "more" row at the end.
		StartApp.runUntil(() -> list.getAdapter().getCount() == 4);
		assertEquals("Wang: See you there!", list.getAdapter().getItem(0).toString());
		assertEquals(context.getString(R.string.more), list.getAdapter().getItem(3).toString());
		// Clicking the more row loads the next entries and grows the list to seven.
		list.performItemClick(null, 3, 3);
		StartApp.runUntil(() -> list.getAdapter().getCount() == 7);
		// Clicking an entry opens its action in a new page.
		list.performItemClick(null, 0, 0);
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("Wang", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void microBlogFailuresOfferActionsOrRetry() throws Exception {
		// NoRetry with one action leaves the dialog with only that action and no retry entry.
		serve("weibo/Detail.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed\"},\"NoRetry\":true,"
				+ "\"ActionItems\":[{\"ActionType\":10,\"ZID\":5,\"ActionID\":32,\"ViewType\":301,\"Title\":\"Mayor\"}]}");
		BaseActivity page = open("Town square");
		ShadowAlertDialog offer = shadowOf(alertAfter(null));
		assertEquals(1, offer.getItems().length);
		offer.clickOnItem(0);
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(BaseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		delete("weibo/Detail.json");
		ShadowAlertDialog.reset();
		BaseActivity second = open("Town square");
		AlertDialog error = alertAfter(null);
		ListView list = find(second.findViewById(R.id.baseContainer), ListView.class);
		// The server is stopped and a new one started on the same port from the stubs/data folder,
		// so Detail.json is served again for the retry.
		server.stop();
		// The port is what follows the last colon of server_url; for example, a value ending in
		// ":8080" gives 8080.
		server = new stubs.ContentServer(new File("stubs/data"), Integer.parseInt(System.getProperty("server_url").replaceAll(".*:", ""))).start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartApp.runUntil(() -> list.getAdapter().getCount() == 4);
	}

	@Test
	public void personPageLoadsAndRetriesAfterAFailure() throws Exception {
		BaseActivity page = open("Mayor");
		View view = find(page.findViewById(R.id.baseContainer), PersonDetailPageView.class);
		waitFor("Mayor of Zhui Town", view);
		assertNotNull(find(view, TextView.class));
		assertEquals("Mayor Li", find(view, TextView.class).getText().toString());
		delete("content/Detail.json");
		// onMenuItemSelected reloads the person page, which raises an error alert while its file
		// is gone.
		page.onMenuItemSelected();
		AlertDialog error = alertAfter(null);
		serve("content/Detail.json", "{\"StatusInfo\":{\"Success\":true},\"Title\":\"Mayor Li\",\"Content\":\"re-elected\"}");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("re-elected", view);
	}

	@Test
	public void shareSendsThePageToWeChat() throws Exception {
		BaseActivity page = open("Goods");
		View view = find(page.findViewById(R.id.baseContainer), CommodityDetailPageView.class);
		// Share starts the share screen, whose text field supplies the description.
		tap(view, "Share");
		Intent intent = shadowOf(page).getNextStartedActivity();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		find(share.getWindow().getDecorView(), android.widget.EditText.class).setText("Come and see");
		// a thumbnail that is already 100x100, the size the share scales it to
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(data.getRoot(), "img/64x64/shop.png"))) {
			android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// The sent messages are counted first, so the new request can be read by index.
		int before = MyApplication.wxApi.sent.size();
		tap(share.getWindow().getDecorView(), context.getString(R.string.share_timeline));
		StartApp.runUntil(() -> MyApplication.wxApi.sent.size() > before);
		SendMessageToWX.Req req = MyApplication.wxApi.sent.get(before);
		assertEquals("The new market opens", req.message.title);
		assertEquals("Come and see", req.message.description);
		// The shared link points at the content page with its ids and must carry no login string.
		assertTrue(req.message.mediaObject.webpageUrl.endsWith("/content/Page.json?ZID=5&ActionID=30&SourceID=201"));
		// The timeline button is expected to give scene 1.
		assertEquals(1, req.scene);
		assertNotNull(req.message.thumbData);
		assertFalse(req.message.mediaObject.webpageUrl.contains("LoginStr"));
	}
}
