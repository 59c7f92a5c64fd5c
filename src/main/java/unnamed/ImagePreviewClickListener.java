/*
 * Opens ImageViewDialogActivity to show the image for one field item. The item's sourceId goes in
 * the SourceID extra; the clicked view itself is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.ImageViewDialogActivity;
import cn.zhui.client666223.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {
	private ActionView view;
	private FieldItem item;

	public ImagePreviewClickListener(ActionView view, FieldItem item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(this.view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.view).startActivity(intent);
	}
}
