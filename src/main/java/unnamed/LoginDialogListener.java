/*
 * Dialog button handler that opens LoginActivity with the "isExtends" extra set to true, then
 * finishes the activity reached through the parent listener's owner, so that screen leaves the
 * back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
    private UserInfoLogoutClickListener parent;

    LoginDialogListener(UserInfoLogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.parent.owner.activity, LoginActivity.class);
        localIntent.putExtra("isExtends", true);
        this.parent.owner.activity.startActivity(localIntent);
        this.parent.owner.activity.finish();
    }
}
