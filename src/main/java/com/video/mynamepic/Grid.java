/*
 * Shows a frame grid that combines thumbnails bundled in the CMagazine_thumb asset folder with
 * frames saved under files/cakeandroid, displayed through ImageAdapter. onCreate loads an
 * interstitial ad, wires the header views, adds the asset entries first and the local-folder
 * entries after them, starts GetFrames and binds frameList to the adapter. itemClickOnGrid depends
 * on that order: positions below the asset count open GreetingPhotoActivity with the asset index,
 * and later positions open it with their folder path. onFrameLoaded adds nothing, so the grid
 * holds only asset and local entries.
 */
package com.video.mynamepic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.video.mynamepic.Adapter.ImageAdapter;
import com.video.mynamepic.model.FrameModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Grid extends Activity implements FrameDataLoaded,FrameDownloadListener
{
	GridView pipgridview;
	String[] magazineAssetData;
	ImageLoader imgLoader;
	ImageAdapter adapter;
	/**
	 * Indexes 0 to magazineAssetData.length-1 hold asset entries, followed by one entry per local
	 * folder.
	 */
	ArrayList<FrameModel> frameList=new ArrayList<FrameModel>();
	
	int pos=0;
	private InterstitialAd interstitial;
	boolean dataon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);
		
	
		
		  // Create the interstitial
	    interstitial = new InterstitialAd(Grid.this);
	    interstitial.setAdUnitId(getString(R.string.interestial_ad_google));
	    
	    // Requests from the emulator and from the listed device get test ads instead of live ones.
	    AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CC5F2C72DF2B356BBF0DA198")
				.build();
	   
	    // Begin loading your interstitial
	    interstitial.loadAd(adRequest);
	    
	    // Set the AdListener
	    interstitial.setAdListener(new AdListener() 
	    {
	      @Override
	      public void onAdLoaded()
	      {
	        if (interstitial.isLoaded())
	        {
	        }
	      }
		});
	    
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		findById();
		// This must run before the local folders are listed so that asset entries take the lowest
		// positions, which itemClickOnGrid treats as assets.
		getAssetPhotoArtName();
		
		File root=new File(getFilesDir()+ "/cakeandroid");
		if (!root.exists()) 
		{
			root.mkdirs();
		}
		File []localList;
		localList=root.listFiles();
		
		if(localList!=null)
		{
			
    		for (final File path : localList)
    		{
    			frameList.add(new FrameModel("file://" + path.getAbsolutePath() + "/thumb.jpg", true));	
    		}
		}
		
		GetFrames getFrames=new GetFrames(Grid.this, pos);
		getFrames.execute();
		
		initImageLoader();
		adapter=new ImageAdapter(Grid.this, frameList, imgLoader);
		pipgridview.setAdapter(adapter);
	}
	
	void getAssetPhotoArtName()
	{
		try 
		{
			magazineAssetData= this.getAssets().list("CMagazine_thumb");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		for (int i = 0; i < magazineAssetData.length; i++) 
        {
        	magazineAssetData[i]="CMagazine_thumb/"+magazineAssetData[i];
        	frameList.add(new FrameModel("assets://" + magazineAssetData[i], true));
        }
	}

	private void initImageLoader() 
	{
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.memoryCache(new WeakMemoryCache())
		.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
		.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build())
		.build();
		
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);		
	}
	
	public int dpToPx(int dp) 
	{
	    float density = getApplicationContext().getResources().getDisplayMetrics().density;
	    // Example: 5 dp at density 1.5 gives 7.5, which rounds to 8 px.
	    return Math.round(dp*density );
	}
	
	@SuppressLint({ "NewApi", "ClickableViewAccessibility", "InlinedApi" })
	void findById()
	{
		pipgridview=(GridView)findViewById(R.id.PipGrid);
		
		TextView txt_photoCraft=(TextView)findViewById(R.id.txt_frame_title);
		TextView txt_category=(TextView)findViewById(R.id.category);
		
		Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
		txt_photoCraft.setTypeface(tf);
		txt_category.setTypeface(tf);
		
		txt_category.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				// Category opens on top of this grid, which is not finished.
				startActivity(new Intent(Grid.this,Category.class));
				
			}
		});
		
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) 
			{
				onBackPressed();
			}
		});
		ImageView ivMoreApps = (ImageView) findViewById(R.id.btnClose);
		ivMoreApps.setOnClickListener(new View.OnClickListener() 
		{@Override public void onClick(View v)
		   {
			 // Opens the developer's store page in whichever app handles ACTION_VIEW for that
			 // address.
			 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
		   }
		});
	}
	
	
	public void itemClickOnGrid(int position)
	{
		FrameModel item=frameList.get(position);
		File f=new File(Uri.parse(item.FramePath).getPath());
		if (item.IsAvailable)
		{
			Intent it=new Intent(Grid.this,GreetingPhotoActivity.class);
			// Example with 12 asset thumbs: position 3 sends fromAsset and index 3, while position
			// 12 is the first local folder and sends its directory.
			if(position<magazineAssetData.length)
			{
				it.putExtra("fromAsset", true);
				it.putExtra("position", position);
			}
			else
			{
				it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
			}
			// Unlike after a download, this grid stays open, so back returns to it.
			startActivity(it);
		}
		else
		{
			// Dropping /thumb.jpg leaves the frame's folder location, which is downloaded into
			// cakeandroid.
			DownloadCakeFrame downloadFrame=new DownloadCakeFrame(Grid.this, item.FramePath.replace("/thumb.jpg", ""), "cakeandroid");
			downloadFrame.execute();
		}
	}
	
		@Override
		public void onFrameLoaded(String[] paths) 
		{
		}
		
		
		@Override
		public void isOnline(boolean isAvailble)
		{
			
		}
		
		@Override
		public void onDownloadInterrupted() 
		{
		}
		@Override
		public void onDownloadCompleted(String destPath) 
		{
			// destPath is the downloaded frame folder, sent under the dirPath key that local
			// frames also use.
			Intent it=new Intent(Grid.this,GreetingPhotoActivity.class);
			
			it.putExtra("dirPath", destPath);
			 startActivity(it);
			 finish();
		}

		@Override
		public void isInternetNotAvailable() 
		{
			
		}
		@Override
		public void onDownloadStarted(String srcLink) 
		{
			
		}
		
		private boolean isNetworkAvailable() 
		{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// Returns true only when an active network exists and reports itself connected.
			if (ni != null && ni.isConnected()) {
				return true;
			}
			return false;
			
		}

		@Override
		protected void onPause() 
		{
			super.onPause();
			
		}
	@Override
	public void onBackPressed() 
	{
		// The interstitial is shown before the activity finishes.
		interstitial.show();
		this.finish();

		System.gc();
	}
	@Override
	protected void onStop() 
	{
	 // Paired with onRestart: the keep-on flag is off whenever the grid is not visible.
	 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	 super.onStop();
	}	

	@Override
	protected void onRestart()
	{
		super.onRestart();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onDestroy() {

		System.gc();
			    	
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (imgLoader != null) 
		{
			// Empties both caches of the shared loader, so cached thumbnails from any grid are
			// gone afterwards.
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}
	
	
}
