/*
 * Checks two things. First, the pause: the tests expect it after sixty frames with no finger down,
 * expect it to freeze the wave countdown, and expect a touch to end it. Second, the mute switch:
 * its choice is written to muted.txt and is expected to survive start(), which builds a new
 * activity and sketch.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: pause and mute. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest extends GameTest {
	@Test
	public void sixtyFramesWithoutAFingerPauseTheGameAndATouchResumesIt() {
		play();
		frames(55);
		assertTrue(sketch.pauseCounter > 0);
		frames(5);
		assertEquals(0, sketch.pauseCounter);
		// The countdown is expected to stand still for the 30 paused frames and to lose exactly
		// the five frames that follow the touch.
		int countdown = sketch.waveDownTime;
		frames(30);
		assertEquals(countdown, sketch.waveDownTime);
		assertTrue(pixel(520, 150) != 0); // a bar stands over the black field
		touch(MotionEvent.ACTION_DOWN, 640, 200);
		frames(5);
		assertEquals(60, sketch.pauseCounter);
		assertEquals(countdown - 5, sketch.waveDownTime);
	}

	@Test
	public void theSoundSymbolSwitchesSoundOffAndOnAndTheChoiceHoldsAtTheNextStart() {
		play();
		tap(1150, 90);
		assertTrue(sketch.mute);
		assertEquals("true", sketch.loadStrings("muted.txt")[0]);
		// start() replaces the activity and sketch, so mute has to come back from outside the old
		// sketch for this assertion to hold.
		start();
		play();
		assertTrue(sketch.mute);
		tap(1150, 90);
		assertFalse(sketch.mute);
		assertEquals("false", sketch.loadStrings("muted.txt")[0]);
	}
}
