/*
 * The SDK calls init with a config map and passes its events to onSdkEvent. It asks
 * getShareActivityBridge for a bridge for each share screen, and the host then calls initSdk on
 * that bridge.
 */
package com.welnefen.ads.internals.socialshare;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * A share plug-in as the SDK loads it: it is told of init and SDK events and hands the share screen
 * a bridge.
 */
public interface SocialShareProvider {

	void init(Context ctx, Map<String, String> cfgMap);

	boolean onSdkEvent(Context ctx, int event, Object param);

	ShareActivityBridge getShareActivityBridge(Activity acty, SocialShareCallback callback);
}
