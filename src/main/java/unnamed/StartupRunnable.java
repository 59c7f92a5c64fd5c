/*
 * Startup sequence that loads the login preferences and decides whether the ad is due. It then
 * waits on the popup latch, schedules the ad's hide or skips it, and waits on the ad latch before
 * posting the URL load. All UI work is posted to phoneGap.handler, and the latches order those
 * posts against this thread's waiting.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client666223.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupRunnable implements Runnable
{
	final PhoneGap phoneGap;
	
	public StartupRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void run()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		SharedPreferences preferences = phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(phoneGap, new PrefsHelper(preferences));
		try {
			if (phoneGap.adConfig != null)
			{
				// When no date is saved, the 1900 default is used, so the first launch always
				// finds the ad due.
				Date lastPopupDate = dateFormat.parse(PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// This adds the interval in milliseconds; for example, 30 minutes gives 30 * 1000
				// * 60 = 1,800,000. The ad shows only once that much time has passed since the
				// last popup.
				lastPopupDate.setTime(lastPopupDate.getTime() + phoneGap.adConfig.intervalMinutes * 1000 * 60);
				if (lastPopupDate.before(curDate)) {
					phoneGap.handler.post(new AdLayoutRunnable(this));
				}else {
					PhoneGap.getPopupLatch().countDown();
				}
			}else {
				PhoneGap.getPopupLatch().countDown();
			}
			
			// This call blocks, so the runnable must not run on the handler's thread, or the
			// posted work could never run to release the latches.
			PhoneGap.getPopupLatch().await();
			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdHideDelayRunnable(this));
				// The date is saved only when the ad actually showed.
				PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate", dateFormat.format(curDate));
			} else {
				// When no ad is shown, the ad latch is released here so the await below returns.
				PhoneGap.getAdLatch().countDown();
			}
			
			phoneGap.handler.post(new AdvertWaitRunnable(this));
			PhoneGap.getAdLatch().await();
			phoneGap.handler.post(new UrlLoadRunnable(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
