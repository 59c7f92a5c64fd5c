/*
 * Starts the home screen by setting up views and listeners, restoring the login string and
 * starting registration when there is none. It then asks for network location updates and runs the
 * home loading Runnable on a new thread. showContent takes the loaded HomeConfig, copies its
 * global values into MyApplication, and fills the title, the icon and, by page mode, the grid (1),
 * the list (2) or the web view (3). Static fields hold the running instance, a Handler made on the
 * UI thread, and the registration latch. Helper classes reach the activity's fields through the
 * static accessors. The loading flag makes reloadContent skip a new load while one is still
 * flagged.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.ExitPendingResetTask;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.DownloadStartListener;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HideViewRunnable;
import unnamed.HomeConfig;
import unnamed.HomeLoadRunnable;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadIconTask;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.UpdateDialogRunnable;

/**
 * The launcher: loads the home configuration from the server and shows its menu as an icon, a
 * grid of items, a list of groups or an HTML page.
 */
public class main extends Activity {
	public static boolean registered;
	/**
	 * Replaced in each onCreate, and shared through getHandler so other classes can post to the UI
	 * thread.
	 */
	private static Handler handler;
	/**
	 * Replaced in each onCreate. A count of 0 lets await return at once.
	 */
	private static CountDownLatch latch;
	private static boolean pageReady;
	/**
	 * The live home instance used by reloadContent. onDestroy clears it only if it still points at
	 * the activity being destroyed, so a newer instance is kept.
	 */
	private static main current;

