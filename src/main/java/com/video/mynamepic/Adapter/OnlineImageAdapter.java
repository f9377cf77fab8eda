/*
 * Supplies grid cells for GreetingOnlineActivity, each a third of the screen wide and 90 pixels
 * taller than wide, showing a frame image loaded by the shared ImageLoader. The adapter works from
 * its own copy of the constructor list, which notifyData replaces before asking the grid to
 * redraw. getView reuses cells through a ViewHolder tag and sets iv_download from IsAvailable. A
 * tap passes the position to itemClickOnGrid on the context, which must be a
 * GreetingOnlineActivity.
 */
package com.video.mynamepic.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.video.mynamepic.GreetingOnlineActivity;
import com.video.mynamepic.R;
import com.video.mynamepic.model.FrameModel;

import java.util.ArrayList;

public class OnlineImageAdapter extends BaseAdapter {
	ArrayList<FrameModel> photoartList = new ArrayList<FrameModel>();
	private LayoutInflater mInflater;
	private Context mContext;

	int width, height;
	ImageLoader imgLoader;

	class ViewHolder {
		ImageView icon;
		TextView title;
		LinearLayout mylin;
		ImageView iv_download;

	}

	public OnlineImageAdapter(Context c, ArrayList<FrameModel> photoartList, ImageLoader imgLoader) {
		mInflater = LayoutInflater.from(c);
		this.photoartList.addAll(photoartList);
		mContext = c;
		// Three cells fit across, and each is 90 pixels taller than wide; a 1080-pixel-wide screen
		// gives 360 by 450.
		width =   mContext.getResources().getDisplayMetrics().widthPixels / 3;
		height = width +90 ;
		this.imgLoader = imgLoader;
	}

	public int getCount() {

		return photoartList.size();
	}

	public Object getItem(int position) {
		return photoartList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			// The root is inflated without a parent, so its XML size is dropped and the taller
			// cell size set next is the one used; recycled views keep it.
			convertView = mInflater.inflate(R.layout.img_grid_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.ivpip_tiny);
			holder.mylin = (LinearLayout) convertView.findViewById(R.id.mylin);
			holder.iv_download = (ImageView) convertView.findViewById(R.id.iv_download);
			

			convertView.setTag(holder);
		} else {
			// Every view reaching this branch had its holder tagged when it was inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// The recycled icon is cleared first, with back_img shown while loading or for an empty
		// path, and results are cached in memory and on disk. Because of the FIT_XY scale type
		// above, the power-of-two downsampled RGB_565 image is stretched to fill the taller cell.
		imgLoader.displayImage(photoartList.get(position).FramePath, holder.icon, new DisplayImageOptions.Builder()
		.cacheOnDisk(true).resetViewBeforeLoading(true)
		.showImageForEmptyUri(R.drawable.back_img)
		.cacheInMemory(true)
		.showImageOnLoading(R.drawable.back_img)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.displayer(new SimpleBitmapDisplayer()).build());
		// Visibility is set in both branches so recycled cells never carry over the last row's
		// marker.
		if(photoartList.get(position).IsAvailable == true) {
			holder.iv_download.setVisibility(View.INVISIBLE);
		} else {
			holder.iv_download.setVisibility(View.VISIBLE);
		}

		// The listener is renewed on each bind so the click reports the current position.
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				((GreetingOnlineActivity) mContext).itemClickOnGrid(position);
			}
		});

		return convertView;
	}

	/**
	 * Clearing before copying replaces the contents instead of appending to them.
	 */
	public void notifyData(ArrayList<FrameModel> updateframeList) {
		photoartList.clear();
		photoartList.addAll(updateframeList);
		this.notifyDataSetChanged();
	}

}
