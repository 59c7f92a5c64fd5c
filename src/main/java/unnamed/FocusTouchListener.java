/*
 * Touch handler for the HTML page view: when auto-hide is on and the toolbar is showing, any touch
 * hides the toolbar and shows the floating back and menu buttons in its place.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener {
    
    private HtmlModeSetupTask owner;

    FocusTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (owner.owner.activity.settings.autoHideToolbar && HtmlModeActivity.getToolbar(owner.owner.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(owner.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBackButton(owner.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuButton(owner.owner.activity).setVisibility(View.VISIBLE);
        }
        // A press or release also moves focus to the touched view; returning false lets the view
        // handle the event as usual.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }
}
