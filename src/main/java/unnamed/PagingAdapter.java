/*
 * Base adapter that forwards getView to the abstract getItemView; subclasses still supply the rows
 * and BaseAdapter's count, item and id methods.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The adapter of a list that pages on scroll (see ScrollStateListener): each row from getItemView. */
public abstract class PagingAdapter extends BaseAdapter {
	public PagingAdapter(Context context, ScrollStateListener scrollListener, ArrayList items) {
	}

	/**
	 * Called for every row shown; convertView is either a recycled row or null.
	 */
	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
