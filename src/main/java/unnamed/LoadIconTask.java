/*
 * Loads one icon bitmap off the UI thread and places it in an ImageView of the main activity. The
 * background step reads a cached PNG from app-private storage when one exists. Otherwise it
 * downloads the image, scales it and writes it to the cache. On completion it may make the image
 * clickable, marks the icon loaded, and always counts down the activity's shared latch, so waiters
 * are released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client666223.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class LoadIconTask extends AsyncTask {
    final main activity;
    private Context context;
    private ImageView imageView;
    /**
     * Package-visible so FirstItemClickListener can open its first entry.
     */
    ArrayList items;

    public LoadIconTask(main main1, Context context, ImageView imageView, ArrayList arrayList) {
        this.activity = main1;
        this.context = context;
        this.imageView = imageView;
        this.items = arrayList;
    }

    protected final Object doInBackground(Object[] objArr) {
        // The first argument is taken as the icon URL.
        return loadIcon((String[]) objArr);
    }

    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            // Only in page mode 0 does the icon become a button that opens the first item.
            if (main.getState(this.activity).pageInfo.mode == 0) {
                this.imageView.setOnClickListener(new FirstItemClickListener(this));
            }
            main.setIconLoaded(this.activity, true);
        }
        // Runs whether or not a bitmap arrived.
        main.getLatch().countDown();
    }

    // Icons are cached in app storage, scaled to 60% of the screen width
    private Bitmap loadIcon(String... strArr) {
        Bitmap bitmap = null;
        try {
            String str = strArr[0];
            // The cache file name is built from ImageUtils.md5 of the URL, so each distinct URL
            // maps to one file.
            String str2 = "ZHUI_ICONCACHE_" + ImageUtils.md5(str) + ".png";
            Bitmap decodeFile;
            if (this.activity.getFileStreamPath(str2).exists()) {
                decodeFile = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
                bitmap = decodeFile;
                // A cached file is returned as stored, without rescaling.
                return bitmap;
            }
            decodeFile = HttpClient.getBitmap(this.context, str);
            int height = decodeFile.getHeight();
            int width = decodeFile.getWidth();
            int scaledWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
            // Height keeps the aspect ratio with integer math. A 200x100 source on a
            // 720-pixel-wide screen gives width 720*60/100 = 432 and height 100*432/200 = 216.
            bitmap = Bitmap.createScaledBitmap(decodeFile, scaledWidth, (height * scaledWidth) / width, true);
            // The source is recycled only after the scaled copy exists, and where it is not the source itself.
            if (bitmap != decodeFile)
                decodeFile.recycle();
            FileOutputStream openFileOutput = this.activity.openFileOutput(str2, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, openFileOutput);
            openFileOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
