// Stand-in for the InLoco ad request (an ad service, not rebuilt).
package com.inlocomedia.android.ads;

public class AdRequest {
	/** Set only by a test: the next loads fail, so that the app's fallback runs. */
	public static boolean fail;

	public void setAdUnitId(String adUnitId) {
	}
}
