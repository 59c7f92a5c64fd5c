/*
 * Confirm handler for a quantity picker dialog. On click it closes the dialog, copies the range
 * control's value into the order info, and shows that value in the quantity text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.MyRange;
import cn.zhui.client666223.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener
  implements View.OnClickListener
{
  private Dialog dialog;
  private MyRange range;
  private WeShopOrderSubmitView view;

  public RangeSelectClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView, Dialog paramDialog, MyRange paramMyRange)
  {
    this.view = paramWeShopOrderSubmitView;
    this.dialog = paramDialog;
    this.range = paramMyRange;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    WeShopOrderSubmitView.getOrderInfo(this.view).quantity = this.range.getValue();
    // The submit_quantity string is a format pattern filled with the current value; for example, 3
    // replaces its first format specifier.
    WeShopOrderSubmitView.getQuantityText(this.view).setText(String.format(this.view.getResources().getString(R.string.submit_quantity), new Object[] { Integer.valueOf(this.range.getValue()) }));
  }
}
