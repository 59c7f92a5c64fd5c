/*
 * Handles clicks in a choice dialog built from an action response. The first entries launch the
 * response's actions, and the entry right after them reruns the gallery load unless the response
 * sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryDialogClickListener implements DialogInterface.OnClickListener{
	
	private CListGalleryView view;
	private ActionResponse result;
	private Context context;
	private CharSequence[] items;
	
	public GalleryDialogClickListener(CListGalleryView view,ActionResponse result,Context context,CharSequence[] items){
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count map one to one onto actions. With three actions, index 3
		// is the retry entry when noRetry is false.
		if (which < this.result.actions.size()) {
			ActivityLauncher.launch(this.context,
					(ActionItem) this.result.actions.get(which), null);
		} else if (which == this.result.actions.size() && !this.result.noRetry) {
			// the entry after the actions retries the load
			new Thread(CListGalleryView.getLoadTask(view)).start();
		} else {
			CharSequence[] options = this.items;
		}
	}
}
