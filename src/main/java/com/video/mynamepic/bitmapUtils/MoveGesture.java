package com.video.mynamepic.bitmapUtils;

import android.content.Context;
import android.graphics.PointF;

/**
 * Move detector of CustomTextView: its listener reads the focus delta of a move.
 */
public class MoveGesture {
	Context mContext;
	SimpleOnMoveGestureListener mListener;
	PointF mFocusDelta = new PointF();

	public MoveGesture(Context context, SimpleOnMoveGestureListener listener) {
		mContext = context;
		mListener = listener;
	}

	public PointF getFocusDelta() {
		return mFocusDelta;
	}

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGesture detector) {
			return false;
		}
	}
}
