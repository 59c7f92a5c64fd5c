/*
 * Click handler that finishes the image viewer activity, which closes that screen whenever the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    
    private ImageViewerActivity activity;
    
    public CloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
