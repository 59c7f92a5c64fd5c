/*
 * Click listener that dismisses the dialog given at construction; the submit view argument is
 * accepted but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    public void onClick(View v) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(WeShopOrderSubmitView view, Dialog support) {
        this.dialog = support;
    }
}
