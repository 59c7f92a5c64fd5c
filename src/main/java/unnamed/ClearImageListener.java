package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ActionView;

/**
 * 
 * @ClassName: ClearImageListener
 * @Description: 清除图像监听类
 * 
 */
public final class ClearImageListener implements View.OnClickListener {

	private ActionView view;

	public ClearImageListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionView.setFileUri(this.view, null);
		// The picker reappears and the file info leaves the layout.
		ActionView.getFilePicker(this.view).setVisibility(View.VISIBLE);
		ActionView.getFileInfo(this.view).setVisibility(View.GONE);
	}

}
