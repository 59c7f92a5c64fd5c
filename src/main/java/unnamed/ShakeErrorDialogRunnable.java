/*
 * Shows an alert that the shake failed, with only a cancel button handled by
 * ShakeErrorCancelListener. An exception while showing it is printed and otherwise ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
    private CShakeView view;

    public ShakeErrorDialogRunnable(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(R.string.shake_failed).setNegativeButton(R.string.cancel, new ShakeErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
