/*
 * Watches the shop search box. Whenever the text becomes empty, it clears the keyword and reloads
 * the list from page 1.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client666223.view.WeShopAroundView;

//搜索框输入监听器
public final class AroundSearchTextWatcher implements TextWatcher {
	
	private WeShopAroundView view;
	
	public AroundSearchTextWatcher(WeShopAroundView view){
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Only the change that leaves the box empty reloads. Each such change, typed or set in
		// code, starts one new load thread.
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(this.view, "");
			WeShopAroundView.setPage(this.view, 1);
			WeShopAroundView.getShops(this.view).clear();
			WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
			new Thread(WeShopAroundView.getLoadTask(this.view)).start();
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

}
