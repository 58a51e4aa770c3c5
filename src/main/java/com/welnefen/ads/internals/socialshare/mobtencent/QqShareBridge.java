/*
 * Shares ad content to QQ or QQ Zone through ShareSDK on behalf of a share activity. onShare is
 * the only working entry point: it records the share, then on a worker thread checks that the QQ
 * client is installed, builds the share parameters and hands them to the platform selected by the
 * content's share type. The outcome is passed back through SocialShareCallback, and any user
 * messages are shown as toasts on the main thread. The shared isSharing flag lets only one share
 * run at a time, and it is cleared on every outcome.
 */
package com.welnefen.ads.internals.socialshare.mobtencent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.welnefen.ads.internals.system.pkg.PackageChecker;
import com.welnefen.ads.internals.state.ShareStateHolder;
import com.welnefen.ads.internals.socialshare.ShareActivityBridge;
import com.welnefen.ads.internals.socialshare.ShareContent;
import com.welnefen.ads.internals.socialshare.SocialShareCallback;
import com.welnefen.ads.internals.socialshare.SocialShareException;
import com.welnefen.ads.internals.utils.DebugLog;
import com.welnefen.ads.internals.utils.StringUtils;
import com.welnefen.ads.internals.utils.url.UrlParamBuilder;

import java.util.HashMap;

final class QqShareBridge implements ShareActivityBridge
{
	final Activity activity;
	final SocialShareCallback callback;
	/**
	 * True from the moment a share is accepted until the platform listener or a catch block
	 * reports its outcome; while it is true, further onShare calls only show a progress toast.
	 */
	boolean isSharing;

	QqShareBridge(Activity activity, SocialShareCallback callback)
	{
		this.activity = activity;
		this.isSharing = false;
		this.callback = callback;
	}

	/**
	 * Returns the label of the host app's own package; onShare uses it as the share's site name.
	 */
	final String getAppName() {
		PackageManager packageManager=null;
		ApplicationInfo applicationInfo=null;
		try
		{
			packageManager = this.activity.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(this.activity.getApplicationContext().getPackageName(), 0);
		}catch (PackageManager.NameNotFoundException e){
		}
		return (String)packageManager.getApplicationLabel(applicationInfo);
	}

	/**
	 * The bundle and state holder are unused; ShareSDK only needs the activity to initialise.
	 */
	public final void initSdk(Bundle savedInstanceState, ShareStateHolder stateHolder) { ShareSDK.initSDK(this.activity); }

	/**
	 * The other lifecycle hooks have no work to do here.
	 */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public final void onBackPressed() {
	}

	public final void onDestroy() {
	}

	/**
	 * Returning false leaves every key event for the activity to handle.
	 */
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public final void onPause() {
	}

	public final void onResume() {
	}

