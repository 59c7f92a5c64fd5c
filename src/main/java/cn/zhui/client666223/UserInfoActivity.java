/*
 * Shows UserInfoPresenter as the whole page after AccountPageActivity's onCreate has run.
 */
package cn.zhui.client666223;

import android.os.Bundle;

import unnamed.UserInfoPresenter;

/** The user's data, with logout. */
public class UserInfoActivity extends AccountPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoPresenter(this, this));
	}
}
