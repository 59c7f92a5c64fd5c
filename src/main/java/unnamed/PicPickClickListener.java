/*
 * Opens the album picker for the evaluation page, passing the first cover entry, action type
 * 200007 and the current selection. The result comes back with request code 60234, which
 * EvaluationActivityResultListener checks. With an empty cover list it posts a hint dialog
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 图片选择点击事件
 */
public class PicPickClickListener implements View.OnClickListener {
    /**
     * This field is package-visible so that ShowHintRunnable can reach the view.
     */
    final WeShopEvaluationView view;

    public PicPickClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), AlbumActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getUiHandler(view).post(new ShowHintRunnable(this));
        }
    }
}
