/*
 * Switches the detail page to tab 1 when the bound view is clicked, and ignores which view that
 * was.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 详情页选项卡1点击事件
 */
public class DetailTabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public DetailTabOneClickListener(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public void onClick(View v) {
        pageView.setTab(1);
    }
}
