/*
 * Gives a view focus when it is pressed or released and does not already have it. It always
 * returns false, so the touch event still reaches the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main paramAnonymousItemsActivity)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    // Down and up fall through to the focus request below; every other action returns early.
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (!paramView.hasFocus())
      paramView.requestFocus();
    return false;
  }
}
