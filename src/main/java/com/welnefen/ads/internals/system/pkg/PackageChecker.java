/*
 * Asks the PackageManager for the package's info with no flags, and reports not installed only
 * when a NameNotFoundException is thrown.
 */
package com.welnefen.ads.internals.system.pkg;

import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public final class PackageChecker {

	public static boolean isInstalled(PackageManager pm, String packageName) {
		try {
			pm.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
