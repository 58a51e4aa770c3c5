/*
 * Host screens call initSdk first (the tests pass null for both arguments) and then onShare for
 * each request. The other methods pass on the screen's Activity lifecycle, activity results and
 * key events.
 */
package com.welnefen.ads.internals.socialshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welnefen.ads.internals.state.ShareStateHolder;

/**
 * What the host's share screen calls on a plug-in: its lifecycle hooks and the share itself.
 */
public interface ShareActivityBridge {

	void initSdk(Bundle savedInstanceState, ShareStateHolder stateHolder);

	void onShare(ShareContent content);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onDestroy();

	boolean onKeyDown(int keyCode, KeyEvent event);

	void onPause();

	void onResume();

	void onStart();

	void onStop();
}
