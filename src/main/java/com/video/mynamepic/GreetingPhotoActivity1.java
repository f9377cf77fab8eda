package com.video.mynamepic;

import com.video.mynamepic.dimens.Alvina_TextDimensions;
import com.video.mynamepic.model.TextModel;

import java.util.ArrayList;

/**
 * The editor of Grid1's frames: the LMagazine_thumb assets with the Alvina_TextDimensions presets.
 */
public class GreetingPhotoActivity1 extends GreetingPhotoActivity {

	@Override
	String assetFolder() {
		return "LMagazine_thumb";
	}

	@Override
	ArrayList<TextModel> textModels() {
		new Alvina_TextDimensions();
		return Alvina_TextDimensions.models;
	}
}
