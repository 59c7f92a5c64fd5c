/*
 * Dialog listener for the order submit view; the view passed in is neither stored nor used, so all
 * instances behave alike.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

/**
 * Closes the dialog whichever button was pressed, since the button index is not checked.
 */
public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
    }
}
