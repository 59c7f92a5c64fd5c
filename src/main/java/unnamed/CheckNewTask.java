/*
 * A TimerTask that makes one poll for the newest message. It stops if the reply failed, the id is
 * empty, or the id matches the one stored in "notify". Otherwise it stores the id and posts a
 * notification that opens the main activity. The id is stored before notifying, so a given message
 * notifies at most once. Catching every exception keeps the Timer's thread from dying on a failed
 * poll.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.TimerTask;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

/**
 * One background check: asks the server for the newest message and, where it is one not seen
 * before, posts a notification that opens the app. The last id is kept in the "notify" settings.
 */
public final class CheckNewTask extends TimerTask {
	private final Context context;

	public CheckNewTask(Context context) {
		this.context = context;
	}

	public void run() {
		try {
			NewMessageInfo info = ApiClient.checkNew(context);
			SharedPreferences prefs = context.getSharedPreferences("notify", Context.MODE_PRIVATE);
			// Comparing with CheckLastID keeps repeated polls of the same newest message silent.
			if (!info.status.success || info.id.length() == 0 || info.id.equals(prefs.getString("CheckLastID", "")))
				return;
			prefs.edit().putString("CheckLastID", info.id).commit();
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder builder;
			// From Android O a notification needs a channel, so the channel is created before the
			// builder uses its id.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel("messages",
						context.getString(R.string.check_new_channel), NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, "messages");
			} else {
				builder = new Notification.Builder(context);
			}
			// NEW_TASK is needed because the context may not be an activity. FLAG_IMMUTABLE is
			// required for pending intents on newer Android versions. Notification id 1 is fixed,
			// so each new message replaces the previous notification.
			Intent open = new Intent(context, main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			manager.notify(1, builder.setSmallIcon(R.drawable.notification_icon).setContentTitle(info.title)
					.setContentText(info.message).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE)).build());
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "check new", e);
		}
	}
}
