/*
 * Handles the evaluation submit button. It hides the keyboard and refuses to submit while picture
 * uploads are still running. Otherwise it joins the uploaded picture ids and passes them to a
 * background thread for sending.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

public class EvaluationSubmitClickListener implements View.OnClickListener {
    /**
     * These fields are package-visible so that the submit runnable and its UI callbacks can reach
     * the view and action through this listener.
     */
    final WeShopEvaluationView view;
    final ActionItem action;

    public EvaluationSubmitClickListener(WeShopEvaluationView view, ActionItem paramActionItem) {
        this.view = view;
        this.action = paramActionItem;
    }

    public void onClick(View v) {
        String str = "";
        WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentEdit(view).getWindowToken(), 0);
        if (!WeShopEvaluationView.isUploadComplete(view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.evaluation_uploading, Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < WeShopEvaluationView.getUploadedPics(view).size(); i++) {
                // Only the first picture id of each upload result is used, each followed by a
                // comma, so ids 7 and 9 give "7,9,". With no uploads the string stays empty.
                str = str + ((PicInfo) ((PicUploadResult) WeShopEvaluationView.getUploadedPics(view).get(i)).pics.get(0)).id + ",";
            }
            new Thread(new EvaluationSubmitRunnable(this, str)).start();
        }
    }
}
