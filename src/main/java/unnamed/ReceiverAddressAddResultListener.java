/*
 * Receives the city picker's result and writes the chosen region into the add-address view: up to
 * three selected cities fill the province, city and district labels and ids, in that order.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddResultListener
  implements ActivityResultCallback
{
  private WeShopReceiverAddressAddView view;

  public ReceiverAddressAddResultListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the request code used when the picker was launched, together with result code 10000, is
    // handled; any other result is ignored.
    if ((requestCode != 60234) || (resultCode != 10000)) {
      return;
    }
    WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
    // A null or empty list leaves the earlier labels and ids unchanged.
    if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
    {
      WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
      // Each deeper level is set only when the list is long enough; for example, a list of two
      // sets the province and city and leaves the district as it was.
      if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
      {
        WeShopReceiverAddressAddView.getCityText(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
        {
          WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
        }
      }
    }
  }
}
