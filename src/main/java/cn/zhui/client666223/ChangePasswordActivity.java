/*
 * Account page whose whole view is a ChangePasswordLayout, built with this activity as both its
 * context and its account page.
 */
package cn.zhui.client666223;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/** The page that changes the account's password. */
public class ChangePasswordActivity extends AccountPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordLayout(this, this));
	}
}
