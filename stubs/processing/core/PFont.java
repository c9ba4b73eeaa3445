/*
 * Stand-in for Processing for Android's processing.core.PFont, which no registry here serves:
 * the Typeface that textFont sets.
 */
package processing.core;

import android.graphics.Typeface;

public class PFont {
	final Typeface typeface;

	PFont(Typeface typeface) {
		this.typeface = typeface;
	}
}
