/*
 * Hosts content pages. onCreate reads the ActionItem and optional InnerItem extras, then builds
 * tabs for the item's group, shows the "Pictures" list, or opens the item alone through
 * ActivityLauncher.open into the container. A loaded page hooks into the host by setting the
 * public callback fields, and the lifecycle, key, menu and result overrides forward to each hook
 * that is not null. load clears the resume and reload hooks and the menu holder before each open,
 * so a new page starts without the last page's ones. setStepping and applyStep are the static
 * hooks for the tab marker's stepped move.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.GalleryModel;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityLauncher;
import unnamed.ActivityTouchListener;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.DestroyCallback;
import unnamed.ContentMenuHolder;
import unnamed.HtmlPage;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.KeyPressListener;
import unnamed.LoadCallback;
import unnamed.ProgressAsyncTask;
import unnamed.RefreshCallback;
import unnamed.StateSaver;

/**
 * The host of every page: from its intent extras it runs the item's loader in the embedding mode,
 * which builds the page's view into its container. An item opened with its group shows the
 * group's items as tabs above the page.
 */
public class BaseActivity extends Activity implements BaseMenuBar.MenuCallback {
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public int screenWidth;
	/** The page's container, that takes a swipe only while it is touchable. */
	public LayoutRelative slidingLayout;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private BaseMenuBar menuBar;
	private LinearLayout tabs;
	private View tabMarker;
	private int selected = -1;
	private boolean stepping;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any page loads, since the page is opened within this same onCreate and may
		// read it.
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		container = (LayoutRelative) findViewById(R.id.baseContainer);
		slidingLayout = container;
		container.setOnTouchListener(new ActivityTouchListener(this));
		menuBar = (BaseMenuBar) findViewById(R.id.baseMenuBar);
		tabs = (LinearLayout) findViewById(R.id.baseTabs);
		tabMarker = findViewById(R.id.baseTabMarker);
		// ActionItem must be present: its title is read just below, whichever case follows.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		((TextView) findViewById(R.id.baseTitle)).setText(actionItem.title);
		// Tabs appear only when the item comes with its group and asks to show it; each tab's
		// listener carries its own index.
		if (innerItem != null && innerItem.showGroup) {
			ArrayList items = innerItem.group.items;
			for (int i = 0; i < items.size(); i++) {
				TextView tab = (TextView) getLayoutInflater().inflate(R.layout.base_tab, tabs, false);
				tab.setText(((ActionItem) items.get(i)).title);
				tab.setOnClickListener(new ActivityIndexClickListener(this, i));
				tabs.addView(tab);
			}
			findViewById(R.id.baseTabBar).setVisibility(View.VISIBLE);
			// The next button passes -1, which selectIndex turns into the tab after the selected
			// one, wrapping to the first.
			findViewById(R.id.baseNext).setOnClickListener(new ActivityIndexClickListener(this, -1));
			// Since selected starts at -1, index 0 always differs from it, so the first item is
			// loaded; the marker is not animated here.
			selectIndex(0, false);
		} else if (getIntent().hasExtra("Pictures")) {
			// The extra is an ArrayList of strings made into an array for the shared picture
			// builder; nothing is opened through ActivityLauncher in this case.
			container.addView(AlbumActivity.pictures(this, imageLoader, (String[]) ((ArrayList) getIntent().getSerializableExtra("Pictures")).toArray(new String[0])));
		} else {
			load(actionItem);
		}
	}

	/** Shows the page of the group's item at the index; -1 is the next one. */
	public void selectIndex(int index, boolean animate) {
		ArrayList items = innerItem.group.items;
		// -1 means the next one: with 3 items and selected 2, (2 + 1) % 3 gives 0; with selected
		// -1 it also gives 0.
		if (index < 0)
			index = (selected + 1) % items.size();
		// Choosing the tab already shown does nothing, so its page is not loaded again.
		if (index == selected)
			return;
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setSelected(i == index);
		int from = tabMarker.getLeft();
		// Tabs share the bar equally, so a 600 px bar with 3 items puts index 2 at 2 × 200 = 400.
		int to = index * (tabs.getWidth() / items.size());
		// No run starts while one is under way or when the marker is already there. The task gets
		// the distance and a step of a fifth of it, or the whole distance when a fifth truncates
		// to 0: 0 to 400 gives steps of 80, and a distance of 3 gives one step of 3.
		if (animate && !stepping && to != from)
			new ProgressAsyncTask(this).execute((Object[]) new Integer[] { to - from, (to - from) / 5 == 0 ? to - from : (to - from) / 5 });
		// selected and actionItem change before load, so the menu's title and a later reload use
		// the new item.
		selected = index;
		actionItem = (ActionItem) items.get(index);
		((TextView) findViewById(R.id.baseTitle)).setText(actionItem.title);
		load(actionItem);
	}

	private void load(ActionItem item) {
		// Clears the previous page's view, its resume and reload hooks and its menu holder before
		// the new page sets its own; the other hooks stay as they were until a page sets them.
		container.removeAllViews();
		setPageCallbacks(null, null);
		menuHolder = null;
		ActivityLauncher.open(this, item, null, -1, container,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** The menu's refresh entry: loads the page again. */
	public void onMenuItemSelected() {
		menuBar.closeMenu();
		// A page with a reload hook reloads itself; otherwise the item is opened afresh,
		// rebuilding its view.
		if (loadCallback != null)
			loadCallback.onLoad();
		else
			load(actionItem);
	}

	/** A touch on the page closes the menu. */
	public void onUserTouch() {
		menuBar.closeMenu();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener hears every key, the menu key too, and cannot stop it being handled.
		if (keyPressListener != null)
			keyPressListener.onKeyPressed(keyCode);
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key toggles the menu bar and is always consumed; other keys go to the
			// superclass.
			if (BaseMenuBar.isMenuOpen(menuBar)) {
				menuBar.closeMenu();
			} else {
				ArrayList entries = new ArrayList();
				// The entries are bare ActionItems carrying only a menu type from this fixed list;
				// openMenu builds the menu from them.
				int[] types = { 100, 101, 102, 105 };
				for (int type : types) {
					ActionItem entry = new ActionItem();
					entry.menuType = type;
					entries.add(entry);
				}
				menuBar.openMenu(this, entries, actionItem.title, imageLoader, this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void setStepping(BaseActivity activity, boolean stepping) {
		activity.stepping = stepping;
	}

	/** Moves the marker under the tabs by the step. */
	public static void applyStep(BaseActivity activity, int step) {
		activity.tabMarker.offsetLeftAndRight(step);
	}

	/** What the page (a map) is told of the host's life; each is set by a page that needs it. */
	public RefreshCallback resumeCallback;
	public CListMapPauser pauseCallback;
	public DestroyCallback destroyCallback;
	public StateSaver stateSaver;
	public CListMapRestorer restoreCallback;

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null)
			resumeCallback.onRefresh();
	}

	@Override
	protected void onPause() {
		// The page is told before the superclass pauses; on resume it is told after the superclass
		// has resumed.
		if (pauseCallback != null)
			pauseCallback.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		super.onDestroy();
	}

	/** A page's hooks: the results of the activities that it starts. */
	public ActivityResultCallback resultCallback;
	/** The state saved before a restart, for the page to take its values from. */
	public Bundle savedState;

	/**
	 * subtitle is ignored; only the title is shown.
	 */
	public void setTitleBar(String title, String subtitle) {
		((TextView) findViewById(R.id.baseTitle)).setText(title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The page writes into the same bundle after the superclass has saved the views' state.
		if (stateSaver != null)
			stateSaver.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		if (restoreCallback != null)
			restoreCallback.restoreState(state);
	}

	/** The shown page's reload, which the menu's refresh entry asks for. */
	private LoadCallback loadCallback;
	/** Fills the options menu for the shown page, where it has one. */
	public ContentMenuHolder menuHolder;

	/** The shown page's hooks: told when the page is back in front, and asked to reload it. */
	public void setPageCallbacks(RefreshCallback refresh, LoadCallback load) {
		resumeCallback = refresh;
		loadCallback = load;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// false keeps the options menu from showing while no page has a holder; load clears the
		// holder for each new page.
		if (menuHolder == null)
			return false;
		menuHolder.updateMenu(menu);
		return true;
	}

	/** Shows a loaded page's title. */
	public void applyContentInfo(HtmlPage info) {
		((TextView) findViewById(R.id.baseTitle)).setText(info.title);
	}

	/** Hands the results of the pages that this page opens to the callback. */
	public static void setResultCallback(BaseActivity activity, ActivityResultCallback callback) {
		activity.resultCallback = callback;
	}

	/** Shows a loaded list's title, where it has one, as the page's title. */
	public void applyModel(GalleryModel model) {
		// A null model or an empty title leaves the current title in place.
		if (model != null && model.title.length() > 0)
			((TextView) findViewById(R.id.baseTitle)).setText(model.title);
	}

	/** Told of the keys that the activity gets, before it handles them. */
	public KeyPressListener keyPressListener;

	/** Shows a page's notice from the server, where it has one. */
	public void showNotice(String notice) {
		if (notice != null && notice.length() > 0)
			Toast.makeText(this, notice, Toast.LENGTH_LONG).show();
	}
	/** The order that an order's page shows, and the user whose orders they are. */
	public unnamed.OrderGroup orderRequest;
	/**
	 * account starts as a new UserAccount rather than null, while orderRequest starts null.
	 */
	public unnamed.UserAccount account = new unnamed.UserAccount();
}
