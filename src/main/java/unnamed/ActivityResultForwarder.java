package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client666223.view.ActionView;

public final class ActivityResultForwarder implements ActivityResultCallback
{

	private ActionView view;

	public ActivityResultForwarder(ActionView view) {
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only RESULT_OK is handled. Before the view has loaded, the result is stored and
		// replayed by ActionViewLayoutBuilder once loading finishes.
		if (resultCode == Activity.RESULT_OK) {
			if (!(ActionView.isLoaded(this.view))) {
				ActionView.setRequestCode(this.view, requestCode);
				ActionView.setResultCode(this.view, resultCode);
				ActionView.setResultData(this.view, data);
				ActionView.setPendingResult(this.view, Boolean.valueOf(true));
			} else {
				ActionView.setPendingResult(this.view, Boolean.valueOf(false));
				this.view.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
