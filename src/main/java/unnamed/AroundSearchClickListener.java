/*
 * Tapping the search box gets it ready for typing. It shows the cursor and removes the hint and
 * search icon that the scroll and editor listeners bring back when the box is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
	
    private WeShopAroundView view;
	
	public AroundSearchClickListener(WeShopAroundView view){
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
		WeShopAroundView.getSearchInput(this.view).setHint(null);
		WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
	}

}
