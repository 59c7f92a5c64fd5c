/*
 * Click handler in the image dialog that opens the full image viewer with the same source id under
 * the SourceID extra, then finishes the dialog so it does not stay beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.ImageViewDialogActivity;
import cn.zhui.client666223.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
