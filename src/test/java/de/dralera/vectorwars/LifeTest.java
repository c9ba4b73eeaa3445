/*
 * Drives the ship's energy, barrier, items and death by setting VectorWars' fields directly and
 * placing healing particles and enemies next to the ship, then counting frames. Each test calls
 * hold() first, which keeps a finger down away from both pads so the game does not pause during
 * the waits. dieWith() is the shared path to the game-over screen: 40 energy and one enemy at the
 * ship bring energy to 0, and 185 further frames are expected to reach mode 2. The records it
 * leaves are read back per enemy mix.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processing.core.PVector;

/** Jobs 6, 7 and 10: pick up, get hit, game over and records. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest extends GameTest {
	/**
	 * Adds n healing particles, each dx to the right of the ship at its height; copy() keeps add()
	 * from moving the ship's own position vector.
	 */
	private void healingParticles(int n, float dx) {
		for (int i = 0; i < n; i++)
			sketch.heilPartikel.add(sketch.new HeilPartikel(sketch.playerPos.copy().add(new PVector(dx, 0))));
	}

	@Test
	public void healingParticlesHealThenFillItemEnergyAndAFullChargeBecomesAFastFireItem() {
		play();
		hold();
		// The barrier is zeroed because the next test shows particles near the ship are swallowed
		// while it is up. With 99 energy, the first particle is expected to reach the cap of 100
		// and the second to become one point of item energy.
		sketch.barrier = 0;
		sketch.playerHp = 99;
		healingParticles(2, 60);
		frames(30);
		assertEquals(100, sketch.playerHp);
		assertEquals(1, sketch.itemEnergy);
		// With waveDownTime at 1, the two frames are expected to spend a full charge of 200 and
		// drop exactly one item.
		sketch.itemEnergy = 200;
		sketch.waveDownTime = 1;
		frames(2);
		assertEquals(0, sketch.itemEnergy);
		assertEquals(1, sketch.items.size());
		sketch.items.get(0).pos = sketch.playerPos.copy().add(new PVector(50, 0));
		frames(1);
		// 599 is expected one frame after the item is placed 50 to the right of the ship, where it
		// gets picked up.
		assertEquals(599, sketch.itemActiveCounter);
		touch(MotionEvent.ACTION_MOVE, 1100, 440); // fire: a volley every third frame
		frames(4);
		// Four shots in four frames means two volleys of two, whereas PlayTest needs twelve frames
		// for two volleys without the item.
		assertEquals(4, sketch.projektile.size());
	}

	@Test
	public void theBarrierSwallowsHealingParticlesNearTheShip() {
		play();
		hold();
		sketch.playerHp = 50;
		healingParticles(3, 60);
		frames(30);
		assertEquals(50, sketch.playerHp);
		assertEquals(0, sketch.heilPartikel.size());
	}

	@Test
	public void anEnemyAtTheShipCosts40KillsItsNeighboursAndRaisesTheBarrier() {
		play();
		hold();
		sketch.barrier = 0;
		enemy(0, 20);
		VectorWars.Gegner near = enemy(250, 0), far = enemy(-700, 0);
		frames(1);
		assertEquals(60, sketch.playerHp);
		assertFalse(sketch.gegner.contains(near));
		assertTrue(sketch.gegner.contains(far));
		assertEquals(59, sketch.barrier);
		// A second enemy at the ship while the raised barrier lasts is expected to cost no energy.
		enemy(0, 20);
		frames(1);
		assertEquals(60, sketch.playerHp);
	}

	@Test
	public void aNormalEnemysArmHitsTheShipOnlyWhenItPointsAtIt() {
		play();
		hold();
		sketch.barrier = 0;
		VectorWars.Gegner g = enemy(106, 106); // the ship lies 135 degrees round from the x axis
		// rotAdd is zeroed so the arms are expected to stay where rot puts them. The enemy sits
		// about 150 from the ship, since √(106² + 106²) ≈ 149.9.
		g.armLength = sketch.gridSize;
		g.rotAdd = 0;
		frames(1); // arms along the axes
		assertEquals(100, sketch.playerHp);
		g.rot = (float) Math.PI / 4;
		frames(1); // an arm towards the ship
		assertEquals(60, sketch.playerHp);
		assertFalse(sketch.gegner.contains(g));
	}

	/** Plays a game with this mix to its end with the given score and wave. */
	private void dieWith(int comb, int score, int wave) {
		sketch.enemyComb = comb;
		sketch.barrier = 0;
		sketch.playerHp = 40;
		sketch.playerScore = score;
		sketch.wave = wave;
		enemy(0, 20);
		frames(1);
		assertEquals(0, sketch.playerHp);
		// The 185 frames cover the ship bursting until the game-over screen is up.
		frames(185);
	}

	@Test
	public void atZeroEnergyTheShipBurstsAndTheGameOverScreenCountsUpTheNewRecord() {
		play();
		hold();
		dieWith(15, 900, 3);
		assertEquals(2, sketch.mode);
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Records are stored per mix, so mix 15's are read here and mix 13's in the next test.
		assertEquals(900, sketch.getHighScore(15));
		assertEquals(3, sketch.getWave(15));
		assertTrue(sketch.newHighScore && sketch.newHighestWave);
		assertEquals(900, sketch.lastScore);
		assertEquals(3, sketch.waveAnzeige);
		// The display is expected to be part way up now and to reach the full 900 within the next
		// 180 frames.
		assertTrue(sketch.scoreAnzeige > 0 && sketch.scoreAnzeige < 900);
		frames(180);
		assertEquals(900, sketch.scoreAnzeige);
		tap(400, 560); // Menu
		frames(1);
		assertEquals(0, sketch.mode);
		assertEquals(900, sketch.anzeigeHighScore);
	}

	@Test
	public void aLowerScoreKeepsTheRecordIsStillCountedUpAndEachMixKeepsItsOwn() {
		play();
		hold();
		dieWith(13, 900, 3);
		tap(800, 560); // Play again, from the game-over screen
		frames(1);
		assertEquals(1, sketch.mode);
		hold();
		dieWith(13, 100, 2);
		assertFalse(sketch.newHighScore || sketch.newHighestWave);
		frames(180);
		assertEquals(100, sketch.scoreAnzeige);
		assertEquals(900, sketch.getHighScore(13));
		assertEquals(3, sketch.getWave(13));
		// Mix 15 was never played in this test, so its records are expected to stay 0.
		assertEquals(0, sketch.getHighScore(15));
		assertEquals(0, sketch.getWave(15));
	}
}
