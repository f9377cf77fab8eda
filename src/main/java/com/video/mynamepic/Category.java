/*
 * Shows frame categories in a grid. When a network is up, onCreate starts GetFrames, and its
 * callback onFrameLoaded turns each returned folder name into a CategoryFrameModel with a
 * thumbnail URL. It then rebuilds the CategoryImageAdapter over frameList using the shared
 * ImageLoader. Picking a position opens SubCategory for that folder, and the online button opens
 * GreetingOnlineActivity. As a FrameDownloadListener, it sends a finished download's directory to
 * GreetingPhotoActivity.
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
import com.video.mynamepic.Adapter.CategoryImageAdapter;
import com.video.mynamepic.model.CategoryFrameModel;

import java.io.File;
import java.util.ArrayList;

public class Category extends Activity implements FrameDataLoaded,
		FrameDownloadListener {

	

	GridView pipgridview;
	CategoryImageAdapter adapter;
	ImageLoader imgLoader;

	/**
	 * Collects categories across onFrameLoaded calls; it is the list handed to the adapter and the
	 * one itemClickOnGrid indexes into.
	 */
	ArrayList<CategoryFrameModel> frameList = new ArrayList<CategoryFrameModel>();
	String[] magazineAssetData;
	int pos = 0;
	ImageView onlinecake;
  boolean dataon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alvina_category);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		findById();
		// The task's onPostExecute runs on the UI thread only after onCreate returns, so
		// initImageLoader below has set imgLoader before onFrameLoaded builds the adapter with it.
		dataon = isNetworkAvailable();
		if (dataon) {
		new GetFrames(this, pos).execute();
		}
		else {
			Toast.makeText(getApplicationContext(), "No internet! Please turn on internet", Toast.LENGTH_SHORT).show();
		}
		initImageLoader();
	}

	/**
	 * Configures the process-wide ImageLoader singleton with a weak-reference memory cache. Its
	 * default options cache in memory and on disc, decode as RGB_565 (2 bytes per pixel instead of
	 * 4 for ARGB_8888) and fade images in over 400 ms.
	 */
	private void initImageLoader() {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())

				.memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(
						new DisplayImageOptions.Builder()
								.cacheInMemory()
								.cacheOnDisc()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new FadeInBitmapDisplayer(400))
								.build()).build();

		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
		
	}

	/**
	 * Rounds to the nearest pixel: 48 dp at density 1.5 gives 72, and at 2.0 gives 96.
	 */
	public int dpToPx(int dp) {

		float density = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		return Math.round(dp * density);
	}

	void findById() {
		
		pipgridview = (GridView)findViewById(R.id.PipGrid);
		onlinecake=(ImageView)findViewById(R.id.onlinecake);
		TextView title = (TextView)findViewById(R.id.txt_frame_title);
		Typeface myFont=	Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular_0.ttf") ;
		title.setTypeface(myFont);

		findViewById(R.id.btnBack)
		.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

findViewById(R.id.btnClose)
		.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(browserIntent);
			}
		});

onlinecake.setOnClickListener(new View.OnClickListener() {

	
	@Override
	public void onClick(View arg0) {
		// Network is checked again at tap time; this screen finishes before GreetingOnlineActivity
		// starts, so going back from there does not land here.
		dataon = isNetworkAvailable();
		if (dataon) {
			finish();
			startActivity(new Intent(Category.this, GreetingOnlineActivity.class));
		}
		else {
			Toast.makeText(getApplicationContext(), "No internet! Please turn on internet", Toast.LENGTH_LONG).show();  
			}
	}
});

	}

	/**
	 * Reads the FolderName at position in frameList and passes it as the sub_category extra;
	 * position must lie within frameList's bounds.
	 */
	public void itemClickOnGrid(int position) {

		String sub = frameList.get(position).FolderName;

		Intent sub_category = new Intent(Category.this, SubCategory.class);
		sub_category.putExtra("sub_category", sub);
		startActivity(sub_category);

	}

	@Override
	public void onFrameLoaded(String[] framNames) {

		// the loader may finish without any frame names
		if (framNames == null) {
			return;
		}

		// Each comparison overwrites isAdd, and the first match sets it true and stops, so after
		// the inner loop it says whether the name exists; with an empty frameList the inner loop
		// never runs and the initial false lets the name in.
		Boolean isAdd = false;

		for (int i = 0; i < framNames.length; i++) {

			for (CategoryFrameModel frameImg : frameList) {

				// Existing entries are matched by the name of the directory containing their
				// FramePath, compared exactly with the returned name.
				String dir = new File(frameImg.FramePath).getParentFile()
						.getName();

				if (dir.equals(framNames[i])) {
					isAdd = true;
					break;
				} else {
					isAdd = false;
				}
			}

			if (!isAdd) {
				// For a folder name N the thumbnail URL ends in N/N.jpg.
				String Thumbnailurl = "http://frames.example/nameart/category/"
						+framNames[i]+ "/" +framNames[i]+".jpg";
				Log.d("name", framNames[i]);
				frameList.add(new CategoryFrameModel(Thumbnailurl,framNames[i], false));

			}

		}

		// A new adapter over the whole list is set on every call, replacing the previous one.
		adapter = new CategoryImageAdapter(Category.this, frameList,
				imgLoader);

		pipgridview.setAdapter(adapter);

	}

	@Override
	public void isOnline(boolean isAvailble) {

	}

	@Override
	public void onDownloadStarted(String srcLink) {

	}

	@Override
	public void onDownloadCompleted(String destPath) {
		Intent it = new Intent(Category.this, GreetingPhotoActivity.class);
		it.putExtra("dirPath", destPath);
		startActivity(it);
		finish();

	}

	@Override
	public void onDownloadInterrupted() {

	}

	@Override
	public void isInternetNotAvailable() {

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	public void onBackPressed() {
		finish();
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
		System.gc();

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (imgLoader != null) {
			// ImageLoader is a process-wide singleton, so this empties its disc and memory caches
			// for the whole app, not only for this grid.
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}

		super.onDestroy();
	}

}
