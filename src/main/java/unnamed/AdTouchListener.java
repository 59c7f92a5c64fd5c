/*
 * Touch handler for closable ads: any touch cancels the pending hide, hides the ad layout and
 * releases the ad latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.PhoneGap;

final class AdTouchListener implements View.OnTouchListener
{
	private AdLayoutRunnable owner;
	
	AdTouchListener(AdLayoutRunnable r) {
		owner = r;
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		owner.owner.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(owner.owner.phoneGap));
		owner.owner.phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
		// Returning true consumes the event, so the touch goes no further.
		return true;
	}
}
