package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

/**
 * Closes the dialog whichever button was pressed, since the button index is not checked.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissDialogListener3(WeShopOrderSubmitView view) {
    }
}
