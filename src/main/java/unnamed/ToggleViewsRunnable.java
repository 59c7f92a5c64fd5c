package unnamed;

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
    // Any value whose text is "hide" swaps to the second view; every other value shows the first.
    // A null value throws here.
    if ("hide".equals(this.value.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(8);
      this.activity.findViewById(2131362068).setVisibility(0);
      return;
    }
    this.activity.findViewById(2131362066).setVisibility(0);
    this.activity.findViewById(2131362068).setVisibility(8);
  }
}
