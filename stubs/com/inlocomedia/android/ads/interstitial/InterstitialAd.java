// Stand-in for the InLoco interstitial (an ad service, not rebuilt): loaded after loadAd unless
// AdRequest.fail is set; records that show ran.
package com.inlocomedia.android.ads.interstitial;

import android.content.Context;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;

public class InterstitialAd {
	public boolean shown;
	boolean loaded;
	InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = !AdRequest.fail;
		if (loaded) listener.onAdReady(this);
		else listener.onAdError(this, new AdError());
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shown = loaded;
		if (shown) listener.onAdOpened(this);
	}
}
