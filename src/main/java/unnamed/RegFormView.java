/*
 * Registration form view that inflates reg_form into itself and finds the username, password,
 * confirm and mobile inputs and the submit text. It hands them to RegSubmitListener and sets the
 * activity's page title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;
	
	public RegFormView(RegActivity window, Context context)
	{
		super(context);
		activity = window;
		// The inflate must come first, because the findViewById calls below search only this
		// layout's children.
		inflate(context, R.layout.reg_form, this);
		EditText usernameText = (EditText) findViewById(R.id.reg_username);
		EditText passwordText = (EditText) findViewById(R.id.reg_password);
		EditText confirmText  = (EditText) findViewById(R.id.reg_confirm);
		EditText mobileText   = (EditText) findViewById(R.id.reg_mobile);
		TextView submitBtn    = (TextView) findViewById(R.id.reg_submit);
		submitBtn.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, confirmText, mobileText));
		activity.setPageTitle(getResources().getString(R.string.reg_title), null);
	}
}
