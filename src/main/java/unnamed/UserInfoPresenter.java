/*
 * Builds the user info page as a layout that inflates the page into itself. It shows the account
 * user label with the name stored under "username" in the "login" preferences, which is empty when
 * none is stored. It then wires the logout button with the current login string and sets the page
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.UserInfoActivity;

/** The user info page: the account's user name, and logout (or login and register without one). */
public final class UserInfoPresenter extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoPresenter(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		((TextView) findViewById(R.id.userinfo_name)).setText(activity.getString(R.string.account_user) + ": "
				+ activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		findViewById(R.id.userinfo_logout).setOnClickListener(new UserInfoLogoutClickListener(this, activity, ApiConfig.loginStr));
		activity.setPageTitle(activity.getString(R.string.user_info), null);
	}
}
