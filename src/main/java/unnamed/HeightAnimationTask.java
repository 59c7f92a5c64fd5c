/*
 * Animates the expandable section's height in fixed steps. The background loop publishes numbered
 * steps, and onProgressUpdate turns each one into a height change on the page on the main thread.
 * An expansion ends with a bounce: the section drops back about 10% of its height, then grows
 * again. The page's animating flag is set before the run and cleared after it, and the collapsed
 * flag is flipped at the end.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 改变高度动画
 */
public class HeightAnimationTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    HeightAnimationTask(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return animateHeight((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The collapsed flag is still false after a collapse, so that case hides the section
        // before the flag is flipped.
        if (!WeShopDetailPageView.isCollapsed(pageView).booleanValue()) {
            WeShopDetailPageView.getExpandLayout(pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(pageView, false);
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Object... params) {
        Integer[] para = (Integer[]) params;
        // Step n has covered n times the step size, and the distance left decides this step. With
        // a total of 300, a step of -22 and n of 14, 308 is covered and -8 is left.
        int i = para[2] * Math.abs(para[1]);
        int j = para[0] - i;
        if (para[1] < 0) {
            // A full step is taken while distance remains, and otherwise only the rest: here -(22
            // - 8) = -14, so the steps add up to exactly -300.
            if (j > 0) {
                j = para[1];
            } else {
                j = -(Math.abs(para[1]) - Math.abs(j));
            }
        } else {
            if (j > 0) {
                j = para[1];
            } else {
                j = Math.abs(para[1]) - Math.abs(j);
            }
        }
        WeShopDetailPageView.changeHeight(pageView, j);
    }

    @Override
    protected void onPreExecute() {
        WeShopDetailPageView.setAnimating(pageView, true);
        // onPreExecute runs on the main thread, so this priority applies to that thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void animateHeight(Integer... params) {
        if (params.length == 2) {
            // The step count is the total divided by the step size, rounded up: 300 with 15 gives
            // 20, and 300 with 22 gives 14.
            int i = params[0] / Math.abs(params[1]);
            if (params[0] % Math.abs(params[1]) != 0) {
                ++i;
            }
            int j = 0;
            while (j < i) {
                publishProgress(new Integer[]{params[0], params[1], j + 1});
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException localInterruptedException1) {
                    localInterruptedException1.printStackTrace();
                }
                ++j;
            }
            if (params[1] > 0) {
                // Only expansion gets the bounce. Its distance is 10% of the height (300 gives
                // 30), covered in quarter steps (15/4 = 3), so 10 steps down and then 10 back up
                // leave no net change.
                j = params[0] * 10 / 100;
                int k = j / Math.abs(params[1] / 4);
                if (j % Math.abs(params[1] / 4) != 0) {
                    ++k;
                }
                int m = 0;
                while (m < k) {
                    publishProgress(new Integer[]{j, -params[1] / 4, m + 1});
                    try {
                        // The bounce's downward steps wait 20 ms each, twice as long as the 10 ms
                        // steps on the way back up.
                        Thread.sleep(20L);
                    } catch (InterruptedException localInterruptedException2) {
                        localInterruptedException2.printStackTrace();
                    }
                    ++m;
                }
                m = 0;
                while (m < k) {
                    publishProgress(new Integer[]{j, params[1] / 4, m + 1});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException localInterruptedException3) {
                        localInterruptedException3.printStackTrace();
                    }
                    ++m;
                }
            }
        }
        return null;
    }
}
