/*
 * Robolectric tests of the web-app start PhoneGap, the HTML mode page HtmlModeActivity, the
 * AlertDialogActivity that shows an action's answer, and the background check of CheckNewService
 * and CheckNewTask, all against the base class's local server. Work these classes finish after
 * loading is awaited with StartApp.runUntil. Timed steps such as the advert's display are passed
 * by advancing the main looper's clock with idleFor. Started activities are taken from the
 * starter's shadow and then built by hand from those intents, so each page sees exactly the extras
 * its caller gave it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zhui.client666223.CheckNewService;
import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.PhoneGap;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.AlertDialogActivity;
import cn.zhui.client666223.main;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The web-app start, the HTML mode page, the action's alert dialog and the background check. */
public class WebAppTest extends ServerTest {

	/**
	 * Takes the next intent off the shadow's queue of started activities, or null when none is
	 * left. Each intent is returned only once.
	 */
	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** From main: a tap on the home's HTML mode item opens its page, which loads after its advert. */
	private HtmlModeActivity openHtmlModeFromMain() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Waits until the home built from the default Home.json shows a view with the text Town
		// web.
		StartApp.runUntil(() -> find(home.getWindow().getDecorView(), "Town web") != null);
		View cell = find(home.getWindow().getDecorView(), "Town web");
		// The text view itself may not be clickable, so the loop climbs to the nearest ancestor
		// with a click listener. It relies on some ancestor having one.
		while (!cell.hasOnClickListeners())
			cell = (View) cell.getParent();
		cell.performClick();
		Intent intent = nextStarted(home);
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		// webView is set only once the page's config has loaded; after a failed config it stays
		// null.
		StartApp.runUntil(() -> page.webView != null);
		return page;
	}

	@Test
	public void webAppShowsAdvertOnceThenLoadsItsPage() throws Exception {
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class).setup().get();
		StartApp.runUntil(() -> PhoneGap.isAdShown(app) && app.adImage.getDrawable() != null);
		assertEquals(View.VISIBLE, app.adLayout.getVisibility());
		assertNull("the page waits for the advert", shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());
		// Advancing the clock 3000 ms passes the advert's time on screen. Only then does the page
		// load, with the advert hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		StartApp.runUntil(() -> shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl() != null);
		assertEquals(View.GONE, app.adLayout.getVisibility());
		assertEquals(server.url() + "/html/index.html", shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());

		// Within its interval the advert does not come again.
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class).setup().get();
		StartApp.runUntil(() -> shadowOf(PhoneGap.getWebView(again)).getLastLoadedUrl() != null);
		// For the second start the advert layout is never even made.
		assertNull(again.adLayout);
	}

	@Test
	public void tapOnAdvertOpensItsItem() throws Exception {
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class).setup().get();
		StartApp.runUntil(() -> PhoneGap.isAdShown(app) && app.adImage.getDrawable() != null);
		// Tapping the advert opens its item in the HTML mode page, and the advert is hidden while
		// the web-app page loads.
		app.adImage.performClick();
		Intent intent = nextStarted(app);
		assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Town fair", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
		StartApp.runUntil(() -> shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl() != null);
		assertEquals(View.GONE, app.adLayout.getVisibility());
	}

	@Test
	public void advertAsWideAsItsPlaceShowsAndIsKept() throws Exception {
		// 60% of a 334 wide display is the advert's own width, 200
		RuntimeEnvironment.setQualifiers("w334dp");
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class).setup().get();
		StartApp.runUntil(() -> PhoneGap.isAdShown(app) && app.adImage.getDrawable() != null);
		assertFalse(((BitmapDrawable) app.adImage.getDrawable()).getBitmap().isRecycled());
		// Exactly one non-empty file with the ZHUI_ICONCACHE_ prefix is left in the files folder
		// for the advert.
		File[] cached = context.getFilesDir().listFiles((dir, name) -> name.startsWith("ZHUI_ICONCACHE_"));
		assertTrue(cached.length == 1 && cached[0].length() > 0);
		// With that file deleted, the HTML mode page's advert cannot come from it, and the bitmap
		// it shows must still not be recycled.
		cached[0].delete();
		HtmlModeActivity page = openHtmlModeFromMain();
		assertFalse(((BitmapDrawable) HtmlModeActivity.getAdView(page).getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void failedWebAppConfigShowsItsMessageAndNoPage() throws Exception {
		serve("/html/WebApp.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed for now\"},"
				+ "\"PageInfo\":{\"HomeUrl\":\"/html/index.html\"}}");
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class).setup().get();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Closed for now", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The page is not loaded even though the failed config names a HomeUrl.
		assertNull(shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());
	}

	@Test
	public void htmlModePageRunsItsLinksFileInputAndAlerts() throws Exception {
		HtmlModeActivity page = openHtmlModeFromMain();
		assertEquals(server.url() + "/html/index.html", shadowOf(page.webView).getLastLoadedUrl());
		// The advert and toolbar show at first; after 2000 ms on the looper's clock the advert is
		// gone.
		assertEquals(View.VISIBLE, HtmlModeActivity.getAdView(page).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(page).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, HtmlModeActivity.getAdView(page).getVisibility());

		// A link that names an action runs it; its answer opens in the alert dialog.
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "action:7"));
		// Any other link returns false, so the WebView loads it itself.
		assertFalse(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://x/a.html"));
		Intent[] dialog = new Intent[1];
		// The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
		// removes what it returns, so a second call could not read it again.
		StartApp.runUntil(() -> (dialog[0] = nextStarted(page)) != null);
		assertEquals(AlertDialogActivity.class.getName(), dialog[0].getComponent().getClassName());
		// The action's answer reaches AlertDialogActivity as a StatusInfo under the Status extra.
		assertEquals("You are signed up for the town run.", ((StatusInfo) dialog[0].getSerializableExtra("Status")).message);

		// A file input opens the chooser; the picked file goes to the page.
		WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
		Uri[][] picked = new Uri[1][];
		// These params return null from createIntent, so the chooser checked below is one the page
		// builds itself: an ACTION_CHOOSER around ACTION_GET_CONTENT.
		chrome.onShowFileChooser(page.webView, files -> picked[0] = files, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		Intent chooser = nextStarted(page);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		Uri photo = Uri.parse("content://photos/1");
		// receiveResult sends RESULT_OK and the picked uri back to the page, which hands them to
		// the callback given above.
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, picked[0][0]);

		// A script's alert shows as a dialog.
		chrome.onJsAlert(page.webView, "", "Thanks!", new android.webkit.JsResult(null) {});
		assertEquals("Thanks!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void toolbarHidesOnTouchAndTheSideHandleBringsItBack() throws Exception {
		HtmlModeActivity page = openHtmlModeFromMain();
		long now = SystemClock.uptimeMillis();
		// A touch down on the page hides the toolbar and shows the menu button in its place.
		page.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(page).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getMenuButton(page).getVisibility());
		View side = HtmlModeActivity.getSideButton(page);
		// A full down and up on the side handle brings the toolbar back and hides the menu button.
		side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(page).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getMenuButton(page).getVisibility());
	}

	@Test
	public void failedHtmlModeConfigShowsItsMessage() throws Exception {
		serve("/html/HtmlMode.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Page moved\"}}");
		ActionItem item = new ActionItem();
		item.actionType = ActionType.HTML_MODE;
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item)).setup().get();
		// Here the config failure is shown as a toast rather than a dialog, and no web view is
		// made.
		StartApp.runUntil(() -> "Page moved".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Page moved", ShadowToast.getTextOfLatestToast());
		assertNull(page.webView);
	}

	/**
	 * Builds AlertDialogActivity with the extras its callers give it: a StatusInfo whose message
	 * is Signed up, the control both as the UIControl extra and on the item, and an HTML_MODE item
	 * titled See the route.
	 */
	private AlertDialogActivity alert(int uiControl) {
		ActionItem item = new ActionItem();
		item.actionType = ActionType.HTML_MODE;
		item.title = "See the route";
		item.uiControl = uiControl;
		StatusInfo status = new StatusInfo(new org.json.JSONObject());
		status.message = "Signed up";
		return Robolectric.buildActivity(AlertDialogActivity.class, new Intent(context, AlertDialogActivity.class)
				.putExtra("Status", status).putExtra("UIControl", uiControl).putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void alertDialogOpensItsItemOrAnswersItsControl() {
		// With control 0, the positive button carries the item's title and opens the item's page.
		AlertDialogActivity plain = alert(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Signed up", shadowOf(dialog).getMessage().toString());
		assertEquals("See the route", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(HtmlModeActivity.class.getName(), nextStarted(plain).getComponent().getClassName());

		// Control 7 returns to main, clearing the activities above it.
		AlertDialogActivity toMain = alert(7);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = nextStarted(toMain);
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Control 2 comes back as the result code, and the dialog activity finishes.
		AlertDialogActivity withResult = alert(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(withResult).getResultCode());
		assertTrue(withResult.isFinishing());
	}

	@Test
	public void backgroundCheckNotifiesEachNewMessageOnce() throws Exception {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
		// Creating the service starts a check that posts a notification for the served message,
		// titled Town fair.
		StartApp.runUntil(() -> shadowOf(manager).getAllNotifications().size() > 0);
		assertEquals("Town fair", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
		manager.cancelAll();
		// Run again, the task finds the same message and posts nothing. The assertion right after
		// run relies on the check being done by the time run returns.
		new CheckNewTask(service).run();
		assertEquals("a message already told is not told again", 0, shadowOf(manager).getAllNotifications().size());
		// A new message ID (18) under a status with Success false is not notified either.
		serve("/message/CheckNew.json", "{\"StatusInfo\":{\"Success\":false},\"Message\":{\"ID\":\"18\",\"Title\":\"x\"}}");
		new CheckNewTask(service).run();
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
		service.onDestroy();
	}
}