	public ImageLoader imageLoader;
	private HomeConfig state;
	private boolean loading;
	private boolean iconLoaded;
	private View loadingView;
	private GridView gridView;
	private ListView listView;
	private Runnable hideRunnable;
	private Runnable loadRunnable;
	private LocationManager locationManager;
	private Location location;
	private PrefsHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A start with EXIT set closes at once, before any view, field or listener is made.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}
		setContentView(R.layout.main);
		current = this;
		handler = new Handler();
		imageLoader = new ImageLoader(this);
		// Notification state lives in the "notify" preferences, the same file from which
		// showContent reads NotifyLastID.
		prefs = new PrefsHelper(getSharedPreferences("notify", Context.MODE_PRIVATE));
		loadingView = findViewById(R.id.loadingView);
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		hideRunnable = new HideViewRunnable(this);
		gridView = (GridView) findViewById(R.id.mainGrid);
		listView = (ListView) findViewById(R.id.mainList);
		gridView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		loadRunnable = new HomeLoadRunnable(this);

		SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
		// An absent key gives an empty login string.
		ApiConfig.loginStr = login.getString("loginstr", "");
		// Without a login string the home waits a while for the automatic registration.
		latch = new CountDownLatch(ApiConfig.loginStr.length() == 0 ? 1 : 0);
		if (ApiConfig.loginStr.length() == 0)
			new RegisterTask(this).execute();

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			// Asks for updates at most every 60000 ms or 100 m from the network provider. A
			// missing provider or permission throws a RuntimeException subclass, which is caught
			// so that the home still loads.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
					new LocationUpdateListener(this));
		} catch (RuntimeException noProvider) {
			ApiClient.logWarn("ZhuiDebug", "no location: " + noProvider);
		}
		// The flag is set before the thread starts, so a reloadContent in between is skipped.
		setLoading(this, true);
		new Thread(loadRunnable).start();
	}

	@Override
	protected void onDestroy() {
		if (current == this)
			current = null;
		super.onDestroy();
	}

	/** Back leaves the home screen only when pressed twice within two seconds. */
	@Override
	public void onBackPressed() {
		// The flag lives on the application object, so it holds across instances of this activity.
		// A press while it is set finishes the activity.
		if (MyApplication.isExitPending(MyApplication.instance)) {
			finish();
			return;
		}
		MyApplication.setExitPending(MyApplication.instance, true);
		Toast.makeText(this, R.string.exit_again, Toast.LENGTH_SHORT).show();
		// The reset task runs 2000 ms later, which bounds the window for the second press.
		handler.postDelayed(new ExitPendingResetTask(MyApplication.instance), 2000);
	}

	/** A page that asks the home to come back with RELOAD has its content loaded again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			reloadContent(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result of the scan request is handled; a cancelled scan or another
		// request code is ignored.
		if (requestCode == ActionType.SCAN_REQUEST && resultCode == RESULT_OK)
			ActivityLauncher.openScanned(this, data.getStringExtra("SCAN_RESULT"));
	}

	/** Shows the loaded configuration; called on the UI thread. */
	public static void showContent(main activity, HomeConfig config) {
		activity.state = config;
		// These globals are overwritten by each load, so the latest load wins.
		MyApplication.buildType = config.buildType;
		MyApplication.badgeCount = config.badgeCount;
		MyApplication.firstLinkSourceId = config.firstLinkSourceId;
		MyApplication.secondLinkSourceId = config.secondLinkSourceId;
		HomeConfig.PageInfo page = config.pageInfo;
		((TextView) activity.findViewById(R.id.mainTitle)).setText(page.title);
		// The home's items: its own list, or else those of its groups.
		ArrayList items = config.actionItems;
		// The groups' items are added into config.actionItems itself, so two groups of 3 and 2
		// items leave it with 5 entries.
		if (items.isEmpty())
			for (int i = 0; i < config.actionGroups.size(); i++)
				items.addAll(((ActionGroup) config.actionGroups.get(i)).items);
		ImageView icon = (ImageView) activity.findViewById(R.id.mainIcon);
		// The icon task runs only when the page names an icon, and it also receives the merged
		// items.
		if (page.iconUrl.length() > 0)
			new LoadIconTask(activity, activity, icon, items).execute(new String[] { ApiClient.getImageUrl(activity, page.iconUrl, 0, 0) });
		// Mode 1 shows only the grid and mode 2 only the list. Mode 3 or any other value hides
		// both.
		activity.gridView.setVisibility(page.mode == 1 ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(page.mode == 2 ? View.VISIBLE : View.GONE);
		ArrayList cells = new ArrayList();
		if (page.mode == 1) {
			cells.addAll(items);
		} else if (page.mode == 2) {
			// In list mode each non-empty group contributes only its first item, so three groups
			// with one empty give two rows.
			for (int i = 0; i < config.actionGroups.size(); i++) {
				ActionGroup group = (ActionGroup) config.actionGroups.get(i);
				if (!group.items.isEmpty())
					cells.add(group.items.get(0));
			}
		}
		// A build type of 26 leaves out the blank final cell.
		if (MyApplication.buildType != 26)
			cells.add(new ActionItem()); // the last cell opens the options
		if (page.mode == 1) {
			activity.gridView.setAdapter(new ItemAdapter(activity, activity, cells));
		} else if (page.mode == 2) {
			activity.listView.setAdapter(new ItemAdapter(activity, activity, cells));
		} else if (page.mode == 3) {
			WebView web = (WebView) activity.findViewById(R.id.mainWeb);
			web.getSettings().setJavaScriptEnabled(true);
			web.setOnTouchListener(new FocusOnTouchListener(activity));
			web.setDownloadListener(new DownloadStartListener(activity));
			web.setWebViewClient(new MainWebViewClient(activity));
			web.loadUrl(ApiClient.getImageUrl(activity, page.homeUrl, 0, 0));
		}
		// Only modes other than 3 show the title bar, mark the page ready, clear the loading flag
		// and post hideRunnable after 1000 ms.
		if (page.mode != 3) {
			activity.findViewById(R.id.titleBar).setVisibility(View.VISIBLE);
			setPageReady(true);
			setLoading(activity, false);
			handler.postDelayed(activity.hideRunnable, 1000);
		}
		// An empty notification id, or one equal to the stored NotifyLastID, posts nothing.
		// Otherwise the runnable gets the id, its URL, its message and today's date as
		// year-month-day.
		String lastId = activity.getSharedPreferences("notify", Context.MODE_PRIVATE).getString("NotifyLastID", "");
		if (config.notifyId.length() > 0 && !config.notifyId.equals(lastId))
			handler.post(new UpdateDialogRunnable(activity, config.notifyUrl, config.notifyMessage, config.notifyId,
					new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
	}

	/** Loads the content of the running home screen again. */
	public static void reloadContent(Context context) {
		main activity = current;
		// Skipped when no home is running or a load is still flagged. Otherwise loading is marked
		// before the thread starts, as in onCreate.
		if (activity != null && !activity.loading) {
			setLoading(activity, true);
			new Thread(activity.loadRunnable).start();
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	public static HomeConfig getState(main activity) {
		return activity.state;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static View getLoadingView(main activity) {
		return activity.loadingView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static PrefsHelper getPrefs(main activity) {
		return activity.prefs;
	}

	/**
	 * state is null until the first showContent.
	 */
	public static boolean isBadgeEnabled(main activity) {
		return activity.state.badgeEnabled;
	}

	public static boolean isContentLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}
}
