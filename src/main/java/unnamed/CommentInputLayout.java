/*
 * Inflates the comment input layout into this LinearLayout and exposes its icon, send button, text
 * field and counter as public fields. CharCountWatcher reads the input and writes the counter
 * through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
	  public CommentInputLayout(ActionView view, Context context)
	    {
	      super(context);
	      inflate(context, R.layout.action_comment_input, this);
	      icon = ((ImageView)findViewById(R.id.comment_icon));
	      sendButton = ((Button)findViewById(R.id.comment_send));
	      input = ((EditText)findViewById(R.id.comment_input));
	      counter = ((TextView)findViewById(R.id.comment_counter));
	    }

	  public Button sendButton;
	  public EditText input;
	  public ImageView icon;
	  public TextView counter;
}
