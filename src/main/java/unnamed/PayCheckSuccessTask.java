/*
 * Runs when the server confirms payment. It dismisses the dialog, sets result 1 and finishes the
 * pay screen, then opens BaseActivity for request code 60234 with an ORDER_FINISH ActionItem. The
 * extras are buyok true, the activity's toUID, and the listener's resultCode.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
    private PayCheckTask task;

    PayCheckSuccessTask(PayCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.setResult(1);
        this.task.listener.activity.finish();
        Intent intent = new Intent(this.task.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem item = new ActionItem();
        item.actionType = ActionType.ORDER_FINISH;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.listener.activity));
        intent.putExtra("ActionItem", item);
        intent.putExtra("ResultCode", this.task.listener.resultCode);
        this.task.listener.activity.startActivityForResult(intent, 60234);
    }
}
