/*
 * Gives an ImgTxtButton's "mText" child the pressed text color on touch down and the normal color
 * on touch up. Other actions, such as moves, leave the color unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }

    public ImgTxtButtonTouchListener(ImgTxtButton imgtxtbutton)
    {
    }
}
