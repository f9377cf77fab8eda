package com.video.mynamepic.bitmapUtils;

/**
 * Values shared between screens: the name that home resets, and the width and height that
 * FinalGreetingPhoto compares a picture with.
 */
public class Utils {
	public static String name;
	public static int w, h;
}
