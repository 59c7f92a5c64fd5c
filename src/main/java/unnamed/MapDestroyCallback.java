/*
 * On destroy it stops the map view's location client, if one exists, and then destroys the static
 * map view.
 */
package unnamed;

import cn.zhui.client666223.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
    private CListMapView view;

    public MapDestroyCallback(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(this.view) != null) {
            CListMapView.getLocationClient(this.view).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
