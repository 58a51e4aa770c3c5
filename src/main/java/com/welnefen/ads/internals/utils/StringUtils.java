/*
 * Null and zero-length strings count as empty; a string of spaces does not.
 */
package com.welnefen.ads.internals.utils;

/**
 * String helpers.
 */
public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
