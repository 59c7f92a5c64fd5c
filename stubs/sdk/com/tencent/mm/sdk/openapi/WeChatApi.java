// Stand-in for WeChat's open API object (WeChat is an outside app that can't be had here): it
// records each request that the app sends, logs it and reports it sent.
package com.tencent.mm.sdk.openapi;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WeChatApi {
	/** The requests sent so far, oldest first. */
	public final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	public boolean sendReq(SendMessageToWX.Req req) {
		synchronized (sent) {
			sent.add(req);
		}
		Log.i("WeChatApi", "sent " + req.transaction + " to scene " + req.scene + ": " + req.message.title + " "
				+ req.message.mediaObject.webpageUrl);
		// Always true, even without WeChat, where the real call gives false.
		return true;
	}
}
