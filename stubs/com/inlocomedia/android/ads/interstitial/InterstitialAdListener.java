// Stand-in for the InLoco interstitial listener (an ad service, not rebuilt).
package com.inlocomedia.android.ads.interstitial;

import com.inlocomedia.android.ads.AdError;

public interface InterstitialAdListener {
	void onAdReady(InterstitialAd ad);

	void onAdError(InterstitialAd ad, AdError error);

	void onAdOpened(InterstitialAd ad);

	void onAdClosed(InterstitialAd ad);
}
