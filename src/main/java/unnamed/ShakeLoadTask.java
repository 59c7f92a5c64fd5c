/*
 * On success it stores the result on the view and posts ShakeResultRunnable, which clears the busy
 * flag. Every other path clears the flag here before posting ShakeErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client666223.view.CShakeView;

/**
 * Asks the server what a shake found, off the UI thread. An answer with items is shown; a failed
 * status, an answer without items or a failed request shows the error dialog.
 */
public final class ShakeLoadTask implements Runnable {
	private final CShakeView view;

	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ActionResponse result = ApiClient.shake(CShakeView.getActivity(view), CShakeView.getActionItem(view));
			// A successful status with an empty action list counts as a failure, because
			// ShakeResultRunnable reads the first action.
			if (result.success && result.actions.size() > 0) {
				CShakeView.setResult(view, result);
				CShakeView.getUiHandler(view).post(new ShakeResultRunnable(view));
				return;
			}
			ApiClient.logDebug("ZhuiDebug", "shake: " + result.message);
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "shake failed", e);
		}
		CShakeView.setBusy(view, false);
		CShakeView.getUiHandler(view).post(new ShakeErrorDialogRunnable(view));
	}
}
