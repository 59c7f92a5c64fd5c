/*
 * Fades the activity's loading view out over one second with an alpha animation from fully opaque
 * to transparent, then sets it GONE. It is a Runnable, meant to be posted rather than called
 * inline.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.main;

public final class HideViewRunnable
  implements Runnable
{
  private main activity;

  public HideViewRunnable(main itemsActivity)
  {
    this.activity = itemsActivity;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(localAlphaAnimation);
    main.getLoadingView(this.activity).setVisibility(View.GONE);
  }
}
