/*
 * Background task that, when online, fetches the frame names inside the folder held in
 * SubCategory.FolderName. It delivers them to the creating activity through FrameDataLoaded, or
 * calls isOnline(false) when offline.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

public class CategoryGetFrame extends AsyncTask<Void, Void, Boolean>{
	
	
	boolean available;
	FrameDataLoaded loadInterface;
	Activity ctx;
	String[] framNames;
	String[] imageUrls; 
	int pos = 0;
    String FolderName;
	public CategoryGetFrame(Activity context,int pos) {

		available = false;
		this.ctx = context;

		available = isNetworkAvailable();
		loadInterface = (FrameDataLoaded) context;
		this.pos = pos;
		 // The folder is read once, at construction; later changes to SubCategory.FolderName do
		 // not affect this task.
		 FolderName=SubCategory.FolderName;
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


			
			// A null or empty folder skips the request and leaves framNames null, which
			// onPostExecute still passes to onFrameLoaded.
			if (FolderName != null && !FolderName.equals("")){
				framNames = URLsearch.getNames("http://www.frames-host.example/nameart/" + FolderName + "/");
			} 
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
