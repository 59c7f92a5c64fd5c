/*
 * Saves the static map view's instance state into the given bundle; the view passed in is not
 * kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client666223.view.CListMapView;

public final class MapSaveStateCallback implements StateSaver {
    public MapSaveStateCallback(CListMapView view) {
    }

    @Override
    public final void saveState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
