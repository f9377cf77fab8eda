/*
 * Shows ImageAdapter's tiles unchanged and adds a tap handler that passes the tile's position to
 * the SubCategory screen holding the grid.
 */
package com.video.mynamepic.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.video.mynamepic.SubCategory;
import com.video.mynamepic.model.FrameModel;

import java.util.ArrayList;

/**
 * SubCategory's grid: ImageAdapter's tiles, with a tap handed to the SubCategory that the grid
 * sits in.
 */
public class SubCategoryImageAdapter extends ImageAdapter {

	public SubCategoryImageAdapter(Context c, ArrayList<FrameModel> photoartList, ImageLoader imgLoader) {
		super(c, photoartList, imgLoader);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// The listener is replaced on every call, including for recycled views, so a tap always
		// reports the position the tile shows now.
		convertView = super.getView(position, convertView, parent);
		convertView.setOnClickListener(new View.OnClickListener() {

			// The cast requires the grid's context to be a SubCategory; hosted in any other
			// activity, a tap throws ClassCastException.
			public void onClick(View arg0) {
				((SubCategory) parent.getContext()).itemClickOnGrid(position);
			}
		});
		return convertView;
	}
}
