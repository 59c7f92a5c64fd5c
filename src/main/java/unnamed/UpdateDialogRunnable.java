package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

/**
 * Notification dialog; with a URL it offers a download, without one the buttons read as a next-run
 * notice.
 */
public final class UpdateDialogRunnable implements Runnable {
    final String checkDate;
    final main activity;
    final String lastId;
    private String message;
    final String url;

    public UpdateDialogRunnable(main activity, String url, String message, String lastId, String checkDate) {
        this.activity = activity;
        this.url = url;
        this.message = message;
        this.lastId = lastId;
        this.checkDate = checkDate;
    }

    public final void run() {
        String positiveLabel = this.activity.getString(R.string.notify_download);
        String negativeLabel = this.activity.getString(R.string.notify_download_cancel);
        // An empty url switches both button labels; a null url throws here.
        if (this.url.equals("")) {
            positiveLabel = this.activity.getString(R.string.notify_nextrun);
            negativeLabel = this.activity.getString(R.string.notify_nextrun_cancel);
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.notification_icon).setTitle(R.string.notify_title).setMessage(this.message).setPositiveButton(positiveLabel, new UpdateDialogClickListener(this)).setNegativeButton(negativeLabel, new UpdateCancelClickListener(this)).show();
    }
}