	public final void onShare(final ShareContent content) {
		DebugLog.log("mobTencent onShare");
		// A repeat tap while a share is running does not start a second share; type 4 shows the QQ
		// Zone message, type 5 the QQ message, and any other type shows an empty toast.
		if (this.isSharing)
		{
			this.callback.runOnMainThread(new Runnable()
			{
				public final void run()
				{
					String msg="";
					switch(content.shareType)
					{
						case 4:
							//分享到QQ空间
							msg =  "QQ空间分享中。。。";
							break;
						case 5:
							msg= "QQ分享中。。。";
							break;
					}
					Toast.makeText(QqShareBridge.this.activity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
		else
		{
			// Tracking happens once per accepted share, before any check, so shares that later
			// fail are tracked too.
			this.callback.trackShare(content);

			// The flag is set on the calling thread before the worker starts, so a second call
			// made right away is already blocked.
			this.isSharing = true;
			this.callback.runOnNewThread(new Runnable()
			{
				public final void run()
				{
					try
					{
						if (!PackageChecker.isInstalled(QqShareBridge.this.activity.getPackageManager(), "com.tencent.mobileqq")) {
							QqShareBridge.this.callback.runOnMainThread(new Runnable(){
								public void run(){
									Toast.makeText(QqShareBridge.this.activity, "QQ客户端未安装.", Toast.LENGTH_SHORT).show();
								}
							});
							// Throwing jumps to the SocialShareException handler, which reports
							// the failure without a second toast, since the install toast is
							// already shown.
							throw new SocialShareException("app qq not installed");
						}

						Platform platform;
						String titleUrl;


						// For example, content.url plus sid, adspaceid and title gives the link
						// opened when the share's title is tapped.
						UrlParamBuilder urlBuilder=new UrlParamBuilder(content.url);
						titleUrl = urlBuilder
								.append("sid", content.sid)
								.append("adspaceid", content.adSpaceId)
								.append("title", content.title)
								.build();
						Platform.ShareParams shareParams= new Platform.ShareParams();
						shareParams.setTitle(content.title);
						shareParams.setTitleUrl(titleUrl);
						// An empty description falls back to the title, so the share text is never
						// left unset.
						if(!TextUtils.isEmpty(content.description)){
							shareParams.setText(content.description);
						}else{
							shareParams.setText(content.title);
						}
						shareParams.setImageUrl(content.imageUrl);
						shareParams.setShareType(2);

						String appName=QqShareBridge.this.getAppName();
						if(StringUtils.isEmpty(appName)){
							shareParams.setSite("样例网络");
						}else{
							shareParams.setSite(appName);
						}
						shareParams.setShareTencentWeibo(false);

						// Type 4 goes to QQ Zone and type 5 to QQ; any other type throws and takes
						// the generic failure path.
						switch(content.shareType)
						{
							// This replaces the title URL set above with a further build of the
							// same builder.
							case 4:
								//分享到QQ空间，链接参数追加在同一个构建器上
								shareParams.setTitleUrl(urlBuilder
										.append("sid", content.sid)
										.append("sid2", content.sid)
										.append("adspaceid", content.adSpaceId)
										.append("title", content.title)
										.build());
								platform = ShareSDK.getPlatform(activity, QZone.NAME);
								break;
							case 5:
								platform = ShareSDK.getPlatform(activity,QQ.NAME);
								break;
							default:
								throw new Exception("unknown share type:"+content.shareType);
						}


						// Each callback clears the flag first, then shows its toast on the main
						// thread, then tells the callback the outcome.
						platform.setPlatformActionListener(new PlatformActionListener()
						{
							public final void onCancel(Platform platform, int action)
							{
								QqShareBridge.this.isSharing = false;
								QqShareBridge.this.callback.runOnMainThread(new Runnable(){
									public void run(){
										Toast.makeText(QqShareBridge.this.activity,  "分享被取消", Toast.LENGTH_SHORT).show();
									}
								});
								QqShareBridge.this.callback.onShareCancel();
							}

							public final void onComplete(Platform platform, int action, HashMap result)
							{
								QqShareBridge.this.isSharing = false;
								QqShareBridge.this.callback.runOnMainThread(new Runnable(){
									public void run(){
										Toast.makeText(QqShareBridge.this.activity,  "分享成功", Toast.LENGTH_SHORT).show();
									}
								});
								QqShareBridge.this.callback.onShareSucceed();
							}

							public final void onError(Platform platform, int action, Throwable throwable)
							{
								QqShareBridge.this.isSharing = false;
								QqShareBridge.this.callback.runOnMainThread(new Runnable(){
									public void run(){
										Toast.makeText(QqShareBridge.this.activity,  "分享失败", Toast.LENGTH_SHORT).show();
									}
								});
								QqShareBridge.this.callback.onShareFailed(throwable);
							}
						});

						platform.share(shareParams);
					}catch (SocialShareException e){
						QqShareBridge.this.isSharing = false;
						QqShareBridge.this.callback.onShareFailed(e);
						return;
					}catch (Throwable throwable) {
						QqShareBridge.this.isSharing = false;
						QqShareBridge.this.callback.runOnMainThread(new Runnable()
						{
							public void run()
							{
								Toast.makeText(QqShareBridge.this.activity, "分享失败，请重试.", Toast.LENGTH_SHORT).show();
							}
						});
						QqShareBridge.this.callback.onShareFailed(throwable);
					}

				}
			});
		}
	}

	public final void onStart() {
	}

	public final void onStop() {
	}
}
