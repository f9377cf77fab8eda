/*
 * Callbacks through which frame-listing tasks deliver folder names or offline status.
 */
package com.video.mynamepic;

public interface FrameDataLoaded {
	public void onFrameLoaded(String[] imts);
	public void isOnline(boolean bool);
}
