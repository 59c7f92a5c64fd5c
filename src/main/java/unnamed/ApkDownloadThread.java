/*
 * Background thread that downloads an APK over HttpURLConnection into the activity's cache
 * directory as umspay.apk. It updates the activity's totalSize and downloadedSize and reports
 * state 0 before the loop, 1 after each chunk and 2 at the end. DownloadHandler reads the same
 * fields and treats those codes as start, progress and done. Any exception ends the download and
 * reports the network error string instead.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	
	private DownloadClickListener owner;
	
	ApkDownloadThread(DownloadClickListener listener) { 
		owner = listener;
	}
	
	public final void run()
	{
		try 
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(WeShopPayActivity.downloadUrl(owner.activity, "http://203.0.113.10:9139/umspaysh/upload/QMJF.apk")).openConnection();
			InputStream input = conn.getInputStream();
			owner.activity.totalSize = conn.getContentLength();
			FileOutputStream output = new FileOutputStream(new File(owner.activity.cacheDir + "/umspay.apk"));
			// A read can return fewer bytes than the buffer holds, so a 1,048,576-byte file
			// produces at least 1024 progress states.
			byte[] buffer = new byte[1024];
			int count = 0;
			owner.activity.downloadedSize = 0;
			WeShopPayActivity.setDownloadState(owner.activity, 0);
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
				owner.activity.downloadedSize += count;
				WeShopPayActivity.setDownloadState(owner.activity, 1);
			}
			input.close();
			output.close();
			WeShopPayActivity.setDownloadState(owner.activity, 2);
		} 
		catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.setDownloadError(owner.activity, owner.activity.getString(R.string.network_error));
		}
	}
}
