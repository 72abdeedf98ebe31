// Stand-in for the InLoco banner sizes (an ad service, not rebuilt).
package com.inlocomedia.android.ads;

public enum AdType {
	DISPLAY_BANNER_SMALL, DISPLAY_BANNER_LARGE
}
