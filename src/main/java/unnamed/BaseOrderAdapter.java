/*
 * Abstract base for order lists. It only passes the context, source and orders up to
 * LoadMoreListAdapter and adds nothing of its own.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** A list of orders whose last row asks its source for the next page. */
public abstract class BaseOrderAdapter extends LoadMoreListAdapter {
	public BaseOrderAdapter(Context context, OrderSource source, ArrayList orders) {
		super(context, source, orders);
	}
}
