/*
 * Hosts an HTML mode page whose setup runs off the main thread. onCreate reads the ActionItem,
 * keeps the advert view and a HideAnimationTask, and starts HtmlModeLoader on a new thread. The
 * static getters and setters let other classes reach views and state that this activity only
 * stores: the toolbar and its buttons, the floating buttons' drag state, whether the advert shows,
 * and the pending file-input callback, which onActivityResult answers once.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AdvertInfo;
import unnamed.HideAnimationTask;
import unnamed.HtmlModeLoader;
import unnamed.WebAppConfig;

/**
 * An HTML mode page: the item's web page with a toolbar (forward, refresh) and floating buttons
 * (back, exit, and the side handle that brings a hidden toolbar back), after the page's advert.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static, so one latch serves every instance; each onCreate replaces it with a fresh one-count
	 * latch.
	 */
	private static CountDownLatch latch;

	/**
	 * Made in onCreate on the main thread, so work posted to it runs there.
	 */
	public Handler handler;
	public WebView webView;
	public String url;
	public String pageTitle;
	public ActionItem item;
	public WebAppConfig config;
	/** The page's settings; they come with its configuration. */
	public WebAppConfig settings;
	public AdvertInfo adConfig;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView floatButton;
	private ImageView sideButton;
	private ImageView menuButton;
	private ImageView adView;
	/**
	 * Made in onCreate and reached only through getHideAdTask.
	 */
	private Runnable hideAdTask;
	private boolean adShown;
	/**
	 * The floating buttons' drag state; moved, touching and lastTouchY are only stored here,
	 * through their static setters.
	 */
	private boolean moved;
	private boolean touching;
	private int lastTouchY;
	/**
	 * The page's pending file-input answer; onActivityResult hands it one value and clears it.
	 */
	private ValueCallback uploadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		handler = new Handler();
		// Made before the loader thread starts, so getLatch already returns this latch when that
		// thread runs.
		latch = new CountDownLatch(1);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item.title);
		adView = (ImageView) findViewById(R.id.htmlAd);
		hideAdTask = new HideAnimationTask(this);
		new Thread(new HtmlModeLoader(this)).start();
	}

	/** A file picked for the page's file input goes to the page; none where the chooser was left. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 answers the file chooser; results for other requests, or with no callback
		// pending, are ignored.
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			// Cleared so the callback gets at most one value.
			uploadCallback = null;
		}
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static ImageView getAdView(HtmlModeActivity activity) {
		return activity.adView;
	}

	public static Runnable getHideAdTask(HtmlModeActivity activity) {
		return activity.hideAdTask;
	}

	public static void setAdShown(HtmlModeActivity activity, boolean shown) {
		activity.adShown = shown;
	}

	public static boolean isAdShown(HtmlModeActivity activity) {
		return activity.adShown;
	}

	public static void setToolbarLayout(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static void setBackImage(HtmlModeActivity activity, ImageView view) {
		activity.backButton = view;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static void setForwardImage(HtmlModeActivity activity, ImageView view) {
		activity.forwardButton = view;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static void setRefreshImage(HtmlModeActivity activity, ImageView view) {
		activity.refreshButton = view;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static void setFloatImage(HtmlModeActivity activity, ImageView view) {
		activity.floatButton = view;
	}

	public static ImageView getFloatButton(HtmlModeActivity activity) {
		return activity.floatButton;
	}

	public static void setSideImage(HtmlModeActivity activity, ImageView view) {
		activity.sideButton = view;
	}

	public static ImageView getSideButton(HtmlModeActivity activity) {
		return activity.sideButton;
	}

	public static void setMenuImage(HtmlModeActivity activity, ImageView view) {
		activity.menuButton = view;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	/** The lowest a floating button may be dragged: the bottom of the web view. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// webView is never assigned in this class; it must be set before this is called.
		return activity.webView.getBottom();
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}
}
