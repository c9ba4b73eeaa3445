/*
 * Stand-in for Processing for Android's processing.core.PApplet, which no registry here serves.
 * Only the members that VectorWars calls, written from their documented meaning: the sketch
 * draws into a width x height ARGB Bitmap through a Canvas, a plain View shows that Bitmap and
 * hands its touches on, and the frames run on the main looper.
 */
package processing.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

public class PApplet {
	public static final float PI = (float) Math.PI;
	public static final float TWO_PI = 2 * PI;
	public static final int CORNER = 0;
	public static final int CENTER = 3;
	public static final int LANDSCAPE = 2;

	public int width, height, mouseX, mouseY, frameCount;
	public boolean mousePressed;

	private final long startMillis = SystemClock.uptimeMillis();
	private final Random random = new Random();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private boolean fill = true, stroke = true;
	private int rectMode = CORNER, imageMode = CORNER;
	private long frameDelay = 1000 / 60;
	private Activity activity;
	private Canvas canvas;
	private View surface;

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			if (frameCount == 0) {
				setup();
			} else {
				draw();
			}
			frameCount++;
			surface.invalidate();
			handler.postDelayed(this, frameDelay);
		}
	};

	public PApplet() {
		fillPaint.setColor(Color.WHITE);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	/** Called by PFragment: the sketch gets its activity, its surface in frame, and starts. */
	public void startSketch(Activity activity, ViewGroup frame) {
		this.activity = activity;
		settings();
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		surface = new View(activity) {
			@Override
			protected void onDraw(Canvas screen) {
				screen.drawBitmap(bitmap, 0, 0, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return surfaceTouchEvent(event);
			}
		};
		frame.addView(surface, new ViewGroup.LayoutParams(width, height));
		onCreate(null);
		handler.postDelayed(nextFrame, frameDelay);
	}

	public void settings() {
	}

	public void setup() {
	}

	public void draw() {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public boolean surfaceTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mousePressed = true;
			// fall through: a press also moves the pointer
		case MotionEvent.ACTION_MOVE:
			mouseX = (int) event.getX();
			mouseY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			mousePressed = false;
			break;
		}
		return true;
	}

	public Activity getActivity() {
		return activity;
	}

	public Window getWindow() {
		return activity.getWindow();
	}

	public void fullScreen() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	public void orientation(int which) {
		// Any other value is ignored in this stub, unlike Processing, where orientation(PORTRAIT)
		// locks the screen upright.
		if (which == LANDSCAPE)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void frameRate(float fps) {
		frameDelay = Math.max(1, (long) (1000 / fps));
	}

	public int millis() {
		return (int) (SystemClock.uptimeMillis() - startMillis);
	}

	// Drawing

	/** 1 value: gray; 2: gray, alpha; 3: r, g, b; 4: r, g, b, alpha; each 0..255. */
	private static int color(float... v) {
		float alpha = v.length == 2 ? v[1] : v.length == 4 ? v[3] : 255;
		float g = v.length > 2 ? v[1] : v[0], b = v.length > 2 ? v[2] : v[0];
		return Color.argb(clamp(alpha), clamp(v[0]), clamp(g), clamp(b));
	}

	private static int clamp(float c) {
		return (int) Math.max(0, Math.min(255, c));
	}

	public void background(float gray) {
		canvas.drawColor(color(gray));
	}

	public void fill(float... v) {
		fillPaint.setColor(color(v));
		fill = true;
	}

	public void noFill() {
		fill = false;
	}

	public void stroke(float... v) {
		strokePaint.setColor(color(v));
		stroke = true;
	}

	public void noStroke() {
		stroke = false;
	}

	public void strokeWeight(float weight) {
		strokePaint.setStrokeWidth(weight);
	}

	public void rectMode(int mode) {
		rectMode = mode;
	}

	public void imageMode(int mode) {
		imageMode = mode;
	}

	private static RectF box(int mode, float x, float y, float w, float h) {
		return mode == CENTER ? new RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2) : new RectF(x, y, x + w, y + h);
	}

	public void rect(float x, float y, float w, float h) {
		RectF r = box(rectMode, x, y, w, h);
		if (fill)
			canvas.drawRect(r, fillPaint);
		if (stroke)
			canvas.drawRect(r, strokePaint);
	}

	public void ellipse(float x, float y, float w, float h) {
		RectF r = box(CENTER, x, y, w, h);
		if (fill)
			canvas.drawOval(r, fillPaint);
		if (stroke)
			canvas.drawOval(r, strokePaint);
	}

	public void line(float x1, float y1, float x2, float y2) {
		if (stroke)
			canvas.drawLine(x1, y1, x2, y2, strokePaint);
	}

	public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		if (fill)
			canvas.drawPath(path, fillPaint);
		if (stroke)
			canvas.drawPath(path, strokePaint);
	}

	public void pushMatrix() {
		canvas.save();
	}

	public void popMatrix() {
		canvas.restore();
	}

	public void translate(float x, float y) {
		canvas.translate(x, y);
	}

	public void rotate(float angle) {
		canvas.rotate(degrees(angle));
	}

	// Text

	public PFont createFont(String name, float size) {
		// The size argument is ignored here, and textFont sets no text size. In Processing,
		// textFont also applies the size the font was created with.
		return new PFont(Typeface.createFromAsset(activity.getAssets(), name));
	}

	public void textFont(PFont font) {
		fillPaint.setTypeface(font.typeface);
	}

	public void textSize(float size) {
		fillPaint.setTextSize(size);
	}

	public float textWidth(String s) {
		return fillPaint.measureText(s);
	}

	/** x, y is the left end of the first line's baseline; each "\n" starts a new line below. */
	public void text(String s, float x, float y) {
		for (String line : s.split("\n")) {
			canvas.drawText(line, x, y, fillPaint);
			y += fillPaint.getFontSpacing();
		}
	}

	// Images

	public PImage loadImage(String name) {
		try (InputStream in = activity.getAssets().open(name)) {
			return new PImage(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			// A missing asset throws here, unlike Processing, whose loadImage prints an error and
			// returns null.
			throw new IllegalStateException("no asset " + name, e);
		}
	}

	public void image(PImage img, float x, float y) {
		image(img, x, y, img.width, img.height);
	}

	public void image(PImage img, float x, float y, float w, float h) {
		canvas.drawBitmap(img.bitmap, null, box(imageMode, x, y, w, h), imagePaint);
	}

	// Files, in the app's files folder

	public void saveStrings(String name, String[] lines) {
		try {
			Files.write(new File(activity.getFilesDir(), name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("cannot write " + name, e);
		}
	}

	public String[] loadStrings(String name) {
		try {
			return Files.readAllLines(new File(activity.getFilesDir(), name).toPath(), StandardCharsets.UTF_8)
					.toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}

	// Helpers

	public float random(float high) {
		return random(0, high);
	}

	public float random(float low, float high) {
		// When high is below low, this stub returns a value between them, unlike Processing, which
		// returns low.
		return low + random.nextFloat() * (high - low);
	}

	public static float min(float a, float b) {
		return Math.min(a, b);
	}

	public static float max(float a, float b) {
		return Math.max(a, b);
	}

	public static float abs(float a) {
		return Math.abs(a);
	}

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float radians(float degrees) {
		return (float) Math.toRadians(degrees);
	}

	public static float degrees(float radians) {
		return (float) Math.toDegrees(radians);
	}

	public static int parseInt(String s) {
		// Text that is not a number throws NumberFormatException here, unlike Processing, whose
		// parseInt(String) returns 0.
		return Integer.parseInt(s.trim());
	}

	public static void println(String s) {
		System.out.println(s);
	}
}
