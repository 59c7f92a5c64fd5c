/*
 * Handles the tap that makes the current receiver address the default. It shows the detail view's
 * loading dialog, then runs ReceiverAddressDefaultRunnable on a fresh thread so the network
 * request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDefaultClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public ReceiverAddressDefaultClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  /**
   * Shows the loading dialog and sends the request on a new thread. The runnable dismisses the
   * dialog.
   */
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    new Thread(new ReceiverAddressDefaultRunnable(this)).start();
  }
}
