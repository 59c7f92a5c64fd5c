// Stand-in for the Baidu map SDK's engine listener (not served here): told the network state and
// the outcome of the map key's permission check.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
