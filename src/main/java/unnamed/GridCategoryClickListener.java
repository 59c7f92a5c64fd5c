/*
 * Switches the grid view that owns the adapter to the tapped category and reloads it, through
 * CListGridView's static helpers.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListGridView;

final class GridCategoryClickListener implements View.OnClickListener {
    private GridItemAdapter owner;

    /**
     * The category this row stands for, fixed at construction.
     */
    private ActionItem item;

    GridCategoryClickListener(GridItemAdapter owner, ActionItem actionItem) {
        this.owner = owner;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        // The category is stored on the view before loadCategory is called.
        CListGridView.setCurrentCategory(this.owner.view, this.item);
        CListGridView.loadCategory(this.owner.view);
    }
}
