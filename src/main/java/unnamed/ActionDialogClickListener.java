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
	 * Rows below actions.size() open that item. Row actions.size() runs the action again unless noRetry is set.
	 * Otherwise only the last entry of sequences finishes the host activity.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
            ActivityLauncher.launch(ActionView.getActivity(actionView), (ActionItem)result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.noRetry) {
            ActionView.getProgressDialog(actionView).show();
            (new Thread(ActionView.getActionTask(actionView))).start();
        } else if (which == sequences.length - 1){
            ActionView.getActivity(actionView).finish();
        }
	}
}
