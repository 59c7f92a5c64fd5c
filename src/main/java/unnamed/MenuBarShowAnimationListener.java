/*
 * Tracks a BaseMenuBar's show animation. The bar is flagged as animating when the animation
 * starts, and when it ends the menu is marked open and the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client666223.view.BaseMenuBar;

public final class MenuBarShowAnimationListener
  implements android.view.animation.Animation.AnimationListener
{

  public MenuBarShowAnimationListener(BaseMenuBar M)
  {
    menuBar = M;
  }

  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuOpen(menuBar, true);
    BaseMenuBar.setAnimating(menuBar, false);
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
