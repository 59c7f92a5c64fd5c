/*
 * Click listener that closes the BaseMenuBar it was built with, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
  public MenuBarClickListener(BaseMenuBar m) {
    menuBar = m;
  }

  public final void onClick(View view) {
    menuBar.closeMenu();
  }

  private BaseMenuBar menuBar;
}
