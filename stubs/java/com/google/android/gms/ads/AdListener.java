// Stand-in for Google Mobile Ads (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
