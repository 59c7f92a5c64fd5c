/*
 * Called with a motion event through MotionEventCallback. It reports user activity to the
 * activity. If the search field is empty, it narrows the field to its content, makes it
 * unfocusable, leaves edit mode and hides the soft keyboard. A field that holds text is left as it
 * is.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client666223.view.WeShopShopHomeView;

public final class SearchBarTouchCallback
  implements MotionEventCallback
{
  private WeShopShopHomeView view;

  public SearchBarTouchCallback(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void onMotionEvent(MotionEvent event)
  {
    WeShopShopHomeView.getActivity(this.view).onUserTouch();
    // Because of trim(), a field holding only spaces counts as empty and is collapsed too.
    if (!"".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
      return;
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
    // WRAP_CONTENT shrinks the field back.
    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
    WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
    WeShopShopHomeView.setEditing(this.view, false);
    ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
