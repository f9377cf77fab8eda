/*
 * Shows a grid of frame thumbnails that merges frames already saved under the app's
 * files/cakeandroid folder with frame names supplied by GetFrames. onCreate fills frameList with
 * the local entries, starts GetFrames and binds frameList to an OnlineImageAdapter. onFrameLoaded
 * later appends remote entries and refreshes the adapter. A tap reaches itemClickOnGrid: a local
 * frame opens GreetingPhotoActivity with its folder, while a remote one is fetched by
 * DownloadCakeFrame, whose onDownloadCompleted callback opens the same screen with the saved
 * folder.
 */
package com.video.mynamepic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.video.mynamepic.Adapter.OnlineImageAdapter;
import com.video.mynamepic.model.FrameModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class GreetingOnlineActivity extends Activity implements FrameDataLoaded,FrameDownloadListener
{

	GridView pipgridview;
	String[] magazineAssetData;
	ImageLoader imgLoader;
	/**
	 * One list backs the whole grid, so a grid position indexes straight into it. Local entries
	 * come first with IsAvailable true, and onFrameLoaded appends remote entries with IsAvailable
	 * false.
	 */
	ArrayList<FrameModel> frameList=new ArrayList<FrameModel>();
	/**
	 * Passed unchanged to GetFrames; nothing here changes it from 0.
	 */
	int pos=0;
	OnlineImageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greeting_online);
		// The screen stays on only while this activity is in front: onStop clears the flag and
		// onRestart sets it again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		findById();
		
		// Each child of files/cakeandroid is treated as one frame folder holding thumb.jpg. Saved
		// entries are added before GetFrames runs so that onFrameLoaded can skip folder names
		// already present.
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
		
		GetFrames getFrames=new GetFrames(GreetingOnlineActivity.this, pos);
		getFrames.execute();
		
		initImageLoader();
		// frameList is handed to the adapter here, and onFrameLoaded hands it over again through
		// notifyData after appending.
		adapter=new OnlineImageAdapter(GreetingOnlineActivity.this, frameList, imgLoader);
		pipgridview.setAdapter(adapter);
	}

		private void initImageLoader() 
		{
			// The weak memory cache lets bitmaps be reclaimed under memory pressure. RGB_565 takes
			// 2 bytes per pixel instead of ARGB_8888's 4, and each thumbnail fades in over 400 ms.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
			.memoryCache(new WeakMemoryCache())
			.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build())
			.build();
			
			// ImageLoader.getInstance returns a process-wide instance, so these are the same
			// caches that onDestroy empties.
			imgLoader = ImageLoader.getInstance();
			imgLoader.init(config);		
		}
		
		@SuppressLint({ "NewApi", "ClickableViewAccessibility", "InlinedApi" })
		void findById()
		{
			pipgridview=(GridView)findViewById(R.id.PipGrid);
			
			TextView txt_photoCraft=(TextView)findViewById(R.id.txt_frame_title);
			txt_photoCraft.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular_0.ttf"));
			
			ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Routing through onBackPressed makes the back icon act like the system back
					// key.
					onBackPressed();
				}
			});
			Button btnClose = (Button) findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		}
		
		@Override
		protected void onPause()
		{
			super.onPause();
			
		}
		@Override
		public void onBackPressed() 
		{
			this.finish();
			System.gc();
		}
		@Override
		protected void onStop() 
		{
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
				// Both the disk and memory caches of the shared loader are emptied, so thumbnails
				// are loaded afresh the next time a grid is shown.
				imgLoader.clearDiscCache();
				imgLoader.clearMemoryCache();
			}
			super.onDestroy();
		}

		public void itemClickOnGrid(int position)
		{
			FrameModel item=frameList.get(position);
			File f=new File(Uri.parse(item.FramePath).getPath());
			if (item.IsAvailable)
			{
				Intent it=new Intent(GreetingOnlineActivity.this,GreetingPhotoActivity.class);
				
				it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
				 startActivity(it);
				 finish();
			}
			else
			{
				// Removing the thumbnail name leaves the remote folder location, which is
				// downloaded into cakeandroid. Completion arrives in onDownloadCompleted.
				DownloadCakeFrame downloadFrame=new DownloadCakeFrame(GreetingOnlineActivity.this, item.FramePath.replace("/thumb.png", ""), "cakeandroid");
				downloadFrame.execute();
			}
		}
		@Override
		public void onFrameLoaded(String[] paths) 
		{
			// Without a list from GetFrames, the grid keeps only its local entries.
			if (paths == null)
			{
				return;
			}
			// add a remote entry for every frame folder not already present locally
			Boolean isAdd=false;
			for (int i = 0; i <paths.length; i++) 
			{
				// isAdd ends true only when some entry's parent folder matches, because a match
				// breaks out of the scan. Example: with local "rose" and paths {rose, tulip,
				// tulip}, rose is skipped and tulip is added once, since the second tulip finds
				// the first one's new entry.
				for (Iterator<FrameModel> iterator = frameList.iterator(); iterator.hasNext();)
				{
					File f=new File( iterator.next().FramePath);
					if(f.getParentFile().getName().equals(paths[i]))
					{
						isAdd=true;
						break;
					}
					else
					{
						isAdd=false;
					}
				}
				if(!isAdd)
				{
					frameList.add(new FrameModel("http://www.framehost.example/a_pip/birthdaycake/" + paths[i] + "/thumb.png", false));
				}
			}
			adapter.notifyData(frameList);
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
			// destPath is the saved frame folder, passed under the same dirPath key that
			// itemClickOnGrid uses for local frames.
			Intent it=new Intent(GreetingOnlineActivity.this,GreetingPhotoActivity.class);
			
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
}
