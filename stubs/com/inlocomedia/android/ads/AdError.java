// Stand-in for an InLoco load error (an ad service, not rebuilt).
package com.inlocomedia.android.ads;

public class AdError {
}
