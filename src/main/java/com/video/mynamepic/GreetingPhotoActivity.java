package com.video.mynamepic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.video.mynamepic.customImageView.CustomTextView;
import com.video.mynamepic.dimens.TextDimensions;
import com.video.mynamepic.model.ModelWrap;
import com.video.mynamepic.model.TextModel;
import com.video.mynamepic.text.StickerTextView;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The frame editor. A bundled frame ("fromAsset" and "position") gets its two names as stickers
 * from the text preset at its position; a downloaded frame ("dirPath") gets them as
 * CustomTextViews from its an_layout.json, over its canvas.jpg and in its myfont.ttf. Save draws
 * the frame with its names and opens FinalGreetingPhoto on the picture.
 */
public class GreetingPhotoActivity extends Activity {
	/**
	 * True while tv_sticker2 is the sticker last touched, so StickerView's popup renames that one.
	 */
	public static boolean check;
	public static StickerTextView tv_sticker1, tv_sticker2;
	FrameLayout frame;
	boolean fromAsset;

	/**
	 * The asset folder of the grid that opens this editor, listed as that grid lists it.
	 */
	String assetFolder() {
		return "CMagazine_thumb";
	}

	/**
	 * The text presets of those frames, one at each frame's position.
	 */
	ArrayList<TextModel> textModels() {
		new TextDimensions();
		return TextDimensions.models;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greeting_photo);
		frame = (FrameLayout) findViewById(R.id.frame);
		ImageView iv_frame = (ImageView) findViewById(R.id.iv_frame);
		fromAsset = getIntent().getBooleanExtra("fromAsset", false);
		try {
			if (fromAsset) {
				int position = getIntent().getIntExtra("position", 0);
				iv_frame.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(
						assetFolder() + "/" + getAssets().list(assetFolder())[position])));
				TextModel model = textModels().get(position);
				tv_sticker1 = addSticker(model.name1, model.textsize1, model.color1, model.x1, model.y1, model.font1);
				tv_sticker2 = addSticker(model.name2, model.textsize2, model.color2, model.x2, model.y2, model.font2);
				check = false;
			} else {
				String dirPath = getIntent().getStringExtra("dirPath");
				iv_frame.setImageBitmap(BitmapFactory.decodeFile(dirPath + "/canvas.jpg"));
				FileReader json = new FileReader(dirPath + "/an_layout.json");
				TextModel model = new Gson().fromJson(json, ModelWrap.class).getMagazineModel();
				json.close();
				addName(model.name1, model.textsize1, model.color1, model.x1, model.y1, dirPath);
				addName(model.name2, model.textsize2, model.color2, model.x2, model.y2, dirPath);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveImage();
			}
		});
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	StickerTextView addSticker(String name, int size, String color, int x, int y, String font) {
		StickerTextView sticker = new StickerTextView(this);
		sticker.setText(name);
		sticker.setTextSize(size);
		sticker.setColor(Color.parseColor(color));
		sticker.setTextFont(font);
		placeName(sticker, sticker.getLayoutParams(), x, y);
		return sticker;
	}

	void addName(String name, int size, String color, int x, int y, String dirPath) {
		CustomTextView tv_name = new CustomTextView(this);
		tv_name.setText(name);
		tv_name.setTextSize(size);
		tv_name.setTextColor(Color.parseColor(color));
		tv_name.setTextFont(dirPath);
		placeName(tv_name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT), x, y);
	}

	/**
	 * Laid out at the frame's top left, a name's x and y are its place on the frame.
	 */
	void placeName(View name, ViewGroup.LayoutParams params, int x, int y) {
		((FrameLayout.LayoutParams) params).gravity = Gravity.NO_GRAVITY;
		frame.addView(name, params);
		name.setX(x);
		name.setY(y);
	}

	/**
	 * Hides the stickers' handles, draws the frame with its names into MainActivity.mFileTemp and
	 * opens FinalGreetingPhoto on it.
	 */
	void saveImage() {
		if (fromAsset) {
			tv_sticker1.setControlItemsHidden(true);
			tv_sticker2.setControlItemsHidden(true);
		}
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(bitmap));
		try {
			FileOutputStream out = new FileOutputStream(MainActivity.mFileTemp);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			Toast.makeText(this, "Error. did not found sdcard to save image", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent it = new Intent(this, FinalGreetingPhoto.class);
		it.putExtra("Path", MainActivity.mFileTemp.getAbsolutePath());
		startActivity(it);
	}

	/**
	 * Notes which sticker a finger comes down on; tv_sticker2 lies above tv_sticker1 where they
	 * overlap.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (fromAsset && ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (isUnder(tv_sticker2, ev)) {
				check = true;
			} else if (isUnder(tv_sticker1, ev)) {
				check = false;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	boolean isUnder(View view, MotionEvent ev) {
		Rect rect = new Rect();
		return view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getX(), (int) ev.getY());
	}
}
