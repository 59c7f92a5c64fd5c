/*
 * On click, opens the receiver edit screen in modify mode. It passes the current receiver info and
 * an action item of type RECEIVER_MODIFY, and starts the screen for a result with request code
 * 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = ActionType.RECEIVER_MODIFY;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
    // Dismissed right after the launch call returns, so the dialog is up only while the intent is
    // built and sent.
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
  }
}
