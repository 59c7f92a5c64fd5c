/*
 * Confirm-button handler for the pay-later dialog. It sets result 1, then starts BaseActivity for
 * request code 60234 with an ORDER_FINISH ActionItem, buyok false and the toUID, and finishes the
 * pay screen. Unlike the success path, it sends no ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.WeShopPayActivity;

final class WeShopPayConfirmClickListener implements DialogInterface.OnClickListener {
    private WeShopPayConfirmDialogListener listener;

    WeShopPayConfirmClickListener(WeShopPayConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.activity.setResult(1);
        Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.actionType = ActionType.ORDER_FINISH;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.listener.activity));
        intent.putExtra("ActionItem", item);
        this.listener.activity.startActivityForResult(intent, 60234);
        this.listener.activity.finish();
    }
}
