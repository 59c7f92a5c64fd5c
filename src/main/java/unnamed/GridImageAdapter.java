/*
 * Feeds a grid with square image cells, one for each record in the grid view's record list. Each
 * cell is a MyGridImageView whose sides both equal the view's cell size. Its image comes through
 * the activity's image loader from a URL built for that size, and a click listener is bound to the
 * cell's record.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.MyGridImageView;
import cn.zhui.client666223.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    /**
     * Package-visible so the refresh task can point the adapter at the grown record list before it
     * notifies a change.
     */
    ArrayList items;

    BaseActivity activity;
    private CListGridView view;

    GridImageAdapter(CListGridView view, BaseActivity baseActivity) {
        this.view = view;
        this.items = CListGridView.getRecordList(view);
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
        MyGridImageView myGridImageView = null;
        ActionRecord actionRecord = (ActionRecord) this.items.get(i);
        // A recycled cell keeps its size, so only a new cell needs layout params set.
        if (view == null) {
            if (actionRecord == null) {
                return null;
            }
            myGridImageView = new MyGridImageView(this.activity, true);
            myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
            myGridImageView.setAdjustViewBounds(false);
        } else {
            myGridImageView = (MyGridImageView) view;
        }
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, actionRecord.imageUrl, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)), myGridImageView, this.activity.defaultImage, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view), null, 0);
        myGridImageView.setClickable(true);
        // A new listener is bound each time, since a recycled cell may now show another record.
        myGridImageView.setOnClickListener(new GridImageClickListener(this, actionRecord));
        return myGridImageView;
    }
}
