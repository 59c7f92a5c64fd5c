// Stand-in for the Baidu location SDK's listener (not served here): told each location fix.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
