/*
 * Runs on phoneGap.handler and schedules the hide runnable to fire after the ad config's
 * displayMillis. The click and touch listeners cancel that same hide runnable.
 */
package unnamed;

import cn.zhui.client666223.PhoneGap;

final class AdHideDelayRunnable implements Runnable
{
	private StartupRunnable owner;
	
	AdHideDelayRunnable(StartupRunnable r) {
		this.owner = r;
	}
	
	public void run()
	{
		owner.phoneGap.handler.postDelayed(PhoneGap.getHideRunnable(owner.phoneGap), owner.phoneGap.adConfig.displayMillis);
	}
}
