/*
 * Lists the frames of one category, chosen by the caller through the "sub_category" extra. Frame
 * folders already stored under the app's private files folder for that category go into the list
 * first, marked available. Names delivered to onFrameLoaded that have no matching folder are
 * appended afterwards as remote thumbnails. Tapping an available frame opens GreetingPhotoActivity
 * with its folder, while tapping a remote one starts DownloadCakeFrame; onDownloadCompleted opens
 * the same screen with the folder it is given. Screen-on flag and image-cache handling follow the
 * same lifecycle steps as MyCreation.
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
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.video.mynamepic.Adapter.SubCategoryImageAdapter;
import com.video.mynamepic.model.FrameModel;

import java.io.File;
import java.util.ArrayList;

public class SubCategory extends Activity implements FrameDataLoaded,FrameDownloadListener {
	MyTextViewStyle title;
	/**
	 * Static and reassigned in each onCreate; the remote thumbnail URLs and the download both read
	 * it, so the most recently created instance's category is what they see.
	 */
	public static String FolderName = "";
	GridView pipgridview;
	ImageView onlinecake; 
	ArrayList<FrameModel> frameList = new ArrayList<FrameModel>();
	ImageLoader imgLoader;
	/**
	 * Passed unchanged to CategoryGetFrame; nothing in this class changes it from 0.
	 */
	int pos = 0;
	SubCategoryImageAdapter adapter;
	String[] magazineAssetData;
	boolean dataon;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_sub_category);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// A missing extra leaves FolderName null, and the string concatenation below then
			// names the folder "null".
			FolderName=getIntent().getStringExtra("sub_category");
			findById();
			
			File root = new File(getFilesDir()+"/"+FolderName);
			
			// Created up front so listFiles below reads an existing directory for a first-time
			// category.
			if(!root.exists()){
				root.mkdirs();
			}
			
			File[] localList = root.listFiles();
			
			if(localList!=null){
				for (File path : localList) {
					frameList.add(new FrameModel("file://"+path.getAbsolutePath()+"/thumb.jpg", true));
				}
				
				
			}
		
			
			
			// Started before the adapter is created. onFrameLoaded calls adapter.notifyData, so
			// the adapter must be assigned by the time that callback runs.
			new CategoryGetFrame(this, pos).execute();
			
			// Must precede the adapter, which receives imgLoader in its constructor.
			initImageLoader();
			
			
			
			adapter = new SubCategoryImageAdapter(this, frameList, imgLoader);

			pipgridview.setAdapter(adapter);
		}
		
		
		private void initImageLoader() {
			 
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
		
		/**
		 * Rounds dp times screen density; for example, 48 dp at density 2.0 gives 96, and 15 dp at
		 * 1.5 gives 22.5, which rounds to 23.
		 */
		public int dpToPx(int dp) {
			float density = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			return Math.round(dp * density);
		}

		void findById(){
			title = (MyTextViewStyle) findViewById(R.id.txt_frame_title);
			title.setText(FolderName);
			
			pipgridview = (GridView) findViewById(R.id.PipGrid);
			onlinecake= (ImageView)findViewById(R.id.onlinecake);
			
			TextView title = (TextView)findViewById(R.id.txt_frame_title);
			Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Roboto_Regular_0.ttf");
			title.setTypeface(type);
			(findViewById(R.id.btnBack)).setOnClickListener(
					new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							onBackPressed();
						}
					});
			
			(findViewById(R.id.btnClose)).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
						}
					});
			
			onlinecake.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					// Checked at tap time rather than cached, so a connection that returns later
					// is picked up.
					dataon = isNetworkAvailable(); 
					if(dataon){
					// finish() only marks this activity to close, so the startActivity call below
					// still runs.
					finish();
					Intent i = new Intent(SubCategory.this, GreetingOnlineActivity.class);
					startActivity(i);
				}
					else {
						Toast.makeText(getApplicationContext(), "No internet! Please turn on internet", Toast.LENGTH_LONG).show();	
					}
					
				 
				}
			}); 
		}
		
		public void itemClickOnGrid(int position) {
			FrameModel item = frameList.get(position);
			
			File f = new File(Uri.parse(item.FramePath).getPath());
			if(item.IsAvailable){
				Intent it = new Intent(SubCategory.this, GreetingPhotoActivity.class);
				it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
				startActivity(it);
				finish();
			}else{
				new DownloadCakeFrame(SubCategory.this, item.FramePath.replace("/thumb.jpg", ""), FolderName).execute();
			}
		}
		
		/**
		 * Merges remote frame names into frameList by folder name. For example, with a local
		 * ".../Birthday/f1/thumb.jpg" and paths {"f1","f2"}, f1 matches and is skipped, while f2
		 * is appended as a remote, unavailable entry. A null array changes nothing.
		 */
		@Override
		public void onFrameLoaded(String[] paths) {
			if (paths == null) {
				return;
			}
			// Ends each outer pass as true only when the inner loop broke on a match, since every
			// non-matching entry resets it to false.
			Boolean isAdd = false;
			for (int i = 0; i < paths.length; i++) {
				for (FrameModel cakeFrameModel : frameList) {
					// Remote entries match too: a File built from ".../f2/thumb.jpg" still has the
					// parent name "f2", so receiving the same list twice adds no duplicates.
					if(new File(cakeFrameModel.FramePath).getParentFile().getName().equals(paths[i])){
						isAdd = true;
						break;
					}else{
						isAdd = false;
					}
				}
				if(!isAdd){
					// The URL ends in /<category>/<name>/thumb.jpg, which itemClickOnGrid later
					// shortens to the frame's folder URL.
					String thumbPath =  "http://www.frames-host.example/nameart/"+FolderName+"/"+paths[i]+"/thumb.jpg";
					Log.d("name", paths[i]);
					frameList.add(new FrameModel(thumbPath, false));
				}				
			}
			// Called once per callback, after all names are merged.
			adapter.notifyData(frameList);
		}


		/**
		 * destPath is passed straight through as dirPath, the same extra a tap on an available
		 * frame sends.
		 */
		@Override
		public void onDownloadCompleted(String destPath) {
			Intent it = new Intent(SubCategory.this, GreetingPhotoActivity.class);
			it.putExtra("dirPath", destPath);
			startActivity(it);
			finish();
		}
		
		@Override
		public void onDownloadInterrupted() {
			
		}
		
		@Override
		public void onDownloadStarted(String srcLink) {
			
		}
		
		/**
		 * True only when an active network exists and reports connected; getActiveNetworkInfo
		 * returns null when there is none.
		 */
		private boolean isNetworkAvailable() {
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
		@Override
		protected void onPause() {
			
			super.onPause();
		}
		
		/**
		 * Unlike MyCreation, this only finishes, returning to whatever screen started this one.
		 * System.gc() is a request the runtime may ignore.
		 */
		@Override
		public void onBackPressed() {
			 finish();
			 System.gc();
		}

		@Override
		public void isInternetNotAvailable() {
			
			
		}

		@Override
		public void isOnline(boolean isAvailble) {
			
			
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
			System.gc();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Clears the shared ImageLoader caches as MyCreation does, so thumbnails are fetched
			// or decoded again on the next screen that uses them.
			if (imgLoader != null) { 
			    	imgLoader.clearDiscCache();
			    	imgLoader.clearMemoryCache();
			       }
			super.onDestroy();
			
		}
		
	}
