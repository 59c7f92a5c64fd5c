/*
 * Records a spinner choice in the page layout's per-item selection list. Picking the first entry
 * stores true at the holder's position, and any other entry stores false. The list must already
 * have an entry at that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.component.ModulePageLayout;

final class ModulePageSpinnerListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    private ModuleSpinnerItem holder;

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        if(i == 0)
            ModulePageLayout.getSelectionStates(holder.pageLayout).set(holder.position, true);
        else
            ModulePageLayout.getSelectionStates(holder.pageLayout).set(holder.position, false);
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    ModulePageSpinnerListener(ModuleSpinnerItem spinneritem, ModulePageLayout modulepagelayout)
    {
        holder = spinneritem;
    }
}
