/* Stand-in for Google's ads SDK (an ad service, not rebuilt here): the callbacks the app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
