/*
 * Reloads the comment list when a started activity returns result code 222. Any other code is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.view.WeShopCommentListView;

//activity回传监听类
public final class CommentListResultHandler implements ActivityResultCallback {
	
	private WeShopCommentListView view;
	
	public CommentListResultHandler(WeShopCommentListView view){
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 222) {
			WeShopCommentListView.reloadComments(this.view);
		}
	}

}
