/*
 * Robolectric tests that drive the action forms and the options page through their views, with
 * answers set per test by serve. Each test starts the home, taps a cell, takes the intent the home
 * starts and builds the next activity from it. It then polls with StartApp.runUntil until the
 * background loads have filled the views. The helpers walk the decor view tree to find views by
 * type or by text. send() captures System.out while Send is tapped, so a test can read the request
 * text printed there. The login preference is written before each test.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.ActionView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** Action forms: opened from the home, filled, sent; and the options' update check and logout. */
public class ActionFormsTest extends ServerTest {
	/**
	 * Kept so the restart test can save the instance state and rebuild the form; page is the form
	 * activity that all() and text() search.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity page;

	/** A login string from an earlier start, so that the home does not register first. */
	@Before
	public void loggedIn() {
		// Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the value is in place before
		// any test starts the home.
		context.getSharedPreferences("login", 0).edit().putString("loginstr", "L1").commit();
	}

	/**
	 * Depth-first in layout order, a parent before its children. The indexes used by edit() and
	 * the Spinner and CheckBox lookups rely on this order: edit(3) is the fourth EditText met in
	 * the tree. For a view that is not a ViewGroup the loop condition fails at once.
	 */
	private static void collect(View view, Class type, ArrayList into) {
		if (type.isInstance(view))
			into.add(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			collect(((ViewGroup) view).getChildAt(i), type, into);
	}

	private ArrayList all(Class type) {
		ArrayList views = new ArrayList();
		collect(page.getWindow().getDecorView(), type, views);
		return views;
	}

	/**
	 * Used as a wait condition, so it must give null while the text is not yet on screen.
	 */
	private View text(String text) {
		return find(page.getWindow().getDecorView(), text);
	}

	/** Starts the home and taps the cell with the title, as a person would. */
	private main tapHome(String title) throws Exception {
		main home = startHome();
		homeCell(home, title).performClick();
		return home;
	}

	/** Taps the view, or the row around it that takes the tap. */
	private static void click(View view) {
		// A precondition is that some ancestor has a click listener; a label inside a row climbs
		// to the row that handles the tap.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}

	/** Opens the home's form item and waits for its fields. */
	private void openForm() throws Exception {
		main home = tapHome("Town hall");
		// The form loads in the background, so the test waits for the intent. Peek leaves it in
		// the queue and the get on the next line takes it.
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertNotNull(intent.getSerializableExtra("ApiFormShowList"));
		// setup() runs create, start and resume, so the form begins its own loading here.
		controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		page = controller.get();
		// The Send button only appears once the fields are built, which marks the form as ready.
		StartApp.runUntil(() -> text("Send") != null);
	}

	private EditText edit(int index) {
		return (EditText) all(EditText.class).get(index);
	}

	/**
	 * Returns everything printed to System.out while Send was tapped, decoded as UTF-8. The old
	 * stream is restored in finally even if no dialog comes, so later output is not swallowed.
	 */
	private String send() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			// The latest dialog before the tap is remembered so that dialogAfter waits for a
			// different, newer one.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			text("Send").performClick();
			dialogAfter(before);
		} finally {
			System.setOut(out);
		}
		return log.toString("UTF-8");
	}

