/*
 * Account page whose view is a ManageAccountLayout, built with this activity twice; listView is
 * public and never set in this class.
 */
package cn.zhui.client666223;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account's list of actions: change user name or password, log in again, user info. */
public class ManageAccountActivity extends AccountPageActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this, this));
	}
}
