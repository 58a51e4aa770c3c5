/*
 * Runs one share the way a host would, but with a real background thread. runOnNewThread starts a
 * Thread and the test joins it, then idles the main looper and prints the toast, the callback
 * lines and the package and extras of the Intent sent to the client. The content comes from system
 * properties with defaults; for example, shareType 4 sends the share to QZone.
 */
package com.welnefen.ads.internals.socialshare.mobtencent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * Plays the host's share screen on a device with QQ: shares one item, its fields taken from system
 * properties, and prints the toast, the callbacks and the Intent handed to the QQ client.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
	/**
	 * Set only by runOnNewThread; the test relies on onShare having started it before the join.
	 */
	Thread shareThread;

	@Test
	public void share() throws InterruptedException {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(activity.getPackageManager()).installPackage(qq);

		SocialShareProviderImp provider = new SocialShareProviderImp();
		provider.init(activity, new HashMap<String, String>());
		ShareActivityBridge bridge = provider.getShareActivityBridge(activity, new SocialShareCallback() {
			// Called from the share thread, this posts to the main looper, so such work runs only
			// when the test idles after the join.
			public void runOnMainThread(Runnable runnable) { activity.runOnUiThread(runnable); }
			public void runOnNewThread(Runnable runnable) { shareThread = new Thread(runnable); shareThread.start(); }
			public void trackShare(ShareContent content) { System.out.println("trackShare: " + content.title); }
			public void onShareSucceed() { System.out.println("onShareSucceed"); }
			public void onShareCancel() { System.out.println("onShareCancel"); }
			public void onShareFailed(Throwable throwable) { System.out.println("onShareFailed: " + throwable); }
		});
		bridge.initSdk(null, null);

		ShareContent content = new ShareContent();
		// A shareType property that is not a number throws NumberFormatException here, before any
		// share starts.
		content.shareType = Integer.parseInt(System.getProperty("shareType", "5"));
		content.url = System.getProperty("url", "http://ad.example/landing");
		content.sid = System.getProperty("sid", "s1");
		content.adSpaceId = System.getProperty("adSpaceId", "42");
		content.title = System.getProperty("title", "Ad title");
		content.description = System.getProperty("description", "Ad description");
		content.imageUrl = System.getProperty("imageUrl", "http://ad.example/image.png");
		bridge.onShare(content);

		// Joining first means everything the thread posted is queued before the idle runs it,
		// including the stub's posted onComplete.
		shareThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("QQ client: " + (intent == null ? "none" : intent.getPackage() + " " + intent.getExtras()));
	}
}
