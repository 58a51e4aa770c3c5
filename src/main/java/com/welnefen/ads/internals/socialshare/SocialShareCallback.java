/*
 * A bridge hands slow work to runOnNewThread and UI work to runOnMainThread, reports each attempt
 * with trackShare, and ends with one outcome method.
 */
package com.welnefen.ads.internals.socialshare;

/**
 * Handed in by the host's share screen: runs a bridge's work on its threads and hears of each share.
 */
public interface SocialShareCallback {

	void runOnMainThread(Runnable runnable);

	void runOnNewThread(Runnable runnable);

	void trackShare(ShareContent content);

	void onShareSucceed();

	void onShareCancel();

	void onShareFailed(Throwable throwable);
}
