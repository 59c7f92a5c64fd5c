/*
 * Touch handler for a floating view in HTML mode that drags vertically together with the back
 * button and, when tapped without dragging, brings the toolbar back. It shares the last-y,
 * touching and moved values stored in the activity with the other drag listener, and always
 * returns false so events are never consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.HtmlModeActivity;

final class SideDragTouchListener implements View.OnTouchListener {

    private HtmlModeSetupTask owner;

    SideDragTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            HtmlModeActivity.setLastTouchY(owner.owner.activity, (int) event.getRawY());
	            HtmlModeActivity.setMoved(owner.owner.activity, false);
	            HtmlModeActivity.setTouching(owner.owner.activity, true);
	            break;
	        case MotionEvent.ACTION_UP: 
	        	// A tap restores the toolbar only when it is hidden, and hides the floating back
	        	// and menu buttons in exchange; the touching flag is cleared either way.
	        	if (!HtmlModeActivity.isMoved(owner.owner.activity) && HtmlModeActivity.getToolbar(owner.owner.activity).getVisibility() != View.VISIBLE) {
		        	HtmlModeActivity.getToolbar(owner.owner.activity).setVisibility(View.VISIBLE);
		        	HtmlModeActivity.getBackButton(owner.owner.activity).setVisibility(View.GONE);
		        	HtmlModeActivity.getMenuButton(owner.owner.activity).setVisibility(View.GONE);
	        	}
	        	HtmlModeActivity.setTouching(owner.owner.activity, false);
	            break;
	        case MotionEvent.ACTION_MOVE:
	            // The delta is measured from the previous applied position, not from the press
	            // point.
	            int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(owner.owner.activity);
                int sideLeft = HtmlModeActivity.getBackButton(owner.owner.activity).getLeft();
                int left = view.getLeft();
                int top = view.getTop() + deltaY;
                int sideRight = HtmlModeActivity.getBackButton(owner.owner.activity).getRight();
                int right = view.getRight();
                int bottom = view.getBottom() + deltaY;
                // Moves of 5 pixels or less skip the layout and leave last y unchanged, so they
                // add up until the threshold is passed. Clamping keeps the view between 0 and the
                // activity's max bottom: with max 800 and height 60, a bottom of 830 becomes 800
                // and the top 740.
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
                    HtmlModeActivity.getBackButton(owner.owner.activity).layout(sideLeft, top, sideRight, bottom);
                    HtmlModeActivity.setLastTouchY(owner.owner.activity, (int) event.getRawY());
                    break;
                }
            default:
                break;
        }
	    return false;
    }
}
