/*
 * Public mutable fields carry one share request to a bridge's onShare, and nothing here checks
 * them; the tests show that any other shareType fails.
 */
package com.welnefen.ads.internals.socialshare;

/**
 * One share request: the target (4 QZone, 5 QQ) and the ad's content.
 */
public class ShareContent {
	public int shareType;
	public String url;
	public String sid;
	public String adSpaceId;
	public String title;
	public String description;
	public String imageUrl;
}
