/*
 * Holds the app-wide state as static fields and tracks activities through lifecycle callbacks that
 * it registers on itself. onCreate fills instance and the two contexts before any activity exists.
 * Each created activity joins activityManager and each destroyed one leaves it, so cleanup can
 * finish whatever is still open. context follows the most recently resumed activity and falls back
 * to the application context when that activity is destroyed, so code that reads it gets a live
 * context between screens.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import unnamed.ActivityManager;
import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.WeChatApi;

/**
 * The application: the app-wide state that the pages share, and the activity in front.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static Context context;
	public static Context appContext;
	public static Activity currentActivity;
	public static int badgeCount;
	public static int buildType;
	public static boolean isLoggedIn;
	/** The open activities; leaving the app finishes them all. */
	public static ActivityManager activityManager = new ActivityManager();
	/** Set by a first press of back on the home screen; a second press in time leaves. */
	private boolean exitPending;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		context = appContext;
		// Registering here, before any activity is created, lets onActivityCreated see every
		// activity, including the first.
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * The flag lives on the instance, so static callers pass the application they mean, such as
	 * MyApplication.instance.
	 */
	public static void setExitPending(MyApplication application, boolean pending) {
		application.exitPending = pending;
	}

	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}

	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
		context = activity;
	}

	public void onActivityCreated(Activity activity, Bundle state) {
		activityManager.add(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	public void onActivityDestroyed(Activity activity) {
		activityManager.remove(activity);
		// Only the current activity is cleared. Destroying a background activity leaves
		// currentActivity and context pointing at the one in front.
		if (currentActivity == activity) {
			currentActivity = null;
			context = appContext;
		}
	}

	/** Closes the app's activities before the app leaves. */
	public void cleanup() {
		activityManager.finishAll();
	}
	/** The map engine, made when the first map page opens. */
	public BMapManager mapManager;
	/** Whether the map key passed the map engine's permission check; GeneralListener clears it. */
	public boolean permissionValid = true;
	/** WeChat's open API, through which pages are shared. */
	public static WeChatApi wxApi = new WeChatApi();
	/** The shop's session, from the answer to the shop login. */
	public static String session;
	/** The source ids of the two links under the shop login (the app's terms), from the home configuration. */
	public static String firstLinkSourceId;
	public static String secondLinkSourceId;
}
