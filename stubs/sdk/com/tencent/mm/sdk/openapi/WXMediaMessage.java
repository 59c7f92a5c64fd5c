// Stand-in for WeChat's open API (an outside app's SDK that can't be had): a message to share,
// with its title, description, thumbnail and the object that it carries.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
