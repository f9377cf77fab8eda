// Stand-in for Google Mobile Ads (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd asks for nothing: isLoaded stays false, onAdLoaded never comes and show shows nothing.
 */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
