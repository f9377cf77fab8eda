/*
 * Acts as the home screen and the entry point to the rest of the app. onCreate sets up the image
 * loader, chooses a temporary photo file, wires a start button to GreetingsGridAcivity and a
 * creations button to MyCreation, and adds a Facebook Audience Network banner. Six promo images
 * open store pages through onClick and gotoStore. A background task lists saved JPEG names from
 * the app's folder on external storage while a progress dialog covers the screen. onActivityResult
 * handles camera and gallery results by request code, and Back opens Last_activity instead of
 * leaving directly.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.video.mynamepic.bitmapUtils.ImageUtill;
import com.video.mynamepic.bitmapUtils.Utils;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener{
	
    ImageView IV1,IV2,IV3,IV4,IV5,IV6;
	
    ImageLoader imgLoader;
    
    Context ctx;
    ArrayList<String> imgList;
    ImageView mycreation, startInsta; 
    LinearLayout llEditor;
    private AdView adView;
    /**
     * Request codes that onActivityResult compares against requestCode; only the values 3 and 4
     * are handled there.
     */
    public static final int RESULT_FROM_INSTA_CAMERA = 3;
    public static final int RESULT_FROM_INSTA_GALLERY = 4;
    public static final int RESULT_FROM_PIP_CAMERA = 1;
    /**
     * Static, so the chosen temporary photo location is shared with any class that reads
     * MainActivity.mFileTemp.
     */
    public static File mFileTemp;
    Uri uri,selectedImageUri;
    
    
    @Override
	public void onClick(View v)
    {

	    // Each of the six promo images maps to its own store URI; any other view id does nothing.
	    switch (v.getId()) {
	    case R.id.IV1:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=photography.editor.effect.pixel.photo.darkshadow.pixeleffect&hl=en");
	    	gotoStore(uri);
	        break;
	    case R.id.IV2:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=videomaker.birthdayvideomaker&hl=en");
	    	gotoStore(uri);
	        break;
	    case R.id.IV3:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=videomaker.weddingvideomaker&hl=en");
	    	gotoStore(uri);
	        break;
	    case R.id.IV4:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=com.vm.maxhdplayer&hl=en");
	    	gotoStore(uri);
	        break;
	    case R.id.IV5:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=videomaker.lovevideomaker&hl=en");
	    	gotoStore(uri);
	        break;
	    case R.id.IV6:
	    	uri = Uri.parse("https://play.google.com/store/apps/details?id=videomaker.babyvideomaker&hl=en");
	    	gotoStore(uri);
	        break;
	        
	    default:
	        break;
	    }
    }
    
    private void gotoStore(Uri uri)
    {
    	Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
    	try {
    	    startActivity(myAppLinkToMarket);
    	} catch (ActivityNotFoundException e) {
    	    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
    	}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
 		
 		super.onCreate(savedInstanceState);
 
 		setContentView(R.layout.activity_main);
 		
 		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

 		initImageLoader();
			
        // External storage is used only when it is mounted read-write; otherwise the photo goes in
        // the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
              mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
              mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
        }
		
		ctx = MainActivity.this;
		
			mycreation = (ImageView)findViewById(R.id.mycreation);
			llEditor = (LinearLayout)findViewById(R.id.topPanel);
			
			IV1 = (ImageView)findViewById(R.id.IV1);
			IV2 = (ImageView)findViewById(R.id.IV2);
			IV3 = (ImageView)findViewById(R.id.IV3);
			IV4 = (ImageView)findViewById(R.id.IV4);
			IV5 = (ImageView)findViewById(R.id.IV5);
			IV6 = (ImageView)findViewById(R.id.IV6);
			
			startInsta = (ImageView)findViewById(R.id.start);
			
			
			startInsta.setOnClickListener(new View.OnClickListener() 
 			{	
 				@Override
 				public void onClick(View arg0) 
 				{
					// Utils.name is reset to the default text before the grid opens, so it does
					// not carry over a name from an earlier visit.
					Utils.name = "Name";
					startActivity(new Intent(MainActivity.this,GreetingsGridAcivity.class));
					
 					
 				}
 			});
 			
 			mycreation.setOnClickListener(new View.OnClickListener() 
 			{	
 				@Override
 				public void onClick(View arg0)
 				{
 					startActivity(new Intent(getApplicationContext(), MyCreation.class));
 				}
 			});

 			// Runs before the listeners are set; the dialog it shows blocks taps until the scan
 			// finishes.
 			new loadCursordata().execute();
 			IV1.setOnClickListener(this);
 			IV2.setOnClickListener(this);
 			IV3.setOnClickListener(this);
 			IV4.setOnClickListener(this);
 	 	 	IV5.setOnClickListener(this);
 	 	 	IV6.setOnClickListener(this);

		adView = new AdView(this, getString(R.string.banner_ad_facebook), AdSize.BANNER_320_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(adView);
		// Load errors are shown as a long toast with the SDK's message; the other callbacks do
		// nothing.
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		adView.loadAd();
 		
    }

    private boolean checkPackageExist(String packagename) {
	boolean exists = false;
	try {
	    // Returns true only when getPackageInfo succeeds; any exception, including a package that
	    // is not installed, leaves exists false.
	    getPackageManager().getPackageInfo(packagename, PackageManager.GET_META_DATA);
	    exists = true;
	} catch (Exception e) {
	}
	return exists;
    }
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
 		// Cancelled or failed results are ignored, as are request codes other than the two handled
 		// below.
 		if (resultCode == RESULT_OK) 
 		{
			switch (requestCode) 
			{
			case RESULT_FROM_INSTA_CAMERA:
				// A camera result clears any earlier gallery image, so the next screen does not
				// pick it up.
				ImageUtill.selectedImageUri = null;
				finish();
				startActivity(new Intent(this,GreetingsGridAcivity.class));
				break;
			case RESULT_FROM_INSTA_GALLERY:
				// The gallery's content URI is stored both here and in the static
				// ImageUtill.selectedImageUri for the grid screens to read.
				selectedImageUri = data.getData();
				ImageUtill.selectedImageUri = selectedImageUri;
				startActivity(new Intent(this,GreetingsGridAcivity.class));
				break;
			}
		}
 	}
	
    @Override
    public void onActionModeFinished(ActionMode mode) 
    {
     	finish();
    }
    
    @Override
    public void onBackPressed() 
    {
			// Back opens Last_activity and finishes this one, so the user leaves through that
			// screen.
			Intent startMain = new Intent(this, Last_activity.class);
			startActivity(startMain);
			finish();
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
	protected void onDestroy() 
	{
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if(imgLoader != null){
			// Clears the shared loader's disk and memory caches and releases the banner before the
			// activity goes away.
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		if(adView != null)
			adView.destroy();
		super.onDestroy();
	}
    
	/**
	 * Sets up the process-wide ImageLoader with a weak memory cache, memory and disk caching,
	 * RGB_565 bitmaps and a 400 ms fade-in.
	 */
	private void initImageLoader() {
		Log.d("test", "init image loader");		
		ImageLoaderConfiguration initImgLoader = new ImageLoaderConfiguration.Builder(getApplicationContext())
			.memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400))
			.build())
			.build();
								
		//Initialize ImageLoader with configuration
	    imgLoader = ImageLoader.getInstance();	    
	    imgLoader.init(initImgLoader);				
	}
	
	class loadCursordata extends AsyncTask<Void, Void, Boolean>{
		ProgressDialog pd=null;
		@Override
		protected void onPreExecute() {
			// No dialog is shown if the activity is already finishing, since a dialog needs a live
			// window.
			if(!MainActivity.this.isFinishing()){
				pd = new ProgressDialog(ctx);
	            pd.setMessage("Loading...");
	            pd.setCancelable(false);
	            pd.setCanceledOnTouchOutside(true);
	            pd.show();
			}
		}
		@Override
		protected Boolean doInBackground(Void... params) {

			// Scans a folder named after the app_name string at the root of external storage.
			String sdCardRoot = Environment.getExternalStorageDirectory().getPath() + "/"
	                + getResources().getString(R.string.app_name);

	        // Replaced on each run, so an earlier scan's results are discarded.
	        imgList = new ArrayList<String>();
	        File dir = new File(sdCardRoot);
	        if (dir.exists()) {
	            String fileList[] = dir.list();
	            if (fileList != null)
	            for (String file : fileList) {
	                File file_name = new File(dir.getPath() + "/" + file);
	                // Matches any name ending in jpg: a.jpg is kept, a.jpeg and a.png are not.
	                if (file_name.getName().endsWith("jpg")) {
	                    imgList.add(file_name.getPath());
	                }
	            }
	        }
			return true;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			// pd stays null when onPreExecute skipped the dialog, so it is checked before dismiss.
			if(pd != null){
				if(pd.isShowing()){
					pd.dismiss();
				}
			}
		}
		
	}
	
}
