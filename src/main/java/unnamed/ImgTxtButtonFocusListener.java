/*
 * Recolors the text child tagged "mText" of an ImgTxtButton: the pressed color while the view has
 * focus, and the normal button color when focus leaves. The view must hold a TextView with that
 * tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener
    implements android.view.View.OnFocusChangeListener
{

    public final void onFocusChange(View view, boolean flag)
    {
        if(flag)
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        else
            ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
    }

    public ImgTxtButtonFocusListener(ImgTxtButton imgtxtbutton)
    {
    }
}
