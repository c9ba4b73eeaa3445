/*
 * Checks two pure rules. isEnemyInComb(type, comb) must equal bit type of comb, for all 16 mixes
 * and 4 types. getNumShots(wave, 5) must step up by one at waves 5, 15, 30 and 50.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameTest {
	@Test
	public void everyMixHoldsExactlyTheTypesOfItsBits() {
		for (int comb = 0; comb < 16; comb++)
			for (int type = 0; type < 4; type++)
				assertEquals(comb + "/" + type, (comb & 1 << type) != 0, sketch.isEnemyInComb(type, comb));
	}

	@Test
	public void extraShotsComeAtWavesFiveFifteenThirtyAndFifty() {
		// Each pair is a wave and its expected result, taken on both sides of each step; for
		// example, 14 gives 1 and 15 gives 2.
		int[][] steps = { { 4, 0 }, { 5, 1 }, { 14, 1 }, { 15, 2 }, { 29, 2 }, { 30, 3 }, { 49, 3 }, { 50, 4 } };
		for (int[] s : steps)
			assertEquals("wave " + s[0], s[1], sketch.getNumShots(s[0], 5));
	}
}
