/*
 * Opens the enemy-type screen (mode 3) through the menu's second button. It checks that a tap on a
 * type flips that type's bit of enemyComb and saves the mix to enemycomb.txt. It also checks that
 * the back arrow only works while at least one type is chosen.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: choosing the enemy types. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTest {
	private void chooseScreen() {
		toMenu();
		tap(200, 510);
		frames(1);
	}

	@Test
	public void aTapTogglesATypeSavesTheMixAndTheBackArrowShowsItsRecords() {
		sketch.setHighScore(13, 500);
		sketch.setWave(13, 7);
		chooseScreen();
		assertEquals(3, sketch.mode);
		tap(533, 360); // Quad off
		frames(1);
		// Quad off is expected to leave 13, binary 1101, where only the bit of value 2 is clear.
		assertEquals(13, sketch.enemyComb);
		assertEquals("13", sketch.loadStrings("enemycomb.txt")[0]);
		tap(150, 150); // back arrow
		frames(1);
		assertEquals(0, sketch.mode);
		assertEquals(500, sketch.anzeigeHighScore);
		assertEquals(7, sketch.anzeigeHighestWave);
	}

	@Test
	public void withAllFourTypesOffTheBackArrowIsGoneAndItsTapDoesNothing() {
		chooseScreen();
		assertEquals(0xffffff, pixel(200, 150));
		// Tapping the four type positions in turn is expected to end at 0, the empty mix, and a
		// white pixel at the arrow is expected to turn black.
		for (int x : new int[] { 320, 533, 746, 959 }) {
			tap(x, 360);
			frames(1);
		}
		assertEquals(0, sketch.enemyComb);
		assertEquals(0, pixel(200, 150));
		tap(150, 150);
		frames(1);
		assertEquals(3, sketch.mode);
	}

	@Test
	public void aStoredEmptyMixBecomesNormalEnemiesAtTheNextStart() {
		// A mix of 0 is written before start() builds a new sketch, which is expected to read it
		// back as 1 and write 1 to the file.
		sketch.setEnemyComb(0);
		start();
		frames(1);
		assertEquals(1, sketch.enemyComb);
		assertEquals("1", sketch.loadStrings("enemycomb.txt")[0]);
	}
}
