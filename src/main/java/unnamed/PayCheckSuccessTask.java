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
        Intent localIntent = new Intent(this.task.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = ActionType.ORDER_FINISH;
        localIntent.putExtra("buyok", true);
        localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.listener.activity));
        localIntent.putExtra("ActionItem", localActionItem);
        localIntent.putExtra("ResultCode", this.task.listener.which);
        this.task.listener.activity.startActivityForResult(localIntent, 60234);
    }
}
