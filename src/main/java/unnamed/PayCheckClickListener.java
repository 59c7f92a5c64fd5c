/*
 * Pay-check dialog button handler. It starts a new thread running PayCheckTask with this listener
 * and the dialog; resultCode later travels as the ResultCode extra on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    final int resultCode;

    public PayCheckClickListener(WeShopPayActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new PayCheckTask(this, dialog)).start();
    }
}
