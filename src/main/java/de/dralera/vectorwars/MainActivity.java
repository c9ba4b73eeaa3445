package de.dralera.vectorwars;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import processing.android.PFragment;

// Starts the sketch: a FrameLayout is the content, and PFragment puts the sketch's surface into it.
public class MainActivity extends Activity {
	VectorWars sketch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		setContentView(frame);
		sketch = new VectorWars();
		new PFragment(sketch).setView(frame, this);
	}
}
