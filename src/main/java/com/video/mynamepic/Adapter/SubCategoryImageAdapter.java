package com.video.mynamepic.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.video.mynamepic.SubCategory;
import com.video.mynamepic.model.FrameModel;

import java.util.ArrayList;

/**
 * SubCategory's grid: ImageAdapter's tiles, with a tap handed to SubCategory. The Context must be
 * a SubCategory activity.
 */
public class SubCategoryImageAdapter extends ImageAdapter {
	Context mContext;

	public SubCategoryImageAdapter(Context c, ArrayList<FrameModel> photoartList, ImageLoader imgLoader) {
		super(c, photoartList, imgLoader);
		mContext = c;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				((SubCategory) mContext).itemClickOnGrid(position);
			}
		});
		return convertView;
	}
}
