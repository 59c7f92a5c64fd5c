/*
 * Advances the detail page's picture gallery every three seconds on its own thread, moving forward
 * to the last picture and then back to the first, over and over. The direction lives in the page's
 * scrolling-back flag, which this loop reads and flips at each end.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 自动滚动
 */
public class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView pageView;

    public AutoScrollRunnable(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public void run() {
        // Runs until the thread is interrupted, as the page does when it closes.
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
                return;
            }
            int oldPosition = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
            // Marks the coming move in the page's shared flag as one the user did not make.
            WeShopDetailPageView.setUserScrolling(pageView, false);
            if (WeShopDetailPageView.isScrollingBack(pageView)) {
                WeShopDetailPageView.getGallery(pageView).scrollToPrevious();
                // The check uses the position from before the move, so with 5 pictures a backward
                // step taken from position 0 flips the direction and the next tick moves forward.
                if (oldPosition <= 0) {
                    WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
                }
            } else {
                WeShopDetailPageView.getGallery(pageView).scrollToNext();
                // With 5 pictures, a forward step taken from position 4 (size - 1) flips the
                // direction to backward.
                if (oldPosition >= WeShopDetailPageView.getDetail(pageView).album.picUrls.size() - 1) {
                    WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
                }
            }
        }
    }
}
