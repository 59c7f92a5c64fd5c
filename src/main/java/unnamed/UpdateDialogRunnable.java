/*
 * Shows a notice on the UI thread with a message and two buttons. With a URL the buttons carry the
 * download labels; an empty URL switches them to the next-run labels. The positive button records
 * the notice id and check date and opens the URL if there is one. The negative button goes to
 * UpdateCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class UpdateDialogRunnable implements Runnable {
    final String checkDate;
    final main activity;
    final String lastId;
    private String message;
    final String url;

    /**
     * Arguments in order: URL, message, last notice id, check date.
     */
    public UpdateDialogRunnable(main main1, String str, String str2, String str3, String str4) {
        this.activity = main1;
        this.url = str;
        this.message = str2;
        this.lastId = str3;
        this.checkDate = str4;
    }

    public final void run() {
        String string = this.activity.getString(R.string.notify_download);
        String string2 = this.activity.getString(R.string.notify_download_cancel);
        // url must not be null, since equals is called on it here and again in the click listener.
        if (this.url.equals("")) {
            string = this.activity.getString(R.string.notify_nextrun);
            string2 = this.activity.getString(R.string.notify_nextrun_cancel);
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.notification_icon).setTitle(R.string.notify_title).setMessage(this.message).setPositiveButton(string, new UpdateDialogClickListener(this)).setNegativeButton(string2, new UpdateCancelClickListener(this)).show();
    }
}
