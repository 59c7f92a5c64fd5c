/*
 * Button handler that dismisses the given dialog and then refreshes the coupon activity's list, so
 * the list reloads once the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MyCouponActivity.refreshCoupons(activity);
    }
}
