/*
 * Base adapter whose getView triggers paging, then delegates row building to getItemView.
 * Subclasses supply the counts and items, since the constructor keeps only the callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** A list's adapter that asks its callback for the next page when the last row is shown. */
public abstract class LoadMoreListAdapter extends BaseAdapter {
	private LoadMoreCallback callback;

	public LoadMoreListAdapter(Context context, LoadMoreCallback callback, ArrayList items) {
		this.callback = callback;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Runs on every bind of the last row, including rebinds while scrolling, so onLoadMore may
		// be called more than once per page. A null callback turns paging off.
		if (position == getCount() - 1 && this.callback != null)
			this.callback.onLoadMore();
		return getItemView(position, convertView, parent);
	}
}
