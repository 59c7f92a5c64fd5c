/*
 * Runnable, posted to the list view's UI handler, that shows the exception message from a failed
 * list load as a short toast in the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.MListView;

final class MListErrorToast implements Runnable {
    private MListLoadTask loader;
    private Exception exception;

    MListErrorToast(MListLoadTask paramMListLoadTask, Exception paramException) {
        this.loader = paramMListLoadTask;
        this.exception = paramException;
    }

    @Override
    public final void run() {
        Toast.makeText(MListView.getActivity(this.loader.listView), this.exception.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
