package cn.zhui.client666223;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The polling check for new messages (check type "http"), which the settings start and stop. Only
 * what the settings need to compile: the check itself belongs to the web app part.
 */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
