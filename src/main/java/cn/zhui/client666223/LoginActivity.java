/*
 * Account page whose whole view is a LoginLayout, built with this activity as both its context and
 * its account page.
 */
package cn.zhui.client666223;

import android.os.Bundle;

import unnamed.LoginLayout;

/** The login page: user name and password, sent to the server. */
public class LoginActivity extends AccountPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginLayout(this, this));
	}
}
