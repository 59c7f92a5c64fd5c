/*
 * Logout confirmation handler. It clears the static ApiConfig.loginStr and blanks the stored login
 * string, username and password in the "login" preferences, using commit, which writes
 * synchronously. It then sets result code 1, and blanks TSID and sets haveSend to false in the
 * package-named preferences through PrefsHelper. The activity is finished last, after all the
 * stored state has been reset.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private UserInfoLogoutClickListener parent;

    LogoutConfirmListener(UserInfoLogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiConfig.loginStr = "";
        SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        this.parent.owner.activity.setResult(1);
        SharedPreferences preferences = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE);
        PrefsHelper prefsHelper = new PrefsHelper(preferences);
        prefsHelper.putString("TSID", "");
        prefsHelper.putBoolean("haveSend", false);
        this.parent.owner.activity.finish();
    }
}
