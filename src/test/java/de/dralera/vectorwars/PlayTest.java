/*
 * Covers a game in progress: the banner hidden in mode 1, waves spawning at the field's corners
 * and growing, and wave messages found by scanning screen pixels. It also covers steering with the
 * left pad, firing with the right, shots bouncing off the edge, and enemies splitting when killed.
 * Enemies and shots are built with sketch.new and put straight into the sketch's lists, so that
 * one frame shows the outcome.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processing.core.PVector;

/** Jobs 3 to 5: play, move and shoot. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTest {
	@Test
	public void playHidesTheBannerAndSendsGrowingWavesOfTheChosenTypesFromTheCorners() {
		play();
		// The mix is set after play(), yet it is expected to govern the first wave, which starts
		// some 110 frames later.
		sketch.enemyComb = 8; // Circle only
		assertEquals(1, sketch.mode);
		assertEquals(View.GONE, banner().getVisibility());
		hold();
		frames(10);
		assertFalse(waveMessage()); // none before the first wave
		frames(100);
		assertEquals(0, sketch.wave);
		frames(12);
		assertEquals(1, sketch.wave);
		// Wave 1 is expected to bring 6 enemies and wave 2 to bring 8, counting both spawners
		// still waiting and enemies already out.
		assertEquals(6, sketch.spawner.size() + sketch.gegner.size());
		// The field is 24 grid cells across; each spawn stands 10 in from a corner, at 10 or 24 ×
		// gridSize − 10 on each axis.
		int far = sketch.gridSize * 24 - 10;
		for (VectorWars.Spawner s : sketch.spawner) {
			assertTrue(s.gegner instanceof VectorWars.Kreis);
			assertTrue(s.gegner.pos.x == 10 || s.gegner.pos.x == far);
			assertTrue(s.gegner.pos.y == 10 || s.gegner.pos.y == far);
		}
		assertEquals(0x3232ff, pixel(100, 40)); // the HUD's energy bar
		// Emptying both lists ends the wave at once.
		sketch.spawner.clear();
		sketch.gegner.clear();
		frames(20);
		assertTrue(waveMessage()); // Wave clear!
		frames(70);
		assertTrue(waveMessage()); // New Wave approaching!
		frames(35);
		assertEquals(2, sketch.wave);
		assertEquals(8, sketch.spawner.size() + sketch.gegner.size());
	}

	/** Whether light gray text stands where the wave messages show. */
	private boolean waveMessage() {
		Bitmap b = screen();
		for (int x = 400; x < 900; x++)
			for (int y = 110; y < 185; y++) {
				int c = b.getPixel(x, y);
				// A pixel counts when its three channels are equal and above 100, so coloured HUD
				// parts and the black field never match.
				if (Color.red(c) > 100 && Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c))
					return true;
			}
		return false;
	}

	@Test
	public void theLeftPadMovesAndTurnsTheShipAndTheFieldEdgeStopsIt() {
		play();
		float x = sketch.playerPos.x, y = sketch.playerPos.y;
		touch(MotionEvent.ACTION_DOWN, 280, 540); // right of the left pad's centre
		frames(10);
		// Ten frames and 100 to the right means 10 per frame, and facing right is expected to give
		// rot = π/2.
		assertEquals(x + 100, sketch.playerPos.x, 0.01);
		assertEquals(y, sketch.playerPos.y, 0.01);
		assertEquals(Math.PI / 2, sketch.rot, 1e-4);
		// Starting 5 short of the right edge, two frames are expected to clamp x exactly to the
		// edge rather than run past it.
		sketch.playerPos.x = sketch.gridSize * 24 - 5;
		frames(2);
		assertEquals(sketch.gridSize * 24, sketch.playerPos.x, 0);
	}

	@Test
	public void theRightPadFiresVolleysThatKillAnEnemyForScoreAndSparks() {
		play();
		touch(MotionEvent.ACTION_DOWN, 1100, 440); // up from the right pad's centre
		frames(1);
		// Up to wave 4 a volley is two shots. The next volley falls in frame 11 or 12, since ten
		// frames still show 2 shots and twelve show 4.
		assertEquals(2, sketch.projektile.size());
		frames(9);
		assertEquals(2, sketch.projektile.size());
		frames(2);
		assertEquals(4, sketch.projektile.size());
		// An enemy 400 straight up with 1 hp lies in the shots' path; eight frames are expected to
		// kill it for at least 3 points and 10 sparks.
		VectorWars.Gegner g = enemy(0, -400);
		g.hp = 1;
		frames(8);
		assertFalse(sketch.gegner.contains(g));
		assertTrue(sketch.playerScore >= 3);
		assertTrue(sketch.partikel.size() >= 10);
	}

	@Test
	public void fromWaveFiveAVolleyHasThreeShots() {
		play();
		// At wave 5 a volley is expected to hold 3 shots, one more than the 2 seen at wave 0.
		sketch.wave = 5;
		touch(MotionEvent.ACTION_DOWN, 1100, 440);
		frames(1);
		assertEquals(3, sketch.projektile.size());
	}

	@Test
	public void aQuadSplitsIntoFourOfTheNextGenerationAndACircleLeavesFiveThoughTwoShotsHitIt() {
		play();
		hold();
		VectorWars.Quad quad = sketch.new Quad(sketch.playerPos.copy().add(new PVector(-800, 0)));
		quad.hp = 0;
		sketch.gegner.add(quad);
		VectorWars.Kreis kreis = sketch.new Kreis(sketch.playerPos.copy().add(new PVector(800, 0)));
		kreis.hp = 1;
		sketch.gegner.add(kreis);
		// Two shots start 20 above and 20 below the circle, heading at it, so both hit it in the
		// same frame. It must still leave only 5 small circles.
		sketch.projektile.add(sketch.new Projektil(kreis.pos.copy().add(new PVector(0, -20)), new PVector(0, 1)));
		sketch.projektile.add(sketch.new Projektil(kreis.pos.copy().add(new PVector(0, 20)), new PVector(0, -1)));
		frames(1);
		int quads = 0, small = 0;
		for (VectorWars.Gegner g : sketch.gegner) {
			if (g instanceof VectorWars.Quad && ((VectorWars.Quad) g).gen == 1)
				quads++;
			if (g instanceof VectorWars.KleinerKreis)
				small++;
		}
		assertEquals(4, quads);
		assertEquals(5, small);
		// 9 = 4 quads of generation 1 + 5 small circles, so no other enemy may be on the field.
		assertEquals(9, sketch.gegner.size()); // the Quad and the Circle that died are gone
	}

	@Test
	public void aShotBouncesOffTheFieldEdge() {
		play();
		hold();
		int edge = sketch.gridSize * 24;
		// The shot starts 10 short of the right edge with direction (1, 0). After one frame it is
		// expected to sit exactly on the edge with velocity −40, so its speed is 40 and the bounce
		// flips the x sign.
		VectorWars.Projektil p = sketch.new Projektil(new PVector(edge - 10, 500), new PVector(1, 0));
		sketch.projektile.add(p);
		frames(1);
		assertEquals(edge, p.pos.x, 0);
		assertEquals(-40, p.v.x, 0);
		assertEquals(19, p.lifetime);
	}
}
