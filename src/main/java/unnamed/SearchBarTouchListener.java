package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Touch handler for the search bar area. It notifies the activity and collapses the search panel.
 * If the field holds only whitespace, it also shrinks the field and hides the keyboard.
 */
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
    // Non-blank text keeps the field expanded and editable.
    if (!"".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
      return false;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
    // -2 is WRAP_CONTENT.
    layoutParams.width = -2;
    WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
    WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
    WeShopShopHomeView.setEditing(this.view, false);
    ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view).getWindowToken(), 2);
    // Returns false so the touch is not consumed.
    return false;
  }
}
