/*
 * Click handler that puts the source id of the ninth entry (index 8) of the image list into the
 * shared intent as SourceID and starts that intent from the activity. The list must hold at least
 * nine ImageSource entries, and each click overwrites the same extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.LayoutImageView;

import java.util.List;

public final class LayoutImageAltClickListener
    implements android.view.View.OnClickListener
{

    private Intent intent;
    private List items;
    private BaseActivity activity;

    public final void onClick(View view)
    {
        intent.putExtra("SourceID", ((ImageSource)items.get(8)).sourceId);
        activity.startActivity(intent);
    }

    public LayoutImageAltClickListener(LayoutImageView layoutimageview, Intent intent1, List list, BaseActivity baseactivity)
    {
        intent = intent1;
        items = list;
        activity = baseactivity;
    }
}
