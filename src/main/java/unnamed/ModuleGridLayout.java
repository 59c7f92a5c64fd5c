package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client666223.component.ModulePageLayout;
import cn.zhui.client666223.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout
{

    public MyGridView gridView;

    /**
     * Inflates its layout resource into itself and keeps the MyGridView found there for callers.
     */
    public ModuleGridLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(0x7f03004a, this);
        gridView = (MyGridView)findViewById(0x7f0a012f);
    }
}
