/*
 * Swaps each of VectorWars' sound fields for a SoundFile that records its name whenever play() is
 * called. It then plays one game meant to trigger every sound, and compares the recorded names
 * with the nine expected ones, or with none when muted.
 */
package de.dralera.vectorwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import cassette.audiofiles.SoundFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processing.core.PVector;

/** Job 12: each event plays its effect unless muted. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest extends GameTest {
	private final List<String> played = new ArrayList<>();

	/**
	 * The override still calls super.play(), so the sound plays as usual. played starts empty in
	 * each test because JUnit makes a new test instance per test method.
	 */
	private SoundFile recorded(final String name) {
		return new SoundFile(sketch, "Sounds/" + name + ".wav") {
			@Override
			public void play() {
				played.add(name);
				super.play();
			}
		};
	}

	/** Plays through every event that has a sound: a tap, a shot, a kill, a bounce, pickups, a hit, death. */
	private void playEveryEvent() {
		// The fields are replaced only once the menu is reached, so only sounds from the Play tap
		// onwards are recorded.
		toMenu();
		sketch.explode = recorded("explode");
		sketch.enemy_hit = recorded("enemy_hit");
		sketch.player_hit = recorded("player_hit");
		sketch.deflect = recorded("deflect");
		sketch.select = recorded("select");
		sketch.shoot = recorded("shoot");
		sketch.pickup = recorded("pickup");
		sketch.pick_item = recorded("pick_item");
		sketch.death = recorded("death");
		play();
		sketch.barrier = 0;
		// With the ship 300 from the right edge and a 1 hp enemy 250 to its right, firing right
		// for 20 frames is expected to kill the enemy and carry later shots to the edge.
		sketch.playerPos.x = sketch.gridSize * 24 - 300; // the right edge on the screen
		enemy(250, 0).hp = 1;
		touch(MotionEvent.ACTION_DOWN, 1200, 540); // fire to the right
		frames(20);
		sketch.heilPartikel.add(sketch.new HeilPartikel(sketch.playerPos));
		sketch.items.add(sketch.new Item(sketch.playerPos));
		frames(2);
		sketch.playerHp = 40;
		enemy(0, 20);
		frames(1);
	}

	@Test
	public void eachEventPlaysItsEffect() {
		playEveryEvent();
		// TreeSet drops duplicates and order, so each effect only has to play at least once.
		assertEquals(new TreeSet<>(Arrays.asList("select", "shoot", "enemy_hit", "explode", "deflect", "pickup",
				"pick_item", "player_hit", "death")), new TreeSet<>(played));
	}

	@Test
	public void mutedNothingPlays() {
		sketch.setMuted(true);
		playEveryEvent();
		assertTrue(played.toString(), played.isEmpty());
	}
}
