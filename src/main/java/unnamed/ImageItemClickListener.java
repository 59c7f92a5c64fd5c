/*
 * Opens a user's home page when an avatar in the grid is tapped. It builds a user-home action
 * whose parameter carries the user's uid and hands it to the launcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class ImageItemClickListener implements View.OnClickListener {
    private ImageGridAdapter adapter;
    private UserIcon item;

    ImageItemClickListener(ImageGridAdapter adapter, UserIcon item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionType.USER_HOME;
        actionItem.actionParam = ("&hpUid=" + this.item.uid);
        ActivityLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), actionItem, null);
    }
}
