/*
 * Close button handler that only finishes the dispute screen, without setting any result code.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.WeShopArgueActivity;

public final class WeShopArgueCloseListener implements View.OnClickListener {
    private WeShopArgueActivity activity;

    public WeShopArgueCloseListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
