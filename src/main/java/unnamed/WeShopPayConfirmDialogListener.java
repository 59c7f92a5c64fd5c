/*
 * Button handler that asks for confirmation before leaving payment for later. Confirm runs
 * WeShopPayConfirmClickListener, while cancel has no listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

public final class WeShopPayConfirmDialogListener implements View.OnClickListener {
    final WeShopPayActivity activity;

    public WeShopPayConfirmDialogListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(this.activity)
                .setIcon(R.drawable.icon_main)
                .setTitle(R.string.message_title)
                .setMessage(R.string.weshoppay_create_onorder_confirm_message)
                .setPositiveButton(R.string.confirm, new WeShopPayConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
