/*
 * Downloads a frame's four files (thumbnail, layout JSON, canvas image and font) into app-private
 * storage behind a non-cancelable progress dialog. It then tells the activity, which must
 * implement FrameDownloadListener, whether every file arrived. A failure on any one file makes the
 * outcome isInternetNotAvailable.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadCakeFrame extends AsyncTask<Void, Void, String> {

	Activity activity;
	FrameDownloadListener mListener;
	String folderPath;
	String[] imageUrls;
	boolean available;
	String dirName;
	ProgressDialog pd;
	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
	public DownloadCakeFrame(Activity activity,String folderPath,String dirName) {
		
		// Relaxes StrictMode for whichever thread runs the constructor, usually the UI thread.
		StrictMode.setThreadPolicy(policy);
		this.activity =activity;
		available = false;
		available = isNetworkAvailable();
		this.mListener = (FrameDownloadListener) activity;
		this.folderPath = folderPath;
		this.dirName=dirName;
		
	}
	
	@Override
	protected void onPreExecute() {
		pd =ProgressDialog.show(activity,"Please wait ...","Downloading Image ...",true);
		pd.setCancelable(false);
		pd.show();
		
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... arg0) {
		// AsyncTask reuses pooled worker threads, and Looper.prepare throws if the thread already
		// has a Looper, hence the check.
		if(Looper.myLooper() == null)
		{
		    Looper.prepare();
		}
		
		String dstPath = null;
		
		if(!available)
			return dstPath;
		imageUrls = new String[]{
		folderPath + "/thumb.jpg",				
		folderPath + "/an_layout.json",
		folderPath + "/canvas.jpg",
		folderPath + "/myfont.ttf",
		};
		
		// For a folderPath ending in frame3 and a dirName of cakes, the files go to
		// filesDir/cakes/frame3; opPaths[i] must stay paired with imageUrls[i].
		dstPath = activity.getFilesDir()+"/"+dirName+"/"+new File(folderPath).getName();
		
		File fDir = new File(dstPath);
		if(!fDir.exists()) {
			fDir.mkdirs();
		} 
		
		String[] opPaths = { 
				dstPath + "/thumb.jpg",				
				dstPath + "/an_layout.json",
				dstPath + "/canvas.jpg",
				dstPath + "/myfont.ttf",
				};
		
		long total = imageUrls.length;
		
		for (int i = 0; i < total; i++) {
	        try {
	        	Log.d("main", "input url: " + imageUrls[i]);
	            URL url = new URL(imageUrls[i]);
	            URLConnection connection = url.openConnection();
	            connection.connect();
	            
	            // Stream the downloaded data is read from
	            InputStream input = new BufferedInputStream(url.openStream(),8192);
	            
	            Log.d("main", "output url: " + opPaths[i]);
	            // Stream the downloaded data is written to
	            OutputStream output = new FileOutputStream(opPaths[i]);
	            
	            // Copies through a 1 KB buffer until read returns -1 at end of stream; the input
	            // is itself buffered at 8 KB.
	            byte data[] = new byte[1024];
	            int count;
	 
	            while ((count = input.read(data)) != -1) {

	            	output.write(data, 0, count);
	            }
	            
	            // Close streams
	            output.flush();
	            output.close();
	            input.close();
	            
	        } catch (Exception e) {
	        	// A failed file is logged and reported, but the loop goes on with the rest;
	        	// available turning false makes onPostExecute report failure even though dstPath
	        	// is still returned.
	        	Log.e("Error: ", String.valueOf(e.getMessage()));
	        	// This callback runs on the worker thread, not the UI thread.
	        	mListener.onDownloadInterrupted();
	        	available = false;
	        }
	    }

		return dstPath;
	}

	@Override
	protected void onPostExecute(String dstPath) {
		super.onPostExecute(dstPath);
		if (available) {
			mListener.onDownloadCompleted(dstPath);
		} else {
			mListener.isInternetNotAvailable();
		}
		
		pd.dismiss();
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}