	@Test
	public void formShowsItsFieldsWhoseRulesHoldAndSurviveARestart() throws Exception {
		openForm();
		assertEquals("Report to the town hall", ((TextView) text("Report to the town hall")).getText());
		// The indexes follow layout order; the third EditText, index 2, is not used here.
		EditText name = edit(0), report = edit(1), people = edit(3);
		report.setText("Lamp out");
		// "Lamp out" is 8 characters, so the counter beside the field reads 8/140.
		assertNotNull("the count shows beside the text", text("8/140"));
		// A char[150] starts all '\0'; the replace turns it into 150 x's, which the field's limit
		// cuts to 140.
		report.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, report.getText().length());
		// the range: + and - step within 1 and its maximum, typed values above it are cut to it
		assertEquals("1", people.getText().toString());
		text("+").performClick();
		assertEquals("2", people.getText().toString());
		// From 2, the first - gives 1 and the second stays at 1, the lower bound.
		text("-").performClick();
		text("-").performClick();
		assertEquals("1", people.getText().toString());
		// 50 is above the maximum of 20, so it is stored as 20, and + at the maximum leaves it
		// there.
		people.setText("50");
		assertEquals("20", people.getText().toString());
		text("+").performClick();
		assertEquals("20", people.getText().toString());
		// the state survives a restart
		name.setText("Ann");
		// The second spinner's choices come from a catalogue load, so the test waits until its 3
		// entries are there.
		Spinner street = (Spinner) all(Spinner.class).get(1);
		StartApp.runUntil(() -> street.getCount() == 3);
		street.setSelection(2);
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// A new controller with the same intent and setup(state) acts as a recreation that
		// restores from the saved bundle.
		controller = Robolectric.buildActivity(BaseActivity.class, page.getIntent()).setup(state);
		page = controller.get();
		StartApp.runUntil(() -> text("Send") != null);
		assertEquals("Ann", edit(0).getText().toString());
		// The value restored is the one that was clamped to 20, not the 50 that was typed.
		assertEquals("20", edit(3).getText().toString());
		Spinner restored = (Spinner) all(Spinner.class).get(1);
		StartApp.runUntil(() -> restored.getCount() == 3);
		assertEquals(2, restored.getSelectedItemPosition());
	}

	@Test
	public void catalogueGivesTheChoicesForThePickedValue() throws Exception {
		// Picking a district loads the streets for it. A failed answer toasts its message and
		// leaves the choices already shown, here 3.
		openForm();
		Spinner district = (Spinner) all(Spinner.class).get(0), street = (Spinner) all(Spinner.class).get(1);
		district.setSelection(1);
		StartApp.runUntil(() -> street.getCount() == 3);
		assertEquals("Mill Road", street.getAdapter().getItem(1));
		serve("action/Catalog.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No streets\"}}");
		district.setSelection(0);
		StartApp.runUntil(() -> "No streets".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, street.getCount());
	}

	@Test
	public void formIsSentWithItsValuesAndFilesAndTheResultOpensItsItems() throws Exception {
		// check values where one holds another: "railroad" and "road"
		String form = new String(java.nio.file.Files.readAllBytes(new File(data.getRoot(), "action/Action.json").toPath()), "UTF-8");
		// Renames "road" to "railroad" and "waste" to "road", so one value contains another. The
		// later check for "railroad," alone shows the checked values are matched exactly and not
		// by substring.
		serve("action/Action.json", form.replace("\"road\"", "\"railroad\"").replace("\"waste\"", "\"road\""));
		openForm();
		// Name is filled for the required check. The box toggles below end with box 0 checked and
		// box 2 unchecked, so only the final state must be sent.
		edit(0).setText("Ann");
		((CheckBox) all(CheckBox.class).get(0)).setChecked(true);
		((CheckBox) all(CheckBox.class).get(2)).setChecked(true);
		((CheckBox) all(CheckBox.class).get(0)).setChecked(false);
		((CheckBox) all(CheckBox.class).get(0)).setChecked(true);
		((CheckBox) all(CheckBox.class).get(2)).setChecked(false);
		// a photo from the camera, once the storage can be used
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		text("Take photo").performClick();
		// With the storage removed, the tap shows an alert naming the state instead of starting
		// the camera.
		assertEquals("The storage cannot be used: removed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		text("Take photo").performClick();
		Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
		// The camera is told to write to the file in the "output" extra. The test writes the bytes
		// there itself and returns RESULT_OK with null data, so the form reads the photo from that
		// file.
		File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		FileOutputStream out = new FileOutputStream(photo);
		out.write("PHOTO-BYTES".getBytes());
		out.close();
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
		// Clear becomes visible only while a photo is held.
		assertEquals(View.VISIBLE, text("Clear").getVisibility());
		// an attached file
		File file = new File(page.getCacheDir(), "notes.txt");
		out = new FileOutputStream(file);
		out.write("FILE-BYTES".getBytes());
		out.close();
		text("Attach file").performClick();
		Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
		assertTrue(pick.getBooleanExtra("isExtends", false));
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// After a file is attached, the Attach file button is hidden, so only one file is taken.
		assertEquals(View.GONE, text("Attach file").getVisibility());

		String log = send();
		// Each multipart field is its header, an empty line (CRLF CRLF), the value and a CRLF.
		// Topics joins the checked values with a comma after each.
		assertTrue(log, log.contains("name=\"Name\"\r\n\r\nAnn\r\n"));
		assertTrue(log, log.contains("name=\"Topics\"\r\n\r\nrailroad,\r\n"));
		assertTrue(log, log.contains("PHOTO-BYTES") && log.contains("filename=\"notes.txt\"") && log.contains("FILE-BYTES"));
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thank you, your report has been sent.", shadowOf(result).getTitle());
		ListView rows = result.getListView();
		assertEquals("no retry where the answer forbids it", 2, rows.getCount());
		// Clears the camera and picker intents still queued, so the wait below sees only the one
		// the result row starts.
		shadowOf(page).clearNextStartedActivities();
		shadowOf(rows).performItemClick(0);
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		// Row 0 of the result opens the item with id 802 from the served answer.
		assertEquals(802, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void requiredFieldLeftEmptyIsRefused() throws Exception {
		openForm();
		String log = send();
		assertEquals("Please give your name.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// With the name empty, the message comes from the form itself and no POST is printed, so
		// nothing is sent.
		assertFalse(log.contains("POST"));
	}

	@Test
	public void failureOffersRetry() throws Exception {
		// Each step serves a new answer and taps on, as follows. A failure titles the dialog with
		// its message and offers two rows. With the answer file deleted, the retry fails into an
		// error dialog. Its positive button retries against a success answer that carries NoRetry,
		// and row 0 of that dialog closes the form.
		openForm();
		edit(0).setText("Ann");
		serve("action/Execute.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Try later\"}}");
		send();
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Try later", shadowOf(failed).getTitle());
		assertEquals(2, failed.getListView().getCount());
		// Deleting the served file makes the retry's request fail.
		new java.io.File(data.getRoot(), "action/Execute.json").delete();
		shadowOf(failed.getListView()).performItemClick(0);
		AlertDialog error = dialogAfter(failed);
		serve("action/Execute.json", "{\"StatusInfo\":{\"Success\":true,\"Message\":\"Sent\"},\"NoRetry\":true}");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog sent = dialogAfter(error);
		assertEquals("Sent", shadowOf(sent).getTitle());
		shadowOf(sent.getListView()).performItemClick(0);
		assertTrue("close ends the form", page.isFinishing());
	}

	@Test
	public void listAnswerShowsGroupsThatOpenTheirFirstItem() throws Exception {
		// An answer of Type 1 is shown as a list of groups rather than a form. Tapping a group
		// opens its first item, id 900.
		serve("action/Action.json", "{\"StatusInfo\":{\"Success\":true},\"Type\":1,\"Title\":\"Offices\",\"ActionGroups\":["
				+ "{\"Title\":\"Post office\",\"ActionItems\":[{\"ActionID\":900,\"ActionType\":30}]}]}");
		main home = tapHome("Town hall");
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		StartApp.runUntil(() -> text("Post office") != null);
		text("Post office").performClick();
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(900, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void actionItemsLinkOpensTheAction() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// A link of the form actionitems:<id> starts the action with that id, here 12.
		ApiClient.resolveUrl(home, "actionitems:12");
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals(12, ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void failedLoadShowsItsMessage() throws Exception {
		serve("action/Action.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed today\"}}");
		main home = tapHome("Town hall");
		// dialogAfter(null) accepts any dialog. The failed load shows its message and the home
		// starts nothing.
		assertEquals("Closed today", shadowOf(dialogAfter(null)).getMessage());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** Opens the options from the home's last cell (shown outside build type 26). */
	private OptionListActivity openOptions() throws Exception {
		// A home answer with HideAccount true and a single item. The flag is passed to the options
		// page in its intent, and the Accounts entry is then left out.
		serve("home/Home.json", "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"Mode\":1,\"Title\":\"T\"},"
				+ "\"HideAccount\":true,\"Notify\":{\"ID\":\"\"},\"ActionItems\":[{\"Title\":\"News\",\"ActionType\":10}]}");
		main home = tapHome("Options");
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertTrue(intent.getBooleanExtra("HideAccount", false));
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		assertNull("the account entry is hidden", find(options.getWindow().getDecorView(), "Accounts"));
		return options;
	}

	@Test
	public void updateCheckReportsANewerVersionOrNone() throws Exception {
		OptionListActivity options = openOptions();
		// click() climbs from the label to the row that holds the listener.
		click(find(options.getWindow().getDecorView(), "Check for updates"));
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The full-width colons are part of the expected text, one line for each field of the
		// served update answer.
		assertEquals("Update：a newer version is out\nVersion：2.0\nWhat is new：A new shop page.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		serve("utility/Update.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"You have the latest version.\"}}");
		click(find(options.getWindow().getDecorView(), "Check for updates"));
		// A failed update answer shows its message in the dialog, so the test waits until the
		// message changes.
		StartApp.runUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("You"));
	}

	@Test
	public void logoutClearsTheLoginOrTellsOfTheFailure() throws Exception {
		OptionListActivity options = openOptions();
		// A failed logout toasts its message and keeps the page open. A successful one clears the
		// flag, sets result 10099, finishes the page and toasts.
		serve("weshop/login/WsUserLogout.json", "{\"StatusInfo\":{\"Success\":false}}");
		click(find(options.getWindow().getDecorView(), "Log out"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartApp.runUntil(() -> "Logout failed.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(options.isFinishing());
		serve("weshop/login/WsUserLogout.json", "{\"StatusInfo\":{\"Success\":true}}");
		// Set to true first, so that the assertFalse below proves the logout cleared it.
		cn.zhui.client666223.MyApplication.isLoggedIn = true;
		click(find(options.getWindow().getDecorView(), "Log out"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartApp.runUntil(options::isFinishing);
		assertFalse(cn.zhui.client666223.MyApplication.isLoggedIn);
		assertEquals(10099, shadowOf(options).getResultCode());
		assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
	}
}
