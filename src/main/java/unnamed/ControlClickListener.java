/*
 * Click handler that calls toggle on the image viewer's controls for each click on the view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.ImageViewerActivity;

public final class ControlClickListener implements View.OnClickListener {
    
    private ImageViewerActivity activity;
    
    public ControlClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.controls.toggle();
    }
}
