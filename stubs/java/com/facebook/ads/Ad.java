// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.facebook.ads;

public interface Ad {
}
