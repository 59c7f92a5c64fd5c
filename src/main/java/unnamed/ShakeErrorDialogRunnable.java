package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
    private CShakeView view;

    public ShakeErrorDialogRunnable(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The dialog has only a negative button; an exception while showing it is printed and
        // dropped.
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
