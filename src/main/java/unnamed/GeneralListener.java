/*
 * Map SDK listener that logs network and permission errors and shows a network-error toast. A
 * permission error code of 0 also sets the application's permissionValid flag to false.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralListener implements MKGeneralListener {
    
	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + iError);
    	Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + iError);
		if (iError == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionValid = false;
		}
	}
}
