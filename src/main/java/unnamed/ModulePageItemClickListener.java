/*
 * Maps a tapped dialog entry, by its index, to one of three outcomes: an action from the load
 * response, a retry, or nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {

	private Context context;
	private ActionResponse loadResult;
	private CharSequence[] items;
	private ModulePageView modulePageView;

	public ModulePageItemClickListener(ModulePageView modulePageView, ActionResponse loadResult,
			Context context, CharSequence[] items) {
		this.modulePageView = modulePageView;
		this.loadResult = loadResult;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the action count launch that action. With 3 actions, indices 0 to 2 launch
		// and index 3 starts the retry runnable on a new thread unless noRetry is set. Any other
		// index does nothing.
		if (which < loadResult.actions.size()) {
			ActivityLauncher.launch(this.context, (ActionItem) loadResult.actions.get(which), null);
		} else if ((which == loadResult.actions.size()) && !loadResult.noRetry) {
			new Thread(ModulePageView.getRetryTask(modulePageView)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
