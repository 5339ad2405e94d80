/*
 * Holds a bitmap and its title, set once in the constructor, for one grid cell that
 * GridViewAdapter draws.
 */
package com.syrevel.cooking;

import android.graphics.Bitmap;

public class ImageItem {
	private Bitmap image;
	private String title;

	public ImageItem(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
