/*
 * Switches the main activity between two toolbar layouts and must run on the UI thread. A value
 * whose toString is "hide" shows the toolbar root and hides the container. Any other value does
 * the reverse, and a null value throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class ToggleViewsRunnable
  implements Runnable
{
  private main activity;
  private Object value;

  public ToggleViewsRunnable(main itemsActivity, Object obj)
  {
    this.activity = itemsActivity;
    this.value = obj;
  }

  public final void run()
  {
    if ("hide".equals(this.value.toString()))
    {
      this.activity.findViewById(R.id.toolbarContainer).setVisibility(View.GONE);
      this.activity.findViewById(R.id.toolbarRoot).setVisibility(View.VISIBLE);
      return;
    }
    this.activity.findViewById(R.id.toolbarContainer).setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.toolbarRoot).setVisibility(View.GONE);
  }
}
