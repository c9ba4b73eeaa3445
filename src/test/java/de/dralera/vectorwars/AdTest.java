package de.dralera.vectorwars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the interstitial on Play (the banner is seen in StartTest, PlayTest and LifeTest). */
@RunWith(RobolectricTestRunner.class)
public class AdTest extends GameTest {
	/** Presses Play in the menu; returns whether an interstitial was shown and closed. */
	private boolean pressPlay() {
		sketch.mode = 0;
		touch(MotionEvent.ACTION_DOWN, 200, 350);
		frames(1);
		touch(MotionEvent.ACTION_UP, 200, 350);
		return !sketch.adLoaded;
	}

	@Test
	public void playShowsALoadedInterstitialAtMostOncePerMinuteAndAsksForTheNext() {
		toMenu();
		assertTrue(sketch.adLoaded);
		assertFalse(pressPlay()); // within the first minute
		sketch.adStamp = sketch.millis() - 60001;
		assertTrue(pressPlay());
		frames(1);
		assertTrue(sketch.adLoaded); // the next one was asked for and has loaded
		assertFalse(pressPlay());
	}

	@Test
	public void withoutALoadedAdPlayShowsNoneAndTheMinuteStartsAgain() {
		toMenu();
		sketch.adLoaded = false;
		sketch.adStamp = sketch.millis() - 60001;
		pressPlay();
		frames(1);
		assertFalse(sketch.adLoaded); // nothing shown, so nothing new asked for
		assertTrue(sketch.millis() - sketch.adStamp < 1000);
	}
}
