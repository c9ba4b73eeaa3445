/*
 * Stand-in for Processing for Android's processing.android.PFragment, which no registry here
 * serves: how an app hosts a sketch. setView hands the sketch its activity, puts the sketch's
 * surface into the frame and starts the sketch.
 */
package processing.android;

import android.app.Activity;
import android.view.ViewGroup;

import processing.core.PApplet;

public class PFragment {
	private final PApplet sketch;

	public PFragment(PApplet sketch) {
		this.sketch = sketch;
	}

	public void setView(ViewGroup frame, Activity activity) {
		sketch.startSketch(activity, frame);
	}
}
