package com.video.mynamepic;

import android.os.StrictMode;

public class URLsearch {
	
	/**
	 * Allows every check, including network on the main thread, if passed to setThreadPolicy.
	 */
	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
}
