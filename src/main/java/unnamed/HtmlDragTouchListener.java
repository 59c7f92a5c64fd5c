/*
 * Touch handler for a floating view in HTML mode that drags vertically together with the menu
 * button and acts as a back control when tapped. A press records the raw y and clears the moved
 * flag. A move shifts both views, clamped between 0 and the activity's max bottom. A release
 * without a drag navigates the WebView back or asks whether to exit. The last-y, touching and
 * moved values live in the activity and are shared with the side drag listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.R;

final class HtmlDragTouchListener implements View.OnTouchListener {
    
    final HtmlModeSetupTask owner;

    HtmlDragTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(owner.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(owner.owner.activity, true);
                HtmlModeActivity.setMoved(owner.owner.activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // After a drag, the release only clears the touching flag, so lifting the finger
                // after a move never navigates.
                if (HtmlModeActivity.isMoved(owner.owner.activity)) {
                    HtmlModeActivity.setTouching(owner.owner.activity, false);
                    break;
                }
                // The event is consumed, returning true, only when the WebView actually went back.
                if (owner.owner.activity.webView.canGoBack()) {
                    owner.owner.activity.webView.goBack();
                    flag = true;
                } else {
                    new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.app_internal_name).setMessage(R.string.message_exit) // 退出對話視窗
            		.setPositiveButton(R.string.button_ok, new DragExitDialogClickListener(this)) //退出提示框的按鈕
            		.setNegativeButton(R.string.button_cancel, new CloseDialogClickListener(this)).show();
                }
                break;
            case MotionEvent.ACTION_MOVE:
            	// The delta is taken from the last recorded raw y, which is updated after each
            	// applied move, so the view follows the finger step by step.
            	int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(owner.owner.activity);
                int left = view.getLeft();
                int sideLeft = HtmlModeActivity.getMenuButton(owner.owner.activity).getLeft();
                int top = view.getTop() + deltaY;
                int right = view.getRight();
                int sideRight = HtmlModeActivity.getMenuButton(owner.owner.activity).getRight();
                int bottom = view.getBottom() + deltaY;
                // Both checks equal the absolute delta, so a move of 5 pixels or less falls
                // through to default without updating last y, and small steps add up. Example:
                // with top 100 and a delta of -130, top becomes -30 and is clamped to 0, with
                // bottom set to the view height.
                if (HtmlModeActivity.isTouching(owner.owner.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    if (top < 0) {
                        top = 0;
                        bottom = view.getHeight() + 0;
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(owner.owner.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(owner.owner.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getMenuButton(owner.owner.activity).layout(sideLeft, top, sideRight, bottom);
                    HtmlModeActivity.setLastTouchY(owner.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(owner.owner.activity, true);
                    break;
                }
            default:
                break;
        }
        return flag;
    }
}
