package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ActionView;

/**
 * Negative button of the action error dialog; closes the hosting activity instead of retrying.
 */
final class FinishActivityClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable owner;

  FinishActivityClickListener(ActionErrorRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.owner.owner.actionView).finish();
  }
}
