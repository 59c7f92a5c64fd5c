/*
 * LinearLayout that inflates the module_list layout into itself and exposes its moduleList view as
 * listView for the caller to fill. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.ModulePageLayout;
import cn.zhui.client666223.component.MyListView;

public final class ModuleListLayout extends LinearLayout
{

    public MyListView listView;

    public ModuleListLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.module_list, this);
        listView = (MyListView)findViewById(R.id.moduleList);
    }
}
