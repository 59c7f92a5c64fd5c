/*
 * Tracks a BaseMenuBar's hide animation. The bar is flagged as animating when the animation
 * starts, and only when it ends is the menu marked closed and the flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client666223.view.BaseMenuBar;

public final class MenuBarHideAnimationListener
  implements android.view.animation.Animation.AnimationListener
{

  public MenuBarHideAnimationListener(BaseMenuBar M)
  {
    menuBar = M;
  }

  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuOpen(menuBar,false);
    BaseMenuBar.setAnimating(menuBar,false);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(menuBar, true);
  }

  private BaseMenuBar menuBar;
}
