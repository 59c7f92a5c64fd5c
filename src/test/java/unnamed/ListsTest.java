/*
 * Exercises the list, grid, plain list and module pages. openFromHome starts main, taps the home
 * cell that has a given title, waits for the started intent and builds a BaseActivity from it.
 * Helpers then find the page's list or grid by searching the view tree. Tests swap the served JSON
 * or delete data files between refreshes to reach the success, failure and paging paths, and they
 * wait with StartApp.runUntil after each action that loads.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.XListView;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.CListGridView;
import cn.zhui.client666223.view.ModulePageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The list, grid and module pages, opened from the home screen as a person opens them. */
public class ListsTest extends ServerTest {

	/** Taps the home screen's item of the title and gives the page that it opens. */
	private BaseActivity openFromHome(String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		StartApp.runUntil(() -> main.getState(home) != null);
		GridView grid = main.getGridView(home);
		// Only the last matching cell is kept. If no title matches, cell stays null and the click
		// below throws a NullPointerException.
		View cell = null;
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (title.equals(((ActionItem) grid.getAdapter().getItem(i)).title))
				cell = grid.getAdapter().getView(i, null, grid);
		cell.performClick();
		// The started intent is waited for before it is taken, and not read right after the click.
		return open(started(home));
	}

	/** The next page that the activity starts, once it has started it. */
	private static Intent started(android.app.Activity activity) throws Exception {
		// peek leaves the intent queued, so the wait does not consume it; the next line then takes
		// it.
		StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Searches depth-first with children in order and includes the root. It returns the first view
	 * of the given type, or null when the tree has none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private static XListView list(BaseActivity page) throws Exception {
		XListView list = find(page.findViewById(R.id.baseContainer), XListView.class);
		// Waits for an adapter that is not empty, so a list whose first load shows only a failure
		// row also passes.
		StartApp.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static void click(AlertDialog dialog, int which) {
		shadowOf(dialog).clickOnItem(which);
	}

	@Test
	public void listLoadsPagesRefreshesAndOpensItems() throws Exception {
		BaseActivity page = openFromHome("Guide");
		XListView list = list(page);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Town guide", ((TextView) page.findViewById(R.id.baseTitle)).getText().toString());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Old bridge", ((TextView) row.findViewById(R.id.clistTitle)).getText().toString());
		// the end of the list loads page 2 of 2, once
		list.onScroll(list, 2, 3, 5);
		StartApp.runUntil(() -> list.getAdapter().getCount() == 6);
		list.onScroll(list, 5, 3, 8);
		StartApp.runUntil(() -> false);
		assertEquals(6, list.getAdapter().getCount());
		// The refresh goes back to page 1 and replaces the six rows with the first three, while
		// the title is kept.
		list.refresh();
		StartApp.runUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Town guide", ((TextView) page.findViewById(R.id.baseTitle)).getText().toString());
		// row was built before the refresh, yet clicking it still starts a MODULE_PAGE action.
		row.performClick();
		assertEquals(ActionType.MODULE_PAGE, ((ActionItem) started(page).getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void failedListShowsItsMessageAndAnErrorOffersRetry() throws Exception {
		serve("/list/List.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed today\"}}");
		BaseActivity page = openFromHome("All places");
		XListView list = list(page);
		// A body with Success false shows as a single row whose map holds the message under
		// "text".
		assertEquals("Closed today", ((java.util.Map) list.getAdapter().getItem(0)).get("text"));
		// With the file deleted, the refresh fails outright and shows an error dialog whose
		// positive button retries.
		new java.io.File(data.getRoot(), "list/List.json").delete();
		list.refresh();
		AlertDialog error = dialogAfter(null);
		serve("/list/List.json", "{\"StatusInfo\":{\"Success\":true},\"Records\":[{\"Title\":\"Back\"}]}");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The successful retry replaces the failure row with an ActionAdapter that holds the one
		// record.
		StartApp.runUntil(() -> list.getAdapter() instanceof ActionAdapter);
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void gridShowsImagesCategoriesAndFilters() throws Exception {
		BaseActivity page = openFromHome("Photos");
		CListGridView view = find(page.findViewById(R.id.baseContainer), CListGridView.class);
		GridView grid = CListGridView.getGridView(view);
		StartApp.runUntil(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		// the end of the grid loads page 2 of 2, once
		shadowOf(grid).getOnScrollListener().onScroll(grid, 1, 2, 3);
		StartApp.runUntil(() -> grid.getAdapter().getCount() == 6);
		shadowOf(grid).getOnScrollListener().onScroll(grid, 4, 2, 6);
		StartApp.settle();
		assertEquals(6, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		assertNotNull(started(page));
		// a category loads the grid again for it
		serve("/list/List.json", "{\"StatusInfo\":{\"Success\":true},\"ImageItems\":[{\"ID\":\"7\"},{\"ID\":\"8\"}]}");
		// find returns the first GridView in depth-first order, which here is the category grid
		// and not the image grid.
		GridView categories = find(view, GridView.class);
		categories.getAdapter().getView(1, null, categories).findViewById(R.id.categoryTitle).performClick();
		// The category's body holds ImageItems, so the grid switches to a GridThumbAdapter with
		// two items.
		StartApp.runUntil(() -> grid.getAdapter() instanceof GridThumbAdapter);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1, CListGridView.getSelectedIndex(view));
		// an image item filters the list by its id
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals("8", CListGridView.getRequestParams(view).filterId);
	}

	@Test
	public void gridErrorsOfferRetryAndCancel() throws Exception {
		serve("/list/List.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Busy\"},"
				+ "\"ActionItems\":[{\"Title\":\"Home\",\"ActionType\":263}]}");
		BaseActivity page = openFromHome("Photos");
		// A failure body that carries ActionItems offers them in a dialog, with retry added as the
		// last item.
		AlertDialog offer = dialogAfter(null);
		assertEquals(2, offer.getListView().getCount()); // the action, then retry
		new java.io.File(data.getRoot(), "list/List.json").delete();
		// With the file gone, the retry at item 1 fails with an error dialog, and that dialog's
		// negative button finishes the page.
		click(offer, 1);
		AlertDialog error = dialogAfter(offer);
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartApp.runUntil(() -> page.isFinishing());
		assertTrue(page.isFinishing());
	}

	@Test
	public void plainListLoadsAndShowsFailures() throws Exception {
		BaseActivity page = openFromHome("Market stalls");
		XListView list = list(page);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		// Row 2 has neither an icon nor a summary, so both views are gone.
		assertEquals(View.GONE, row.findViewById(R.id.icon).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.summary).getVisibility());
		// loadedAll is already set after the first load.
		assertTrue(list.loadedAll);
		serve("/list/MList.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Market closed\"}}");
		list.refresh();
		StartApp.runUntil(() -> ShadowToast.getLatestToast() != null);
		// On a refresh, a failure body is reported by a toast and does not replace the rows.
		assertEquals("Market closed", ShadowToast.getTextOfLatestToast());
		new java.io.File(data.getRoot(), "list/MList.json").delete();
		list.refresh();
		StartApp.runUntil(() -> !"Market closed".equals(ShadowToast.getTextOfLatestToast()));
		// A missing file gives a toast that contains 404, and the three rows from before stay in
		// place.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void modulePageShowsModulesSwitchesAndOpensItems() throws Exception {
		BaseActivity page = openFromHome("Town");
		ModulePageView view = find(page.findViewById(R.id.baseContainer), ModulePageView.class);
		StartApp.runUntil(() -> !ModulePageView.isLoading(view));
		GridView grid = find(view, GridView.class);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The module page's first grid has two items, and item 0 starts a GRID action.
		assertEquals(ActionType.GRID, ((ActionItem) started(page).getSerializableExtra("ActionItem")).actionType);
		// the spinner shows the first module as a list from the next load
		find(view, android.widget.Spinner.class).setSelection(1);
		// Lets the spinner's selection take effect; the refresh then runs the load that builds the
		// MyListView.
		StartApp.runUntil(() -> false);
		find(view, XListView.class).refresh();
		StartApp.runUntil(() -> find(view, cn.zhui.client666223.component.MyListView.class) != null);
		assertNotNull(find(view, cn.zhui.client666223.component.MyListView.class));
		// a page of HTML shows in the web view
		serve("/module/Page.json", "{\"StatusInfo\":{\"Success\":true},\"Html\":\"<p>Hi</p>\"}");
		find(view, XListView.class).refresh();
		// An Html body shows in the web view and hides the content view.
		StartApp.runUntil(() -> ModulePageView.getWebView(view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, ModulePageView.getContentView(view).getVisibility());
		// a page opened for a result
		ActionItem item = new ActionItem();
		item.actionType = ActionType.MODULE_PAGE;
		// Opening a MODULE_PAGE through ActivityLauncher.open leads to a start for result with
		// request code 60234.
		ActivityLauncher.open(page, item, null, 1, null, null);
		// past the grid item's start, which is still the newest until the page's load ends
		StartApp.runUntil(() -> shadowOf(page).peekNextStartedActivityForResult().requestCode == 60234);
		assertEquals(60234, shadowOf(page).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void failedModulePageShowsItsMessage() throws Exception {
		serve("/module/Page.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No such page\"}}");
		main home = Robolectric.buildActivity(main.class).setup().get();
		StartApp.runUntil(() -> main.getState(home) != null);
		ActionItem item = new ActionItem();
		item.actionType = ActionType.MODULE_PAGE;
		// Launching a MODULE_PAGE whose load fails shows the message in a dialog over the home and
		// starts no activity.
		ActivityLauncher.launch(home, item, null);
		assertEquals("No such page", shadowOf(dialogAfter(null)).getMessage().toString());
		assertFalse(shadowOf(home).peekNextStartedActivity() != null);
	}
}
