/*
 * Account page whose whole view is a ChangeUsernameLayout, built with this activity as both its
 * context and its account page.
 */
package cn.zhui.client666223;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** The page that changes the account's user name. */
public class ChangeUsernameActivity extends AccountPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameLayout(this, this));
	}
}
