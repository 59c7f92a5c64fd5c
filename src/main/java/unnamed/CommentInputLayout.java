package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
	  public CommentInputLayout(ActionView view, Context context)
	    {
	      super(context);
	      // Inflates into this layout so the findViewById calls below find its children. Each cast
	      // assumes the layout's widget types.
	      inflate(context, 2130903042, this);
	      icon = ((ImageView)findViewById(2131361803));
	      sendButton = ((Button)findViewById(2131361804));
	      input = ((EditText)findViewById(2131361805));
	      counter = ((TextView)findViewById(2131361806));
	    }

	  public Button sendButton;
	  public EditText input;
	  public ImageView icon;
	  public TextView counter;
}
