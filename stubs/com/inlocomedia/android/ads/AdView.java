// Stand-in for the InLoco banner view (an ad service, not rebuilt): a load shows a plain labelled box,
// or calls the listener's onAdError while AdRequest.fail is set.
package com.inlocomedia.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	AdViewListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdViewListener listener) {
		this.listener = listener;
	}

	public void setType(AdType type) {
		setMinHeight(type == AdType.DISPLAY_BANNER_LARGE ? 250 : 50);
	}

	public void loadAd(AdRequest request) {
		if (AdRequest.fail) {
			if (listener != null) listener.onAdError(this, new AdError());
			return;
		}
		setText("InLoco");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFB300);
		if (listener != null) listener.onAdViewReady(this);
	}
}
