/*
 * LinearLayout that inflates the module_grid layout into itself and exposes its moduleGrid view as
 * gridView for the caller to fill. The page layout argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.ModulePageLayout;
import cn.zhui.client666223.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout
{

    public MyGridView gridView;

    public ModuleGridLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.module_grid, this);
        gridView = (MyGridView)findViewById(R.id.moduleGrid);
    }
}
