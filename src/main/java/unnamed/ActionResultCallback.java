/*
 * Refresh callback that puts the loaded group's title back on the activity's title bar. A null
 * title leaves the bar as it is.
 */
package unnamed;

import cn.zhui.client666223.view.ActionView;

/**
 * 
 * @ClassName: ActionResultCallback
 * @Description: ActionView 结果页面回调对象
 * 
 */
public final class ActionResultCallback implements RefreshCallback {

	private ActionView view;
	private ActionGroup result;

	public ActionResultCallback(ActionView view, ActionGroup result) {
		this.view = view;
		this.result = result;
	}

	public final void onRefresh() {
		if (this.result.title != null)
			ActionView.getActivity(this.view).setTitleBar(this.result.title, null);
	}

}
