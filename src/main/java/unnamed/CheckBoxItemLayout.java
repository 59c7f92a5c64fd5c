/*
 * Inflates R.layout.action_checkbox_item into this LinearLayout and exposes its CheckBox as a
 * public field for the caller to set and read.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

public final class CheckBoxItemLayout extends LinearLayout {
	public CheckBoxItemLayout(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox_item, this);
		checkBox = (CheckBox) findViewById(R.id.action_check);
	}

	public CheckBox checkBox;
}
