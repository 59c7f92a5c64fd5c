package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main activity)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Action 0 (down) and 1 (up) fall through to the focus request; all others are ignored.
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (!view.hasFocus())
      view.requestFocus();
    // Returns false so the touch still reaches the view's own handling.
    return false;
  }
}
