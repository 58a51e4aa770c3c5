/*
 * Sends every message at debug level under one fixed tag.
 */
package com.welnefen.ads.internals.utils;

import android.util.Log;

/**
 * Writes the SDK's debug messages to the Android log.
 */
public final class DebugLog {

	public static void log(String msg) {
		Log.d("welnefen", msg);
	}
}
