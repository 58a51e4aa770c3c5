package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK, which is not served by Maven Central: it hands out the platform that a
 * share goes to once initSDK has been called.
 */
public class ShareSDK {
	private static volatile boolean initialized;

	/**
	 * Here the context is ignored; ShareSDK's own initSDK uses it.
	 */
	public static void initSDK(Context context) {
		initialized = true;
	}

	public static Platform getPlatform(Context context, String name) {
		if (!initialized) {
			throw new IllegalStateException("ShareSDK.initSDK was not called");
		}
		return new Platform(context, name);
	}
}
