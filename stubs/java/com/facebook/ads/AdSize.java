// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize();
}
