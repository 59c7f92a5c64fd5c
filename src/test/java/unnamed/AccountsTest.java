/*
 * Robolectric tests that drive the account and settings screens through their real click paths,
 * with serve setting the answer for a request path. Each test starts at main, opens the options
 * list, and follows the buttons and dialogs from there. Helpers start the activity launched last,
 * tap list rows, type into fields and press dialog buttons. Tests swap an answer between steps to
 * check refusals, stop the server to check failed requests, and wait for worker-thread results
 * with StartApp.runUntil.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.ChangePasswordActivity;
import cn.zhui.client666223.ChangeUsernameActivity;
import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.LoginActivity;
import cn.zhui.client666223.ManageAccountActivity;
import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.RegActivity;
import cn.zhui.client666223.UserInfoActivity;
import cn.zhui.client666223.main;
import cn.zhui.push.TuisongService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** Accounts and settings, reached from the home screen's options cell as a person would. */
public class AccountsTest extends ServerTest {
	/**
	 * A refused answer usable for any request path: Success is false and the message is Refused,
	 * which the tests then expect in a dialog or a toast.
	 */
	private static final String FAILED = "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Refused\"}}";

	@Before
	public void homeWithOptions() throws Exception {
		// The sample home is build type 26, which shows no options cell; any other type shows it.
		String home = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/home/Home.json")), "UTF-8");
		// The plain replace needs exactly one space after the colon; if the sample file is
		// reformatted, nothing is replaced and the tests cannot find the options cell.
		serve("home/Home.json", home.replace("\"BuildType\": 26", "\"BuildType\": 1"));
	}

