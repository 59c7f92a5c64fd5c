package unnamed;

import android.content.Intent;

import cn.zhui.client666223.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback{

	final CListView view;
	private ActionItem item;
	
	public ListActivityResultListener(CListView view,ActionItem item){
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result for request code 60234 on a list action clears the list and reloads it
		// on a new thread.
		if ((requestCode == 60234) && (this.item.actionType == ActionType.LIST)) {
			CListView.getListAdapter(view).items.clear();
			CListView.getListAdapter(view).notifyDataSetChanged();
			new Thread(new ListReloadTask(this)).start();
		}
		
	}

}
