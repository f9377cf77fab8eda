package com.video.mynamepic;

/**
 * The editor of Grid3's frames: the WMagazine_thumb assets with the TextDimensions presets.
 */
public class GreetingPhotoActivity3 extends GreetingPhotoActivity {

	@Override
	String assetFolder() {
		return "WMagazine_thumb";
	}
}
