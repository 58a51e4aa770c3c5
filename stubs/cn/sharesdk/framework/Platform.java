/*
 * Sends to the QQ client package whatever the name and never calls onCancel; ShareSDK instead
 * reports the client's answer, cancels included.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform: share hands the content to the QQ client as the extras of an
 * Intent for its package, then tells the listener how starting it went: a failure at once, a
 * success later on the main thread, as the client answers.
 */
public class Platform {
	private final Context context;
	private final String name;
	private PlatformActionListener listener;

	/**
	 * The content of one share, kept under each setter's name.
	 */
	public static class ShareParams {
		final Bundle values = new Bundle();

		public void setTitle(String title) {
			values.putString("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			values.putString("titleUrl", titleUrl);
		}

		public void setText(String text) {
			values.putString("text", text);
		}

		public void setImageUrl(String imageUrl) {
			values.putString("imageUrl", imageUrl);
		}

		public void setSite(String site) {
			values.putString("site", site);
		}

		public void setShareType(int shareType) {
			values.putInt("shareType", shareType);
		}

		public void setShareTencentWeibo(boolean shareTencentWeibo) {
			values.putBoolean("shareTencentWeibo", shareTencentWeibo);
		}
	}

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
				.putExtras(params.values).putExtra("platform", name);
		try {
			context.startActivity(intent);
		} catch (RuntimeException e) {
			listener.onError(this, 0, e);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(Platform.this, 0, new HashMap<String, Object>());
			}
		});
	}
}
