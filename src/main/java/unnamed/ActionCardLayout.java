package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client666223.view.ActionView;

public final class ActionCardLayout extends LinearLayout {
	  public ActionCardLayout(ActionView view, Context context)
	    {
	      super(context);
	      // The children are looked up after inflating into this layout. Any cast fails during
	      // construction if the layout holds a different widget type.
	      inflate(context, 2130903043, this);
	      leftPanel = ((RelativeLayout)findViewById(2131361810));
	      rightPanel = ((RelativeLayout)findViewById(2131361813));
	      avatar = ((ImageView)findViewById(2131361808));
	      actionButton = ((Button)findViewById(2131361809));
	    }
	
	public ImageView avatar;
	public Button actionButton;
	public RelativeLayout rightPanel;
	public RelativeLayout leftPanel;
}
