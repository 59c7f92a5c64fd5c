/*
 * Dialog button listener that only dismisses the dialog it fires on; the page passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public OrderDetailDismissListener(WeShopOrderDetailPage weShopOrderDetailPage) {
    }
}
