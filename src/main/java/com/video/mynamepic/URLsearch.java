package com.video.mynamepic;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class URLsearch {
	
	/**
	 * Allows every check, including network on the main thread, if passed to setThreadPolicy.
	 */
	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	/**
	 * The names that a folder of the frames server lists, one a line of its answer; null when the
	 * folder can't be read.
	 */
	public static String[] getNames(String folderUrl) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(folderUrl).openStream()));
			ArrayList<String> names = new ArrayList<String>();
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (!line.equals("")) {
					names.add(line);
				}
			}
			reader.close();
			return names.toArray(new String[names.size()]);
		} catch (IOException e) {
			return null;
		}
	}
}
