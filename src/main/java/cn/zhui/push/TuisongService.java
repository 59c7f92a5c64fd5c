/*
 * Polls the server for this device's push messages on a worker thread and posts a notification for
 * each one. The first start command launches the loop. The main thread sets and clears the shared
 * running flag, and the loop reads it. After each check the loop sleeps for the interval stored in
 * the app's preferences, and onDestroy interrupts that sleep.
 */
package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.format.DateUtils;

import java.util.ArrayList;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;
import unnamed.ApiClient;
import unnamed.JsonNode;
import unnamed.PushMessage;

/**
 * The app's push service: while background notify is on, it asks the server for the messages
 * pushed to this device, at the set interval, and posts a notification for each.
 */
public class TuisongService extends Service implements Runnable {
	/**
	 * Volatile so that the worker thread sees the write from onDestroy, which runs on the main
	 * thread.
	 */
	private volatile boolean running;
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Further start commands while the loop is alive start no second thread.
		if (!running) {
			running = true;
			thread = new Thread(this);
			thread.start();
		}
		// START_STICKY asks the system to recreate the service after it kills it, which starts the
		// loop again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		if (thread != null)
			thread.interrupt();
		super.onDestroy();
	}

	public void run() {
		SharedPreferences settings = getSharedPreferences("cn.zhui.client666223_preferences", MODE_PRIVATE);
		while (running) {
			try {
				// The server gives this device its push id ("TSID") and sends it back with each ask.
				JsonNode answer = ApiClient.loadPushMessages(this, settings.getString("TSID", ""));
				// The id is saved before any message is posted, so a failing notification does not
				// lose the id that the server last gave.
				settings.edit().putString("TSID", answer.optString("TSID")).commit();
				ArrayList messages = PushMessage.list(answer.optJSONArray("Messages"));
				for (int i = 0; i < messages.size(); i++)
					notify((PushMessage) messages.get(i), settings.getBoolean("vibrate", false));
			} catch (Exception e) {
				ApiClient.logWarn("TuisongService", "push check failed: " + e);
			}
			try {
				// The interval is a string of minutes. The default "15" gives 15 × 60,000 =
				// 900,000 ms of sleep between checks.
				Thread.sleep(Integer.parseInt(settings.getString("interval", "15")) * DateUtils.MINUTE_IN_MILLIS);
			} catch (InterruptedException stopped) {
				// An interrupt from onDestroy ends the thread at once, without one more check.
				return;
			}
		}
	}

	private void notify(PushMessage message, boolean vibrate) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this);
		// Channels exist from Android 8 (API 26) on. Creating a channel whose id already exists
		// makes no second channel, so this runs for every message.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.push_channel),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("push");
		}
		builder.setSmallIcon(R.drawable.notification_icon).setContentTitle(message.title)
				.setContentText(message.content).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, main.class),
						PendingIntent.FLAG_IMMUTABLE));
		if (vibrate)
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		// The message id is the notification id, so a later message with the same id replaces the
		// shown notification instead of adding one.
		manager.notify(message.id, builder.build());
	}
}
