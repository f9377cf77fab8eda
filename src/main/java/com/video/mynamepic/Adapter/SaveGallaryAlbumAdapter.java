package com.video.mynamepic.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * MyCreation's grid: one square tile a saved picture, two tiles a row.
 */
public class SaveGallaryAlbumAdapter extends BaseAdapter {
	ArrayList<String> paths;
	private Context mContext;
	int width;
	ImageLoader imgLoader;

	public SaveGallaryAlbumAdapter(Context c, ArrayList<String> paths, ImageLoader imgLoader) {
		this.paths = paths;
		mContext = c;
		// Half the display width in pixels, with integer division: a 1080-pixel-wide screen gives
		// 540-pixel tiles. It is read once here, so tiles keep this size if the width changes
		// later.
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
		this.imgLoader = imgLoader;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is one this adapter built earlier, so the cast holds; null means there
		// is nothing to reuse.
		ImageView icon = (ImageView) convertView;
		if (icon == null) {
			icon = new ImageView(mContext);
			icon.setLayoutParams(new AbsListView.LayoutParams(width, width));
			icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// This also runs for reused tiles, so a recycled view is pointed at this position's
		// picture instead of the one it showed before.
		imgLoader.displayImage("file://" + paths.get(position), icon);
		return icon;
	}
}
