/*
 * TimerTask that toggles the soft keyboard for the shop home view's activity when its timer fires.
 * toggleSoftInput shows the keyboard if hidden and hides it if shown, so each run flips the
 * current state.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client666223.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggleTask extends TimerTask
{
  private WeShopShopHomeView view;

  public SoftInputToggleTask(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
