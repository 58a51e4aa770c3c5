package com.welnefen.ads.internals.socialshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welnefen.ads.internals.state.ShareStateHolder;

/**
 * What the host's share screen calls on a plug-in: its lifecycle hooks and the share itself.
 */
public interface ShareActivityBridge {

	void initSdk(Bundle paramBundle, ShareStateHolder paramShareStateHolder);

	void onShare(ShareContent paramShareContent);

	void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent);

	void onBackPressed();

	void onDestroy();

	boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent);

	void onPause();

	void onResume();

	void onStart();

	void onStop();
}
