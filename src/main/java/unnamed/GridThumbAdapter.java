/*
 * Fills a grid with square image cells drawn from the view's image item list, one per item. Each
 * cell's image comes through the activity's image loader at the grid's cell size. A tap on a cell
 * hands its item to GridThumbClickListener, which reloads the view filtered by it. Because items
 * is the view's own list, the adapter reads whatever the view adds to it or clears from it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.MyGridImageView;
import cn.zhui.client666223.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter for ImageItem entries. Like GridImageAdapter, it shares the view's list, here the
 * image item list.
 */
public final class GridThumbAdapter extends BaseAdapter {
    final CListGridView view;
    /**
     * This is the same list object the view holds, taken once in the constructor, so getCount and
     * getItem follow the view's changes to it.
     */
    ArrayList items;
    private BaseActivity activity;

    GridThumbAdapter(CListGridView view, BaseActivity baseActivity) {
        this.view = view;
        this.items = CListGridView.getImageItemList(view);
        this.activity = baseActivity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MyGridImageView myGridImageView;
        if (view == null) {
            if (this.items.get(i) == null) {
                return null;
            }
            myGridImageView = new MyGridImageView(this.activity, true);
            // Width and height are both the cell size, so every cell is a square.
            myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
            myGridImageView.setAdjustViewBounds(false);
            // CENTER draws the image unscaled in the middle of the square cell.
            myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            myGridImageView = (MyGridImageView) view;
        }
        // This runs for new and recycled cells alike, so a reused cell loads the image of the
        // position it now shows.
        ImageItem imageItem = (ImageItem) this.items.get(i);
        // Only the cell width is passed to the loader; the height argument is 0, unlike in the
        // record grid.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, imageItem.imageUrl, CListGridView.getCellSize(this.view)), myGridImageView, this.activity.defaultImage, CListGridView.getCellSize(this.view), 0, null, 0);
        myGridImageView.setClickable(true);
        // Re-bound on every call so a recycled cell filters by the item it now shows.
        myGridImageView.setOnClickListener(new GridThumbClickListener(this, imageItem));
        return myGridImageView;
    }
}
