/* Stand-in for Google's ads SDK (an ad service, not rebuilt here): it never has an ad to show. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false, unlike the real ad once it has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
