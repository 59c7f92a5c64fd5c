/*
 * On click, shows the view's loading dialog and starts a new thread running the city list load,
 * which dismisses the dialog when it finishes or fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  public final void onClick(View paramView)
  {
    this.view.loadingDialog.show();
    new Thread(new CityListLoadRunnable(this)).start();
  }
}
