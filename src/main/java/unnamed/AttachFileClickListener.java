/*
 * Opens FileListActivity to pick a file to attach, with isExtends set to true. The result comes
 * back to the view's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.FileListActivity;
import cn.zhui.client666223.view.ActionView;

/**
 * 
 * @ClassName: AttachFileClickListener
 * @Description: 附加文件点击监听
 * 
 */
public final class AttachFileClickListener implements View.OnClickListener {
	private ActionView view;

	public AttachFileClickListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}

}
