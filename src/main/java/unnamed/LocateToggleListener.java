/*
 * Click listener for the map's locate button; it posts the toggle to the view's UI handler instead
 * of switching location directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListMapView;

public final class LocateToggleListener implements View.OnClickListener {
    final CListMapView view;

    public LocateToggleListener(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CListMapView.getUiHandler(this.view).post(new LocateToggleRunnable(this));
    }
}
