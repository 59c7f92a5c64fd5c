/*
 * Builds a card by inflating R.layout.action_card into this LinearLayout and exposing its left and
 * right panels, avatar and button as public fields for callers to fill. The fields are looked up
 * after inflate, so they are set once the constructor returns.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

public final class ActionCardLayout extends LinearLayout {
	  public ActionCardLayout(ActionView view, Context context)
	    {
	      super(context);
	      inflate(context, R.layout.action_card, this);
	      leftPanel = ((RelativeLayout)findViewById(R.id.card_left));
	      rightPanel = ((RelativeLayout)findViewById(R.id.card_right));
	      avatar = ((ImageView)findViewById(R.id.card_avatar));
	      actionButton = ((Button)findViewById(R.id.card_button));
	    }
	
	public ImageView avatar;
	public Button actionButton;
	public RelativeLayout rightPanel;
	public RelativeLayout leftPanel;
}
