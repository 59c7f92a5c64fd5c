/*
 * Posted to the UI handler when adding a new receiver fails, it shows the status message from the
 * submit result through the add-address view's message helper.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveErrorRunnable
  implements Runnable
{
  private ReceiverAddressSaveRunnable parent;
  private SubmitResult result;

  ReceiverAddressSaveErrorRunnable(ReceiverAddressSaveRunnable paramReceiverAddressSaveRunnable, SubmitResult paramSubmitResult)
  {
    this.parent = paramReceiverAddressSaveRunnable;
    this.result = paramSubmitResult;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.listener.view, WeShopReceiverAddressAddView.getActivity(this.parent.listener.view), this.result.status.message);
  }
}
