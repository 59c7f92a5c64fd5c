/*
 * Last startup step: it opens the URL from the launching intent's url extra, which is null when
 * the extra is absent.
 */
package unnamed;

import cn.zhui.client666223.PhoneGap;

final class UrlLoadRunnable implements Runnable
{
	private StartupRunnable owner;
	
	UrlLoadRunnable(StartupRunnable r) {
		this.owner = r;
	}
	
	public void run()
	{
		String launchUrl = owner.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(owner.phoneGap, launchUrl);
	}
}
