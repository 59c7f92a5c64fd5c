/*
 * Abstract adapter base that passes every getView call to the subclass's getItemView. It keeps the
 * shared AdapterConfig for its subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** An adapter of a list page's rows: each row's view comes from getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final AdapterConfig config;

	/**
	 * Only the config is stored here. The context and items are not kept, so a subclass that needs
	 * the list has to hold its own reference.
	 */
	public BaseListAdapter(Context context, AdapterConfig config, List items) {
		this.config = config;
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
