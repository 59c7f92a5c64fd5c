/*
 * Touch listener doing the same work as SearchBarTouchCallback: it reports the touch and collapses
 * an empty search field while hiding the keyboard. Unlike that callback, it first collapses the
 * search panel on every touch, even when the field holds text.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client666223.view.WeShopShopHomeView;

public final class SearchBarTouchListener
  implements View.OnTouchListener
{
  private WeShopShopHomeView view;

  public SearchBarTouchListener(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    WeShopShopHomeView.getActivity(this.view).onUserTouch();
    WeShopShopHomeView.getSearchPanel(this.view).collapse();
    if (!"".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
      return false;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
    WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
    WeShopShopHomeView.setEditing(this.view, false);
    ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    return false;
  }
}
