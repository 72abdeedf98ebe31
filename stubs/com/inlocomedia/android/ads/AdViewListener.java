// Stand-in for the InLoco banner listener (an ad service, not rebuilt).
package com.inlocomedia.android.ads;

public interface AdViewListener {
	void onAdViewReady(AdView adView);

	void onAdError(AdView adView, AdError error);
}
