/*
 * Feeds a grid of category tiles, each a square half the screen wide showing a frame picture and
 * its folder name. The constructor copies the given list into the adapter's own list, which
 * changes only when notifyData swaps in new contents and asks the grid to redraw. getView reuses
 * recycled tiles through a ViewHolder kept in the view's tag and hands picture loading to the
 * shared ImageLoader. A tap sends the tile's position to itemClickOnGrid on the context, which
 * must be a Category.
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
import com.video.mynamepic.Category;
import com.video.mynamepic.R;
import com.video.mynamepic.model.CategoryFrameModel;

import java.util.ArrayList;

public class CategoryImageAdapter extends BaseAdapter {
	ArrayList<CategoryFrameModel> photoartList = new ArrayList<CategoryFrameModel>();
	private LayoutInflater mInflater;
	private Context mContext;
	String FolderName;
	int width, height;
	ImageLoader imgLoader;

	class ViewHolder {
		ImageView icon;
		TextView title;
		LinearLayout mylin;
		ImageView iv_download;
		TextView name;

	}

	public CategoryImageAdapter(Context c,
			ArrayList<CategoryFrameModel> photoartList, ImageLoader imgLoader) {
		mInflater = LayoutInflater.from(c);
		this.photoartList.addAll(photoartList);
		mContext = c;
		// Integer halving gives the tile side, so a 1080-pixel-wide screen yields 540 by 540, and
		// a 1081-pixel-wide one also yields 540.
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
		height = width;
		this.imgLoader = imgLoader;
	}

	public int getCount() {

		return photoartList.size();
	}

	public Object getItem(int position) {
		return photoartList.get(position);
	}

	public long getItemId(int position) {
		// The id is the position, so after notifyData it follows the row rather than the item.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			// With no parent given, the layout's own root size is not applied, so the size is set
			// here instead; this runs only for new views, and recycled ones keep the size they
			// were given.
			convertView = mInflater.inflate(R.layout.category_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.ivpip_tiny);
			holder.mylin = (LinearLayout) convertView.findViewById(R.id.mylin);
			holder.iv_download = (ImageView) convertView
					.findViewById(R.id.iv_download);
			holder.name = (TextView) convertView.findViewById(R.id.name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

		// The reused view is cleared first so the previous tile's picture never lingers. back_img
		// shows while loading or when the path is empty, and results are cached in memory and on
		// disk. Images are decoded at a power-of-two reduction into 2-byte RGB_565 pixels after a
		// 100 ms delay.
		imgLoader
				.displayImage(
						photoartList.get(position).FramePath,
						holder.icon,
						new DisplayImageOptions.Builder()
								.cacheOnDisk(true)
								.resetViewBeforeLoading(true)
								.showImageForEmptyUri(R.drawable.back_img)
								.cacheInMemory(true)
								.showImageOnLoading(R.drawable.back_img)
								.cacheOnDisk(true)
								.imageScaleType(
										ImageScaleType.IN_SAMPLE_POWER_OF_2)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.delayBeforeLoading(100)
								.displayer(new SimpleBitmapDisplayer()).build());
		if (photoartList.get(position).IsAvailable == true) {
			holder.iv_download.setVisibility(View.GONE);
		} else {
			holder.iv_download.setVisibility(View.GONE);
		}
		holder.name.setText(photoartList.get(position).FolderName);

		// The listener is set again on every bind so a recycled view reports its current position.
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				((Category) mContext).itemClickOnGrid(position);
			}
		});

		return convertView;
	}

	public void notifyData(ArrayList<CategoryFrameModel> updateframeList) {
		// Clearing before copying replaces the contents outright instead of appending to them.
		photoartList.clear();
		photoartList.addAll(updateframeList);
		this.notifyDataSetChanged();
	}

}
