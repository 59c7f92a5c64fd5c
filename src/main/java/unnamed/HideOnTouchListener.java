/*
 * Any touch on the attached view cancels the activity's pending hide runnable and hides the
 * loading view at once. Returning true consumes the event, so the view gets no further touch
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main itemsActivity)
  {
    this.activity = itemsActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
    main.getLoadingView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
