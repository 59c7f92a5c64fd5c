/*
 * Builds the rows of a list page from the clist_item layout. Each row shows a 64 dp square image
 * fetched through the shared ImageLoader, a title and a summary. The list may mix ActionRecord
 * entries, which get a summary and a click listener, with ImageItem entries, which get their image
 * and title only.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListFullView;

/**
 * The rows of a list page: each record's image, title and summary; a tap runs the record's
 * action. The list page points items at its list as pages come.
 */
public class ActionAdapter extends BaseAdapter {
	/**
	 * getCount and getView read this field on every call, so a replaced list is what they use from
	 * then on.
	 */
	public ArrayList items;
	final Context context;
	private final ImageLoader imageLoader;

	public ActionAdapter(CListFullView view, Context context, ImageLoader imageLoader, ArrayList items) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View row, ViewGroup parent) {
		// Rows are recycled. Every branch below therefore sets both texts, and an ImageItem row
		// clears a summary that a recycled record row may still show.
		if (row == null)
			row = LayoutInflater.from(this.context).inflate(R.layout.clist_item, parent, false);
		Object entry = this.items.get(position);
		// Any entry that is not an ActionRecord is cast to ImageItem, so any other type throws
		// ClassCastException.
		String image = entry instanceof ActionRecord ? ((ActionRecord) entry).imageUrl : ((ImageItem) entry).imageUrl;
		// On a screen with a density of 2.0 this gives 128 px. That one value is both the size
		// asked of the server and the loader's target size.
		int size = ImageUtils.dpToPx(this.context, 64);
		this.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, image, size, size),
				(ImageView) row.findViewById(R.id.clistIcon), ((BaseActivity) this.context).defaultImage, size, size, null, 0);
		if (entry instanceof ActionRecord) {
			ActionRecord record = (ActionRecord) entry;
			((TextView) row.findViewById(R.id.clistTitle)).setText(record.title);
			((TextView) row.findViewById(R.id.clistSummary)).setText(record.summary);
			// Only record rows get a listener, which receives this adapter and the record.
			row.setOnClickListener(new GridImageClickListener(this, record));
		} else {
			((TextView) row.findViewById(R.id.clistTitle)).setText(((ImageItem) entry).title);
			((TextView) row.findViewById(R.id.clistSummary)).setText("");
		}
		return row;
	}
}
