/*
 * Background task that fetches the top-level category names and hands them to the creating
 * activity through FrameDataLoaded. If no network was found, it calls isOnline(false) instead.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

public class GetFrames extends AsyncTask<Void, Void, Boolean> {

	boolean available;
	FrameDataLoaded loadInterface;
	Activity ctx;
	String[] framNames;
	int pos = 0;
	String[] imageUrls;

	public GetFrames(Activity context, int pos) {

		available = false;
		this.ctx = context;

		// Connectivity is sampled once here, on the constructing thread; doInBackground and
		// onPostExecute both rely on this snapshot.
		available = isNetworkAvailable();
		// The activity must implement FrameDataLoaded, or this cast throws ClassCastException.
		loadInterface = (FrameDataLoaded) context;
		this.pos = pos;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public Boolean doInBackground(Void... params) {
		if (available) {
			framNames = URLsearch.getNames("http://frames.example/nameart/category/");
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (available) {
			loadInterface.onFrameLoaded(framNames);
		} else {
			loadInterface.isOnline(available);
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);

	}

}
