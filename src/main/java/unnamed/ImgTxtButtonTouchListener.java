package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client666223.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Press (0) sets the highlight color and release (1) restores it. Returning false lets the
        // view's own click handling still run.
        if(motionevent.getAction() == 0)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f080070));
        else
        if(motionevent.getAction() == 1)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006f));
        return false;
    }

    public ImgTxtButtonTouchListener(ImgTxtButton imgtxtbutton)
    {
    }
}
