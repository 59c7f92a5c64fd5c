/*
 * Holds the cached child views of one MListAdapter row so recycled rows skip findViewById. The
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.view.MListView;

public final class ViewHolder {
    ImageView icon;
    TextView title;
    TextView date;
    TextView summary;
    TextView author;
    ImageView badge;
    TextView count;
    ViewHolder(MListView paramMList) {
    }
}
