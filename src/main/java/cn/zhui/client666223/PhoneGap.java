/*
 * Starts with an empty web view in a FrameLayout and loads the web app's configuration on a
 * background thread through WebAppLoadRunnable. setConfig stores the configuration, and the advert
 * fields and adShown track the advert laid over the page. openUrl finally loads an address in the
 * web view. Two static latches, made anew in each onCreate, are handed out for the background work
 * to wait on. The web view's back navigation and file picks are answered through this activity.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import cn.zhui.client666223.view.InnerWebView;
import unnamed.ActivityLauncher;
import unnamed.AdvertInfo;
import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.PrefsHelper;
import unnamed.WebAppConfig;
import unnamed.WebAppLoadRunnable;

/**
 * The web app's start: loads the app's configuration, shows its advert over the page for a while
 * (not again within the advert's interval), then loads the app's address in the web view. An
 * intent's "url" extra names another address to open.
 */
public class PhoneGap extends Activity {
	/**
	 * Because the latches are static, a second instance's onCreate replaces the latches that the
	 * first instance handed out.
	 */
	private static CountDownLatch popupLatch;
	private static CountDownLatch adLatch;

	public Handler handler;
	public AdvertInfo adConfig;
	public LinearLayout adLayout;
	public ImageView adImage;
	private WebAppConfig config;
	private PrefsHelper prefs;
	private boolean adShown;
	private Runnable hideRunnable;
	private FrameLayout container;
	private InnerWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// Each latch starts at a count of 1, so a single countDown releases every thread waiting
		// on it.
		popupLatch = new CountDownLatch(1);
		adLatch = new CountDownLatch(1);
		hideRunnable = new FadeOutRunnable(this);
		setContentView(createContentView(this));
		// The content view exists before the thread starts, so the thread can reach the web view
		// and container.
		new Thread(new WebAppLoadRunnable(this)).start();
	}

	/** A file picked for the page's file input goes to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the file pick. A cancelled pick, or one without data, still answers the web
		// view, with null.
		if (requestCode == 1)
			webView.onFileChosen(resultCode == RESULT_OK && data != null ? data.getData() : null);
	}

	@Override
	public void onBackPressed() {
		// Back walks the web view's history first and leaves the activity only when there is none.
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	/** The page's view: the web view, in a container that the advert goes over. */
	public static View createContentView(PhoneGap activity) {
		activity.container = new FrameLayout(activity);
		activity.webView = new InnerWebView(activity);
		activity.container.addView(activity.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return activity.container;
	}

	public static FrameLayout getContentContainer(PhoneGap activity) {
		return activity.container;
	}

	public static InnerWebView getWebView(PhoneGap activity) {
		return activity.webView;
	}

	/** Takes the loaded configuration, with its advert where the answer succeeded; called before
	 *  the start runs. */
	public static void setConfig(PhoneGap activity, WebAppConfig config) {
		activity.config = config;
		// A failed answer keeps the configuration but drops its advert, so adConfig is null.
		activity.adConfig = config.status.success ? config.advert : null;
	}

	/** While the advert waits out its time the page stays beneath; an advert whose image did not
	 *  come is taken away at once. */
	public static void hideAdvertIfNotShown(PhoneGap activity) {
		if (!activity.adShown && activity.adLayout != null)
			activity.adLayout.setVisibility(View.GONE);
	}

	/** Loads the address, or without one the app's own; with neither, tells why. */
	public static void openUrl(PhoneGap activity, String url) {
		// A null or empty url falls back to homeUrl only when the configuration loaded and
		// succeeded. With no address either way, the message is the server's when it has one, else
		// webapp_unavailable, and nothing loads.
		if ((url == null || url.length() == 0) && activity.config != null && activity.config.status.success)
			url = activity.config.homeUrl;
		if (url == null || url.length() == 0) {
			String message = activity.config == null || activity.config.status.message.length() == 0
					? activity.getString(R.string.webapp_unavailable) : activity.config.status.message;
			ActivityLauncher.showMessage(activity, message, activity.config == null ? null : activity.config.status);
			return;
		}
		activity.webView.loadUrl(ApiClient.getImageUrl(activity, url, 0, 0));
	}

	public static Runnable getHideRunnable(PhoneGap activity) {
		return activity.hideRunnable;
	}

	public static CountDownLatch getPopupLatch() {
		return popupLatch;
	}

	public static CountDownLatch getAdLatch() {
		return adLatch;
	}

	public static void setPrefs(PhoneGap activity, PrefsHelper prefs) {
		activity.prefs = prefs;
	}

	public static PrefsHelper getPrefs(PhoneGap activity) {
		return activity.prefs;
	}

	public static boolean isAdShown(PhoneGap activity) {
		return activity.adShown;
	}

	public static void setAdShown(PhoneGap activity, boolean shown) {
		activity.adShown = shown;
	}
}
