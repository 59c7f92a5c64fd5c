/*
 * Does the make-default work on a worker thread for ReceiverAddressDefaultClickListener. It marks
 * the view's current receiver as default and sends it with ApiClient.updateReceiver. It then
 * either closes the activity with a result or posts a ReceiverAddressDefaultErrorRunnable that
 * shows the message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

import org.json.JSONObject;

final class ReceiverAddressDefaultRunnable
  implements Runnable
{
  final ReceiverAddressDefaultClickListener listener;

  ReceiverAddressDefaultRunnable(ReceiverAddressDefaultClickListener paramReceiverAddressDefaultClickListener)
  {
    this.listener = paramReceiverAddressDefaultClickListener;
  }

  /**
   * Sends the receiver info through updateReceiver. On success it returns result code 10003 with
   * an empty intent and closes the activity. On failure it shows the message on the UI thread, and
   * on an exception the load failed message.
   */
  public final void run()
  {
    // Written to the shared receiver info before the request, so the flag stays set whatever the
    // outcome.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
    try
    {
      // The request sends the same ReceiverInfo object that ReceiverRowClickListener stored with
      // setReceiverInfo, now with isDefault set to true.
      SaveResult localSaveResult = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
      if (!localSaveResult.success)
      {
        WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(new ReceiverAddressDefaultErrorRunnable(this, localSaveResult));
      }
      else
      {
        // The caller gets result code 10003 with an empty intent: no extras are added, so no
        // receiver comes back with it.
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, new Intent());
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
      }
      // The dialog is dismissed on every path, including exceptions.
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception localException)
    {
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
      localException.printStackTrace();
      // This SaveResult, built from an empty JSON object, only serves as a holder: its message is
      // replaced with the load_failed string before it is posted.
      SaveResult localSaveResult = new SaveResult(new JSONObject());
      localSaveResult.message = WeShopReceiverAddressDetailView.getActivity(this.listener.view).getString(R.string.load_failed);
      WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(new ReceiverAddressDefaultErrorRunnable(this, localSaveResult));
    }
  }
}
