/*
 * Loads and shows interstitial and banner ads from two networks, InLoco and AdMob, picking one by
 * a network name and falling back to the other. RequestAd must run before displayInterstitial,
 * because it creates both interstitial fields and starts their loads. displayInterstitial shows
 * the preferred interstitial if it has loaded, and otherwise calls show on the other one. The
 * banner methods get an AdMob view and a container layout, and add a new InLoco banner to that
 * container whenever InLoco is used. adAdMob switches the shared MainActivity.Rede to "inloco"
 * when AdMob setup throws.
 */
package com.belsatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdType;
import com.inlocomedia.android.ads.AdViewListener;
import com.inlocomedia.android.ads.interstitial.InterstitialAdListener;

public class solicitaAd extends Activity {
	/**
	 * Stays null until adAdMob runs, and is also left null if that setup throws before assignment.
	 */
	public InterstitialAd InterstitialAdAdMob;
	/**
	 * Stays null until adInloco runs; each call replaces it with a new instance.
	 */
	public com.inlocomedia.android.ads.interstitial.InterstitialAd interstitialAdInLoco;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Starts both loads so that either network can serve displayInterstitial later, whichever name
	 * is chosen then.
	 */
	public void RequestAd(Context context) {
		adInloco(context);
		adAdMob(context);
	}

	/**
	 * Any name other than "inloco" prefers AdMob. The equals call sits outside the try blocks, so
	 * a null Rede throws, while failures inside show, including a still-null field, are swallowed
	 * and nothing is shown.
	 */
	public void displayInterstitial(String Rede) {
		if (Rede.equals("inloco")) {
			try {
				if (interstitialAdInLoco.isLoaded()) {
					interstitialAdInLoco.show();
				} else {
					// The fallback calls show without checking isLoaded; if that ad is not ready
					// or the field is null, the catch discards the exception.
					InterstitialAdAdMob.show();
				}
			} catch (Exception ex) {
			}
		} else {
			try {
				if (InterstitialAdAdMob.isLoaded()) {
					InterstitialAdAdMob.show();
				} else {
					interstitialAdInLoco.show();
				}
			} catch (Exception ex) {
			}
		}
	}

	public void adInloco(Context context) {
		interstitialAdInLoco = new com.inlocomedia.android.ads.interstitial.InterstitialAd(
				context);
		com.inlocomedia.android.ads.AdRequest AdRequest1 = new com.inlocomedia.android.ads.AdRequest();
		AdRequest1.setAdUnitId(context.getResources().getString(
				R.string.intersticial_ad_unit_id_geral_inloco));
		// The callbacks are empty, so load results are never recorded; readiness is known only
		// through isLoaded in displayInterstitial.
		interstitialAdInLoco
				.setInterstitialAdListener(new InterstitialAdListener() {
					@Override
					public void onAdReady(
							com.inlocomedia.android.ads.interstitial.InterstitialAd ad) {
					}

					@Override
					public void onAdError(
							com.inlocomedia.android.ads.interstitial.InterstitialAd ad,
							AdError error) {
					}

					@Override
					public void onAdOpened(
							com.inlocomedia.android.ads.interstitial.InterstitialAd ad) {
					}

					@Override
					public void onAdClosed(
							com.inlocomedia.android.ads.interstitial.InterstitialAd ad) {
					}
				});
		interstitialAdInLoco.loadAd(AdRequest1);
	}

	public void adAdMob(Context context) {
		try {
			com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			InterstitialAdAdMob = new InterstitialAd(context);
			InterstitialAdAdMob.setAdUnitId(context.getResources().getString(
					R.string.intersticial_ad_unit_id_geral_admob));
			InterstitialAdAdMob.loadAd(adRequest);
		} catch (Exception ex) {
			// AdMob unavailable: fall back to InLoco
			MainActivity.Rede = "inloco";
		}
	}

