/*
 * Supplies the detail page's grid of user avatars. Each item becomes a square image one eighth of
 * the screen width, loaded through the activity's image loader. Tapping an avatar opens that
 * user's home page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client666223.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    private ArrayList items;

    /**
     * This field is package-visible so that ImageItemClickListener can reach the page's activity.
     */
    final WeShopDetailPageView pageView;

    public ImageGridAdapter(WeShopDetailPageView view, ArrayList list) {
        this.pageView = view;
        this.items = list;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UserIcon item = (UserIcon) this.items.get(position);
        if (item != null) {
            // A new ImageView is built on every call, so convertView is never reused. A null item
            // returns the passed convertView unchanged.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(pageView));
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), item.avatarUrl, imageView, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new ImageItemClickListener(this, item));
            convertView = imageView;
        }
        return convertView;
    }
}
