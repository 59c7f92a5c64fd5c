/*
 * Touch handler that calls keepVisible on the image viewer's controls for every touch event, and
 * returns false so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.ImageViewerActivity;

public final class ControlTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;
    
    public ControlTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.controls.keepVisible();
        return false;
    }
}
