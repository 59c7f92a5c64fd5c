/*
 * Load callback that reloads the content view's web view, repeating the request for its current
 * page.
 */
package unnamed;

import cn.zhui.client666223.view.ContentShowView;

public final class ContentReloadCallback implements LoadCallback {
    private ContentShowView contentView;

    public ContentReloadCallback(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void onLoad() {
        this.contentView.webView.reload();
    }
}
