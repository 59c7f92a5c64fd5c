/*
 * Dialog button handler that opens RegActivity with the "isExtends" extra set to true, then
 * finishes the activity reached through the parent listener's owner, removing it from the back
 * stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
    private UserInfoLogoutClickListener parent;

    RegisterDialogListener(UserInfoLogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.parent.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.owner.activity.startActivity(intent);
        this.parent.owner.activity.finish();
    }
}
