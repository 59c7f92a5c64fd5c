/*
 * Forwards a tap on a menu bar item to the menu bar's callback through onMenuItemSelected; when no
 * callback is set, the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.BaseMenuBar;

final class MenuBarItemClickListener implements View.OnClickListener {
  MenuBarItemClickListener(MenuBarAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    if (BaseMenuBar.getMenuCallback(adapter.menuBar) != null)
    {
      BaseMenuBar.getMenuCallback(adapter.menuBar).onMenuItemSelected();    
    }
  }

  private MenuBarAdapter adapter;
}
