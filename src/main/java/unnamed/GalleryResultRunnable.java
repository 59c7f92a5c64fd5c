/*
 * Posted after a load returns an unsuccessful response. It shows that response's action dialog
 * through the gallery view, with the view's activity as context.
 */
package unnamed;

import cn.zhui.client666223.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultRunnable implements Runnable {

	private GalleryLoadTask task;
	private ActionResponse result;
	private String text;
	/**
	 * text carries the response message given by GalleryLoadTask.
	 */
	GalleryResultRunnable(GalleryLoadTask galleryLoadTask,ActionResponse result, String text) {
		this.task = galleryLoadTask;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		task.view.showActionDialog(CListGalleryView.getActivity(task.view), result);
		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("text", text);
		arrayList.add(hashMap);
	}

}
