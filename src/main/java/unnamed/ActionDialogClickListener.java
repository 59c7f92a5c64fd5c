package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionResponse result;
	private CharSequence[] sequences;

	public ActionDialogClickListener(ActionView view, ActionResponse actionResp, CharSequence[] keep) {
		actionView = view;
		result = actionResp;
		sequences = keep;
	}

	/**
	 * Rows below items.size() open that item. Row items.size() loads more unless noMore is set.
	 * Otherwise only the last entry of sequences finishes the host activity.
	 */
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i < result.items.size()) {
            ActivityLauncher.launchAction(ActionView.getHostActivity(actionView), (ActionItem)result.items.get(i), null);
        } else if (i == result.items.size() && !result.noMore) {
            ActionView.getProgressDialog(actionView).show();
            (new Thread(ActionView.getLoadMoreTask(actionView))).start();
        } else if (i == sequences.length - 1){
            ActionView.getHostActivity(actionView).finish();
        }
	}
}
