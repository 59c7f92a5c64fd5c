/*
 * Runnable that creates and shows an alert dialog from a prepared builder when it runs, so
 * background code can post the display to a UI handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
    private AlertDialog.Builder builder;

    public DialogShowRunnable(ContentShowView paramContentShowView,
                              AlertDialog.Builder paramBuilder) {
        this.builder = paramBuilder;
    }

    @Override
    public final void run() {
        this.builder.create().show();
    }
}
