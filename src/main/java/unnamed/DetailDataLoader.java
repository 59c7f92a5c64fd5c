/*
 * Starts the detail page's background loads when a refresh is asked for. A page-data task starts
 * when the page holds data and the request marks it loadable, and an init task starts while the
 * application is not yet initialized. Each task is first stored on the page and then read back
 * through the page's getter to be started. On API 11 and up each task runs on its own short-lived
 * pool, and older versions use plain execute.
 */
package unnamed;

import android.os.Build;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 详情页数据加载器
 */
public final class DetailDataLoader
        implements RefreshCallback {
    private WeShopDetailPageView pageView;
    /**
     * The request supplies both the loadable switch and the page parameter handed to the data
     * task.
     */
    private CooperateAttrPage request;

    public DetailDataLoader(WeShopDetailPageView view, CooperateAttrPage cooperateAttrPage) {
        this.pageView = view;
        this.request = cooperateAttrPage;
    }

    @Override
    public void refresh() {
        if ((WeShopDetailPageView.getPageData(pageView) != null) && (request.attr.loadable)) {
            WeShopDetailPageView.setPageDataTask(pageView, new PageDataTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getPageData(pageView), null, request.pageParam));
            if (Build.VERSION.SDK_INT >= 11) {
                // Each call builds a fresh pool; with an unbounded queue it never grows past 3
                // threads, and it is shut down once its one task is handed to it, so its threads end
                // with that task.
                ThreadPoolExecutor localThreadPoolExecutor1 = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                WeShopDetailPageView.getPageDataTask(pageView).executeOnExecutor(localThreadPoolExecutor1, new Void[0]);
                localThreadPoolExecutor1.shutdown();
            } else {
                // executeOnExecutor exists only from API 11, so older devices fall back to
                // execute.
                WeShopDetailPageView.getPageDataTask(pageView).execute(new Void[0]);
            }
        }
        // This check does not depend on the first branch, so one call can start both tasks. When
        // the init flag is already set, only the data task can start.
        if (!MyApplication.initialized) {
            WeShopDetailPageView.setInitTask(pageView, new InitTask(WeShopDetailPageView.getActivity(pageView)));
            if (Build.VERSION.SDK_INT >= 11) {
                ThreadPoolExecutor localThreadPoolExecutor1 = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                WeShopDetailPageView.getInitTask(pageView).executeOnExecutor(localThreadPoolExecutor1, new Void[0]);
                localThreadPoolExecutor1.shutdown();
            } else {
                WeShopDetailPageView.getInitTask(pageView).execute(new Void[0]);
            }
        }
    }
}
