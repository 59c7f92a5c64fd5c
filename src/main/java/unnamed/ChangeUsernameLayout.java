package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.ChangeUsernameActivity;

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
		activity = main;
		
		// Set the layout to the UI.
		inflate(context, 2130903057, this);
		EditText oldUsername = (EditText)findViewById(2131361864);
		EditText newUsename = (EditText)findViewById(2131361865);
		
		// Set the check-click.
		((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, main, oldUsername, newUsename));
		
		// Set the title.
		activity.setPageTitle(getResources().getString(2131165349), null);
	}
	
	/**
	 * The activity.
	 */
	final ChangeUsernameActivity activity;
}
