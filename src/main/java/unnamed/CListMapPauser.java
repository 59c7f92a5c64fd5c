/*
 * Forwards a pause to the map view that CListMapView returns statically.
 */
package unnamed;

import cn.zhui.client666223.view.CListMapView;

public class CListMapPauser {
	
	public CListMapPauser(CListMapView activity)
	{
		super();
	}
	
	public void pause()
	{
		CListMapView.getMapView().onPause();
	}
}