	/** The activity that the given one started last, created and shown. */
	private static Activity next(Activity from) throws Exception {
		// getNextStartedActivity takes the intent off the queue, so each launch is returned only
		// once; calling next twice for the same launch gets null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class comes from the intent's component, and setup runs the lifecycle through resume
		// so the page's views exist.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static void tapRow(ListView list, int position) {
		list.measure(0, 0);
		// Measuring and laying out the list gives it child views; without this step, getChildAt
		// returns null.
		list.layout(0, 0, 480, 800);
		list.performItemClick(list.getChildAt(position), position, position);
		// Rows that handle clicks themselves, with no item listener on the list, get a direct
		// click on the row view instead.
		if (list.getOnItemClickListener() == null)
			list.getChildAt(position).performClick();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static AlertDialog dialog() {
		// The latest alert shown since the last ShadowAlertDialog.reset; tests reset it before
		// waiting for a new one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(int which) throws Exception {
		dialog().getButton(which).performClick();
		// Idling the main looper lets work posted by the button's listener run before the next
		// check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** main, then its options cell, then the option list's entry at the position. */
	private Activity option(int position) throws Exception {
		main home = startHome();
		homeCell(home, home.getString(R.string.option_title)).performClick();
		Activity options = next(home);
		// The tap starts the entry's page or dialog; the options activity is returned so next can
		// find what it started. Position 0 is settings and position 1 is the account entry.
		tapRow(((OptionListActivity) options).listView, position);
		return options;
	}

	/** The manage account page: the options' account entry, then its dialog's manage button. */
	private ManageAccountActivity manageAccount() throws Exception {
		Activity options = option(1);
		// Entry 1 opens a dialog rather than a page, and that dialog's positive button starts
		// ManageAccountActivity from the options activity.
		press(DialogInterface.BUTTON_POSITIVE);
		return (ManageAccountActivity) next(options);
	}

	private SharedPreferences login() {
		// The "login" preferences, where the app keeps the login string and the user name.
		return context.getSharedPreferences("login", 0);
	}

	@Test
	public void loginKeepsLoginAndClosesWithResult() throws Exception {
		ManageAccountActivity account = manageAccount();
		// Rows of the manage account list as these tests use them: 0 user name, 1 password, 2
		// login, 3 user info.
		tapRow(account.listView, 2);
		LoginActivity page = (LoginActivity) next(account);
		type(page, R.id.login_username, "anna");
		click(page, R.id.login_submit);
		shadowOf(Looper.getMainLooper()).idle();
		// With only the user name typed, the submit is refused and the page stays open.
		assertFalse("an empty field is refused", page.isFinishing());

		type(page, R.id.login_password, "secret");
		click(page, R.id.login_submit);
		// The login runs on a worker thread, so the test waits for the page to finish instead of
		// checking at once.
		StartApp.runUntil(page::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// The login string from the served answer must reach both the static ApiConfig field and
		// the stored preferences.
		assertEquals("sample-login-2", ApiConfig.loginStr);
		assertEquals("sample-login-2", login().getString("loginstr", ""));
		assertEquals("anna", login().getString("username", ""));
	}

	@Test
	public void refusedLoginShowsTheServersMessage() throws Exception {
		serve("passport/UserLogin.json", FAILED);
		// Only the login path is refused here, and the page is built directly without going
		// through the home screen.
		LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(page, R.id.login_username, "anna");
		type(page, R.id.login_password, "wrong");
		click(page, R.id.login_submit);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Refused", shadowOf(dialog()).getMessage().toString());
		// Resetting makes the next wait see only the dialog from the second submit, not the first
		// dialog still recorded.
		ShadowAlertDialog.reset();
		// With the server stopped the request fails, which takes the error path and shows the
		// generic account message instead of the server's.
		server.stop();
		click(page, R.id.login_submit);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(context.getString(R.string.account_error), shadowOf(dialog()).getMessage().toString());
		assertFalse(page.isFinishing());
	}

	@Test
	public void registerFromUserInfoWithoutLogin() throws Exception {
		ManageAccountActivity account = manageAccount();
		tapRow(account.listView, 3);
		// The login string is cleared before the page is created, so its logout listener captures
		// an empty token and offers login and register.
		ApiConfig.loginStr = "";
		UserInfoActivity info = (UserInfoActivity) next(account);
		click(info, R.id.userinfo_logout);
		assertEquals(context.getString(R.string.havent_login), shadowOf(dialog()).getMessage().toString());
		// The neutral button is register.
		press(DialogInterface.BUTTON_NEUTRAL);
		RegActivity page = (RegActivity) next(info);

		type(page, R.id.reg_username, "bert");
		type(page, R.id.reg_password, "one");
		// The confirmation differs from the password, which the page answers with reg_mismatch.
		type(page, R.id.reg_confirm, "two");
		type(page, R.id.reg_mobile, "");
		// Resetting before each submit makes runUntil wait for the new dialog.
		ShadowAlertDialog.reset();
		click(page, R.id.reg_submit);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(context.getString(R.string.reg_mismatch), shadowOf(dialog()).getMessage().toString());

		ShadowAlertDialog.reset();
		serve("passport/UserReg.json", FAILED);
		type(page, R.id.reg_confirm, "one");
		click(page, R.id.reg_submit);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Refused", shadowOf(dialog()).getMessage().toString());
		serve("passport/UserReg.json", "{\"StatusInfo\":{\"Success\":true},\"LoginStr\":\"new-login\"}");
		// With the success answer now served, pressing the refusal dialog's positive button leads
		// to an accepted registration: the page finishes with RESULT_OK and new-login is stored.
		press(DialogInterface.BUTTON_POSITIVE);
		StartApp.runUntil(page::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertEquals("new-login", login().getString("loginstr", ""));
		assertEquals("bert", login().getString("username", ""));
	}

	@Test
	public void changePasswordAndUserName() throws Exception {
		ManageAccountActivity account = manageAccount();
		tapRow(account.listView, 1);
		ChangePasswordActivity password = (ChangePasswordActivity) next(account);
		serve("passport/UserPswEdit.json", FAILED);
		type(password, R.id.password_old, "a");
		type(password, R.id.password_new, "b");
		click(password, R.id.password_submit);
		// Password answers arrive as toasts rather than dialogs, for refusals and successes alike.
		StartApp.runUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Refused", ShadowToast.getTextOfLatestToast());
		assertFalse(password.isFinishing());
		serve("passport/UserPswEdit.json", "{\"StatusInfo\":{\"Success\":true,\"Message\":\"Password changed\"}}");
		click(password, R.id.password_submit);
		StartApp.runUntil(password::isFinishing);
		// The toast can come after the page starts finishing, so the test also waits for its text.
		StartApp.runUntil(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

		tapRow(account.listView, 0);
		ChangeUsernameActivity name = (ChangeUsernameActivity) next(account);
		serve("passport/UserNameEdit.json", FAILED);
		type(name, R.id.username_old, "guest1001");
		type(name, R.id.username_new, "carla");
		click(name, R.id.username_submit);
		// Waiting for this toast's text, not just any toast, skips the password toasts already
		// recorded.
		StartApp.runUntil(() -> "Refused".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(name.isFinishing());
		serve("passport/UserNameEdit.json", "{\"StatusInfo\":{\"Success\":true,\"Message\":\"User name changed\"}}");
		click(name, R.id.username_submit);
		StartApp.runUntil(name::isFinishing);
		// An accepted name change stores the new name under username.
		assertEquals("carla", login().getString("username", ""));
	}

	@Test
	public void userInfoShowsTheUserAndLogsOut() throws Exception {
		ManageAccountActivity account = manageAccount();
		assertEquals(4, account.listView.getAdapter().getCount());
		tapRow(account.listView, 3);
		UserInfoActivity info = (UserInfoActivity) next(account);
		String user = login().getString("username", "");
		assertEquals(context.getString(R.string.account_user) + ": " + user,
				((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
		// The label check means something only if the test environment stored a user name.
		assertFalse(user.isEmpty());

		click(info, R.id.userinfo_logout);
		// Cancel leaves the page open, while confirm finishes it and clears the login string both
		// in memory and in the preferences.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(info.isFinishing());
		click(info, R.id.userinfo_logout);
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals("", ApiConfig.loginStr);
		// The fallback "x" shows that the key was written as empty rather than left absent.
		assertEquals("", login().getString("loginstr", "x"));
	}

	@Test
	public void settingsStartPushAndShowTheirValues() throws Exception {
		Activity options = option(0);
		PreferenceActivity settings = (PreferenceActivity) next(options);
		assertTrue(settings instanceof LocalSettingsActivity);
		Preference notify = settings.findPreference("bgnotification");
		// The change listeners are called directly, as a preference widget would call them, rather
		// than by clicking.
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		// Turning notifications on starts TuisongService and turning them off stops it; each
		// change also updates the summary.
		assertEquals(TuisongService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertEquals(context.getString(R.string.setting_on), notify.getSummary().toString());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(TuisongService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertEquals(context.getString(R.string.setting_off), notify.getSummary().toString());

		Preference interval = settings.findPreference("interval");
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		// Interval summaries show the value followed by minutes.
		assertEquals("60 minutes", interval.getSummary().toString());
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "5");
		assertEquals("5 minutes", interval.getSummary().toString());
		Preference start = settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "7");
		Preference vibrate = settings.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);

		// A fresh settings activity shows the last values, so they persist across instances; the
		// start hour 7 is shown as 7:00.
		LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("5 minutes", again.findPreference("interval").getSummary().toString());
		assertEquals("7:00", again.findPreference("starttime").getSummary().toString());
		assertEquals(context.getString(R.string.setting_on), again.findPreference("vibrate").getSummary().toString());
	}

	@Test
	public void pushServicePostsTheServersMessages() throws Exception {
		TuisongService service = Robolectric.buildService(TuisongService.class).create().get();
		// The service is created by the test and started by calling onStartCommand directly, with
		// a null intent and start id 1.
		service.onStartCommand(null, 0, 1);
		NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
		// The push answer gives two notifications, and the one with id 1 is titled Town news.
		StartApp.runUntil(() -> shadowOf(manager).size() == 2);
		assertEquals("Town news", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle().toString());
		// The service stores the push id it received under TSID in the app's default preferences
		// file.
		assertEquals("push-1001", context.getSharedPreferences("cn.zhui.client666223_preferences", 0).getString("TSID", ""));
		service.onDestroy();
	}
}
