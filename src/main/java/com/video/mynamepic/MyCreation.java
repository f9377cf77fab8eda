/*
 * Shows the user's saved pictures in a grid. A background task lists the .jpg names in the
 * external-storage folder named after the app-name string, reverses that list and hands it to
 * SaveGallaryAlbumAdapter together with the ImageLoader configured in onCreate. A progress dialog
 * opens before the scan and is dismissed when the grid is filled. A banner ad is added to its
 * container. The keep-screen-on window flag is set while the screen is in front and cleared on
 * stop and destroy, and Back restarts MainActivity.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.video.mynamepic.Adapter.SaveGallaryAlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreation extends Activity {
	GridView Image_list;
	TextView creation_title;
	ImageView creation_back ;
	
	ImageLoader imgLoader;
	/**
	 * Static, so the adapter built by the most recent onPostExecute stays reachable from other
	 * classes, replacing any earlier one.
	 */
	public static SaveGallaryAlbumAdapter imageadapter;
	Context ctx;
	
	ArrayList<String> imgList;
	private AdView adView;
	 /**
	  * Shared by every instance. getFromSdcard clears it before refilling, so calling it twice
	  * still gives one copy of each path.
	  */
	 public static ArrayList<String> filePaths = new ArrayList<String>();
	  
	/**
	 * Collects the absolute path of every entry in the app-named folder, with no file-type filter,
	 * unlike the .jpg check in loadCursordata. It returns the static list itself, so a caller
	 * holding it sees later refills too. When the path is not a directory, the list comes back
	 * empty.
	 */
	public ArrayList<String> getFromSdcard()
	{
		File file= new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_name));
		filePaths.clear();
		if (file.isDirectory())
		{
			listFile = file.listFiles();
			

			for (File f : listFile)
			{
				filePaths.add(f.getAbsolutePath());
			}
		}

		return filePaths;
	}

	File[] listFile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Image_list = (GridView) findViewById(R.id.Image_list);
		
		creation_title = (TextView) findViewById(R.id.creation_title);
		creation_title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font1.ttf"));
		creation_back = (ImageView) findViewById(R.id.creation_back);
		// Must run before the task below starts, because onPostExecute passes imgLoader to the
		// adapter.
		initImageLoader();
		// onPreExecute runs inside execute() and builds its dialog from ctx, so ctx has to be set
		// before the task is started.
		ctx = this;
		creation_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
				
			}
		});
		new loadCursordata().execute();
		
		// facebook Banner ads .............
		
		adView = new AdView(this, getString(R.string.banner_ad_facebook), AdSize.BANNER_320_50);
	    // Find the Ad Container
	    LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
	    // Add the ad view to your activity layout
	    adContainer.addView(adView);
	    // Set an ad listener to monitor ad click or appearance on screen
	    adView.setAdListener(new AdListener() {
	         // Any load failure is shown to the user as a long toast carrying the ad error
	         // message.
	         @Override
	         public void onError(Ad ad, AdError error) {
	               // Ad error callback
	               Toast.makeText(MyCreation.this, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
	         }

	         @Override
	         public void onAdLoaded(Ad ad) {
	               // Ad loaded callback
	         }

	         @Override
	         public void onAdClicked(Ad ad) {
	               // Ad clicked callback
	         }

	         @Override
	         public void onLoggingImpression(Ad ad) {
	               // Ad impression logged callback
	         }
	    });
	    // Request an ad
	    adView.loadAd();
		
		
		
	}
		
		
		 
			 
			 
	
	 /**
	  * Scans the folder off the main thread and fills imgList. The Boolean result is always true,
	  * and onPostExecute does not read it.
	  */
	 class loadCursordata extends AsyncTask<Void, Void, Boolean>
	   {
		   Cursor ecursor=null;
		   ProgressDialog pd = null;
		   @Override
		      protected void onPreExecute()
		      {
		         // Skips the dialog while the activity is finishing, leaving pd null;
		         // onPostExecute checks for null before dismissing.
		         if (!isFinishing())
		         {
		        	pd =  new ProgressDialog(ctx);
		        	pd.setMessage("Loading...");
					pd.setCancelable(false);
					pd.setCanceledOnTouchOutside(true);
					pd.show();
		         }
		      }
		   @Override
		   protected Boolean doInBackground(Void... arg0) 
		   {
				String filepath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_name);
				// A fresh list on each run, so a second run never appends to an older scan.
				imgList = new ArrayList<String>();
				
		        File f = new File(filepath);
		        
		        if(f.exists()) 
		        {
		        // list() returns null when the path cannot be listed as a directory, hence the
		        // guard before the loop.
		        String files[] = f.list();
		        if (files != null)
		        	for(String fileName:files )
		        	{
		        		File fn = new File(  f.getPath()+"/"+fileName);
		        		// Case-sensitive suffix test on the name: "a.jpg" and "ajpg" pass, while
		        		// "a.JPG" and "a.jpeg" do not.
		        		if(fn.getName().endsWith("jpg"))
		        		{
		        		imgList.add(fn.getPath());
		        		
		        		
		        		
		        		}
		        	}
		        	
		        		
		        	
		        }
		        
		              	
			  return true;
		   }
		   @Override
		   protected void onPostExecute(Boolean cursorsearch)
		   {
			   if(pd!=null && pd.isShowing())
			   {
				   pd.dismiss();
			   }
			   
				  
				  // File.list() gives no guaranteed order, so this only flips whatever order the
				  // file system returned, and the grid shows the flipped order.
				  Collections.reverse(imgList);
							
			  imageadapter = new SaveGallaryAlbumAdapter(MyCreation.this, imgList, imgLoader );
				 Image_list.setAdapter(imageadapter);
		     

		   }
	   }
	 
	 
	 
	
	
	/**
	 * Configures the shared ImageLoader singleton. Its memory cache holds bitmaps by weak
	 * reference so the garbage collector may drop them. Memory and disc caching are on by default.
	 * Bitmaps are decoded as RGB_565, at 2 bytes per pixel instead of 4, and each image fades in
	 * over 400 ms.
	 */
	private void initImageLoader() {
		 Log.d("test", "init image loader");
		 //Configure Image Loader
		 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		     .memoryCache(new WeakMemoryCache())
		     .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
		     .cacheInMemory()
		     .cacheOnDisc()
		     .bitmapConfig(Bitmap.Config.RGB_565)
		     .displayer(new FadeInBitmapDisplayer(400))
		     .build())
		     .build();

		 imgLoader = ImageLoader.getInstance();
		 imgLoader.init(config);
		}
	
	
	 @Override
		public void onBackPressed() {

			// CLEAR_TOP finishes any activities above an existing MainActivity in the task, and
			// this screen then finishes itself.
			Intent in = new Intent(getApplicationContext(),MainActivity.class);

			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			finish();

		}
	 @Override
	  protected void onStop() {
	    // The keep-screen-on flag from onCreate is dropped while the screen is hidden and put back
	    // in onRestart.
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    super.onStop();
	  }

	  @Override
	  protected void onRestart() {
	    super.onRestart();
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	  }

	  @Override
	  protected void onDestroy() {
		  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
	    super.onDestroy();
	    // Clears the disc and memory caches of the ImageLoader singleton, which other screens
	    // calling getInstance() share, so their images are loaded again afterwards.
	    if (imgLoader != null) { 
	    	imgLoader.clearDiscCache();
	    	imgLoader.clearMemoryCache();
	       }
	    // Releases the banner created in onCreate.
	    if (adView != null) {
	    adView.destroy();
	       }
	  }
	
	
	
	
	
	
	
}
