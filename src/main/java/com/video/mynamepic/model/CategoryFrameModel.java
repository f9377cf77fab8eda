/*
 * Plain public holder for a frame's path, its folder name and a boxed availability flag, all set
 * by the constructor.
 */
package com.video.mynamepic.model;

public class CategoryFrameModel {
	public String FramePath;
	public String FolderName;
	public Boolean IsAvailable;


	public CategoryFrameModel(String FramePath, String FolderName, Boolean IsAvailable) {
		this.FramePath = FramePath;
		this.FolderName = FolderName;
		this.IsAvailable = IsAvailable;
	}
}
