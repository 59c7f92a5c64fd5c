/*
 * Dialog button handler that starts the APK download. It builds a horizontal progress dialog,
 * stores it on the activity where DownloadHandler updates it, starts ApkDownloadThread and then
 * closes the dialog that was clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	
	public DownloadClickListener(WeShopPayActivity window) {
		activity = window;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		WeShopPayActivity.setProgressDialog(activity, new ProgressDialog(activity));
        WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getProgressDialog(activity).setTitle(activity.getResources().getString(R.string.alert_title));
        WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.pay_downloading));
        WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
        // The user cannot cancel the dialog during the download; DownloadHandler makes it
        // cancelable only when it gets the error message (-1).
        WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
        WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
        // Setting 0 and then adding 1 shows the bar at 1 before the first chunk arrives.
        WeShopPayActivity.getProgressDialog(activity).setProgress(0);
        WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
        WeShopPayActivity.getProgressDialog(activity).show();
        
        // The thread starts only after the dialog is stored, because DownloadHandler fetches it
        // through getProgressDialog on every state it handles.
        new ApkDownloadThread(this).start();
        dialog.dismiss();
	}
}
