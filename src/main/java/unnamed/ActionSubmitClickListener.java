/*
 * Binds a submit button to its action item and the item list captured at build time, and passes
 * both, with the builder's view, to ActionView.submit when the button is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ActionView;

import java.util.ArrayList;

final class ActionSubmitClickListener implements View.OnClickListener {
	private ActionViewLayoutBuilder builder;
	private ActionItem item;
	private ArrayList items;

	ActionSubmitClickListener(ActionViewLayoutBuilder builder, ActionItem action, ArrayList items)
	{
		this.builder = builder;
		this.item = action;
		this.items = items;
	}

	public final void onClick(View v) {
		// Submits this button's action with the items captured when the button was built.
		ActionView.submit(this.builder.view, v.getContext(), this.item, this.items);
	}
}
