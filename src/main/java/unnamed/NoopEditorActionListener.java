/*
 * Editor action listener that never consumes the event. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client666223.view.ActionView;

public final class NoopEditorActionListener implements
		TextView.OnEditorActionListener {
	public NoopEditorActionListener(ActionView view) {
	}

	public final boolean onEditorAction(TextView textView,
			int actionId, KeyEvent event) {
		// Returning false lets the editor's default handling go ahead.
		return false;
	}
}
