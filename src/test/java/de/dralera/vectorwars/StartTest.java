/*
 * Runs the app as MainActivity builds it. After 90 frames the logos (mode 4) are expected to show
 * with no banner. After 185 more, the menu (mode 0) is expected to show its banner and both
 * buttons' colour. The whole window is then saved to target/menu.png.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start command: MainActivity through the logos to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {
	@Test
	public void logosFadeIntoTheMenuWithTitleRecordsButtonsAndBanner() throws Exception {
		frames(90);
		assertEquals(4, sketch.mode);
		assertEquals(View.GONE, banner().getVisibility());
		toMenu();
		assertEquals(0, sketch.mode);
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(0x640000, pixel(200, 350)); // Play
		assertEquals(0x640000, pixel(200, 510)); // Choose Enemy Types
		frames(60);
		assertEquals(1f, sketch.t, 0);
		assertTrue(sketch.partikel.size() > 0);
		screenshot("target/menu.png");
		System.out.println("Menu reached (mode 0); screen saved to target/menu.png");
	}
}
