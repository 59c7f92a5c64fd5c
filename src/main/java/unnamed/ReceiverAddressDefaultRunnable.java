package unnamed;

import android.content.Intent;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

import org.json.JSONObject;

final class ReceiverAddressDefaultRunnable
  implements Runnable
{
  final ReceiverAddressDefaultClickListener outer;

  ReceiverAddressDefaultRunnable(ReceiverAddressDefaultClickListener paramReceiverAddressDefaultClickListener)
  {
    this.outer = paramReceiverAddressDefaultClickListener;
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
    WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view).isDefault = true;
    try
    {
      SaveResult localSaveResult = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.outer.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.outer.view));
      if (!localSaveResult.success)
      {
        WeShopReceiverAddressDetailView.getUiHandler(this.outer.view).post(new ReceiverAddressDefaultErrorRunnable(this, localSaveResult));
      }
      else
      {
        Intent localIntent = new Intent();
        WeShopReceiverAddressDetailView.getActivity(this.outer.view).setResult(10003, localIntent);
        WeShopReceiverAddressDetailView.getActivity(this.outer.view).finish();
      }
      // The dialog is dismissed on every path, including exceptions.
      WeShopReceiverAddressDetailView.getLoadingDialog(this.outer.view).dismiss();
    }
    catch (Exception localException)
    {
      WeShopReceiverAddressDetailView.getLoadingDialog(this.outer.view).dismiss();
      localException.printStackTrace();
      SaveResult localSaveResult2 = new SaveResult(new JSONObject());
      localSaveResult2.message = WeShopReceiverAddressDetailView.getActivity(this.outer.view).getString(R.string.load_failed);
      WeShopReceiverAddressDetailView.getUiHandler(this.outer.view).post(new ReceiverAddressDefaultErrorRunnable(this, localSaveResult2));
    }
  }
}
