/*
 * Map overlay that puts a marker on each record with both coordinates and turns taps on markers
 * into actions. A first tap on a marker moves the popup onto it, shows the record's title and
 * stores the marker's index as selected. Tapping the same marker again runs the record's default
 * action, or its first action if none is default, and clears the selection. A tap on the map
 * itself hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client666223.MapCardActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapMarkerOverlay extends ItemizedOverlay {

    /**
     * Indexed like the records passed in, so entries for records without coordinates stay null.
     */
    private GeoPoint[] points;

    private ArrayList records;

    private TextView titleView;
    private CListMapView view;

    public MapMarkerOverlay(CListMapView view, Drawable drawable, ArrayList arrayList, MapView mapView) {
        super(drawable, mapView);
        this.view = view;
        // Records holds the marked records, in the markers' order, as onTap is told a marker's index.
        this.records = new ArrayList();
        this.points = new GeoPoint[arrayList.size()];
        for (int i = 0; i < this.points.length; i++) {
            // records without coordinates get no marker
            if (!((ActionRecord) arrayList.get(i)).detail.mapItem.latitude.equals("") && !((ActionRecord) arrayList.get(i)).detail.mapItem.longitude.equals("")) {
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((ActionRecord) arrayList.get(i)).detail.mapItem.latitude) * 1000000.0d), (int) (Double.parseDouble(((ActionRecord) arrayList.get(i)).detail.mapItem.longitude) * 1000000.0d));
                // The view's overlay item list grows in step with records, because onTap reads a
                // marker's point from that list by the same index.
                CListMapView.getOverlayItems(view).add(new OverlayItem(this.points[i], "", ""));
                this.records.add(arrayList.get(i));
            }
        }
    }

    @Override
    protected final boolean onTap(int i) {
        // the first tap on a marker shows its title, a second tap opens its action
        if (CListMapView.getSelectedIndex(this.view) == i) {
            ActionRecord actionRecord = (ActionRecord) this.records.get(CListMapView.getSelectedIndex(this.view));
            // A selected record without actions falls through; the tap is still consumed and the
            // selection stays in place.
            if (actionRecord.actions != null && actionRecord.actions.size() > 0) {
                ActionItem actionItem = (ActionItem) actionRecord.actions.get(0);
                for (int j = 0; j < actionRecord.actions.size(); j++) {
                    if (((ActionItem) actionRecord.actions.get(j)).isDefault) {
                        actionItem = (ActionItem) actionRecord.actions.get(j);
                        break;
                    }
                }
                if (actionItem == null) {
                    return true;
                }
                // -1 matches no marker index, so the next tap on any marker shows its popup again.
                CListMapView.setSelectedIndex(this.view, -1);
                // Type 16 opens MapCardActivity with the record's map item in a bundle; every
                // other type goes to ActivityLauncher.launch.
                if (actionItem.actionType == 16) {
                    Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                    intent.putExtra("isExtends", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mapitem", actionRecord.detail.mapItem);
                    intent.putExtras(bundle);
                    CListMapView.getActivity(this.view).startActivity(intent);
                    return true;
                }
                ActivityLauncher.launch(CListMapView.getActivity(this.view), actionItem, null);
                return true;
            }
        } else {
            GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.view).get(i)).getPoint();
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.title);
            this.titleView.setText(((ActionRecord) this.records.get(i)).detail.mapItem.title);
            CListMapView.setSelectedIndex(this.view, i);
        }
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint p, MapView mapView) {
        // Any tap on the map hides the popup first, and the base class then handles the tap.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(p, mapView);
    }
}
