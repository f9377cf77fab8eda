package com.video.mynamepic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title TextView of SubCategory's layout.
 */
public class MyTextViewStyle extends TextView {
	public MyTextViewStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
