/*
 * Handles the keyboard's search-type action in the shop search box. It hides the keyboard,
 * restores the hint and icon if the box is empty, and stores the typed text as the keyword. A
 * non-empty keyword restarts the search from page 1 on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundView;

//搜索栏输入启动监听事件
public final class AroundSearchEditorListener implements TextView.OnEditorActionListener {
	
	private WeShopAroundView view;
	
	public AroundSearchEditorListener(WeShopAroundView view){
		this.view = view;
	}

	// 监听软键盘
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Search, Next, Go and Done are all treated the same, so any of these keys runs the
		// search.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_NEXT
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_DONE) {
			// The keyboard is hidden only when the input method manager reports it active.
			if (this.view.inputMethodManager.isActive()) {
				this.view.inputMethodManager.hideSoftInputFromWindow(
						v.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
					WeShopAroundView.getSearchInput(this.view).setHint(
							R.string.default_search_hint);
					WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
			}

			// 设置搜索条件 每次搜索时
			WeShopAroundView.setKeyword(this.view,WeShopAroundView.getSearchInput(this.view).getText().toString());
			// An empty keyword is consumed but starts no load. The list shown stays as it was.
			if (WeShopAroundView.getKeyword(this.view).equals("")) {
				handled = true;
			} else {
				 // Page 1, a cleared list and an adapter refresh come before the thread starts, so
				 // results are never added to the old list.
				 WeShopAroundView.setPage(this.view, 1);
				 WeShopAroundView.getShops(this.view).clear();
				 WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
				 handled = true;
				 new Thread(WeShopAroundView.getLoadTask(this.view)).start();
			}

		}
		// Other action ids return false, so the editor's default handling still runs.
		return handled;
	}

}
