/*
 * Plugs the QQ bridge into the generic social share provider interface. Its only working method
 * creates a QqShareBridge for each activity; init and onSdkEvent do nothing.
 */
package com.welnefen.ads.internals.socialshare.mobtencent;

import android.app.Activity;
import android.content.Context;

import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareProvider;

import java.util.Map;

public class SocialShareProviderImp implements SocialShareProvider {

	@Override
	public boolean onSdkEvent(Context ctx, int event, Object param) {
		return false;
	}

	@Override
	public ShareActivityBridge getShareActivityBridge(Activity acty, SocialShareCallback callback) {
		return new QqShareBridge(acty, callback);
	}
	@Override
	public void init(Context ctx, Map<String, String> cfgMap) {
		
	}

}
