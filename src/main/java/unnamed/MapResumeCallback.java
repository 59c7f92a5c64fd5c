/*
 * Resumes the static map view when the refresh callback fires; the view passed in is not kept.
 */
package unnamed;

import cn.zhui.client666223.view.CListMapView;

public final class MapResumeCallback implements RefreshCallback {
    public MapResumeCallback(CListMapView view) {
    }

    @Override
    public final void onRefresh() {
        CListMapView.getMapView().onResume();
    }
}
