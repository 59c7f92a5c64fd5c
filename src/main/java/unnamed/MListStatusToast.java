/*
 * Reads the list view's response when run, not when built. The toast therefore shows the status
 * message of whatever response the view holds at that moment.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.MListView;

/**
 * Shows the response's status message as a short toast. Posted so it runs on the UI thread.
 */
final class MListStatusToast implements Runnable {
    private MListLoadTask loader;

    MListStatusToast(MListLoadTask paramMListLoadTask) {
        this.loader = paramMListLoadTask;
    }

    @Override
    public final void run() {
        Toast.makeText(MListView.getActivity(this.loader.listView), MListView.getResponse(this.loader.listView).status.message,
                Toast.LENGTH_SHORT).show();
    }
}
