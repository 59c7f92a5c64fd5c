// Stand-in for the Baidu map SDK's my-location data (not served here).
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
