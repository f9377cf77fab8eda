/*
 * Shows a finished greeting image decoded from the file path in the Path extra, and lets the user
 * save it, share it or start a new one. Saving compresses mBitmap off the UI thread into a
 * timestamped JPEG, announces it to the media scanner, then opens MyCreation; sharing instead
 * captures what the ImageView currently draws. An interstitial ad is requested on create and shown
 * as soon as it loads. Back, from either button or the system, returns to MainActivity.
 */
package com.video.mynamepic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.video.mynamepic.bitmapUtils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FinalGreetingPhoto extends Activity implements
		View.OnClickListener, InterstitialAdListener {
  Bitmap mBitmap;
  
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    String path;
	private final int REQ_SLIM = 456;
	private final int REQ_TALL = 123;
	ImageView ivCenter,home;
	public static File mFileTemp;
	private InterstitialAd interstitial;
	boolean saved;
	TextView final_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_final_greeting_photo);
		showFBFull();
		final_title=(TextView)findViewById(R.id.final_title);
		home = (ImageView)findViewById(R.id.home);

		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btn_Final_Share).setOnClickListener(this);
		findViewById(R.id.btn_Final_Back).setOnClickListener(this);
		findViewById(R.id.btn_regenrate).setOnClickListener(this);
		
		final_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf") );
		ivCenter = (ImageView) findViewById(R.id.iv_Final_image);

		// If the extra is missing, new File(null) throws inside the try, so mBitmap stays null and
		// the view is cleared; a later save then shows the error toast.
		path = getIntent().getStringExtra("Path");
		
	
		
		try
		{
			File f=new File(path);
			
			BitmapFactory.Options opts = new BitmapFactory.Options();
			
			opts.inSampleSize = 10;
			opts.inMutable = true;
			InputStream input = new FileInputStream(f);
			 
			
			mBitmap= BitmapFactory.decodeStream(input);
			input.close();
			// Copying yields a mutable ARGB_8888 bitmap, 4 bytes per pixel, whatever config the
			// file decoded to.
			mBitmap=mBitmap.copy(Bitmap.Config.ARGB_8888,true);

			
			 
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
	
		ivCenter.setImageBitmap(mBitmap);
	
		home.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		
			case R.id.home:
			onBackPressed();
			break;
		case R.id.btn_Final_Back:
			onBackPressed();
			break;
			
		case R.id.btn_save:
			saveImageFile();
			break;

		case R.id.btn_regenrate:
			// Starts the grid without finishing this screen, so this screen stays on the back
			// stack.
			startActivity(new Intent(FinalGreetingPhoto.this,GreetingsGridAcivity.class));
			break;
			
		case R.id.btn_Final_Share:

			// Share writes the on-screen rendering, not mBitmap, to one fixed file name, so each
			// share overwrites the previous image. The view is read here, on the UI thread.
			final Bitmap frameBitmap = getFrameBitmap();
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					// The shared copy goes under Android/data/<app_name> on external storage,
					// created if absent.
					File fDir = new File(Environment.getExternalStorageDirectory()+"/Android/data"+"/" + getResources().getString(R.string.app_name));
					if (!fDir.exists()) {
						fDir.mkdirs();
					}

					try {

						FileOutputStream out = new FileOutputStream(new File(fDir, "shared_photo.jpg"));
						frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/jpeg");
						share.putExtra(
								Intent.EXTRA_STREAM,
								Uri.fromFile(new File(fDir,
										"shared_photo.jpg")));
						startActivity(Intent.createChooser(share,
								"Share Image"));
					} catch (IOException e) {
						// Toasts must be shown from the UI thread, so the failure message is
						// posted there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(FinalGreetingPhoto.this, "Error. did not found sdcard to share image",
										Toast.LENGTH_SHORT).show();
							}
						});
					}


					return null;
				}
			}.execute();
			break;

		}
	}
   
	/**
	 * Returns false, and the user sees the sdcard error toast, when no bitmap was decoded or the
	 * write fails.
	 */
	void saveImageFile() {
		new AsyncTask<Void, Void, Boolean>() {
			@SuppressLint("SimpleDateFormat")
			@Override
			protected Boolean doInBackground(Void... params) {
				if (mBitmap == null) {
					return false;
				}
				
				// Names have one-second resolution, so two saves within the same second write to
				// the same file.
				String currentTimeStamp = new SimpleDateFormat(
						"yyyyMMdd_HH_mm_ss").format(new Date());
				File fDir = new File(Environment.getExternalStorageDirectory()
						+ "/"
						+ getResources().getString(R.string.app_name));
				if (!fDir.exists()) {
					fDir.mkdirs();
				}

				try {

					
					
					FileOutputStream out = new FileOutputStream(new File(fDir, "Image"
							+ currentTimeStamp + ".jpg"));
					mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.close();

					FinalGreetingPhoto.this.saved=true;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						Intent mediaScanIntent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(new File(fDir, "Image"
								+ currentTimeStamp + ".jpg"));
					    
					    // Only on KitKat and later is path updated to the saved file; the older
					    // branch leaves it as the input path.
					    path=Environment.getExternalStorageDirectory()+"/"
								+getResources().getString(R.string.app_name)+"/"+"Image"
						+ currentTimeStamp + ".jpg";
					  
					    
						mediaScanIntent.setData(contentUri);
						FinalGreetingPhoto.this.sendBroadcast(mediaScanIntent);
					} else {
						// Below KitKat the code broadcasts ACTION_MEDIA_MOUNTED for the file URI
						// instead of a single-file scan.
						FinalGreetingPhoto.this.sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(
										fDir, "Image" + currentTimeStamp + ".jpg"))));
					}

				} catch (IOException nfe) {
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (result)
					
				{	Intent i= new Intent(FinalGreetingPhoto.this,MyCreation.class);
			    Toast.makeText(getApplicationContext(), "Image Saved.",
					Toast.LENGTH_SHORT)
					.show();
			   
				startActivity(i);
				
				}
				else
					Toast.makeText(FinalGreetingPhoto.this,
							"Error. did not found sdcard to save image",
							Toast.LENGTH_SHORT).show();

				super.onPostExecute(result);
			}
		}.execute();

	}

	

	
	/**
	 * Captures the ImageView as currently drawn, at its on-screen size, and copies the cache
	 * bitmap because that bitmap is released once the cache is disabled.
	 */
	public Bitmap getFrameBitmap() {
		Bitmap bmp;

		ivCenter.setDrawingCacheEnabled(true);
		bmp = Bitmap.createBitmap(ivCenter.getDrawingCache());

		ivCenter.setDrawingCacheEnabled(false);
		return bmp;

	}

	/**
	 * Scales by the larger of the two ratios so the target is fully covered, then crops the
	 * centered overflow. A 400x200 source fitted to 100x100 has ratios 0.25 and 0.5, takes 0.5,
	 * scales to 200x100 and crops from x 50.
	 */
	public static Bitmap scaleCropToFit(Bitmap original, int targetWidth,
			int targetHeight) {
		// Need to scale the image, keeping the aspect ratio first
		int width = original.getWidth();
		int height = original.getHeight();
		float widthScale = (float) targetWidth / width;
		float heightScale = (float) targetHeight / height;

		float scaledWidth;
		float scaledHeight;
		int startY = 0;
		int startX = 0;

		if (widthScale > heightScale) {
			scaledWidth = targetWidth;
			scaledHeight = height * widthScale;
			startY = (int) ((scaledHeight - targetHeight) / 2);
		} else {
			scaledHeight = targetHeight;
			scaledWidth = width * heightScale;
			startX = (int) ((scaledWidth - targetWidth) / 2);
		}

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(original,
				(int) scaledWidth, (int) scaledHeight, true);
		return Bitmap.createBitmap(scaledBitmap, startX, startY,
				targetWidth, targetHeight);
	}

	Bitmap scaleDownLargeImageWithAspectRatio(Bitmap image) {
		Matrix m = new Matrix();

		if (image.getHeight() <= Utils.h && image.getWidth() <= Utils.w) {
			m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
					new RectF(0, 0, image.getWidth(), image.getHeight()),
					Matrix.ScaleToFit.CENTER);
		}

		return Bitmap.createBitmap(image, 0, 0, image.getWidth(),
				image.getHeight(), m, true);
	}

	public void onBackPressed() {

		// Replaces the default back behaviour without calling super: MainActivity is started and
		// this screen is finished.
		startActivity(new Intent( getApplicationContext(),MainActivity.class));
		
		
		finish();

	}

	void showFBFull() {

		// The placement id comes from the interstitialAd string resource, and this activity
		// receives the ad callbacks.
		interstitial = new InterstitialAd(FinalGreetingPhoto.this,
				getString(R.string.interstitialAd));
		// Set the adListener
		interstitial.setAdListener(FinalGreetingPhoto.this);

		interstitial.loadAd();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shows the interstitial as soon as it loads, over whatever this screen shows; onError
		// does nothing, so a failed load shows no ad.
		interstitial.show();
		
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

}
