/*
 * Handles a tap on a grid thumbnail by setting the view's state for a fresh, filtered load and
 * then starting that load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListGridView;

final class GridThumbClickListener implements View.OnClickListener {
    private GridThumbAdapter owner;

    private ImageItem item;

    GridThumbClickListener(GridThumbAdapter owner, ImageItem imageItem) {
        this.owner = owner;
        this.item = imageItem;
    }

    @Override
    public final void onClick(View view) {
        // reload the list from the first page, filtered by the tapped item
        CListGridView.setPage(this.owner.view, 1);
        CListGridView.getRequestParams(this.owner.view).filterId = this.item.id;
        // Reset makes the refresh step clear both lists, and page 1 makes it build a new adapter
        // instead of appending.
        CListGridView.setReset(this.owner.view, true);
        CListGridView.getLoadingDialog(this.owner.view).show();
        // The load task starts only after all the state above is set, so it reads page 1, the new
        // filter id and the reset flag.
        new Thread(CListGridView.getLoadTask(this.owner.view)).start();
    }
}
