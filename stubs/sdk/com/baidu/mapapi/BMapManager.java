// Stand-in for the Baidu map SDK's engine manager (not served here). Its key check asks a licence
// server that can't be had, so it always refuses: the listener is told permission state 0.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		// Answered inside init, unlike the SDK's later check.
		listener.onGetPermissionState(0);
		return true;
	}
}
