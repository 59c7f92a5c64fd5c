package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ActionView;

/**
 * 
 * @ClassName: ClearPhotoListener
 * @Description: 照片清除监听类
 * 
 */
public final class ClearPhotoListener implements View.OnClickListener {
	private ActionView view;

	public ClearPhotoListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Clears the stored photo URI and the preview; the delete button disappears too.
		ActionView.setPhotoUri(this.view, null);
		ActionView.getPhotoHolder(this.view).imageView.setImageBitmap(null);
		ActionView.getPhotoHolder(this.view).deleteButton.setVisibility(View.GONE);
	}

}
