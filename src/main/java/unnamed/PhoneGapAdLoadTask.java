/*
 * Loads an ad image in the background and shows it on the UI thread. A cached, already scaled PNG
 * in the app's private files is used when present; otherwise the image is downloaded, scaled and
 * cached. onPostExecute sets the bitmap, adds a click listener when the ad config type is 0 and
 * marks the ad shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client666223.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapAdLoadTask extends AsyncTask
{
	private Context context;
	private ImageView imageView;
	ArrayList actions;
	final PhoneGap phoneGap;
	
	protected final Object doInBackground(Object[] urls)
	{
		Bitmap res = loadIcon((String[]) urls);
		return res;
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bmp = (Bitmap) result;
		if (bmp != null)
		{
			imageView.setImageBitmap(bmp);
			if (phoneGap.adConfig.type == 0) {
				imageView.setOnClickListener(new AdClickListener(this));
			}
			PhoneGap.setAdShown(phoneGap, true);
		}
		// Counted down whether or not a bitmap came back, so code waiting on the popup latch is
		// released even after a failed load.
		PhoneGap.getPopupLatch().countDown();
	}
	
	public PhoneGapAdLoadTask(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList actions)
	{
		super();
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
	}
	
	private Bitmap loadIcon(String... urls)
	{
		Bitmap bmp = null;
		try 
		{
			String url = urls[0];
			// The cache name derives from the URL's MD5, so each URL gets one file and later runs
			// skip the download.
			String cacheFilename = "ZHUI_ICONCACHE_" + ImageUtils.md5(url) + ".png";
			if (phoneGap.getFileStreamPath(cacheFilename).exists())
			{
				String filepath = phoneGap.getFileStreamPath(cacheFilename).getAbsolutePath();
				bmp = BitmapFactory.decodeFile(filepath);
			} 
			else
			{
				Bitmap bitmap = HttpClient.getBitmap(context, url);
				int height = bitmap.getHeight();
				int width = bitmap.getWidth();
				// The target is 60% of the display width: on a 1080-pixel display that is 648, so
				// a 400x200 download scales to 648x324, keeping its aspect ratio.
				int scaledWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				
				// 根据图片宽度缩放
				int scaledHeight = height * scaledWidth / width;
				bmp = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
				// createScaledBitmap can return the source itself; recycling it then would destroy
				// the bitmap about to be shown.
				if (bmp != bitmap)
					bitmap.recycle();
				FileOutputStream fos = phoneGap.openFileOutput(cacheFilename, Context.MODE_PRIVATE);
				bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}
		catch (Exception e) {
			// Any exception is only printed and the method returns whatever bmp holds, null if the
			// load failed before scaling.
			e.printStackTrace();
		}
		return bmp;
	}
}
