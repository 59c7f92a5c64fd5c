// Stand-in for the Baidu location SDK's request options (not served here): kept, not acted on.
package com.baidu.location;

public class LocationClientOption {
	private boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
