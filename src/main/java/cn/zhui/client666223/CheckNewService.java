/*
 * Runs CheckNewTask on a Timer thread at once and then every "interval" minutes from the app's
 * preferences (30 when unset), until onDestroy cancels the timer; binding is not offered.
 */
package cn.zhui.client666223;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.DateUtils;

import java.util.Timer;

import unnamed.CheckNewTask;

/**
 * The background check for new messages, started from the settings: asks the server at the set
 * interval ("interval", in minutes) and posts a notification for each new message.
 */
public class CheckNewService extends Service {
	private Timer timer;

	@Override
	public void onCreate() {
		super.onCreate();
		// The setting is a string: "15" gives 15 × 60,000 = 900,000 ms; text that is not a number
		// makes parseLong throw.
		long minutes = Long.parseLong(getSharedPreferences("cn.zhui.client666223_preferences", MODE_PRIVATE)
				.getString("interval", "30"));
		timer = new Timer();
		timer.schedule(new CheckNewTask(this), 0, minutes * DateUtils.MINUTE_IN_MILLIS);
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
