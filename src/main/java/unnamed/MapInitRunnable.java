/*
 * Sets up a CListMapView's map from its loaded result: zoom, centre, clicks, zoom controls, a
 * marker overlay for the records and a hidden popup for marker titles. The overlay's constructor
 * fills the view's overlay item list, so the overlay must be built before addItem hands that list
 * back to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapInitRunnable implements Runnable {
    private CListMapView view;

    public MapInitRunnable(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // centre the map on the first record with coordinates, if any: one without them gets no marker
        ArrayList records = CListMapView.getResult(this.view).records;
        int first = 0;
        // Skips records with an empty latitude or longitude. If every record lacks them, first
        // ends at the list size and the map keeps its default centre.
        while (first < records.size() && (((ActionRecord) records.get(first)).detail.mapItem.latitude.equals("") || ((ActionRecord) records.get(first)).detail.mapItem.longitude.equals("")))
            first++;
        CListMapView.getMapController(this.view).setZoom(14);
        // Coordinates are degrees scaled by one million into ints, so a latitude of "30.5" becomes
        // 30500000.
        if (first < records.size())
            CListMapView.getMapController(this.view).setCenter(new GeoPoint((int) (1000000.0d * Double.parseDouble(((ActionRecord) records.get(first)).detail.mapItem.latitude)), (int) (1000000.0d * Double.parseDouble(((ActionRecord) records.get(first)).detail.mapItem.longitude))));
        CListMapView.getMapController(this.view).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = this.view.getResources().getDrawable(R.drawable.map_marker);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setMarkerOverlay(this.view, new MapMarkerOverlay(this.view, drawable, CListMapView.getResult(this.view).records, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getMarkerOverlay(this.view));
        CListMapView.getMarkerOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(R.layout.map_popup, null));
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        // The popup starts hidden; a tap on a marker positions it and shows it.
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
