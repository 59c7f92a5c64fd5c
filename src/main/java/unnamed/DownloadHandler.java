/*
 * Handler on the given looper that turns download states into progress-dialog updates. State 0
 * sets the max to 100, 1 shows downloadedSize as a percentage of totalSize, 2 marks completion and
 * installs the cached umspay.apk, and -1 shows the bundled error and lets the user cancel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

public final class DownloadHandler extends Handler
{
	private WeShopPayActivity activity;
	
	public DownloadHandler(WeShopPayActivity window, Looper looper)
	{
		super(looper);
		activity = window;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		// While the handling thread is flagged as interrupted, messages get no handling here
		// beyond the super call.
		if(!Thread.currentThread().isInterrupted())
		{
			Log.i("msg what", String.valueOf(message.what));
			switch (message.what)
			{
				case 0:
					WeShopPayActivity.getProgressDialog(activity).setMax(100);
					break;
					
				case 1:
					// This is integer percentage arithmetic: 300000 of 1200000 bytes gives 300000
					// * 100 / 1200000 = 25.
					WeShopPayActivity.getProgressDialog(activity).setProgress(activity.downloadedSize * 100 / activity.totalSize);
					break;
					
				case 2:
					WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.pay_download_done));
					// This is the same path ApkDownloadThread writes to.
					WeShopPayActivity.installApk(activity, activity.cacheDir + "/umspay.apk");
					break;

				case -1:
					WeShopPayActivity.getProgressDialog(activity).setMessage(message.getData().getString("error"));
					WeShopPayActivity.getProgressDialog(activity).setCancelable(true);
					break;
			}                
		}
		super.handleMessage(message);
	}
}
