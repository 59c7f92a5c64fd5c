/*
 * Handles the user info page's logout button, choosing its dialog by the login string captured
 * when the listener was built. A non-empty string asks to confirm logout, with
 * LogoutConfirmListener on confirm. An empty string offers login through LoginDialogListener or
 * register through RegisterDialogListener. Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.UserInfoActivity;

final class UserInfoLogoutClickListener implements View.OnClickListener {
    final UserInfoPresenter owner;
    private String token;

    UserInfoLogoutClickListener(UserInfoPresenter owner, UserInfoActivity activity, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        // The token is read once, at construction, so a login made while the page stays open does
        // not change which dialog appears until a new listener is built.
        if (!this.token.equals(""))
            new AlertDialog.Builder(this.owner.activity)
                    .setIcon(R.drawable.icon_main)
                    .setTitle(R.string.message_title)
                    .setMessage(R.string.logout_confirm)
                    .setPositiveButton(R.string.confirm, new LogoutConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new UserInfoCancelListener(this)).show();
        else
            new AlertDialog.Builder(this.owner.activity)
                    .setIcon(R.drawable.icon_main)
                    .setTitle(R.string.message_title)
                    .setMessage(this.owner.activity.getString(R.string.havent_login))
                    .setPositiveButton(R.string.userinfo_login, new LoginDialogListener(this))
                    .setNeutralButton(R.string.userinfo_reg, new RegisterDialogListener(this))
                    .setNegativeButton(R.string.action_cancel, new UserInfoCancelListener(this))
                    .show();
    }
}
