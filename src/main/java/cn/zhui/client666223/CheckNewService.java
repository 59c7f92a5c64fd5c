package cn.zhui.client666223;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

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
		long minutes = Long.parseLong(getSharedPreferences("cn.zhui.client666223_preferences", 0)
				.getString("interval", "30"));
		timer = new Timer();
		timer.schedule(new CheckNewTask(this), 0, minutes * 60000);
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
