// Stand-in for the AdMob interstitial (an ad service, not rebuilt): loaded after loadAd; records that show ran.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public boolean shown;
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shown = loaded;
	}
}
