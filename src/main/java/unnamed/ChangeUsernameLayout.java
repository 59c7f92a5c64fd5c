/*
 * Builds the change-username screen. It inflates the change_username layout into itself, finds the
 * old and new username fields, and gives both to a ChangeUsernameClickListener on the submit view.
 * It then sets the page title through the owning activity, which stays reachable through the
 * activity field.
 */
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
	 * @param main The owner activity.
	 * @param context The context.
	 */
	public ChangeUsernameLayout(ChangeUsernameActivity main, Context context) {
		super(context);
		// Assigned first because setPageTitle at the end of the constructor goes through this
		// field.
		activity = main;
		
		// Set the layout to the UI.
		inflate(context, R.layout.change_username, this);
		// findViewById can find these fields only after inflate has added the child views.
		EditText oldUsername = (EditText)findViewById(R.id.username_old);
		EditText newUsename = (EditText)findViewById(R.id.username_new);
		
		// Set the check-click.
		((TextView)findViewById(R.id.username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, main, oldUsername, newUsename));
		
		// Set the title.
		activity.setPageTitle(getResources().getString(R.string.change_username), null);
	}
	
	/**
	 * The activity.
	 */
	final ChangeUsernameActivity activity;
}
