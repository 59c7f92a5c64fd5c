/*
 * Receives location fixes and moves the map's location overlay and view to each one; POI callbacks
 * are ignored.
 */
package unnamed;

import cn.zhui.client666223.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView view;

    public MapLocationListener(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // The fix is copied into the view's location data, which the overlay then shows with
            // its radius as accuracy and its direction.
            CListMapView.getLocationData(this.view).latitude = location.getLatitude();
            CListMapView.getLocationData(this.view).longitude = location.getLongitude();
            CListMapView.getLocationData(this.view).accuracy = location.getRadius();
            CListMapView.getLocationData(this.view).direction = location.getDerect();
            CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
            CListMapView.getMapView().refresh();
            // The target point is the fix in degrees scaled by one million into ints. A message
            // from the UI handler with what set to 1 is passed along with it.
            CListMapView.getMapController(this.view).animateTo(new GeoPoint((int) (CListMapView.getLocationData(this.view).latitude * 1000000.0d), (int) (CListMapView.getLocationData(this.view).longitude * 1000000.0d)), CListMapView.getUiHandler(this.view).obtainMessage(1));
        }
    }
}
