// Stand-in for WeChat's open API (an outside app's SDK that can't be had): the request that
// sends a message, to a chat (scene 0) or to the timeline (scene 1).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
