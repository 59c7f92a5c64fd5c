/*
 * WebView client for the image viewer that shows a long toast with the loading-error text and the
 * WebView's own error description when a page fails to load.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client666223.ImageViewerActivity;
import cn.zhui.client666223.R;

public final class ErrorWebViewClient extends WebViewClient {
    
    private ImageViewerActivity activity;
    
    public ErrorWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.text_loading_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
    // 頁面載入完畢函數
    @Override
    public final void onPageFinished(WebView webView, String webUrl) {
        // Only runs the default WebViewClient behavior; nothing extra happens when a page
        // finishes.
        super.onPageFinished(webView, webUrl);
    }
}
