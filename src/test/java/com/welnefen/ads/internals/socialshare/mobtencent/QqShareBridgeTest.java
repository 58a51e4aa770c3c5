/*
 * Drives SocialShareProviderImp on a Robolectric Activity that has QQ installed as a shadow
 * package, checking the Intent started for the QQ client, the toasts and the callback calls. The
 * callback queues new-thread work in newThreads and records outcomes in calls. share() clears
 * both, runs the queued work on the test thread, then idles the main looper so posted results
 * arrive before the assertions.
 */
package com.welnefen.ads.internals.socialshare.mobtencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shares through SocialShareProviderImp and the bridge it hands out, as the host's share screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class QqShareBridgeTest {
	/**
	 * Expected titleUrl for QQ: the content's url with sid, adspaceid and the title appended and
	 * URL-encoded, so "s 1" becomes "s+1" and the title becomes UTF-8 percent escapes.
	 */
	static final String URL = "http://a/p?a=1&sid=s+1&adspaceid=42&title=%E6%A0%87%E9%A2%98";
	Activity activity;
	final List<Runnable> newThreads = new ArrayList<>();
	final List<String> calls = new ArrayList<>();

	final SocialShareCallback callback = new SocialShareCallback() {
		// The test runs on the main thread, so runOnUiThread runs the work at once.
		public void runOnMainThread(Runnable runnable) { activity.runOnUiThread(runnable); }
		// Queued instead of run, so a test chooses when the background work happens and can share
		// again while one share is still pending.
		public void runOnNewThread(Runnable runnable) { newThreads.add(runnable); }
		public void trackShare(ShareContent content) { calls.add("track"); }
		public void onShareSucceed() { calls.add("succeed"); }
		public void onShareCancel() { calls.add("cancel"); }
		public void onShareFailed(Throwable throwable) { calls.add("failed " + throwable.getClass().getSimpleName()); }
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		// Without this package, every share fails with the not-installed toast, as the last step
		// of reportsFailuresAndFallsBackToTheTitle shows.
		shadowOf(activity.getPackageManager()).installPackage(qq);
	}

	/**
	 * A fresh provider and bridge each time, so no in-progress state carries over from one share()
	 * to the next.
	 */
	ShareActivityBridge bridge() {
		SocialShareProviderImp provider = new SocialShareProviderImp();
		provider.init(activity, new HashMap<String, String>());
		ShareActivityBridge bridge = provider.getShareActivityBridge(activity, callback);
		bridge.initSdk(null, null);
		return bridge;
	}

	static ShareContent content(int shareType, String description) {
		ShareContent content = new ShareContent();
		content.shareType = shareType;
		content.url = "http://a/p?a=1";
		content.sid = "s 1";
		content.adSpaceId = "42";
		content.title = "标题";
		content.description = description;
		content.imageUrl = "i.png";
		return content;
	}

	Intent share(ShareContent content) {
		newThreads.clear();
		calls.clear();
		bridge().onShare(content);
		for (Runnable runnable : newThreads) {
			runnable.run();
		}
		// The stub Platform posts its success report to the main looper; idling runs it, so the
		// toast and onShareSucceed are recorded before returning.
		shadowOf(activity.getMainLooper()).idle();
		// This is null whenever no Intent was started, which is the case for every failure.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void sharesToQq() {
		Intent intent = share(content(5, "描述"));
		assertEquals("com.tencent.mobileqq", intent.getPackage());
		assertEquals("QQ", intent.getStringExtra("platform"));
		assertEquals("标题", intent.getStringExtra("title"));
		assertEquals(URL, intent.getStringExtra("titleUrl"));
		assertEquals("描述", intent.getStringExtra("text"));
		assertEquals("i.png", intent.getStringExtra("imageUrl"));
		assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()), intent.getStringExtra("site"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[track, succeed]", calls.toString());
	}

	@Test
	public void sharesToQzone() {
		Intent intent = share(content(4, "描述"));
		assertEquals("QZone", intent.getStringExtra("platform"));
		// For QZone, a second run of parameters, including sid2, follows URL's own, so the two
		// types build different links.
		assertEquals(URL + "&sid=s+1&sid2=s+1&adspaceid=42&title=%E6%A0%87%E9%A2%98", intent.getStringExtra("titleUrl"));
	}

	@Test
	public void reportsFailuresAndFallsBackToTheTitle() {
		// An empty description falls back to the title for the text.
		assertEquals("标题", share(content(5, "")).getStringExtra("text"));

		// shareType 7 is neither 4 nor 5, so no Intent starts, but trackShare still comes first.
		assertNull(share(content(7, "描述")));
		assertEquals("分享失败，请重试.", ShadowToast.getTextOfLatestToast());
		assertEquals("[track, failed Exception]", calls.toString());

		// checkActivities(true) makes startActivity throw ActivityNotFoundException when no
		// activity resolves the Intent, and the stub Platform reports that through onError.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(share(content(5, "描述")));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertEquals("[track, failed ActivityNotFoundException]", calls.toString());

		// With QQ gone, the bridge fails with SocialShareException before starting any Intent.
		shadowOf(activity.getPackageManager()).removePackage("com.tencent.mobileqq");
		assertNull(share(content(5, "描述")));
		assertEquals("QQ客户端未安装.", ShadowToast.getTextOfLatestToast());
		assertEquals("[track, failed SocialShareException]", calls.toString());
	}

	/**
	 * One bridge is reused here: shares asked for while one is pending are refused with a toast
	 * that names the refused request's type, not the pending one's. Running the queued work
	 * without idling leaves the success unposted, so a third share is still refused. The single
	 * queued task and the single "track" show that refused shares neither queue work nor track.
	 */
	@Test
	public void ignoresAShareWhileOneIsInProgress() {
		ShareActivityBridge bridge = bridge();
		bridge.onShare(content(5, "描述"));
		bridge.onShare(content(4, "描述"));
		assertEquals("QQ空间分享中。。。", ShadowToast.getTextOfLatestToast());
		newThreads.get(0).run();
		bridge.onShare(content(5, "描述"));
		assertEquals("QQ分享中。。。", ShadowToast.getTextOfLatestToast());
		assertEquals(1, newThreads.size());
		assertEquals("[track]", calls.toString());
	}
}
