/*
 * StartupRunnable posts this just before it waits on the ad latch; it calls
 * PhoneGap.hideAdvertIfNotShown.
 */
package unnamed;

import cn.zhui.client666223.PhoneGap;

final class AdvertWaitRunnable implements Runnable
{
	private StartupRunnable owner;
	
	AdvertWaitRunnable(StartupRunnable r) {
		owner = r;
	}
	
	public void run()
	{
		PhoneGap.hideAdvertIfNotShown(owner.phoneGap);
	}
}
