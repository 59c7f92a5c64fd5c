/*
 * On click, launches the submit action stored in the wrapped submit view's order info, using that
 * view's activity and passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView submitView;

  public OrderSubmitClickListener(WeShopOrderSubmitView view)
  {
    this.submitView = view;
  }

  public final void onClick(View v)
  {
    ActivityLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).submitAction, null);
  }
}
