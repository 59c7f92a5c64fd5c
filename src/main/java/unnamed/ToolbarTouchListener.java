/*
 * Touch handler that lets the user drag a toolbar view up and down and treats a touch without a
 * drag as back. Each move of more than 5 px shifts this view and the content view's menu to the
 * same top and bottom, clamped to the screen, and marks the gesture as a drag. Releasing without a
 * drag goes back in history or finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;

    public ToolbarTouchListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            // Records the start Y and clears the drag flag.
            case MotionEvent.ACTION_DOWN: {
                // canscroll gates the move handling to the span between down and up.
                this.contentView.webviewtool_y = ((int) paramMotionEvent.getRawY());
                this.contentView.canscroll = true;
                this.contentView.change = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A touch without dragging acts as the back button
                if (!this.contentView.change)
                    if (this.contentView.historyback.size() > 1)
                        this.contentView.back();
                    else
                        this.contentView.context.finish();
                this.contentView.canscroll = false;
                break;
            }
            // Shifts both views by the finger's vertical change.
            case MotionEvent.ACTION_MOVE: {
                int i = (int) paramMotionEvent.getRawY();
                // j is the finger's vertical travel since the last applied shift, using raw screen
                // coordinates so moving the view does not change the reference.
                int j = i - this.contentView.webviewtool_y;
                int k = paramView.getLeft();
                int l = this.contentView.menu.getLeft();
                int i1 = paramView.getTop();
                int i2 = i1 + j;
                int i3 = paramView.getRight();
                int i4 = this.contentView.menu.getRight();
                int i5 = paramView.getBottom() + j;
                // Both distance checks equal |j|, so a move counts only beyond 5 px. For example,
                // with a reference at 400, a move to 404 does nothing, while a move to 407 shifts
                // the view 7 px down.
                if (this.contentView.canscroll
                        && ((Math.abs(i2 - paramView.getTop()) > 5) || (Math
                        .abs(i5 - paramView.getBottom()) > 5))) {

                    // Clamps to the top edge while keeping the view's height.
                    if (i2 < 0) {
                        i5 = 0 + paramView.getHeight();
                        i2 = 0;
                    }

                    // Clamps to the bottom at screenHeight. For example, height 60, screenHeight
                    // 800 and a new bottom of 830 give top 740 and bottom 800.
                    if (i5 > this.contentView.screenHeight) {
                        i5 = this.contentView.screenHeight;
                        i2 = i5 - paramView.getHeight();
                    }

                    paramView.layout(k, i2, i3, i5);

                    // The menu takes the toolbar's top and bottom but keeps its own left and
                    // right.
                    this.contentView.menu.layout(l, i2, i4, i5);

                    // The reference Y moves only after a shift is applied, so small moves add up
                    // until they pass the 5 px threshold.
                    this.contentView.webviewtool_y = i;

                    this.contentView.change = true;
                }
                break;
            }
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
