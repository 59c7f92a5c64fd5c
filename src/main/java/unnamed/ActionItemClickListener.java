/*
 * On click, opens the first item of the held ActionGroup through ActionView.openAction, passing
 * the view's activity and the innerItem from its page info.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	public ActionItemClickListener(ActionView view, ActionGroup n) {
		actionView = view;
		data = n;
	}

	public final void onClick(View view) {
		ActionView.openAction(
				actionView,
				ActionView.getActivity(actionView),
				(ActionItem) data.items.get(0),
				ActionView.getPageInfo(actionView).innerItem);
	}

	private ActionView actionView;
	private ActionGroup data;
}
