/*
 * Refresh callback that passes the content view's current page info to the hosting activity
 * through applyContentInfo.
 */
package unnamed;

import cn.zhui.client666223.view.ContentShowView;

public final class ContentInfoCallback implements RefreshCallback {
    private ContentShowView contentView;

    public ContentInfoCallback(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void onRefresh() {
        this.contentView.context.applyContentInfo(this.contentView.contentshowInfo);
    }
}
