/*
 * Click handler for the ad image: it opens the first of the ad's actions, cancels the scheduled
 * hide, hides the ad layout and releases the ad latch that StartupRunnable waits on before loading
 * the URL.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.PhoneGap;

final class AdClickListener implements View.OnClickListener
{
	private PhoneGapAdLoadTask owner;
	
	AdClickListener(PhoneGapAdLoadTask task) {
		this.owner = task;
	}
	
	public final void onClick(View view)
	{
		// With an empty action list the click does nothing, and the ad stays on screen.
		if (owner.actions.size() > 0)
		{
			ActivityLauncher.launch(owner.phoneGap, (ActionItem) owner.actions.get(0), null);
			owner.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(owner.phoneGap));
			owner.phoneGap.adLayout.setVisibility(View.GONE);
			PhoneGap.getAdLatch().countDown();
		}
	}
}
