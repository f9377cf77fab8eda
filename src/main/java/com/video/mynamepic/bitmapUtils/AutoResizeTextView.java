package com.video.mynamepic.bitmapUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The stickers' text view: it fits its text to its bounds, so a set size is only where the
 * fitting starts.
 */
public class AutoResizeTextView extends TextView {
	public AutoResizeTextView(Context context) {
		super(context);
		setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
	}

	/**
	 * fontPath is relative to the assets folder, for example "fonts/font2.ttf".
	 */
	public void textfont(String fontPath) {
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
	}
}
