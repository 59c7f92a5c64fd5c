/*
 * Dialog button handler that opens ImageViewerActivity for the stored source id, passed as the
 * SourceID extra. It does not check which button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.ImageViewerActivity;

final class ImageViewerLauncher
    implements DialogInterface.OnClickListener
{
    private String sourceId;
    private Activity activity;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }

    ImageViewerLauncher(Activity activity1, String s)
    {
        activity = activity1;
        sourceId = s;
    }
}
