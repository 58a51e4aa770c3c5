/*
 * Checked exception passed to onShareFailed, for example when the QQ client is not installed.
 */
package com.welnefen.ads.internals.socialshare;

/**
 * A share that could not be made.
 */
public class SocialShareException extends Exception {

	public SocialShareException(String message) {
		super(message);
	}
}
