/*
 * Robolectric tests of the home activity main and the pages it opens, run against the base class's
 * local content server. Each test serves a varied Home.json, starts the home, and then checks
 * three things: the views built from the loaded state, the intents that main or its pages start,
 * and the latest alert dialog. ShadowAlertDialog records a single latest dialog, so a test that
 * expects no dialog has to reset it first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ContentServer;
import stubs.StartApp;

/** The start: the home screen, opening its items, its errors, location, the update note, exit. */
public class StartTest extends ServerTest {

	private main start() throws InterruptedException {
		return startHome();
	}

	/**
	 * Presses the positive button, then runs every task queued on the main looper, so work the
	 * handler posts (a reload, a started activity) is done before the caller asserts on it.
	 */
	private static void click(AlertDialog dialog) throws InterruptedException {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * A null convertView makes the adapter build a new cell on each call, so two calls for one
	 * position give two separate, freshly bound views.
	 */
	private static View cell(ListAdapter adapter, int position, ViewGroup parent) {
		return adapter.getView(position, null, parent);
	}

	private static String title(View cell) {
		return ((TextView) cell.findViewById(R.id.mainItemTitle)).getText().toString();
	}

	/**
	 * Reads the Home.json now in the data root as UTF-8. The group test reads it after serveHome,
	 * so its edit builds on the Mode 2 text.
	 */
	private String home() throws Exception {
		return new String(java.nio.file.Files.readAllBytes(new File(data.getRoot(), "home/Home.json").toPath()), "UTF-8");
	}

	/**
	 * replace swaps only the exact text "Mode": 1, while the regex sets every BuildType whatever
	 * its digits. For example, serveHome(3, 26) gives "Mode": 3 and "BuildType": 26. If that exact
	 * Mode text is missing, the mode stays as it is.
	 */
	private void serveHome(int mode, int buildType) throws Exception {
		serve("home/Home.json", home().replace("\"Mode\": 1", "\"Mode\": " + mode).replaceAll("\"BuildType\": \\d+", "\"BuildType\": " + buildType));
	}

	@Test
	public void startRegistersAndShowsTheMenuWithBadge() throws Exception {
		serveHome(1, 26);
		main activity = start();
		// Starting the home registers the client and keeps the login string it gets back in the
		// "login" preferences.
		assertEquals("sample-login-1", activity.getSharedPreferences("login", 0).getString("loginstr", ""));
		GridView grid = main.getGridView(activity);
		assertEquals(View.VISIBLE, grid.getVisibility());
		ListAdapter adapter = grid.getAdapter();
		// With BuildType 26 the grid has exactly one cell per action item. With the default file
		// there is one more cell for the options, as the retry test counts.
		assertEquals(main.getState(activity).actionItems.size(), adapter.getCount());
		assertEquals("Town news", title(cell(adapter, 0, grid)));
		View messages = homeCell(activity, "Messages");
		TextView badge = (TextView) messages.findViewById(R.id.msgcount);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		// Only the Messages cell shows a badge (3); the first item's badge is gone.
		assertEquals(View.GONE, cell(adapter, 0, grid).findViewById(R.id.msgcount).getVisibility());
	}

	@Test
	public void iconAloneOpensTheFirstItemAndNoNoteComesUnsent() throws Exception {
		// Switches to Mode 0 with an advert icon. The (?s) regex also cuts everything from the
		// "Notify" key to the end and closes the object with }, so no update note is served.
		serve("home/Home.json", home().replace("\"Mode\": 1, \"Title\": \"Zhui Town\", \"IconUrl\": \"\"",
				"\"Mode\": 0, \"Title\": \"Zhui Town\", \"IconUrl\": \"/img/advert.png\"").replaceAll("(?s),\\s*\"Notify\".*", "}"));
		main activity = start();
		View icon = activity.findViewById(R.id.mainIcon);
		// The icon gets its click listener only once loading is done.
		StartApp.runUntil(() -> shadowOf(icon).getOnClickListener() != null);
		assertFalse(activity.getString(R.string.notify_title).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		icon.performClick();
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("Town news", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void groupOpensWithItsItemsAndOtherBuildsOfferOptions() throws Exception {
		serveHome(2, 0);
		// Puts an empty group (GroupID 0, no items) first; the list must skip it.
		serve("home/Home.json", home().replace("\"ActionGroups\": [", "\"ActionGroups\": [{\"GroupID\": 0, \"ActionItems\": []},"));
		main activity = start();
		ListAdapter list = ((android.widget.ListView) activity.findViewById(R.id.mainList)).getAdapter();
		// Subtracting the empty group leaves the shown group rows, and the options row follows
		// them at index groups. For example, with 3 groups loaded, groups is 2 and the list has 3
		// rows.
		int groups = main.getState(activity).actionGroups.size() - 1;
		assertEquals("a row each group but the empty one, then the options", groups + 1, list.getCount());
		cell(list, 0, null).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		// Builds the started page from its intent. Its two tabs start on the first one, and
		// baseNext moves the selection to the second.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.baseTabs);
		assertEquals(2, tabs.getChildCount());
		assertEquals("Notices", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(tabs.getChildAt(0).isSelected());
		page.findViewById(R.id.baseNext).performClick();
		assertTrue(tabs.getChildAt(1).isSelected());

		View options = cell(list, groups, null);
		assertEquals(activity.getString(R.string.option_title), title(options));
		options.performClick();
		Intent optionList = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), optionList.getComponent().getClassName());
		assertTrue(optionList.hasExtra("HideAccount"));
	}

	@Test
	public void failedLoadOffersRetryOnceTheServerAnswers() throws Exception {
		int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
		server.stop();
		main activity = start();
		assertNull(main.getState(activity));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.alert_title), shadowOf(error).getTitle().toString());
		server = new ContentServer(data.getRoot(), port).start();
		// The positive button of the error dialog retries the load.
		click(error);
		StartApp.runUntil(() -> main.getState(activity) != null);
		assertEquals("the items and the options", main.getState(activity).actionItems.size() + 1,
				main.getGridView(activity).getAdapter().getCount());
	}

	@Test
	public void locationFixSetsTheParameterAndLoadsWhatIsMissing() throws Exception {
		// A status with Success false shows its Message in an alert and leaves the home unloaded.
		serve("home/Home.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Busy\"}}");
		main activity = start();
		assertEquals("Busy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		java.nio.file.Files.copy(new File("stubs/data/home/Home.json").toPath(), new File(data.getRoot(), "home/Home.json").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		// simulateLocation makes this the manager's last known fix, which the LocationClient stub
		// hands to its listeners. It ends up as latitude and longitude joined by a comma, and the
		// home that is still missing is then loaded.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		StartApp.runUntil(() -> main.getState(activity) != null);
		assertEquals("31.25,121.5", ApiConfig.location);
		assertNotNull(main.getState(activity));
	}

	@Test
	public void updateNoteIsOfferedUntilTaken() throws Exception {
		main activity = start();
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.notify_title), shadowOf(note).getTitle().toString());
		assertEquals("Version 2.0: a new shop page.", shadowOf(note).getMessage().toString());
		click(note);
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().endsWith("/app/client-2.0.apk"));

