/*
 * Forwards WebView loading progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client666223.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
    
    private ImageViewerActivity activity;
    
    public ProgressChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onProgressChanged(WebView view, int progress) { // 該函數返回0~100，要在標題欄顯示加載進度值
        // WebView reports 0 to 100 while the window progress scale runs to 10000, so 45 percent
        // becomes 4500.
        activity.setProgress(progress * 100);
    }
}
