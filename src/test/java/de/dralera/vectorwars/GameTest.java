package de.dralera.vectorwars;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.robolectric.Robolectric;

import processing.core.PVector;

/** Starts the game as the app does and plays it with touches on the sketch's view. */
abstract class GameTest {
	MainActivity activity;
	VectorWars sketch;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		sketch = activity.sketch;
	}

	/** Runs the main looper's tasks, the clock going along, until the sketch has drawn n frames. */
	void frames(int n) {
		int end = sketch.frameCount + n;
		while (sketch.frameCount < end)
			shadowOf(Looper.getMainLooper()).runOneTask();
	}

	ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	View surface() {
		return ((ViewGroup) content().getChildAt(0)).getChildAt(0);
	}

	View banner() {
		return ((ViewGroup) content().getChildAt(1)).getChildAt(0);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		surface().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger down for one frame, then up. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** From the logos through to the menu. */
	void toMenu() {
		frames(185);
	}

	/** From the logos through the menu into the game's first frame. */
	void play() {
		toMenu();
		tap(200, 350);
		frames(1);
	}

	/** A finger away from both pads, so that the game does not pause. */
	void hold() {
		touch(MotionEvent.ACTION_DOWN, 640, 200);
	}

	/** A normal enemy placed dx, dy from the ship. */
	VectorWars.Gegner enemy(float dx, float dy) {
		VectorWars.Gegner g = sketch.new Gegner(sketch.playerPos.copy().add(new PVector(dx, dy)));
		sketch.gegner.add(g);
		return g;
	}

	Bitmap screen() {
		Bitmap b = Bitmap.createBitmap(sketch.width, sketch.height, Bitmap.Config.ARGB_8888);
		surface().draw(new Canvas(b));
		return b;
	}

	int pixel(int x, int y) {
		return screen().getPixel(x, y) & 0xffffff;
	}

	void screenshot(String file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
