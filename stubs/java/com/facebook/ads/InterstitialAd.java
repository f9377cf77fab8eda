// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd asks for nothing, so onAdLoaded never comes and show has nothing to show.
 */
public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	public void loadAd() {
	}

	public void show() {
	}
}
