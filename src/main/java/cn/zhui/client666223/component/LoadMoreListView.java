/*
 * A plain ListView with one public flag, which this class neither sets nor reads.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that loads its pages one after another; lastPage is set once the last page is in. */
public class LoadMoreListView extends ListView {
	public boolean lastPage;

	public LoadMoreListView(Context context) {
		super(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
