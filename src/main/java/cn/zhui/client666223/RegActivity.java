/*
 * Shows RegFormView as the whole page, on top of what AccountPageActivity's onCreate sets up.
 */
package cn.zhui.client666223;

import android.os.Bundle;

import unnamed.RegFormView;

/** The register form: user name, password and its confirmation, mobile. */
public class RegActivity extends AccountPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}
}
