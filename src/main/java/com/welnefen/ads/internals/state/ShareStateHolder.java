package com.welnefen.ads.internals.state;

/**
 * The share screen's state, which the host hands to a bridge's initSdk.
 */
public class ShareStateHolder {
}
