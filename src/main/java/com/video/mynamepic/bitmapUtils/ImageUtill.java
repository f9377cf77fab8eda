package com.video.mynamepic.bitmapUtils;

import android.net.Uri;

public class ImageUtill {
	/**
	 * The picture picked in the gallery, handed on by home; a camera result sets it back to null.
	 */
	public static Uri selectedImageUri;
}
