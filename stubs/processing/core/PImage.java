/*
 * Stand-in for Processing for Android's processing.core.PImage, which no registry here serves:
 * a decoded Bitmap and its size.
 */
package processing.core;

import android.graphics.Bitmap;

public class PImage {
	public int width, height;
	final Bitmap bitmap;

	PImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}
}
