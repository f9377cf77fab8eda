/*
 * Plain public holder for a frame path and a boxed availability flag, both set by the constructor.
 */
package com.video.mynamepic.model;

public class FrameModel {
	public String FramePath;
	public Boolean IsAvailable;

	public FrameModel(String FramePath, Boolean IsAvailable) {
		this.FramePath = FramePath;
		this.IsAvailable = IsAvailable;
	}
}
