/*
 * Opens the album screen when any gallery item is tapped and passes it every picture URL of the
 * page's album, not just the tapped one, so the tapped position and id go unused.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 相册子项点击事件
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public AlbumItemClickListener(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The URL list is copied into a String array so that all the URLs travel as one intent
        // extra.
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(pageView).album.picUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
