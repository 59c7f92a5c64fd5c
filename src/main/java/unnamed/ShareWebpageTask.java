/*
 * Background task that shares a web page through the Tencent WX SDK. It builds a webpage message
 * with a title, a description and an optional thumbnail, then sends it to a chat or to the
 * timeline through the app's shared wxApi. Constructor arguments come in this order: thumbnail
 * url, page url, description, title and the timeline flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client666223.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class ShareWebpageTask extends AsyncTask
{

    private String thumbUrl;
    private String pageUrl;
    private String description;
    private String title;
    private boolean timeline;

    /**
     * The parameters are ignored, and the result is always false whether or not sending worked.
     * Any exception, including a failed thumbnail fetch, is printed and stops the send.
     */
    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            WXWebpageObject wxwebpageobject = new WXWebpageObject();
            wxwebpageobject.webpageUrl = pageUrl;
            WXMediaMessage wxmediamessage = new WXMediaMessage(wxwebpageobject);
            wxmediamessage.title = title;
            wxmediamessage.description = description;
            if(thumbUrl != null && !thumbUrl.equals(""))
            {
                // The thumbnail is fetched on this background thread and scaled to 100x100. Both
                // bitmaps are recycled once the PNG bytes exist; one already 100x100 is its own copy.
                InputStream in = (new URL(thumbUrl)).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                if(bitmap1 != bitmap)
                    bitmap.recycle();
                wxmediamessage.thumbData = ImageUtils.bitmapToPngBytes(bitmap1, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The literal is never null, so the transaction is always "webpage" followed by the
            // current time in milliseconds, which keeps it distinct per send.
            req.transaction = "webpage" != null ? (new StringBuilder("webpage")).append(System.currentTimeMillis()).toString() : String.valueOf(System.currentTimeMillis());
            req.message = wxmediamessage;
            byte byte0;
            // Scene 1 targets the timeline and 0 a single chat, matching the SDK's scene values.
            if(timeline)
                byte0 = 1;
            else
                byte0 = 0;
            req.scene = byte0;
            MyApplication.wxApi.sendReq(req);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return Boolean.valueOf(false);
    }

    public ShareWebpageTask(String s, String s1, String s2, String s3, boolean flag)
    {
        thumbUrl = s;
        pageUrl = s1;
        description = s2;
        title = s3;
        timeline = flag;
    }
}
