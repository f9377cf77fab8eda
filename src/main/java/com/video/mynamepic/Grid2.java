/*
 * Shows a grid of frame thumbnails and opens an editor for the one tapped. onCreate shows an
 * interstitial as soon as it loads, then builds frameList in a fixed order: bundled thumbnails
 * from the SMagazine_thumb asset folder first, then one entry per subfolder of the private
 * cakeandroid directory. It then starts GetFrames, sets up the shared ImageLoader and hands both
 * list and loader to ImageAdapter2. itemClickOnGrid depends on that order to tell asset frames
 * from saved folders, and sends entries whose IsAvailable is false to DownloadCakeFrame, whose
 * completion opens GreetingPhotoActivity.
 */
package com.video.mynamepic;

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
import android.view.View.OnClickListener;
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
import com.video.mynamepic.Adapter.ImageAdapter2;
import com.video.mynamepic.model.FrameModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Grid2 extends Activity implements FrameDataLoaded,FrameDownloadListener {

    GridView pipgridview;
    boolean dataon;

    ImageAdapter2 adapter;
    /**
     * Index order is significant: asset entries must be added before folder entries, because
     * itemClickOnGrid treats any position below magazineAssetData.length as an asset.
     */
    ArrayList<FrameModel> frameList = new ArrayList<FrameModel>();
    ImageLoader imgLoader;

    /**
     * Passed unchanged to GetFrames; nothing in this class changes it from 0.
     */
    int pos = 0;
    private InterstitialAd interstitial;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	setContentView(R.layout.grid_layout);
    

    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(getString(R.string.interestial_ad_google));
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("CC5F2C72DF2B356BBF0DA198").build();
    interstitial.loadAd(adRequest);
    // The ad is shown the moment it finishes loading, with no user action; the isLoaded check
    // keeps show from running on an ad that is not ready.
    interstitial.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
        	if(interstitial.isLoaded())
        	{
        		interstitial.show();
        	}
        }
    });

    // Cleared in onStop and added again in onRestart, so the screen stays on only while this grid
    // is visible.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	findById();

	//getassets image
    getAssetPhotoArtName();

    // Created on first run so the listing below has a directory to read; the null check still
    // covers listFiles failing.
    File dirPath = new File(getFilesDir() + "/cakeandroid");
	if (!dirPath.exists()) {
	    dirPath.mkdirs();
	}
	File[] dirList = dirPath.listFiles();
	if (dirList != null) {
	    for (File checkDir : dirList) {
		frameList.add(new FrameModel("file://" + checkDir.getAbsolutePath() + "/thumb.jpg", true));
	    }
	}
	// This activity is passed as the callback; its FrameDataLoaded methods, onFrameLoaded and
	// isOnline, have empty bodies here.
	new GetFrames(this,pos).execute();
	
	// Must run before the adapter is built, because imgLoader is null until this call and the
	// adapter receives it.
	initImageLoader();
	
    adapter = new ImageAdapter2(this, frameList,imgLoader);
    pipgridview.setAdapter(adapter);

    }
	/**
	 * After getAssetPhotoArtName it holds asset-relative paths, and its length marks where asset
	 * entries end in frameList.
	 */
	String[] magazineAssetData;
	void getAssetPhotoArtName() {

		String pathForAsset = "SMagazine_thumb";
		try {
			magazineAssetData = getAssets().list(pathForAsset);
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < magazineAssetData.length; i++) {
			magazineAssetData[i] = pathForAsset + "/" + magazineAssetData[i];
			frameList.add(new FrameModel("assets://"
					+ magazineAssetData[i], true));
		}
	}
    /**
     * Configures the process-wide ImageLoader singleton: a weak-reference memory cache, default
     * caching in memory and on disk, RGB_565 decoding at two bytes per pixel, and a 400 ms
     * fade-in.
     */
    private void initImageLoader() {
		ImageLoaderConfiguration initImgLoader = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(
						new DisplayImageOptions.Builder().cacheInMemory()
								.cacheOnDisc()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new FadeInBitmapDisplayer(400))
								.build()).build();

		// Initialize ImageLoader with configuration
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(initImgLoader);
	}

	public int dpToPx(int dp) {
		float density = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		// Rounds to the nearest pixel: 8 dp at density 2.0 gives 16, and 5 dp at density 1.5 gives
		// 7.5, rounded to 8.
		return Math.round(dp * density);
	}

	/**
	 * Must run before the grid is used, since it assigns pipgridview; it also applies the bundled
	 * font to both titles and wires the category, back and close buttons.
	 */
	void findById() {

		pipgridview = (GridView) findViewById(R.id.PipGrid);

		TextView txt_frame_title = (TextView) findViewById(R.id.txt_frame_title);
		TextView title = (TextView) findViewById(R.id.category);

		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
		txt_frame_title.setTypeface(type);
		title.setTypeface(type);

		title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Grid2.this, Category.class));
			}
		});

		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ImageView btnMoreApp = (ImageView) findViewById(R.id.btnClose);
		btnMoreApp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
			}
		});

	}

	/**
	 * on item click on grid
	 * 
	 * @param position
	 */
	public void itemClickOnGrid(int position) {
		// Position indexes frameList directly and must lie in 0..size-1, or get throws
		// IndexOutOfBoundsException.
		FrameModel frmObj = frameList.get(position);
		File thumbFile = new File(Uri.parse(frmObj.FramePath).getPath());
		if (frmObj.IsAvailable) {
			Intent in = new Intent(this, GreetingPhotoActivity2.class);
			// With 12 asset thumbnails, positions 0 to 11 send fromAsset and their own index, and
			// position 12 sends the folder of the first saved frame.
			if (position < magazineAssetData.length) {
				in.putExtra("fromAsset", true);
				in.putExtra("position", position);
			} else {
				// The parent of thumb.jpg is the frame's folder, which the editor receives as
				// dirPath.
				in.putExtra("dirPath", thumbFile.getParentFile()
						.getAbsolutePath());
			}

			startActivity(in);
		} else {
			// for downloading
			new DownloadCakeFrame(this, frmObj.FramePath.replace("/thumb.jpg",
					""), "cakeandroid").execute();
		}

	}

	@Override
	public void onFrameLoaded(String[] filepaths) {

	}

	@Override
	public void isOnline(boolean onLine) {

	}

	@Override
	public void onDownloadCompleted(String destFolderPath) {
		// Opens GreetingPhotoActivity, not GreetingPhotoActivity2, for the downloaded folder, and
		// finishes so Back does not return to this grid.
		Intent in = new Intent(this, GreetingPhotoActivity.class);
		in.putExtra("dirPath", destFolderPath);
		startActivity(in);
		finish();
	}

	@Override
	public void isInternetNotAvailable() {
	}

	@Override
	public void onDownloadStarted(String destFolderPath) {
	}

	@Override
	public void onDownloadInterrupted() {
	}

	private boolean isNetworkAvailable() {
    	ConnectivityManager connectivityManager 
    	      = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	// getActiveNetworkInfo returns null when there is no default network, so this is true only
    	// for an existing, connected network.
    	return activeNetworkInfo != null && activeNetworkInfo.isConnected();
 }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
    @Override
    public void onBackPressed() {
    finish();
    // Only asks the runtime for a collection after the activity is told to finish.
    System.gc();
    }
    
    @Override
	protected void onStop() {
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
		// clearDiscCache and clearMemoryCache act on the shared singleton, so images cached by any
		// other screen using ImageLoader are dropped as well.
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (imgLoader != null) {
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}
    
}
