/*
 * Fades the ad layout from opaque to transparent over one second and marks it GONE. It then
 * releases the ad latch so StartupRunnable can go on to load the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.PhoneGap;

public final class FadeOutRunnable implements Runnable
{
	private PhoneGap phoneGap;
	
	public FadeOutRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void run()
	{
		AlphaAnimation fadeAnim = new AlphaAnimation(1.0F, 0.0F);
		fadeAnim.setDuration(1000L);
		phoneGap.adLayout.startAnimation(fadeAnim);
		phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
	}
}
