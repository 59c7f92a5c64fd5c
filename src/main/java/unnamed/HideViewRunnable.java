package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.main;

public final class HideViewRunnable
  implements Runnable
{
  private main activity;

  public HideViewRunnable(main activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // One-second fade out; the view is set GONE in the same call, right after the fade starts.
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(animation);
    main.getLoadingView(this.activity).setVisibility(View.GONE);
  }
}
