/*
 * Passes a saved state Bundle to the map view obtained statically from CListMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client666223.view.CListMapView;

public class CListMapRestorer
{
	public CListMapRestorer(CListMapView a)
	{
		super();
	}
	
	public void restoreState(Bundle state)
	{
		CListMapView.getMapView().onRestoreInstanceState(state);
	}	
}
