// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): the members the app calls; it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner slot: loadAd asks for nothing, so no listener call comes.
 */
public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd() {
	}

	public void destroy() {
	}
}
