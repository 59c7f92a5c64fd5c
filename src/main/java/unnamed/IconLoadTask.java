/*
 * Loads an ad icon in the background. It uses a scaled PNG cached in the app's private files when
 * one exists; otherwise it downloads the image, scales it and caches it. On the UI thread it shows
 * the bitmap, makes it clickable for ad type 0 and marks the ad as shown. The activity's shared
 * latch is counted down whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client666223.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList actions;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList actions) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }
    
    private Bitmap decodeIcon(String... params) {
        Bitmap bitmap = null;
        try {
            String url = params[0];
            // The cache name comes from the MD5 of the URL, so each distinct URL gets its own
            // file.
            String thumbnailCachePath = "ZHUI_ICONCACHE_" + ImageUtils.md5(url) + ".png";
            if (activity.getFileStreamPath(thumbnailCachePath).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(thumbnailCachePath).getAbsolutePath());
            } else {
                Bitmap bmp = HttpClient.getBitmap(context, url);
                int originalHeight = bmp.getHeight();
                int width = bmp.getWidth();
                int bmpWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // Scales to 60% of the display width and keeps the aspect ratio: a 200x100 icon on
                // a 720-pixel screen becomes 432 wide and 100*432/200 = 216 high.
                bitmap = Bitmap.createScaledBitmap(bmp, bmpWidth, originalHeight * bmpWidth / width, true);
                // The source is recycled only when scaling returned a different bitmap.
                if (bitmap != bmp)
                    bmp.recycle();
                FileOutputStream fos = activity.openFileOutput(thumbnailCachePath, Context.MODE_PRIVATE);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

	@Override
	protected final Object doInBackground(Object[] params) {
		return decodeIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            if (activity.adConfig.type == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setAdShown(activity, true);
        }
        // Counting down outside the null check keeps anyone waiting on the latch from blocking
        // when loading fails.
        HtmlModeActivity.getLatch().countDown();
	}
}