		// reset clears the recorded latest dialog, so a null after the next start means no dialog
		// was shown at all: once taken, the note is not offered again.
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuGoesHomeOrExitsAndBackTwiceLeaves() throws Exception {
		Intent intent = new Intent(context, BaseActivity.class);
		ActionItem item = new ActionItem();
		item.title = "Page";
		intent.putExtra("ActionItem", item);
		// An item with only a title has no known action, so the page shows action_unknown.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals(page.getString(R.string.action_unknown),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the menu key and a drained looper, the menu bar holds a four-cell grid. Its first
		// cell goes home with CLEAR_TOP, and its last cell asks to exit.
		page.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView menu = (GridView) ((ViewGroup) page.findViewById(R.id.baseMenuBar)).getChildAt(0);
		assertEquals(4, menu.getAdapter().getCount());
		cell(menu.getAdapter(), 0, menu).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		cell(menu.getAdapter(), 3, menu).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog());
		Intent exit = shadowOf(page).getNextStartedActivity();
		assertTrue(Robolectric.buildActivity(main.class, exit).setup().get().isFinishing());

		main activity = start();
		// The first back press does not finish the home; the second does.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void htmlHomeLinksOpenItemsAndGroups() throws Exception {
		serveHome(3, 26);
		main activity = start();
		// actiongroup: links open the group page at once, and action: links open the item after
		// its work is done. Any other url returns false, so the WebView loads it itself.
		MainWebViewClient client = new MainWebViewClient(activity);
		WebView web = (WebView) activity.findViewById(R.id.mainWeb);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("Notices", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/page.html"));
	}
}
