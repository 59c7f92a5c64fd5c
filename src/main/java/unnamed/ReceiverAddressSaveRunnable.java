/*
 * Performs the receiver save on a worker thread started by the save click listener, reading the
 * receiver info that the listener just filled in. On success it hands the saved receiver back as
 * the activity result and finishes the activity. On failure it posts an error runnable to the UI
 * handler to show the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class ReceiverAddressSaveRunnable
  implements Runnable
{
  final ReceiverAddressSaveClickListener listener;

  ReceiverAddressSaveRunnable(ReceiverAddressSaveClickListener paramReceiverAddressSaveClickListener)
  {
    this.listener = paramReceiverAddressSaveClickListener;
  }

  /**
   * Modify mode updates the existing receiver; otherwise a new one is added. In both cases the
   * dialog is dismissed, including after an exception, which is told as a failed update.
   */
  public final void run()
  {
    try
    {
      if (WeShopReceiverAddressAddView.isModify(this.listener.view))
      {
        // The update goes through ApiClient, whose result carries success and message directly,
        // unlike the add path's status object.
        SaveResult localSaveResult = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
        if (localSaveResult.success)
        {
          Intent localIntent = new Intent();
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          // The two save paths use different result codes, 10001 here and 10003 after an add, and
          // each returns the receiver info in the ReceiverInfo extra.
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new ReceiverAddressSubmitErrorRunnable(this, localSaveResult));
        }
      }
      else
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
        ReceiverInfo localReceiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
        // Builds the add request as a query string. The free-text postcode, address, name and
        // mobile are URL-encoded, while the region ids, phone parts and default flag are appended
        // without encoding, followed by the common parameters.
        String path = "/weshop/user/WsReceiverAdd." + ApiConfig.pageExtension + "?Province=" + localReceiverInfo.province + "&City=" + localReceiverInfo.city + "&District=" + localReceiverInfo.district + "&postCode=" + URLEncoder.encode(localReceiverInfo.postCode) + "&address=" + URLEncoder.encode(localReceiverInfo.address) + "&receiverName=" + URLEncoder.encode(localReceiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(localReceiverInfo.mobileNumber) + "&areaCode=" + localReceiverInfo.areaCode + "&phoneNumber=" + localReceiverInfo.phoneNumber + "&phoneExt=" + localReceiverInfo.phoneExt + "&IsDefault=" + localReceiverInfo.isDefault + ApiConfig.getCommonParams(localBaseActivity);
        SubmitResult localSubmitResult = new SubmitResult(HttpClient.request(localBaseActivity, ApiConfig.getServerUrl(localBaseActivity, "") + path, 0, true, false));
        if (localSubmitResult.status.success)
        {
          Intent localIntent = new Intent();
          // The new receiver's id comes from the server reply and is stored before the info is
          // returned, so the caller gets a receiver with its id set.
          WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = localSubmitResult.receiverId;
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else {
          WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new ReceiverAddressSaveErrorRunnable(this, localSubmitResult));
        }
      }
      this.listener.view.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.listener.view.loadingDialog.dismiss();
      localException.printStackTrace();
      // An empty JSON object gives a blank result whose message is then set to the load_failed
      // string, so the catch path reuses the update-failure runnable.
      SaveResult localSaveResult = new SaveResult(new JSONObject());
      localSaveResult.message = WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.load_failed);
      WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new ReceiverAddressSubmitErrorRunnable(this, localSaveResult));
    }
  }
}
