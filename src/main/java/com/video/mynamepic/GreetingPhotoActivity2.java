package com.video.mynamepic;

/**
 * The editor of Grid2's frames: the SMagazine_thumb assets with the TextDimensions presets.
 */
public class GreetingPhotoActivity2 extends GreetingPhotoActivity {

	@Override
	String assetFolder() {
		return "SMagazine_thumb";
	}
}
