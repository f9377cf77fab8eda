/*
 * Callbacks DownloadCakeFrame fires while fetching a frame's files into app storage.
 */
package com.video.mynamepic;

public interface FrameDownloadListener {
	public void onDownloadStarted(String srcLink);
	public void onDownloadCompleted(String destPath);
	public void onDownloadInterrupted();
	public void isInternetNotAvailable();
}
