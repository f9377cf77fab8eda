package com.video.mynamepic.bitmapUtils;

import android.content.Context;
import android.graphics.PointF;

/**
 * Move detector of CustomTextView: its listener reads the focus delta of a move. CustomTextView
 * hands it no events and moves by its own drag(), so the delta stays zero.
 */
public class MoveGesture {
	PointF mFocusDelta = new PointF();

	public MoveGesture(Context context, SimpleOnMoveGestureListener listener) {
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
