/*
 * Full-screen splash shown at launch; after three seconds it opens MainActivity and finishes
 * itself.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;

public class MainSplashScreen extends Activity {

	private static int SPLASH_TIME_OUT = 3000;
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		finish();
		System.exit(0);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_play_screnn);

		// The delayed runnable replaces this screen with MainActivity, so Back from the home
		// screen never returns here.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
 
				// Start your app main activity
				startActivity(new Intent(MainSplashScreen.this,
						MainActivity.class));
			
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);


	}

	}
