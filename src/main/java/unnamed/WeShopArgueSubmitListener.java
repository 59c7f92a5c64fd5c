/*
 * Submit button handler. It shows the activity's progress dialog first, then starts
 * WeShopArgueSubmitTask on a new thread, which dismisses that dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.WeShopArgueActivity;

public final class WeShopArgueSubmitListener implements View.OnClickListener {
    final WeShopArgueActivity activity;

    public WeShopArgueSubmitListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new WeShopArgueSubmitTask(this)).start();
    }
}
