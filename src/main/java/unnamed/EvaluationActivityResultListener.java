/*
 * Handles the picture picker's result on the evaluation page. It stores the returned selection,
 * then shows either the single-picture view or a grid of the chosen pictures. For the grid it also
 * starts an upload for each picture whose progress is not yet 100. Only request code 60234 with
 * result code 50000 is acted on, and any other result is ignored. The page's selection list,
 * picture adapter and layouts are shared state that this listener rewrites.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 评价页返回结果监听器
 */
public class EvaluationActivityResultListener implements ActivityResultCallback {
    private WeShopEvaluationView view;

    public EvaluationActivityResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60234 is the request code PicPickClickListener uses when it opens the album.
        if ((requestCode == 60234) && (resultCode == 50000)) {
            ArrayList list = data.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the earlier selection rather than clearing it, so the checks
            // below run on the old list.
            if (list != null)
                WeShopEvaluationView.setSelectedPics(view, list);
            // The grid appears only for two or more entries. With 0 or 1 the single view stays and
            // no upload starts here.
            if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
                WeShopEvaluationView.getSinglePicView(view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGridView(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(view, new SelectedPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getPicGridView(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(view).getLayoutParams();
                // Anchors the content layout below the pictures block so that the grid sits above
                // it.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_pics);
                WeShopEvaluationView.getContentLayout(view).setLayoutParams(layoutParams);
                // The loop stops one short of the adapter count, so the last item never gets an
                // upload task; a count of 4 checks indices 0 to 2.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
                    // Items already at progress 100 are skipped, so opening the picker again does
                    // not upload them a second time.
                    if (WeShopEvaluationView.getPicAdapter(view).getPic(i).progress != 100) {
                        PicUploadTask task = new PicUploadTask(view, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // Each upload gets its own pool, so uploads run in parallel; the pool
                            // ends once its upload is done.
                            ThreadPoolExecutor localThreadPoolExecutor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                            task.executeOnExecutor(localThreadPoolExecutor, new Void[0]);
                            localThreadPoolExecutor.shutdown();
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getSinglePicView(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGridView(view).setVisibility(View.GONE);
            }
        }
    }
}
