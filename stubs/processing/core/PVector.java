/*
 * Stand-in for Processing's processing.core.PVector, which no registry here serves for Android:
 * a 2D vector with the members that VectorWars calls. add, mult, normalize and rotate change this
 * vector and return it.
 */
package processing.core;

public class PVector {
	public float x, y;

	public PVector(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public PVector copy() {
		return new PVector(x, y);
	}

	public PVector add(PVector v) {
		x += v.x;
		y += v.y;
		return this;
	}

	public PVector mult(float f) {
		x *= f;
		y *= f;
		return this;
	}

	float mag() {
		return (float) Math.hypot(x, y);
	}

	/** A zero vector stays as it is. */
	public PVector normalize() {
		float m = mag();
		return m == 0 ? this : mult(1 / m);
	}

	public PVector rotate(float angle) {
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		float nx = x * cos - y * sin;
		y = x * sin + y * cos;
		x = nx;
		return this;
	}

	public float dist(PVector v) {
		return (float) Math.hypot(x - v.x, y - v.y);
	}

	/** The direction of this vector, -PI..PI. */
	public float heading() {
		return (float) Math.atan2(y, x);
	}

	/** The angle between a and b, 0..PI; 0 where either is zero. */
	public static float angleBetween(PVector a, PVector b) {
		float m = a.mag() * b.mag();
		if (m == 0)
			return 0;
		return (float) Math.acos(Math.max(-1, Math.min(1, (a.x * b.x + a.y * b.y) / m)));
	}
}
