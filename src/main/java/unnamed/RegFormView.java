package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;
	
	public RegFormView(RegActivity window, Context context)
	{
		super(context);
		activity = window;
		inflate(context, 0x7f0300ca, this);
		EditText usernameText = (EditText) findViewById(0x7f0a03b2);
		EditText passwordText = (EditText) findViewById(0x7f0a03b3);
		EditText confirmText  = (EditText) findViewById(0x7f0a03b4);
		EditText mobileText   = (EditText) findViewById(0x7f0a03b5);
		TextView submitBtn    = (TextView) findViewById(0x7f0a03b6);
		submitBtn.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, confirmText, mobileText));
		activity.setPageTitle(getResources().getString(0x7f0701bc), null);
	}
}
