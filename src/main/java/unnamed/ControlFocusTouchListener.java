/*
 * Touch handler that keeps the image viewer's controls visible on every touch and moves focus to
 * the touched view on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.ImageViewerActivity;

public final class ControlFocusTouchListener implements View.OnTouchListener {
    
    private ImageViewerActivity activity;
    
    public ControlFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.controls.keepVisible();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
