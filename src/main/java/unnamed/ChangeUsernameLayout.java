package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.ChangeUsernameActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The layout of change username UI.
 *
 */
final public class ChangeUsernameLayout extends RelativeLayout {

	/**
	 * The constructor.
	 * 
	 * @param activity The owner activity.
	 * @param context The context.
	 */
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		// Set the layout to the UI.
		inflate(context, R.layout.change_username, this);
		EditText oldUsername = (EditText)findViewById(R.id.username_old);
		EditText newUsername = (EditText)findViewById(R.id.username_new);
		
		// Set the check-click.
		((TextView)findViewById(R.id.username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, oldUsername, newUsername));
		
		// Set the title.
		activity.setPageTitle(getResources().getString(R.string.change_username), null);
	}
	
	/**
	 * The activity.
	 */
	final ChangeUsernameActivity activity;
}
