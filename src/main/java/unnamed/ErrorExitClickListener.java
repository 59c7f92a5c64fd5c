/*
 * Closes the module page's activity when the exit button of LoadErrorRunnable's error dialog is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ModulePageView;

final class ErrorExitClickListener implements DialogInterface.OnClickListener {

	private LoadErrorRunnable errorRunnable;

	ErrorExitClickListener(LoadErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The page is reached through the error runnable's load task, because this listener holds
		// no page reference of its own.
		ModulePageView.getContext(errorRunnable.loadTask.modulePageView).finish();
	}
}
