/*
 * Background loader that fetches or decodes one bitmap for a RoundImageView on behalf of
 * ImageLoader. doInBackground picks a source from the load mode: a media-store thumbnail, a local
 * file, or an HTTP download cached in a private file. onPostExecute stores the result in the
 * owner's memory cache, starts queued loads from the owner's pending list, and shows the bitmap,
 * or a failure image, only if the view is still bound to this task. The view is held weakly, so a
 * pending task does not keep it alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class ImageLoadTask extends AsyncTask
{
    /**
     * Key under which the bitmap is cached. In mode 1 it is replaced by the URL that ApiClient
     * builds before the download.
     */
    String url;
    private final WeakReference viewRef;
    private ImageLoader owner;
    /**
     * Read from the sixth parameter. Modes 4 and 5 use a media-store id, mode 6 uses a file path,
     * mode 2 decodes at full size, and other modes decode downscaled.
     */
    private int loadMode;

    /**
     * Parameters come in this order: Context, url, a url parameter, width, height and load mode,
     * the same order the pending-load restart in onPostExecute uses.
     */
    private Bitmap decodeBitmap(Object aobj[])
    {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
        Context context = (Context)aobj[0];
        url = (String)aobj[1];
        String s1 = (String)aobj[2];
        if(aobj.length > 2)
            ((Integer)aobj[3]).intValue();
        if(aobj.length > 3)
            ((Integer)aobj[4]).intValue();
        loadMode = ((Integer)aobj[5]).intValue();
        // Modes below 4 all become 2 (full-size decode) unless the url contains the marker text,
        // so only marked urls reach mode 1 or the downscaled path.
        if(url.indexOf("img.example") < 0 && loadMode < 4)
            loadMode = 2;
        if(url.equals(""))
            return null;
        if(loadMode == 1)
            url = ApiClient.buildUrl(context, url, s1);
        Bitmap bitmap = null;
        String s2;
        try
        {
            if(loadMode == 4 || loadMode == 5)
                return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, options);
            if(loadMode == 6)
                return BitmapFactory.decodeFile(url);
            // The cache file name depends only on the url, so the same url always reuses the same
            // private file. Opening it in private mode truncates any earlier download.
            s2 = "ZHUI_ICONCACHE_" + ImageUtils.md5(url);
            if(context == null)
            {
                ApiClient.logDebug("ImageDownload ERROR", "UrlMD5FileName = " + s2);
                ApiClient.logDebug("ImageDownload ERROR", "context = null");
            }
            FileOutputStream fileoutputstream = context.openFileOutput(s2, Context.MODE_PRIVATE);
            int j = 0;
            try
            {
                HttpClient.download(context, url, fileoutputstream);
            }
            catch(Exception exception2)
            {
                // retry the download up to three times before dropping the cache file; each retry
                // starts the file afresh
                boolean flag = false;
                // Counting the first attempt, this allows up to four downloads. A success sets the
                // flag and leaves the loop.
                while(j < 3)
                {
                    try
                    {
                        ApiClient.logDebug("ImageDownload ERROR", "retry");
                        ApiClient.logDebug("ImageDownload ERROR", "retry imageUrl = " + url);
                        fileoutputstream.close();
                        fileoutputstream = context.openFileOutput(s2, Context.MODE_PRIVATE);
                        HttpClient.download(context, url, fileoutputstream);
                        flag = true;
                        break;
                    }
                    catch(Exception exception3)
                    {
                        j++;
                    }
                }
                if(!flag)
                {
                    context.deleteFile(s2);
                    fileoutputstream.close();
                }
            }
            // Mode 2 decodes at full size. Other modes read only the dimensions first, which
            // leaves bitmap null and fills outWidth and outHeight for the scaling below.
            switch(loadMode)
            {
            default:
                options.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(s2).getAbsolutePath(), options);
                break;

            case 2:
                return BitmapFactory.decodeFile(context.getFileStreamPath(s2).getAbsolutePath(), options);
            }
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            return null;
        }
        catch(Exception exception)
        {
            ApiClient.logDebug("ImageDownload ERROR", "imageUrl = " + url);
            exception.printStackTrace();
            return null;
        }
        // Example: a 900x500 image gives 4 and 2, so inSampleSize is 4 and the decode is about
        // 225x125. An image under 200 on both sides gives 0, which BitmapFactory treats as 1.
        try
        {
            // scale down so the larger side ends up around 200 pixels
            int l = options.outWidth / 200;
            int k = options.outHeight / 200;
            if(l > k)
                k = l;
            options.inSampleSize = k;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(context.getFileStreamPath(s2).getAbsolutePath(), options);
        }
        catch(OutOfMemoryError outofmemoryerror1)
        {
            // bitmap is still null here, because the bounds-only decode returns no bitmap.
            return bitmap;
        }
        catch(Exception exception1)
        {
            ApiClient.logDebug("ImageDownload ERROR", "imageUrl = " + url);
            exception1.printStackTrace();
            return bitmap;
        }
    }

    protected final Object doInBackground(Object aobj[])
    {
        return decodeBitmap(aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        // A cancelled task's result is treated as a failure, so it is never cached.
        if(isCancelled())
            bitmap = null;
        if(bitmap != null)
        {
            // Mode 4 thumbnails are not cached; mode 5 thumbnails are.
            if(loadMode != 4)
            {
                synchronized(owner.memoryCache)
                {
                    owner.memoryCache.put(url, bitmap);
                }
            }
            int i = 0;
            // i advances only past tasks that are already running or finished. Starting a task
            // removes it, which shifts the next entry into slot i. Any error stops the drain and
            // leaves the rest queued.
            while(i < owner.pendingLoads.size())
            {
                PendingLoad pendingload = (PendingLoad)owner.pendingLoads.get(i);
                try
                {
                    if(pendingload.task.getStatus() != AsyncTask.Status.RUNNING && pendingload.task.getStatus() != AsyncTask.Status.FINISHED)
                    {
                        pendingload.task.execute(pendingload.context, pendingload.url, pendingload.urlParam, Integer.valueOf(pendingload.width), Integer.valueOf(pendingload.height), Integer.valueOf(pendingload.loadMode));
                        owner.pendingLoads.remove(i);
                    } else
                        i++;
                }
                catch(RejectedExecutionException rejectedexecutionexception)
                {
                    rejectedexecutionexception.printStackTrace();
                    break;
                }
                catch(IllegalStateException illegalstateexception)
                {
                    illegalstateexception.printStackTrace();
                    break;
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    break;
                }
            }
        } else
        {
            ApiClient.logDebug("ImageDownload ERROR", "bitmap = null");
            ApiClient.logDebug("ImageDownload ERROR", "bitmapURL =" + url);
            try
            {
                Resources resources = owner.context.getResources();
                // On OutOfMemoryError bitmap stays null, so a still-bound view is cleared.
                bitmap = ((BitmapDrawable)resources.getDrawable(R.drawable.image_failed)).getBitmap();
            }
            catch(OutOfMemoryError outofmemoryerror)
            {
            }
        }
        if(viewRef != null)
        {
            RoundImageView roundimageview = (RoundImageView)viewRef.get();
            // A view reused for another load points to a newer task, so this stale result is
            // dropped.
            if(this == ImageLoader.getLoadTask(roundimageview))
                roundimageview.setImageBitmap(bitmap);
        }
    }

    public ImageLoadTask(ImageLoader imageloader, RoundImageView roundimageview)
    {
        super();
        owner = imageloader;
        viewRef = new WeakReference(roundimageview);
    }
}
