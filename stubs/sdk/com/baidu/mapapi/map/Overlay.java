// Stand-in for the Baidu map SDK's overlay (not served here): something that a map view holds.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
