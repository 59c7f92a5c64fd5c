/*
 * Runs on a worker thread started by the add-address click listener. It fetches the city list and
 * then takes one of three paths: a failed status posts an error message to the UI handler, a list
 * with data opens the city picker activity for a result, and an empty list posts an empty-list
 * notice. The loading dialog shown before the thread started is dismissed on each of these paths
 * and also when an exception is caught.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class CityListLoadRunnable
  implements Runnable
{
  final ReceiverAddressAddClickListener clickListener;

  CityListLoadRunnable(ReceiverAddressAddClickListener paramReceiverAddressAddClickListener)
  {
    this.clickListener = paramReceiverAddressAddClickListener;
  }

  public final void run()
  {
    try
    {
      CityListInfo localCityListInfo = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), 1);
      if (!localCityListInfo.status.success)
      {
        WeShopReceiverAddressAddView.getUiHandler(this.clickListener.view).post(new CityListErrorRunnable(this, localCityListInfo));
      }
      else if (localCityListInfo.hasData)
      {
        Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), BaseActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("cityListInfo", localCityListInfo);
        localBundle.putInt("level", 0);
        localIntent.putExtras(localBundle);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = ActionType.CITY_LIST;
        localIntent.putExtra("ActionItem", localActionItem);
        // Request code 60234 must match the value ReceiverAddressAddResultListener checks, or the
        // picked cities are ignored.
        WeShopReceiverAddressAddView.getActivity(this.clickListener.view).startActivityForResult(localIntent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getUiHandler(this.clickListener.view).post(new CityListEmptyRunnable(this));
      }
      this.clickListener.view.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.clickListener.view.loadingDialog.dismiss();
      localException.printStackTrace();
    }
  }
}