	/**
	 * For "inloco", InLoco is primary and AdMob takes over on error. For any other name, AdMob is
	 * primary and InLoco is used only if loadAd throws.
	 */
	public void callBanner(String Rede, Context context,
			com.google.android.gms.ads.AdView viewAdMob,
			LinearLayout viewInLoco) {

		if (Rede.equals("inloco")) {
			viewAdMob.setVisibility(View.GONE);
			com.inlocomedia.android.ads.AdView adView = new com.inlocomedia.android.ads.AdView(
					context);
			adView.setAdListener(new AdViewListener() {
				@Override
				public void onAdViewReady(
						com.inlocomedia.android.ads.AdView adView) {
				}

				@Override
				public void onAdError(com.inlocomedia.android.ads.AdView adView,
						AdError error) {
					// On an InLoco load error the hidden AdMob view is made visible again and
					// loaded, so the AdMob banner takes the InLoco banner's place.
					viewAdMob.setVisibility(View.VISIBLE);
					com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
							.build();
					viewAdMob.loadAd(adRequest);
				}
			});
			adView.setType(AdType.DISPLAY_BANNER_SMALL);
			com.inlocomedia.android.ads.AdRequest AdRequest1 = new com.inlocomedia.android.ads.AdRequest();
			AdRequest1.setAdUnitId(context.getResources().getString(
					R.string.banner_ad_unit_id_inloco));
			adView.loadAd(AdRequest1);
			// A new InLoco view is added on each call, so calling this twice on the same layout
			// leaves two banners in it.
			viewInLoco.addView(adView);

		} else {
			// Only exceptions thrown synchronously by loadAd lead to InLoco; a failed AdMob load
			// reported later has no listener here and leaves the AdMob view as it is.
			try {
				com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
						.build();
				viewAdMob.loadAd(adRequest);
			} catch (Exception ex) {
				viewAdMob.setVisibility(View.GONE);
				com.inlocomedia.android.ads.AdView adView = new com.inlocomedia.android.ads.AdView(
						context);
				adView.setType(AdType.DISPLAY_BANNER_SMALL);
				com.inlocomedia.android.ads.AdRequest AdRequest = new com.inlocomedia.android.ads.AdRequest();
				AdRequest.setAdUnitId(context.getResources().getString(
						R.string.banner_ad_unit_id_inloco));
				adView.loadAd(AdRequest);
				viewInLoco.addView(adView);
			}
		}
	}
	/**
	 * Has no error listener and no AdMob fallback, so a failed InLoco load leaves the container
	 * with an empty banner.
	 */
	public void callBannerInloco(Context context,LinearLayout viewInLoco) {
		
				com.inlocomedia.android.ads.AdView adView = new com.inlocomedia.android.ads.AdView(
						context);
				adView.setType(AdType.DISPLAY_BANNER_SMALL);
				com.inlocomedia.android.ads.AdRequest AdRequest = new com.inlocomedia.android.ads.AdRequest();
				AdRequest.setAdUnitId(context.getResources().getString(
						R.string.banner_ad_unit_id_inloco));
				adView.loadAd(AdRequest);
				viewInLoco.addView(adView);
			
	}
	/**
	 * Follows callBanner, except that the primary InLoco path requests DISPLAY_BANNER_LARGE while
	 * the fallback after an AdMob exception still uses the small type.
	 */
	public void callBannerInicial(String Rede, Context context,
			com.google.android.gms.ads.AdView viewAdMob,
			LinearLayout viewInLoco) {

		if (Rede.equals("inloco")) {
			viewAdMob.setVisibility(View.GONE);
			com.inlocomedia.android.ads.AdView adView = new com.inlocomedia.android.ads.AdView(
					context);
			adView.setAdListener(new AdViewListener() {
				@Override
				public void onAdViewReady(
						com.inlocomedia.android.ads.AdView adView) {
				}

				@Override
				public void onAdError(com.inlocomedia.android.ads.AdView adView,
						AdError error) {
					viewAdMob.setVisibility(View.VISIBLE);
					com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
							.build();
					viewAdMob.loadAd(adRequest);
				}
			});
			adView.setType(AdType.DISPLAY_BANNER_LARGE);
			com.inlocomedia.android.ads.AdRequest AdRequest1 = new com.inlocomedia.android.ads.AdRequest();
			AdRequest1.setAdUnitId(context.getResources().getString(
					R.string.banner_ad_unit_id_inloco));
			adView.loadAd(AdRequest1);
			viewInLoco.addView(adView);

		} else {
			try {
				com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
						.build();
				viewAdMob.loadAd(adRequest);
			} catch (Exception ex) {
				viewAdMob.setVisibility(View.GONE);
				com.inlocomedia.android.ads.AdView adView = new com.inlocomedia.android.ads.AdView(
						context);
				adView.setType(AdType.DISPLAY_BANNER_SMALL);
				com.inlocomedia.android.ads.AdRequest AdRequest = new com.inlocomedia.android.ads.AdRequest();
				AdRequest.setAdUnitId(context.getResources().getString(
						R.string.banner_ad_unit_id_inloco));
				adView.loadAd(AdRequest);
				viewInLoco.addView(adView);
			}
		}
	}

}
