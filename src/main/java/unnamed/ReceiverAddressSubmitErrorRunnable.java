/*
 * Posted to the UI handler when a receiver update fails or the save thread throws, it shows the
 * save result's message through the add-address view's message helper.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSubmitErrorRunnable
  implements Runnable
{
  private ReceiverAddressSaveRunnable parent;
  private SaveResult result;

  ReceiverAddressSubmitErrorRunnable(ReceiverAddressSaveRunnable paramReceiverAddressSaveRunnable, SaveResult paramSaveResult)
  {
    this.parent = paramReceiverAddressSaveRunnable;
    this.result = paramSaveResult;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.listener.view, WeShopReceiverAddressAddView.getActivity(this.parent.listener.view), this.result.message);
  }
}
