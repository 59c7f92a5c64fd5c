/*
 * Builds the ad overlay on the UI thread. It sets the content view and creates a full-screen,
 * centered, vertical LinearLayout in the configured background colour. For ad types 0 and 1 it
 * adds an ImageView, attaches the layout to the content container and starts PhoneGapAdLoadTask to
 * fetch the image URL. StartupRunnable posts it once the ad interval has passed.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client666223.PhoneGap;

final class AdLayoutRunnable implements Runnable
{
	final StartupRunnable owner;
	
	AdLayoutRunnable(StartupRunnable cd) {
		owner = cd;
	}
	
	public final void run()
	{
		owner.phoneGap.setContentView(PhoneGap.createContentView(owner.phoneGap));
		owner.phoneGap.adLayout = new LinearLayout(owner.phoneGap);
		owner.phoneGap.adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		owner.phoneGap.adLayout.setGravity(Gravity.CENTER);
		owner.phoneGap.adLayout.setOrientation(LinearLayout.VERTICAL);
		owner.phoneGap.adLayout.setBackgroundColor(owner.phoneGap.adConfig.backgroundColor);
		// Only closable ads get the listener that dismisses the ad on any touch of the layout.
		if (owner.phoneGap.adConfig.closable) {
			owner.phoneGap.adLayout.setOnTouchListener(new AdTouchListener(this));
		}
		
		// For any other type the content view is still set, but the new layout is never attached,
		// so no ad appears.
		switch (owner.phoneGap.adConfig.type)
		{
		case 0:
		case 1:
			owner.phoneGap.adImage = new ImageView(owner.phoneGap);
			owner.phoneGap.adImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			owner.phoneGap.adLayout.addView(owner.phoneGap.adImage);
			PhoneGap.getContentContainer(owner.phoneGap).addView(owner.phoneGap.adLayout);
			// The action list goes to the load task, and AdClickListener launches its first entry
			// when the ad is clicked.
			new PhoneGapAdLoadTask(owner.phoneGap, owner.phoneGap, owner.phoneGap.adImage, owner.phoneGap.adConfig.actions).execute(new String[] { owner.phoneGap.adConfig.imageUrl });
		}
	}
}
