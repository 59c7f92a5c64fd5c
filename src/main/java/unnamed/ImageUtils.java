/*
 * Static helpers used across the app: MD5 hex keys, number formatting, bitmap conversion and
 * tinting, screen-density maths, resource lookup by name, a login check that opens the login
 * screen, and a network test. No method keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class ImageUtils
{

    static
    {
        String shopDomains[] = {
            ".taobao.com", ".tmall.com", ".alipay.com", ".etao.com"
        };
    }

    /**
     * Returns lowercase hex, two characters per digest byte with the high nibble first, built from
     * the US-ASCII bytes of s. Any failure yields an empty string. ImageLoadTask uses the result
     * to name its cache files.
     */
    public static String md5(String s)
    {
        String s1;
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(s.getBytes("US-ASCII"));
            byte abyte0[] = messagedigest.digest();
            StringBuffer stringbuffer = new StringBuffer();
            for(int i = 0; i < abyte0.length; i++)
            {
                int j = (abyte0[i] & 0xf0) >> 4;
                stringbuffer.append(Character.forDigit(j, 16));
                int k = abyte0[i] & 0xf;
                stringbuffer.append(Character.forDigit(k, 16));
            }
            s1 = stringbuffer.toString();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            s1 = "";
        }
        return s1;
    }

    /**
     * Inserts a comma every three characters from the right, moving j back from length-3 and
     * prepending each group. Example: "1234567" gives ",567", then ",234,567", and the leftover
     * "1" is prefixed to make "1,234,567". Strings of three or fewer characters come back
     * unchanged.
     */
    public static String addThousandSeparators(String s)
    {
        int i = s.length();
        int j = s.length() - 3;
        String s2 = "";
        for(; j > 0; j -= 3)
        {
            s2 = "," + s.substring(j, j + 3) + s2;
            i = j;
        }
        if(i > 0)
            s2 = s.substring(0, i) + s2;
        return s2;
    }

    /**
     * Returns a new ARGB bitmap of the same size holding a desaturated copy drawn at alpha 120 of
     * 255, so it looks gray and faded. The source bitmap is not changed.
     */
    public static Bitmap toGrayscale(Bitmap bitmap)
    {
        int i = bitmap.getHeight();
        int j = bitmap.getWidth();
        Bitmap bitmap1;
        try
        {
            bitmap1 = Bitmap.createBitmap(j, i, android.graphics.Bitmap.Config.ARGB_8888);
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            bitmap1 = Bitmap.createBitmap(j, i, android.graphics.Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap1);
        Paint paint = new Paint();
        ColorMatrix colormatrix = new ColorMatrix();
        colormatrix.setSaturation(0.0F);
        paint.setColorFilter(new ColorMatrixColorFilter(colormatrix));
        paint.setAlpha(120);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return bitmap1;
    }

    /**
     * Renders the drawable at its intrinsic size and uses RGB_565 only when the drawable reports
     * itself opaque. If creating the bitmap fails, the result is null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        Bitmap bitmap = null;
        try
        {
            android.graphics.Bitmap.Config config;
            if(drawable.getOpacity() != PixelFormat.OPAQUE)
                config = android.graphics.Bitmap.Config.ARGB_8888;
            else
                config = android.graphics.Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            if(bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
        return bitmap;
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap)
    {
        BitmapDrawable bitmapdrawable = new BitmapDrawable(bitmap);
        return bitmapdrawable;
    }

    public static int getScreenWidthDp(Activity activity)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Width in dp: 1080 pixels at density 3.0 gives 360.
        return (int)((float)displaymetrics.widthPixels / displaymetrics.density);
    }

    public static int dpToPx(Context context, int i)
    {
        // Adding 0.5 before truncating rounds to the nearest value for positive inputs: 3 dp at
        // density 1.5 is 4.5, which gives 5.
        return (int)((float)i * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, float f)
    {
        return (int)(f * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Scales i by j/320 with j capped at 320. Example: i=100 with j=240 gives 75, and with j=480
     * gives 100.
     */
    public static int scaleSize(int i, int j, boolean flag)
    {
        if(j > 320)
            j = 320;
        return (i * j) / 320;
    }

    /**
     * With flag true the source bitmap is recycled after compressing, so the caller must not use
     * it again.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean flag)
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);
        if(flag)
            bitmap.recycle();
        byte abyte0[] = bytearrayoutputstream.toByteArray();
        try
        {
            bytearrayoutputstream.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return abyte0;
    }

    /**
     * context must be an Activity. When no one is logged in, this opens BaseActivity with a
     * SHOP_LOGIN action for request code 60234 and returns false, so the caller should stop and
     * wait for the result.
     */
    public static boolean ensureLoggedIn(Context context)
    {
        if(!MyApplication.isLoggedIn)
        {
            Intent intent = new Intent(context, BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = ActionType.SHOP_LOGIN;
            intent.putExtra("ActionItem", actionitem);
            ((Activity)context).startActivityForResult(intent, 60234);
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * These lookups return 0 when the app package has no resource of that name and type.
     */
    public static int getLayoutId(Context context, String s)
    {
        return context.getResources().getIdentifier(s, "layout", context.getPackageName());
    }

    public static int getDrawableId(Context context, String s)
    {
        return context.getResources().getIdentifier(s, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String s)
    {
        return context.getResources().getIdentifier(s, "id", context.getPackageName());
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma.
     */
    public static String formatTwoDecimals(double d)
    {
        return String.format("%.2f", new Object[] {
            Double.valueOf(d)
        });
    }


    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context)
    {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
