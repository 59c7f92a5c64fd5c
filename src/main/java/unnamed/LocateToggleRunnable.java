/*
 * Flips the map view's locating flag, then brings the location client, the compass and the locate
 * button's background in line with the new state.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListMapView;

final class LocateToggleRunnable implements Runnable {
    private LocateToggleListener owner;

    LocateToggleRunnable(LocateToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CListMapView.setLocating(this.owner.view, !CListMapView.isLocating(this.owner.view));
        if (CListMapView.isLocating(this.owner.view)) {
            // The isStarted guard keeps the client from being started twice. The location option
            // is applied and a location requested every time locating turns on.
            if (!CListMapView.getLocationClient(this.owner.view).isStarted()) {
                CListMapView.getLocationClient(this.owner.view).start();
            }
            CListMapView.applyLocationOption(this.owner.view);
            CListMapView.getLocationClient(this.owner.view).requestLocation();
            CListMapView.getLocationOverlay(this.owner.view).enableCompass();
            // The button background shows the state: locate_on here, locate_off when locating
            // turns off.
            CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.locate_on);
            return;
        }
        if (CListMapView.getLocationClient(this.owner.view).isStarted()) {
            CListMapView.getLocationClient(this.owner.view).stop();
        }
        CListMapView.getLocationOverlay(this.owner.view).disableCompass();
        CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.locate_off);
    }
}
