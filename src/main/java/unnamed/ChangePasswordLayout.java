package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.ChangePasswordActivity;

/**
 * 
 * The layout of change password UI.
 *
 */
final public class ChangePasswordLayout extends RelativeLayout {
	
	/**
	 * The constructor.
	 * 
	 * @param a The owner activity.
	 * @param context The context.
	 */
	public ChangePasswordLayout(ChangePasswordActivity a, Context context) {
		super(context);
		activity = a;
		
		// Set the layout to the UI.
		inflate(context, 2130903063, this);
		EditText oldPassword = (EditText)findViewById(2131361880);
		EditText newPassword = (EditText)findViewById(2131361881);
		
		// Set the check-click.
		((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, a, oldPassword, newPassword));
		
		// Set the title.
		activity.setPageTitle(getResources().getString(2131165350), null);
	}
	
	/**
	 * The activity.
	 */
	final ChangePasswordActivity activity;
}
