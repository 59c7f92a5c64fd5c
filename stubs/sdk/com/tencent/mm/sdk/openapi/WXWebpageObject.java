// Stand-in for WeChat's open API (an outside app's SDK that can't be had): the web page object
// that a shared message carries. Only the members that the app uses.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
