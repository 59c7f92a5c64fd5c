/*
 * Validates the add-address form on click, copies each checked field into the view's receiver
 * info, and starts a background save thread only when every check passes. The checks run in a
 * fixed order and stop at the first failure with a short toast, so the user sees one message at a
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  public final void onClick(View paramView)
  {
    // A region id of 0 counts as not chosen; province, city and district must all be set.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district == 0))
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.receiver_region_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.receiver_address_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    // Each text field is copied only after its emptiness check passes, so an early return can
    // leave the receiver info with some fields updated and later ones untouched.
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.receiver_name_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.receiver_mobile_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.receiver_postcode_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
    // The full address joins the three region labels and the street address with single spaces;
    // for example, labels A, B and C with street X give "A B C X".
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefault(this.view);
    // The dialog is shown here on the UI thread; the save runnable dismisses it on each of its
    // paths.
    this.view.loadingDialog.show();
    new Thread(new ReceiverAddressSaveRunnable(this)).start();
  }
}
