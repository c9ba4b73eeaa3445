package de.dralera.vectorwars;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import cassette.audiofiles.SoundFile;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class VectorWars extends PApplet {
	private AdView adView;
	boolean adLoaded = false, adLoadFailed = false;
	boolean adOpen = false;
	InterstitialAd mInterstitialAd;
	int adStamp = millis();
	int enemyComb, anzeigeHighScore, wave, anzeigeHighestWave, gridSize, playerHp = 100, playerScore = 0, logo_timer,
			barrier = 120, hpRegen = 0, itemEnergy = 0, lastScore = 0, schussCounter = 0, schussModus = 2,
			pointerCount, itemActiveCounter = 0, pauseCounter = 60;
	int num_enemy_types = 4;
	int enemyCodes[] = { 1, 2, 4, 8 }; // Liste der Codes der verschiedenen
										// Gegnertypen
	ArrayList<PVector> points = new ArrayList<PVector>();// Array für die
															// Touchpoints
	PVector playerPos; // Vektor für die Position des Spielers
	PVector lPadCenter, rPadCenter; // Vektoren für das Zentrum des linken und
									// rechten virtuellen Pads
	// Vektoren für verschiedene Richtungen und Felder für die Rotation etc.
	PVector up = new PVector(0, -1), ori = new PVector(0, 0), flugRichtung = new PVector(0, 0),
			schussRichtung = new PVector(0, 0);
	float rot, lPadTriggerDistance, rPadTriggerDistance;
	boolean death_sound_played, newHighScore, newHighestWave;
	boolean mute;
	PImage logo1, logo2, playerImage, muteSymbol;
	/* Fuenf moegliche Programmzustaende: */
	int mode = 4; // Start im Logo-Modus
	// Liste von Feldern fuer verschiedene Aufgaben:
	ArrayList<Partikel> partikel;
	ArrayList<HeilPartikel> heilPartikel;
	ArrayList<Projektil> projektile;
	ArrayList<Gegner> gegner;
	ArrayList<Spawner> spawner;
	ArrayList<Item> items;
	int scoreAnzeige = 0, waveAnzeige = 0;
	float t;
	int waveDownTime;
	// Soundeffekte:
	SoundFile explode, enemy_hit, player_hit, deflect, select, shoot, pickup, pick_item, death;

	// Konstruktor
	public VectorWars() {
		/* Initialisierung einiger Felder: */
		lPadTriggerDistance = height / 4.0f;// fuer die Sensibilitaet der virtuellen
										// Pads
		rPadTriggerDistance = height / 4.0f;
		rot = 0;
		partikel = new ArrayList<Partikel>();
		heilPartikel = new ArrayList<HeilPartikel>();
		projektile = new ArrayList<Projektil>();
		gegner = new ArrayList<Gegner>();
		items = new ArrayList<Item>();
		spawner = new ArrayList<Spawner>();
		wave = 0;// erste Welle
		waveDownTime = 120; // unsichtbarer Counter (hier zwei Sek.) bis
							// naechste Welle beginnt

		/* for the logo: */
		logo_timer = 0; // unsichtbarer Counter, bis naechster Zustand beginnt
		t = 0;
		death_sound_played = false;
		mute = false;

	}

	/**
	 * At most one interstitial per 60 s. The stamp is reset even when no ad is loaded, so the next
	 * try also waits 60 s.
	 */
	public void checkAd() {
		if (millis() - adStamp > 60000) {
			adStamp = millis();

			if (adLoaded) {
				showInterstitial();
			}
		}

	}

	public void cleanup() {
		playerHp = 100;
		barrier = 120;
		itemEnergy = 0;
		playerPos = new PVector(gridSize * 12, gridSize * 12);
		// lastScore and waveAnzeige must be taken before score and wave are reset, because the
		// game-over screen shows them.
		lastScore = playerScore;
		playerScore = 0;
		waveAnzeige = wave;

		wave = 0;
		partikel.clear();
		projektile.clear();
		gegner.clear();
		heilPartikel.clear();
		items.clear();
		spawner.clear();
		death_sound_played = false;
	}

	// Draw-Methode, die immer wieder ausgefuehrt wird
	public void draw() {
		switch (mode) { // je nach Programmzustand:
		case 0:
			drawMenu();
			break;
		case 1:
			drawGame();
			break;
		case 2:
			drawGameOverScreen();
			break;
		case 3:
			drawChooseEnemyScreen();
			break;
		case 4:
			showLogo();
			break;
		}

	}

	public void drawBackButton() {
		rectMode(CORNER);
		strokeWeight(1);
		stroke(255);
		noFill();
		rect(50, 50, 200, 200);
		fill(255);

		triangle(60, 150, 240, 240, 240, 60);
		if (mousePressed) {
			if (mouseInRect(50, 50, 200, 200)) {

				// Clearing mousePressed uses up the touch. A held finger does not fire again next
				// frame or reach buttons drawn later in the same frame.
				mousePressed = false;
				t = 0;

				mode = 0;
				// The displayed records are read again, because the selected combination may have
				// changed.
				anzeigeHighScore = getHighScore(enemyComb);
				anzeigeHighestWave = getWave(enemyComb);
				partikel.clear();
				if (!mute)
					select.play();

			}
		}
	}

	public void drawChooseEnemyButton(float x, float y, float w, float h) {
		rectMode(CORNER);
		if (mouseInRect(x, y, w, h) && mousePressed) {
			mousePressed = false;
			mode = 3;
			if (!mute)
				select.play();

		}

		stroke(255);
		fill(100, 0, 0);

		rect(x, y, w, h);
		fill(255);

		// Text sizes are scaled from a 1080 px high layout with integer math. At height 720 this
		// gives 66.
		textSize(100 * height / 1080);
		text("Choose Enemy Types", x + w / 2 - textWidth("Choose Enemy Types") / 2, y + h * 0.65f);
	}

	// Draw-Methode fuer den Programmzustand 3 (Auswahl der Gegnertypen)
	public void drawChooseEnemyScreen() {
		background(0);// Bildschirm in schwarz
		drawMenuGrid();
		drawInfo();
		drawEnemyChoice();// Auswahl der Gegnertypen
		if (enemyComb > 0) // wenn min. ein Gegnertyp ausgewaehlt ist, wird der
							// "Zurueck"-Button angezeigt
			drawBackButton();

	}

	// Methode zum Zeichnen der Gegnertypen und Markieren der ausgewaehlten
	// Gegnertypen:
	public void drawEnemyChoice() {
		rectMode(CORNER);
		// Width is split into num_enemy_types + 2 squares, so one empty square is left on each
		// side.
		float sq = width / (num_enemy_types + 2);
		for (int i = 0; i < num_enemy_types; i++) {
			// Zeichnen der Rechtecke, in dene die Gegnertypen dargestellt
			// werden:
			noStroke();
			fill(100, 0, 0);
			rect(i * sq + sq, height / 2 - sq / 2, sq, sq);
			// Zeichenfunktion fuer die Symbole:
			drawEnemyIcon(i, i * sq + sq, height / 2 - sq / 2, sq, sq);
			// Ueberlagerung der Rechtecke, die momentan nicht ausgewaehlt sind
			// durch einen hellgrauen Filter:
			if (!isEnemyInComb(i, enemyComb)) {
				noStroke();
				fill(100, 100, 100, 155);
				rect(i * sq + sq, height / 2 - sq / 2, sq + 1, sq + 1);
			}
			// Interaktion mit dem Mausklick (Umschalten auf waehlbar/nicht
			// waehlbar)
			if (mousePressed && mouseInRect(i * sq + sq, height / 2 - sq / 2, sq, sq)) {
				mousePressed = false;
				// Each type's code is added or removed, so enemyComb stays a valid sum of distinct
				// codes. The new value is saved at once.
				if (isEnemyInComb(i, enemyComb)) { // Wenn der Gegnertyp
													// ausgewaehlt ist, wird er
													// wieder abgewaehlt
					enemyComb -= enemyCodes[i];
				} else {// Wenn er nicht ausgewaehlt ist, wird er ausgewaehlt
					enemyComb += enemyCodes[i];
				}
				setEnemyComb(enemyComb); // Speichern der entsprechenden
											// Gegnerkombination
				if (!mute)
					select.play();
			}
		}
	}

	// Zeichenfunktion fuer die Gegnertypen fuer den Programmzustand des
	// Ausgewaehlt-Werdens:
	public void drawEnemyIcon(int typ, float x, float y, float w, float h) {

		rectMode(CORNER);
		strokeWeight(1);
		stroke(255);
		noFill();
		// Rechteck, das den Rand des Feldes der Gegnertypen umrahmt
		rect(x, y, w, h);
		// switch case zur verschiedenen Darstellung je nach Gegnertyp
		switch (typ) {
		default:// der Standardgegner (Typ 0) wird als normaler gesunder Gegner
				// angezeigt
			stroke(0, 255, 0);
			drawGegner(new PVector(x + w / 2, y + h / 2), min(w, h) * 0.8f, radians(20), 0);// Zeichnen
																							// des
																							// Gegners
																							// ausm
																							// normalen
																							// Gegneroutfit
			break;
		case 1:// der "Quad" wird mittels Rechtecken dargestellt
			stroke(255, 0, 200);
			rectMode(CENTER);
			rect(x + w / 2, y + h * 0.25f, w * 0.25f, h * 0.25f);
			rect(x + w * 0.25f, y + h / 2, w * 0.25f, h * 0.25f);
			rect(x + w - w * 0.25f, y + h / 2, w * 0.25f, h * 0.25f);
			rect(x + w / 2, y + h - h * 0.25f, w * 0.25f, h * 0.25f);
			rectMode(CORNER);
			break;
		case 2:// "Rocket" wird mittels zweier Raketen dargestellt
			stroke(255, 100, 0);
			drawRocket(new PVector(x + w * 0.25f, y + h * 0.25f), w * 0.4f, radians(-90));
			drawRocket(new PVector(x + 0.75f * w, y + 0.75f * h), w * 0.4f, radians(-110));
			break;
		case 3:// "Circle" wird mittels zweier kleiner Kreise und einem
				// Groesseren Kreis dargerstellt
			stroke(100, 100, 255);
			ellipse(x + w * 0.75f, y + h * 0.25f, w * 0.2f, h * 0.2f);
			ellipse(x + w * 0.65f, y + h * 0.75f, w * 0.2f, h * 0.2f);
			ellipse(x + w * 0.25f, y + h / 2, w * 0.4f, h * 0.4f);
			break;

		}
	}

	// Zeichenfunktion fuer den Spielemodus:
	public void drawGame() {
		// Pausieren des Spiels solange keine Touchpoints auf dem Schirm sind
		if (points.size() == 0 && playerHp > 0) {
			// Without any touch the counter runs down from 60, so the game pauses after about one
			// second. Any touch puts it back to 60.
			if (pauseCounter > 0)
				pauseCounter--;
		} else {
			if (pauseCounter < 120)
				pauseCounter = 60;

		}

		if (pauseCounter > 0) {

			// A new wave is asked for only when no enemy is alive and none is still waiting in a
			// Spawner. spawnWave itself first spends waveDownTime.
			if (gegner.size() == 0 && spawner.size() == 0)
				spawnWave();// naechste Welle wird angezeigt, wenn alle Gegner
							// der aktuellen Welle aus Spiel sind

			background(0);// Bildschrim in schwarz

			pushMatrix();
			// playerPos is in field coordinates. This shift puts it at the screen centre, and
			// popMatrix below returns to screen coordinates for the HUD and the pads.
			translate(-playerPos.x + width / 2, -playerPos.y + height / 2);// Das
																			// Spielfeld
																			// wird
																			// so
																			// verschoben,
																			// dass
																			// der
																			// Spieler
																			// immer
																			// mittig
																			// auf
																			// dem
																			// Schirm
																			// erscheint
			// Zeichenfunktionen fuer die wichtigsten Elemente im Spiel:
			drawGrid();

			// The list is walked by index and the index is stepped back after each remove, so the
			// element that moves into slot i is not skipped. The same pattern is used in the loops
			// below.
			for (int i = 0; i < spawner.size(); i++) {
				Spawner s = spawner.get(i);
				s.update();
				if (s.delay <= 0) {
					gegner.add(s.gegner);
					spawner.remove(i);
					i--;
				}
			} // for
			for (int i = 0; i < partikel.size(); i++) { // for: Zeichnen/Entfernen
														// der
														// Partikel-Objekte
				Partikel p = partikel.get(i);
				p.draw();
				if (p.lifetime <= 0) {
					partikel.remove(i);
					i--;
				}
			}
			if (playerHp > 0) { // Zeichne keine weiteren Elemente, wenn der
								// Spieler tot ist

				for (int i = 0; i < items.size(); i++) { // for: Zeichnen/Entfernen
															// der
															// Item-Objekte
					Item q = items.get(i);
					q.draw();
					if (q.lifetime <= 0) {
						items.remove(i);
						i--;
					}

				} // for

				for (int i = 0; i < projektile.size(); i++) { // for: Zeichnen/Entfernen
																// der
																// Projektil-Objekte
					Projektil q = projektile.get(i);
					q.draw();
					if (q.lifetime <= 0) {
						projektile.remove(i);
						i--;
					}
				}
				for (int i = 0; i < heilPartikel.size(); i++) { // for:
																// Zeichnen/Entfernen
																// der
																// HeilPartikel-Objekte
					HeilPartikel h = heilPartikel.get(i);
					h.draw();
					if (h.lifetime <= 0) {
						heilPartikel.remove(i);
						i--;
					}
				}
				// Enemies added during this loop, such as Quad splits and KleinerKreis, go to the
				// end. Because size() is read again on every pass, they are drawn in the same
				// frame.
				for (int i = 0; i < gegner.size(); i++) { // for: Zeichnen/Entfernen
															// der
															// Gegner-Objekte
					Gegner g = gegner.get(i);
					g.draw(projektile);
					g.collision();
					// hp can reach 0 from a projectile, from touching the player, or from
					// hitPlayer clearing the enemies near it. Each kill leaves 10 sparks and 0 to
					// 4 healing particles.
					if (g.hp <= 0) {
						for (int j = 0; j < 10; j++) {
							partikel.add(new Partikel(g.pos.copy()));
						}
						g.spawnHeilPartikel();
						gegner.remove(i);
						if (!mute)
							explode.play();
						i--;
					}

				}
			}

			fill(255, 0, 0);// rot
			player(playerPos.x, playerPos.y);// Zeichenfunktin fuer den Spieler
			popMatrix();

			drawItemEnergy();
			drawLebensBalken();
			handleItem();
			drawMuteSymbol();

			fill(255);
			stroke(255);

			// Mit der Muteschaltflaeche werden alle Soundeffekte stumm
			// geschaltet oder mit dem Klick erneut wieder laut. Der
			// Unumschaltungszustand wird abgespeichert.

			// Anzeige des Spielstands auf dem Schirm:
			textSize(40);
			text(itemEnergy == 0 ? "Energy: " + playerHp + "%\nScore: " + playerScore + "\nWave: " + wave
					: "Energy: " + playerHp + "%            Item Energy: " + itemEnergy + "/200\n" + "Score: "
							+ playerScore + "\nWave: " + wave,
					50, 120);// im Falle, dass die Fuellung der Item-Energie 0
								// ist, wird sie nicht angezeigt
			textSize(80);
			if (gegner.size() > 0) {
				noStroke();
				fill(255);
				// The x position uses the width of a seven-digit sample, so the text's left edge
				// does not move as the count changes.
				text("Enemies left: " + gegner.size(), width - textWidth("Enemies left: 1000000"), 80);
			}
			if (waveDownTime > 0 && playerHp > 0) {// Anzeige des Textes "Wave
													// clear!" oder "New Wave
													// approaching!" wann
													// angebracht
				noStroke();

				textSize(100);
				// waveDownTime counts 120 down to 1. From 119 to 61 "Wave clear!" fades out: at 90
				// its alpha is (90-60)*255/60 = 127.5. From 60 to 1 the second text fades out the
				// same way. Before wave 1 neither text is shown.
				if (waveDownTime < 120 && wave > 0) {// wenn waveDownTime
														// kleiner 120 ist und
														// schon eine Welle lief,
														// wird der Text
														// angezeigt
					if (waveDownTime > 60) {// wenn waveDownTime groesser 60
											// ist wird der Text "Wave clear!"
											// angezeigt
						fill(255, (waveDownTime - 60) * 255 / 60f); // Transparenzeffekt
						text("Wave clear!", width / 2 - textWidth("Wave clear!") / 2, height * 0.25f);
					} else {// ansonsten wird der Text "New Wave approaching!"
							// angezeigt
						fill(255, waveDownTime * 255 / 60f);// gleiches Prinzip
															// wie eben
						text("New Wave approaching!", width / 2 - textWidth("New Wave approaching!") / 2, height * 0.25f);
					}
				}

			}

		} else {// wenn pauseCounter == 0 (Spiel pausiert): Anzeige von
				// zwei blinkenden Rechtecken
			strokeWeight(5);
			// Brightness follows half a sine over 180 frames, a 3 s pulse. Stroke and fill move in
			// opposite directions.
			stroke(255f * (1 - sin((frameCount % 180 / 180f) * PI)));// Linie
																		// ueberlagert
																		// mit
																		// Transarenz
			fill(255f * sin((frameCount % 180 / 180f) * PI));
			rectMode(CENTER);
			rect(width / 2 - 100, height / 2, 150, 500);
			rect(width / 2 + 100, height / 2, 150, 500);
			rectMode(CORNER);
		}

		strokeWeight(1);
		pads(); // erneutes Zeichnen der Pads damit, sie ueber den anderen
				// Elementen angezeigt werden
	}

	// Anzeigemethode fuer den Game-Over-Bildschirm
	public void drawGameOverScreen() {
		background(0); // Bildschirm in schwarz
		drawMenuGrid();
		// editieren der Game Over-Textgroesse
		fill(255, 0, 0); // jetzt rot
		textSize(200 * height / 1080);
		text("Game Over!", width / 2 - textWidth("Game Over!") / 2, 300 * height / 1080);
		// editieren der Scoreanzeige-Textgroesse
		fill(255);
		textSize(60 * height / 1080);
		if (newHighScore) {
			// Wenn ein neuer Highscore erreicht wurde, erscheint ein "New
			// Record!"-Text neben dem Score
			text("Score: " + scoreAnzeige + " New Record!", width / 2 - textWidth("Score: 10000") / 2, 500 * height / 1080);
		} else {
			text("Score: " + scoreAnzeige, width / 2 - textWidth("Score: 10000") / 2, 500 * height / 1080);
		}
		textSize(100 * height / 1080);
		if (newHighestWave) {
			// Wenn ein neuer Waverecord aufgestelt wurde, erscheint
			// ein "New Record!"-Text neben der Wellenanzeige

			text("Wave: " + waveAnzeige + " New Record!", width / 2 - textWidth("Score: 10000") / 2, 600 * height / 1080);
		} else {
			text("Wave: " + waveAnzeige, width / 2 - textWidth("Score: 10000") / 2, 600 * height / 1080);
		}
		// zwei Schaltflaechen: eine, um das Spiel neu zu starten, die andere,
		// um zum Hauptmenue zurueckzukehren
		drawMenuButton(width / 2 - height * 500 / 1080, 750 * height / 1080, height * 480 / 1080, 200 * height / 1080);
		drawStartButton(width / 2 + height * 20 / 1080, 750 * height / 1080, height * 480 / 1080, 200 * height / 1080);

		// Animation des Hochzaehlens der Score-Anzeige bis zur Score des
		// letzten Spiels
		if (scoreAnzeige < lastScore) {
			// The count-up takes about 180 frames. A lastScore of 900 rises by 5 per frame, one
			// under 180 by 1. The clamp below stops it from overshooting.
			scoreAnzeige += Math.max(1, lastScore / 180);
		}
		if (scoreAnzeige > lastScore)
			scoreAnzeige = lastScore;

	}

	// Zeichenfunktion fuer den Gegner
	public void drawGegner(PVector position, float groesse, float drehung, float arm) {
		// Ansteuerungsmarkierung des Gegners
		drawWarnMarks(position);
		/* "Normale" Form des Gegners mit rotierenden Dreiecken */
		pushMatrix();
		translate(position.x, position.y);
		rotate(drehung);
		strokeWeight(3);
		line(0, -groesse / 2 - arm, 0, groesse / 2 + arm);
		line(-groesse / 2 - arm, 0, groesse / 2 + arm, 0);
		// Spark particles only appear during play, not for the menu icon.
		if (arm > 0 && frameCount % 2 == 0 && mode == 1) {
			partikel.add(new Partikel(position.copy().add(new PVector(0, -groesse / 2 - arm).rotate(drehung)),
					new PVector(1, 0)));
			partikel.add(new Partikel(position.copy().add(new PVector(0, groesse / 2 + arm).rotate(drehung)),
					new PVector(1, 0)));
			partikel.add(new Partikel(position.copy().add(new PVector(-groesse / 2 - arm, 0).rotate(drehung)),
					new PVector(1, 0)));
			partikel.add(new Partikel(position.copy().add(new PVector(groesse / 2 + arm, 0).rotate(drehung)),
					new PVector(1, 0)));
		}
		noFill();
		triangle(0, -groesse / 4 - arm, -groesse / 4, -groesse / 2 - arm, groesse / 4, -groesse / 2 - arm);
		triangle(0, groesse / 4 + arm, -groesse / 4, groesse / 2 + arm, groesse / 4, groesse / 2 + arm);
		triangle(-groesse / 4 - arm, 0, -groesse / 2 - arm, groesse / 4, -groesse / 2 - arm, -groesse / 4);
		triangle(groesse / 4 + arm, 0, groesse / 2 + arm, -groesse / 4, groesse / 2 + arm, groesse / 4);
		popMatrix();

	}

	// Eine Zeichenmethode für das im Hintergrund sichtbare Grid
	public void drawGrid() {
		stroke(255, 0, 0);
		strokeWeight(1);
		for (int i = 0; i < 25; i++) {
			line(0, gridSize * i, gridSize * 24, gridSize * i);
			line(gridSize * i, 0, gridSize * i, gridSize * 24);
		}

	}

	// Zeichenfunktion für den Highscore-Text
	public void drawHighScore(float x, float y) {
		noStroke();
		fill(255);
		textSize(80 * height / 1080);
		text("Highscore: " + anzeigeHighScore + " Highest Wave: " + anzeigeHighestWave,
				x - textWidth("Highscore: " + anzeigeHighScore + " Highest Wave: " + anzeigeHighestWave) / 2, y);
	}

	// eine Methode, um ein Bild rotiert zu zeichnen
	public void drawImageRot(PImage img, PVector pos, float w, float h, float rot) {
		pushMatrix();
		translate(pos.x, pos.y);
		rotate(rot);
		image(img, 0, 0, w, h);
		popMatrix();
	}

	// Eine Anzeigemethode für den Titel-Schriftzug "Choose Enemy Types:" im
	// Gegner-Ausswahlmenue
	public void drawInfo() {
		fill(255, 0, 200);
		noStroke();
		textSize(100);
		text("Choose Enemy Types:", width / 2 - textWidth("Choose Enemy Types:") / 2, 100);
	}

	// Zeichenmethode für die Item-Energie oben auf dem Schirm
	public void drawItemEnergy() {
		if (itemEnergy > 0) {
			noStroke();
			if (itemEnergy == 200) { // Wenn die Item-Energie-Balken voll
										// gefuellt ist, blinkt er grün auf dem
										// Schirm
				if (frameCount % 10 < 5) {
					fill(0, 255, 0);
					rect(400, 20, 600, 50);
				}

			} else { // ansonsten wird die Item-Energie in Blau angezeigt, wenn
						// der Spieler regeneriert und das Leben 100%
						// beträgt, sonst orange-gelb; dabei wird der Wert der
						// Energie *3 (in Pixel von links bis Ende des
						// gefuellten Balkens) genommen
				if (hpRegen > 0 && playerHp >= 100) {
					fill(50, 50, 255); // blau
				} else {
					fill(255, 200, 0); // orange-gelb
				}
				// 3 px per point; 200 fills the 600 px frame.
				rect(400, 20, itemEnergy * 3, 50);
			}

			// Überlagern des Balkens mit einem weissen Balken auf gleicher
			// Position mit fester Laenge (3*200=600 Pixel), damit der Balken
			// einen festen Rahmen bekommt
			strokeWeight(1);
			stroke(255);
			noFill();
			rect(400, 20, 200 * 3, 50);

		}
	}

	/* Zeichnet den Lebensbalken */
	public void drawLebensBalken() {
		noStroke();// Lebensbalken farblich gekennzeichnet: normal blau, kurz vor
					// tot rot blinkend
		if (playerHp > 40) {
			fill(50, 50, 255); // blau
		} else if (frameCount % 6 < 3) {
			fill(255, 0, 0); // rot
		} else {
			noFill();
		}
		// HeilPartikel sets hpRegen to 1, and it is counted down here. drawItemEnergy runs earlier
		// in the frame and still sees it, so each pickup recolours both bars for one frame.
		if (hpRegen > 0) { // Waehrend der Regeneration wird der Lebensbalken
							// in orange/gelb angezeigt
			hpRegen--;
			if (playerHp < 100) { // Wenn das Leben unter 100% liegt, wird orange
									// angezeigt
				fill(255, 200, 0); // orange/gelb
			}
		}
		// 3 px per energy point; 100 gives the full 300 px frame. Negative values draw nothing.
		rect(50, 20, max(0, playerHp) * 3, 50);// Anzeige des Lebensbalkens

		// Ueberlagern des Balkens mit einem weissen Balken auf gleicher
		// Position mit fester Laenge (3*100), damit der Balken einen festen
		// Rahmen bekommt
		strokeWeight(1);
		stroke(255); // weiss
		noFill(); // durchsichtig
		rect(50, 20, 3 * 100, 50);

		stroke(255); // weiss
		fill(255); // weiss
	}

	// Zeichenfunktio fuer den Menü-Bildschirm
	public void drawMenu() {
		background(0); // Bildschrim in schwarz fuellen
		drawMenuGrid(); // Hintergrundgitter des Menue-Bildschirm

		drawTitle(); // Schriftzug "Vector Waves"
		drawHighScore(width / 2, 400 * height / 1080);// Anzeige des Highstore
														// inkl. der am
														// Weitesten erreichten
														// Welle
		drawStartButton(width / 2 - 500, 500 * height / 1080, 1000, 200 * height / 1080);// Anzeige
																							// des
																							// "Play"-Buttons
		drawChooseEnemyButton(width / 2 - 500, 750 * height / 1080, 1000, 200 * height / 1080);// Anzeige
																								// des
																								// "Choose
																								// Enemy
																								// Types"-Buttons

		/* Zeichnen der Partikel, wenn der Schriftzug zusammentrifft */
		if (t < 1) {
			// t grows by about 10% of itself per frame, plus a small start, so the two words speed
			// up as they meet. From 0 it goes 0.001, 0.0021, and so on.
			t += (t + 0.01f) * 0.1f; // t wird erhoeht
		}
		// t is clamped to exactly 1, so this burst happens once. Later frames fail the > 1 test
		// until a button puts t back to 0.
		if (t > 1) {
			t = 1;

			textSize(200 * height / 1080);
			for (int i = 0; i < 100; i++) {
				partikel.add(new Partikel(new PVector(
						(width / 2 - textWidth("Vector Waves") / 2) + textWidth("Vector"), 200 * height / 1080 + random(100))));
			}
			if (!mute)
				explode.play();

		}
		// Partikel werden gezeichnet und entfernt, sobald ihre Lebenszeit
		// <= 0 ist
		for (int i = 0; i < partikel.size(); i++) {
			Partikel p = partikel.get(i);
			p.draw();
			if (p.lifetime <= 0) {
				partikel.remove(i);
				i--;
			}
		}
	}

	/* Zeichnet "Main Menue"-Button */
	public void drawMenuButton(float x, float y, float w, float h) {
		// Anzeigen des Menuebuttons:
		if (mouseInRect(x, y, w, h) && mousePressed) {
			mousePressed = false;
			t = 0;

			mode = 0;
			newHighScore = false;
			newHighestWave = false;
			partikel.clear();
			anzeigeHighScore = getHighScore(enemyComb);
			anzeigeHighestWave = getWave(enemyComb);

			if (!mute)
				select.play();
		}

		stroke(255);
		fill(100, 0, 0);

		rect(x, y, w, h);
		fill(255);

		textSize(100 * height / 1080);
		text("Menu", x + w / 2 - textWidth("Menu") / 2, y + h * 0.65f);

	}

	/* Zeichnet das Koordinatensystem im Hintergrund */
	public void drawMenuGrid() {
		for (int i = 0; i <= width / gridSize; i++) {
			strokeWeight(1);
			stroke(255, 0, 0);
			line(i * gridSize, 0, i * gridSize, height);
			line(0, i * gridSize, width, i * gridSize);
		}

	}

	public void drawMuteSymbol() {
		imageMode(CORNER);
		int sx = width - muteSymbol.width - 50;
		int sy = 50;

		image(muteSymbol, sx, sy);
		if (mute) {
			stroke(255, 0, 0);
			strokeWeight(5);
			line(sx, sy, sx + muteSymbol.width, sy + muteSymbol.height);
		}

		// The switch is saved at once, so it still holds after a restart.
		if (mousePressed && mouseInRect(sx, sy, muteSymbol.width, muteSymbol.height)) {
			mousePressed = false;
			mute = !mute;
			setMuted(mute);
		}
	}

	/* Zeichnet die Rakete */
	public void drawRocket(PVector position, float groesse, float drehung) {
		drawWarnMarks(position);
		strokeWeight(3);
		noFill();
		pushMatrix();
		translate(position.x, position.y);
		rotate(drehung);
		triangle(0, -groesse / 2, -groesse / 4, groesse / 4, groesse / 4, groesse / 4);
		popMatrix();

	}

	/* Zeichnet "Play"-Button */
	public void drawStartButton(float x, float y, float w, float h) {

		rectMode(CORNER);
		// Anzeigen des Startbuttons
		if (mouseInRect(x, y, w, h) && mousePressed) {
			mousePressed = false;
			t = 0;
			newHighScore = false;
			newHighestWave = false;
			mode = 1;
			partikel.clear();

			if (!mute)
				select.play();
			checkAd();
			hideBanner();
		}
		stroke(255);
		fill(100, 0, 0);

		rect(x, y, w, h);
		fill(255);

		textSize(100 * height / 1080);
		text("Play", x + w / 2 - textWidth("Play") / 2, y + h * 0.65f);

	}

	/* Zeichnet den Titel */
	public void drawTitle() {
		textSize(200 * height / 1080);
		// "Vector" wird von links einfliegend in gruen geschrieben
		fill(0, 255, 0);
		// At t = 0 "Vector" starts at the left edge and " Waves" is shifted by width/2. At t = 1
		// both sit centred side by side.
		text("Vector", t * (width / 2 - textWidth("Vector Waves") / 2), 300 * height / 1080);
		// "Waves" wird von rechts einfliegenden in rot geschrieben
		fill(255, 0, 0);
		text(" Waves", width / 2 - textWidth("Vector Waves") / 2 + textWidth("Vector") + (1 - t) * width / 2,
				300 * height / 1080);

	}

	/*
	 * Zeichnet ein Dreieck am Rand, wenn dort ("offstage") Gegner sind;
	 * sonst liegt das Dreieck im Ursprung
	 */
	public void drawWarnMarks(PVector position) {
		float x = 0, y = 0;
		// An enemy outside the visible rectangle gets its marker clamped 50 px inside the screen
		// edge towards it. Otherwise x and y stay 0.
		if (abs(position.x - playerPos.x) > width / 2 || abs(position.y - playerPos.y) > height / 2) {
			if (position.x < playerPos.x) {
				x = max(playerPos.x - width / 2 + 50, position.x);
			} else
				x = min(playerPos.x + width / 2 - 50, position.x);

			if (position.y < playerPos.y) {
				y = max(playerPos.y - height / 2 + 50, position.y);
			} else
				y = min(playerPos.y + height / 2 - 50, position.y);
		}

		noFill();
		strokeWeight(1);

		triangle(x - 25, y + 25, x + 25, y + 25, x, y - 25);

	}

	public int getEnemyComb() {
		// 15 means all four types. It is used when the file is missing or cannot be read.
		int c = 15;
		String data[];

		try {
			data = loadStrings("enemycomb.txt");
			c = parseInt(data[0]);
		} catch (Exception e) {

		}
		return c;
	}

	public int getHighScore(int c) {
		int s = 0;
		String data[];

		try {
			// The file name carries the combination, for example 13_highscore.txt, so records
			// never mix. A missing file counts as 0.
			data = loadStrings(c + "_highscore.txt");
			s = parseInt(data[0]);
		} catch (Exception e) {

		}

		return s;
	}

	public boolean getMuted() {
		boolean b = false;

		try {
			String data[] = loadStrings("muted.txt");
			// Anything but the exact text "true", or a missing file, means sound on.
			b = data[0].equals("true");
		} catch (Exception e) {

		}

		return b;
	}

	/**
	 * Counts how many growing thresholds fit into f. The first costs i, then i+5, i+10 and so on.
	 * With f = wave and i = 5, one extra shot comes at wave 5, two at wave 15, three at wave 30
	 * and four at wave 50. Wave 12 gives 1 (12-5 = 7, which is less than 10). f of 0 or less gives
	 * 0.
	 */
	public int getNumShots(int f, int i) {
		if (f <= 0)
			return 0;
		if (f - i >= 0) {
			return getNumShots(f - i, i + 5) + 1;
		} else
			return 0;
	}

	public int getWave(int c) {

		int s = 0;
		String data[];
		try {
			data = loadStrings(c + "_wave.txt");
			s = parseInt(data[0]);
		} catch (Exception e) {

		}
		return s;
	}

	public void handleItem() {
		if (itemActiveCounter > 0) {
			noStroke();
			fill(255);
			// The bar is 1 px per 3 frames left, inside a 200 px frame.
			rect(width / 2 - 100, height / 2 - gridSize / 2, itemActiveCounter / 3, 20);
			strokeWeight(1);
			stroke(255);
			noFill();
			rect(width / 2 - 100, height / 2 - gridSize / 2, 200, 20);
			itemActiveCounter--;
		}
	}

	public void hideBanner() {
		// Wir verstecken das Banner, dafür müssen wir auf den UI-Thread wechseln
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.GONE);
			}
		});
	}

	/*
	 * Methode, um Angriffe auf den Spieler abzuwickeln: wenn kein Barrier
	 * aktiv, fuegt er dem Spieler 40 Schaden zu und vernichtet Gegner in der
	 * Naehe. Sobald das Leben 0 oder weniger ist, ist er "tot"
	 */
	public void hitPlayer() {
		// After a hit, 60 frames of barrier absorb further hits; a new run starts with 120. Every
		// enemy within 300 px of the player is killed along with the hit.
		if (barrier <= 0) {
			barrier = 60;
			playerHp -= 40;
			for (int i = 0; i < gegner.size(); i++) {
				Gegner g = gegner.get(i);
				if (playerPos.dist(g.pos) < 300)
					g.hp = 0;
			}
		}
		// Energy is held at 0 and the player bursts into 100 particles. player() waits for these
		// particles to run out before it opens the game-over screen.
		if (playerHp <= 0) {
			playerHp = 0;
			for (int i = 0; i < 100; i++) {
				partikel.add(new Partikel(playerPos.copy()));
			}
		}

		// The sound plays on every call, also while the barrier takes the hit.
		if (!mute)
			player_hit.play();

	}

	/*
	 * Interpolations-Methode: gibt den Punkt auf der Linie zwischen a und b,
	 * nachdem im Anteil i zurueckgelegt wurde, zurueck
	 */
	public PVector interpolate(PVector a, PVector b, float i) {

		return new PVector(a.x * (1 - i) + b.x * i, a.y * (1 - i) + b.y * i);
	}

	/**
	 * The selected types are kept as a sum of the powers of two in enemyCodes. This walks down
	 * from the highest code to just above `enemy` and takes off every code that still fits, then
	 * checks whether what is left still holds enemyCodes[enemy]. Example: comb 13 (8+4+1) with
	 * enemy 1 (code 2) leaves 13-8-4 = 1, which is less than 2, so the result is false. For enemy
	 * 2 it leaves 5, which is at least 4, so the result is true. For comb from 0 to 15 this
	 * matches a test of that single bit. The fixed start at 3 ties it to exactly four codes.
	 */
	public boolean isEnemyInComb(int enemy, int comb) {
		for (int i = 3; i > enemy; i--) {
			if (comb - enemyCodes[i] >= 0) {
				comb -= enemyCodes[i];
			}
		}
		if (comb - enemyCodes[enemy] >= 0)
			return true;
		else
			return false;
	}

	/* Ist Vektor v im Rechteck bzw. auf dem Bildschirm? */
	public boolean isInRect(PVector v, float x, float y, float w, float h) {
		if (v.x >= x && v.x <= x + w) {
			if (v.y >= y && v.y <= y + h) {
				return true;
			}
		}

		return false;
	}

	public void loadSounds() {
		explode = new SoundFile(this, "Sounds/explode.wav");
		enemy_hit = new SoundFile(this, "Sounds/enemy_hit.wav");
		player_hit = new SoundFile(this, "Sounds/player_hit.wav");
		deflect = new SoundFile(this, "Sounds/deflect.wav");
		select = new SoundFile(this, "Sounds/select.wav");
		shoot = new SoundFile(this, "Sounds/shoot.wav");
		pickup = new SoundFile(this, "Sounds/pickup.wav");
		pick_item = new SoundFile(this, "Sounds/pick_item.wav");
		death = new SoundFile(this, "Sounds/death.wav");
	}

	/*
	 * Ist der Mauszeiger innerhalb des Rechteck-Bereichs, der durch die
	 * uebergebenen Parameter beschrieben wird?
	 */
	public boolean mouseInRect(float x, float y, float w, float h) {
		// wenn der Mauszeiger in der Breite des Bereichs (Breite des
		// Rechteck-Bereichs) ist
		if (mouseX >= x && mouseX <= x + w) {
			// wenn der Mauszeiger in der Hoehe des Bereichs (Hoehe des
			// Rechteck-Bereichs) ist
			if (mouseY >= y && mouseY <= y + h) {
				return true; // Maus ist im Bereich
			}
		}
		// Wenn der Mauszeiger nicht in der Breite oder Hoehe des Bereichs ist
		return false;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// We get the surface window and the set the overlay params
		Window window = this.getWindow();
		RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		relativeLayout.setGravity(Gravity.BOTTOM);

		// We create a banner at the bottom of the activity
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adLoadFailed = true;
				adLoaded = false;
				println("___________________");
				println("Banner");
				println("Error, Ad load failed, Code: " + errorCode);
				println("___________________");

			}
		});

		relativeLayout.addView(adView);

		AdRequest adReq = new AdRequest.Builder().build();
		adView.loadAd(adReq);

		// The banner starts hidden. showBanner makes it visible in the menu and on the game-over
		// screen; hideBanner hides it when a game starts.
		adView.setVisibility(View.GONE);

		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				adOpen = false;
				adLoaded = false;
				// A new interstitial is requested right after the last one closes, so adLoaded can
				// become true again.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());

			}

			public void onAdClicked() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				adLoadFailed = true;
				adLoaded = false;
				println("___________________");
				println("Interstitial");
				println("Error, Ad load failed, Code: " + errorCode);
				println("___________________");

			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdLoaded() {
				adLoaded = true;
				adLoadFailed = false;

			}

			@Override
			public void onAdOpened() {
				adOpen = true;

			}
		});

		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		// The layout goes on top of the sketch surface, and its BOTTOM gravity puts the banner at
		// the lower edge.
		window.addContentView(relativeLayout, layoutParams);

	}

	public void pads() { // Zeichnen der virtuellen Touchpads
		boolean left = false, right = false;// flags, dass der linke bzw. rechte
											// Pad beruehrt werden
		fill(100, 100, 100, 100);
		stroke(255);
		ellipse(lPadCenter.x, lPadCenter.y, height / 2 * 0.75f, height / 2 * 0.75f);// Anzeige
																					// des
																					// linken
																					// Pads
		ellipse(rPadCenter.x, rPadCenter.y, height / 2 * 0.75f, height / 2 * 0.75f);// Anzeige
																					// des
																					// rechten
																					// Pads
		try { // try, weil die Touchpoints waehrend des Durchlaufs veraendert
				// werden koennen
			for (PVector p : points) {// alle beruehrte Punkte werden als Kreise
										// farblich gekennzeichnet
				// da bei jedem Frame ellipse neu gezeichnet wird, sind die
				// Kreise nur einen Frame lang zu sehen
				// wenn p im linken Pad gelegen ist, ist Flag-left = true
				if (p.dist(lPadCenter) < lPadTriggerDistance && left == false) {
					left = true;
					// Once a finger is inside the pad, the catch radius widens from height/4 to
					// width/2. A thumb that slides past the drawn circle keeps steering until it
					// is lifted. The same applies to the right pad with width/3.
					if (lPadTriggerDistance == height / 4.0f) {// bei Beruehren des
															// linken Pads wird die
															// Sensibilitaet auf max
															// angezogen
						lPadTriggerDistance = width / 2.0f;
					}
					ellipse(p.x, p.y, 150, 150);
					flugRichtung.x = p.x - lPadCenter.x;
					flugRichtung.y = p.y - lPadCenter.y;
					if (playerHp > 0) {

						// The player moves 10 px per frame along the pad direction, whatever the
						// drag length. The clamps below keep the position on the 24 x 24 cell
						// field.
						playerPos.x += flugRichtung.normalize().x * 10;
						playerPos.y += flugRichtung.normalize().y * 10;
					}
					// Nicht über den gesamten Rand hinausbewegen
					if (playerPos.x < 0)
						playerPos.x = 0;
					if (playerPos.x > gridSize * 24)
						playerPos.x = gridSize * 24;
					if (playerPos.y < 0)
						playerPos.y = 0;
					if (playerPos.y > gridSize * 24)
						playerPos.y = gridSize * 24;
					// verschiedene Rotationen je nach "Flugrichtung"
					if (p.x < lPadCenter.x) {
						// angleBetween only returns 0..PI. Mirroring it for points left of the
						// centre gives the full turn, so the ship image faces the drag direction.
						rot = TWO_PI - PVector.angleBetween(flugRichtung, up);
					} else
						rot = PVector.angleBetween(flugRichtung, up);

				}
				// wenn p im rechten Pad gelegen ist, ist Flag-right = true
				if (p.dist(rPadCenter) < rPadTriggerDistance && right == false) {
					right = true;
					if (rPadTriggerDistance == height / 4.0f) {
						rPadTriggerDistance = width / 3.0f;
					}
					ellipse(p.x, p.y, 150, 150);
					schussRichtung.x = p.x - rPadCenter.x;
					schussRichtung.y = p.y - rPadCenter.y;

					// Between volleys there is a wait of 10 frames, or 2 while an item is active.
					// At 60 fps that is 6 volleys per second normally and 20 with the item.
					if (schussCounter > 0) {
						schussCounter--;

					} else {

						if (playerHp > 0) {
							if (itemActiveCounter > 0) {
								schussCounter = 2;
							} else {
								schussCounter = 10; // sobald der Spieler
													// schiesst,
													// beträgt schussCounter 10
													// (Wartezeit vor
													// naechstem Schuss)
							}
							int numShot = getNumShots(wave, 5) + 2;

							// This rescales schussRichtung in place to 100 px, so the shots start
							// 100 px ahead of the player. Each Projektil gets its own copy because
							// its constructor normalises the vector it is given.
							schussRichtung.normalize().mult(100);

							// This centres the volley on the aim line. The shots lie 0.5 x 100 =
							// 50 px apart, sideways to the aim. With numShot 3, a = 0.5 and the
							// offsets are -50, 0 and +50 px. With numShot 4 they are -75, -25, 25
							// and 75 px.
							float a = (numShot - 1) * (0.5f / 2f);

							for (int i = 0; i < numShot; i++) {
								projektile.add(new Projektil(
										playerPos.copy().add(schussRichtung).add(new PVector(schussRichtung.y,
												schussRichtung.x * -1).mult((0.5f * i) - a)),
										schussRichtung.copy()));

							}
							if (!mute)
								shoot.play();

						}
					}
				}
			}
			// wenn ein Pad nicht beruehrt wird, wird seine Sensibilitaet
			// zurueckgesetzt
			if (left == false) {
				// No finger hit this pad this frame, so its radius goes back to the small size. A
				// new touch must start inside the drawn circle.
				lPadTriggerDistance = height / 4.0f;
			}
			if (right == false) {
				rPadTriggerDistance = height / 4.0f;
			}
		} catch (Exception e) {}
	}

	/* Zeichnet den Spielercharakter */
	public void player(float x, float y) {
		if (playerHp > 0) {
			pushMatrix();
			translate(x, y);
			rotate(rot);
			imageMode(CENTER);
			image(playerImage, 0, 0, gridSize, gridSize);
			// wenn Barrier aktiv ist wird der Schild (blauer ableuchtender
			// Kreis) um den Spielercharakter angezeigt
			if (barrier > 0) {
				// The barrier counts down only here, so it runs out only while the player is alive
				// and drawn.
				barrier--;
				strokeWeight(3);
				stroke(255);
				fill(100, 100, 255, 100);
				ellipse(0, 0, 200, 200);
				// While the shield is up, healing particles within 200 px vanish without being
				// collected.
				for (int i = 0; i < heilPartikel.size(); i++) {
					HeilPartikel h = heilPartikel.get(i);
					if (playerPos.dist(h.pos) < 200)
						h.lifetime = 0;
				}
			}
			popMatrix();
		} else {
			// Wenn der Spieler tot ist:
			// wenn Sound für den tod nocht nicht abgespielt wurde:
			if (death_sound_played == false) {

				if (!mute)
					death.play();
				death_sound_played = true;
			}
			// wenn am Ende der Partikelexplosion alle Partikel ausgeplayt sind
			// (Dann:)
			// Anzeigen des Game-Overs-Bildschirm und speichern des Highscores
			if (partikel.size() == 0) {
				// Records are read back and compared per enemy combination, so every mix of types
				// keeps its own high score and wave.
				if (getHighScore(enemyComb) < playerScore) {
					setHighScore(enemyComb, playerScore);
					newHighScore = true;
				}
				if (getWave(enemyComb) < wave) {
					setWave(enemyComb, wave);
					newHighestWave = true;
				}

				// cleanup has to come after the record checks, because it resets playerScore and
				// wave. Setting scoreAnzeige to 0 starts the count-up on the game-over screen.
				cleanup();
				mode = 2;
				mousePressed = false;
				scoreAnzeige = 0;
				showBanner();
			}

		}
	}

	public void setEnemyComb(int c) {
		saveStrings("enemycomb.txt", new String[] { "" + c });
	}

	public void setHighScore(int c, int s) {
		String[] data = new String[1];
		data[0] = "" + s;
		saveStrings(c + "_highscore.txt", data);
	}

	public void setMuted(boolean b) {
		String[] data = new String[1];
		if (b)
			data[0] = "true";
		else
			data[0] = "false";
		try {
			saveStrings("muted.txt", data);
		} catch (Exception e) {

		}

	}

	public void setWave(int c, int s) {
		String[] data = new String[1];
		data[0] = "" + s;
		saveStrings(c + "_wave.txt", data);
	}

	public void settings() {
		fullScreen();
	}

	
	// setup-Methode, die einmal ausgefuehrt wird
	public void setup() {
		frameRate(60);
		orientation(LANDSCAPE);// fester Bildschirm im Landscape-Modus
		textFont(createFont("aesymatt.ttf", 40));// Programmschriftart wird auf
													// "aesymatt.ttf"
													// gesetzt, Schriftgroesse
													// auf 40
		textSize(40);
		// Instanziierung und Positionierung des linken und rechten Pads:
		lPadCenter = new PVector(height * 0.25f, height * 0.75f);
		rPadCenter = new PVector(width - height * 0.25f, height * 0.75f);
		// Alle Bilder im Programm werden zentriert gestellt:
		imageMode(CENTER);

		// Bilder fuer verschiedene Anwendungen:
		playerImage = loadImage("player.png");
		logo1 = loadImage("logo1.png");
		logo2 = loadImage("logo2.png");
		muteSymbol = loadImage("muteSymbol.png");

		// The field is 24 cells of height/5, so 4.8 screen heights wide. At height 1080 a cell is
		// 216 px, the field is 5184 px and the player starts at the centre, 2592.
		gridSize = height / 5;
		playerPos = new PVector(gridSize * 12, gridSize * 12);

		enemyComb = getEnemyComb();
		if (enemyComb == 0) {
			enemyComb = 1;
			setEnemyComb(enemyComb);
		}
		anzeigeHighScore = getHighScore(enemyComb);
		anzeigeHighestWave = getWave(enemyComb);
		loadSounds();

		mute = getMuted();
	}

	public void showBanner() {

		// Wir zeigen das Banner an, dafür müssen wir auf den UI-Thread wechseln
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void showInterstitial() {

		// Ad views may only be used on the Android UI thread, and this is called from the drawing
		// code.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd.show();

			}
		});

	}

	// Anzeigemethode fuer den Programmzustand 4: Logo-Anzeige
	public void showLogo() {
		// The overlay alpha is |2*(timer%180)/180 - 1|. It is 255 at 0, 0 at 90 (logo fully
		// visible) and 255 again at 180. With 2 added per frame, each logo takes 90 frames.
		background(0);
		// Deckkraft der schwarzen Ueberlagerung:
		float overlayOpacity = abs(logo_timer % 180 / 180f * 2 - 1);
		imageMode(CENTER);
		rectMode(CENTER);
		noStroke();
		fill(0, 0, 0, overlayOpacity * 255);
		// Anzeigen des Logobildes, das ein- und ausgeblendet wird
		if (logo_timer < 180) {
			image(logo1, width / 2, height / 2);
			rect(width / 2, height / 2, logo1.width, logo1.height);
		} else {
			image(logo2, width / 2, height / 2);
			rect(width / 2, height / 2, logo2.width, logo2.height);
		}

		rectMode(CORNER);
		// At 360 the two logos are done after 180 frames, about 3 s at 60 fps.
		if (logo_timer >= 360) { // sobald der logo_timer >= 360
			mode = 0;
			showBanner();
		}

		logo_timer += 2;// Erhoehung des unsichtbare Counters um 2 pro Frame
	}

	// Methode, um zufälligen Gegner an anderer Stelle zu spawnen:
	public void spawnRandomEnemy(float x, float y) {
		int type = (int) random(0, num_enemy_types);

		// enemyComb must hold at least one of the four codes, or this loop never ends. For that
		// reason setup replaces a stored 0 with 1, and the back button is hidden while the
		// selection is empty.
		while (!isEnemyInComb(type, enemyComb)) {
			type = (int) random(0, num_enemy_types);
		}

		switch (type) {
		case 0:
			spawner.add(new Spawner(new Gegner(new PVector(x, y)), (int) random(300)));
			break;
		case 1:
			spawner.add(new Spawner(new Quad(new PVector(x, y)), (int) random(300)));
			break;
		case 2:
			spawner.add(new Spawner(new Rocket(new PVector(x, y)), (int) random(300)));
			break;
		case 3:

			spawner.add(new Spawner(new Kreis(new PVector(x, y)), (int) random(300)));
			break;
		// Erweiterbar für weitere Gegner-Klassen
		default:

			break;

		}
	}

	public void spawnWave() {// Methode, die den Spawn der Gegerwellen
								// übernimmt:
		if (waveDownTime == 0) {// Spawn erst erfolgen, wenn der waveDownTimer
								// wieder null ist
			if (itemEnergy == 200) {
				// Full item energy is turned into one item somewhere on the field at the start of
				// the next wave.
				items.add(new Item(new PVector(random(gridSize * 24), random(gridSize * 24))));
				itemEnergy = 0;
			}

			waveDownTime = 120; // zwei Sekunden unsichtbarer Zaehler bis zur
								// naechsten Welle
			wave++; // vor der ersten Welle ist wave = 0
			// Wave 1 brings 6 enemies, wave 2 brings 8 and wave 3 brings 9. The fraction is
			// dropped.
			int n = (int) (5 + wave * 1.5f);
			for (int i = 0; i < n; i++) {
				// The corner index 0..3 picks one of the four field corners, 10 px inside. The
				// enemy's type is chosen on its own in spawnRandomEnemy.
				switch ((int) random(0, num_enemy_types)) {// zufällig wird der
															// Gegner an einer
															// zufälligen Ecke
															// gespawnt
				case 0:
					spawnRandomEnemy(10, 10);
					break;
				case 1:
					spawnRandomEnemy(gridSize * 24 - 10, 10);
					break;
				case 2:
					spawnRandomEnemy(10, gridSize * 24 - 10);
					break;
				case 3:
					spawnRandomEnemy(gridSize * 24 - 10, gridSize * 24 - 10);
					break;
				}
			}
		} else if (playerHp > 0) // wenn waveDown time ungleich 0:
									// waveDownTime wird runtergezählt
			waveDownTime--;
	}

	/**
	 * points is rebuilt from scratch on every event. pads() and the pause check read only this
	 * list.
	 */
	public boolean surfaceTouchEvent(MotionEvent e) {
		pointerCount = e.getPointerCount(); // anzahl der erkannten Touchpunkte

		// bei jedem Event wird das Touchpoint-Array neu gefuellt
		points.clear();
		for (int i = 0; i < pointerCount; i++) { // for-Schleife, wenn mehrere
													// Touches auf dem Schirm
													// sind
			points.add(new PVector(e.getX(i), e.getY(i))); // Touchpoints
															// (Koordinaten der
															// Finger auf dem
															// Schirm) in
															// Touchpoint-Array
			if (e.getActionMasked() == MotionEvent.ACTION_UP) {
				// ACTION_UP means the last finger left the screen. Clearing the list here leaves
				// no touch behind, so the pad stops and the pause countdown can begin.
				points.clear();
			}
		} // for
		return super.surfaceTouchEvent(e);
	}

	// Basisklasse Gegner mit grundlegenden Eigenschaften
	class Gegner {
		PVector pos, v;
		int hp, speed;
		PImage unitImage;
		float rot = 0;
		float rotAdd = 0;
		int armLength = 0;
		/**
		 * This is the body width used for pushing enemies apart. KleinerKreis makes it smaller.
		 */
		int size = gridSize / 2;

		Gegner(PVector pos2) { // Konstruktor des Gegners
			unitImage = loadImage("gegner/normal.png");
			pos = pos2;
			v = new PVector(0, 0);
			hp = 12;
			speed = 9;
			rotAdd = random(-0.1f, 0.1f);

		}

		/* Kollisionsabfrage fuer die Gegner untereinander */
		public void collision() {
			// This loop also meets the enemy itself; the dist > 0 test skips it. Each overlapping
			// neighbour adds a push of 10 px per frame away from it.
			for (int i = 0; i < gegner.size(); i++) {
				Gegner g = gegner.get(i);
				float dist = pos.dist(g.pos);
				if (dist > 0 && dist < size / 2 + armLength + g.size / 2 + g.armLength) {

					partikel.add(new Partikel(interpolate(pos, g.pos, 0.5f)));
					v.add(new PVector((pos.x - g.pos.x) / dist * 10, (pos.y - g.pos.y) / dist * 10));
				}
			}
			pos.add(v);
			// The push decays by 10% per frame. Once a component is at or below 0.1 it is no
			// longer damped.
			if (abs(v.x) > 0.1f) {
				v.x *= 0.9f;
			}
			if (abs(v.y) > 0.1f) {
				v.y *= 0.9f;
			}
		}

		/* Gegner in Zeichen-Methode */
		public void draw(ArrayList<Projektil> myProjektile) {
			stroke(0, 255, 0);
			drawGegner(pos, gridSize / 2, rot, armLength);
			PVector vecToPlayer = playerPos.copy().add(pos.copy().mult(-1));
			vecToPlayer.normalize();
			vecToPlayer.mult(speed);
			pos.add(vecToPlayer);
			rot += rotAdd;

			float dist = playerPos.dist(pos);
			// Kollisionsabfrage der Arme mit dem Spieler: the four arms point along rot and every
			// 90 degrees from it; one hits when the direction to the player is within 10 degrees.
			float armWinkel = abs(degrees(vecToPlayer.heading() - rot)) % 90;
			if (min(armWinkel, 90 - armWinkel) <= 10
					&& dist <= gridSize / 2 + armLength) {
				hitPlayer();
				hp = 0;
			}

			// wenn der Spieler nah an dem Gegner dran ist, wird der Waffenarm
			// laenger, bis er sich vergroessert hat:
			if (dist < gridSize * 1.5f) {
				// The arm grows by 1 px per frame, up to one cell, while the player is within 1.5
				// cells. Otherwise it shrinks again. A longer arm reaches the player from farther
				// away and enlarges the projectile hit radius by half its length.
				if (armLength < gridSize)
					armLength++;
			} else if (armLength > 0)
				armLength--;

			if (dist < gridSize / 2) {
				hitPlayer();
				hp = 0;

			}
			// Kollisionsabfrage zwischen gegener und Projektil
			for (int i = 0; i < myProjektile.size(); i++) {
				Projektil p = myProjektile.get(i);
				// A projectile already spent this frame (lifetime 0) cannot hit a second enemy of
				// this type.
				if (pos.dist(p.pos) < gridSize / 2 + armLength / 2 && p.lifetime > 0) {
					hp--;
					p.lifetime = 0;
					playerScore += 3;
					v.add(p.v.copy().mult(0.2f));
					for (int j = 0; j < 2; j++)
						partikel.add(new Partikel(pos.copy()));
					if (!mute)
						enemy_hit.play();
				}
			}
		}

	

		public void spawnHeilPartikel() { // Anzahl der Heilpartikel, die man
											// sammel kann, nachdem der Gegner
											// getoet wurde
			int n = (int) random(5);
			for (int i = 0; i < n; i++)
				heilPartikel.add(new HeilPartikel(pos));
		}
	}

	class HeilPartikel {
		PVector pos, v;
		int lifetime = 600;
		float t = 1;

		HeilPartikel(PVector pos2) {
			// The position is copied because Gegner.spawnHeilPartikel passes the same vector to
			// every particle and draw moves each one.
			pos = pos2.copy();
			v = new PVector(random(10) - 5, random(10) - 5);
			lifetime += random(100);
		}

		public void draw() {
			// dist is measured before this frame's move. Both the pickup and the homing below use
			// it.
			float dist = pos.dist(playerPos);
			if (lifetime > 0) {
				lifetime--;
				// Pickup heals 1 point up to 100, and nothing while the player is dead. At full
				// energy it adds 1 item energy instead, up to 200.
				if (dist < 10) {
					lifetime = 0;
					if (playerHp < 100) {
						if (playerHp > 0)
							playerHp++;
					} else {
						if (itemEnergy < 200)
							itemEnergy++;
					}
					hpRegen = 1;
					playerScore++;
					if (!mute)
						pickup.play();
				}
			}
			// The starting burst scales with t, which drops by 0.05 per frame, so the scatter
			// slows over about 20 frames.
			if (t > 0) {
				t -= 0.05f;
			}
			pos.add(v.copy().mult(t));
			// This guards against a division by zero in the homing step. Within 200 px the
			// particle moves 12 px per frame towards the player.
			if (dist == 0)
				dist = 0.01f;
			// wenn der Spielercharakter naher an den Partikel ist bewegen sie
			// sich auf den Spieler
			if (dist < 200) {
				pos.x += (playerPos.x - pos.x) / dist * 12;
				pos.y += (playerPos.y - pos.y) / dist * 12;
			}

			strokeWeight(1);
			stroke(255, 255, 0);
			noFill();
			ellipse(pos.x, pos.y, 30, 30);

		}
	}

	// Klasse des Bonus-Items, das dem Spieler eine schnellere Schussfolge
	// beschert fuer 600 Frames
	class Item {
		PVector pos;
		/**
		 * The item stays 3600 frames, one minute at 60 fps.
		 */
		int lifetime = 60 * 60;

		Item(PVector pos2) {
			pos = pos2.copy();
		}

		public void draw() {

			lifetime--;
			if (pos.dist(playerPos) < 100) {
				// Picking it up gives 600 frames (10 s) of fast shooting. handleItem shows this as
				// a bar of up to 600/3 = 200 px.
				itemActiveCounter = 600;
				lifetime = 0;

				if (!mute)
					pick_item.play();
			}
			strokeWeight(1);
			stroke(255 * sin(((frameCount % 30) / 30f) * PI));
			noFill();

			line(pos.x, pos.y, playerPos.x, playerPos.y);
			stroke(255);
			ellipse(pos.x, pos.y, 100, 100);
			// drei schraege Striche werden gezeichnet
			line(pos.x - 40, pos.y + 20, pos.x, pos.y - 20);
			line(pos.x - 20, pos.y + 20, pos.x + 20, pos.y - 20);
			line(pos.x, pos.y + 20, pos.x + 40, pos.y - 20);

		}
	}

	// kleiner Kreis, der beim Tod eines Kreises gespawnt wird
	class KleinerKreis extends Gegner {

		KleinerKreis(PVector pos2) {
			super(pos2);
			hp = 5;
			speed = 8;
			for (int i = 0; i < 2; i++) {
				partikel.add(new Partikel(pos2.copy()));
			}
			size = gridSize / 4;
		}

		public void draw(ArrayList<Projektil> myProjektile) {

			noFill();
			stroke(100, 100, 255);// kreise haben eine blaue Farbe im Spiel
			strokeWeight(3);
			ellipse(pos.x, pos.y, gridSize / 4, gridSize / 4);// kreis wird in
																// der Groesse
																// eines Viertels
																// des Gridfeldes
																// angezeigt
			drawWarnMarks(pos);
			PVector vecToPlayer = playerPos.copy().add(pos.copy().mult(-1));
			vecToPlayer.normalize();// vektor wird normalisiert (Laenge 1)
			vecToPlayer.mult(speed);// der Vektor wird mit der Geschwindigkeit
									// multipliziert
			pos.add(vecToPlayer);// Position des Gegners wird mit Vektor
									// verrechnet
			rot += rotAdd; // Drehung um rotAdd

			float dist = playerPos.dist(pos); // Distanzberechnung Kreis zu Spieler
			// Kollisionsabfrage Spielercharakter und Kreis
			if (dist < gridSize / 4) {
				hitPlayer();
				hp = 0;

			}
			// Kollisionsabfrage zwischen Kreis und Projektil
			for (int i = 0; i < myProjektile.size(); i++) {
				Projektil p = myProjektile.get(i);
				if (pos.dist(p.pos) < gridSize / 4) {
					hp--;
					p.lifetime = 0;
					playerScore += 2;
					v.add(p.v.copy().mult(0.2f));
					for (int j = 0; j < 2; j++)// zwei Partikel werden erzeugt
						partikel.add(new Partikel(pos.copy()));
					if (!mute)
						enemy_hit.play();
				}
			}
		}
	}

	// Kreise, die dem Spieler folgen:
	class Kreis extends Gegner {
		Kreis(PVector pos2) {
			super(pos2);
			hp = 10;
			speed = 8;
		}

		public void draw(ArrayList<Projektil> myProjektile) {
			// Zeichnen der Kreise
			noFill();
			stroke(100, 100, 255);
			strokeWeight(3);
			ellipse(pos.x, pos.y, gridSize / 2, gridSize / 2);
			drawWarnMarks(pos);
			PVector vecToPlayer = playerPos.copy().add(pos.copy().mult(-1)); // zum
																				// Spieler
																				// hin
			vecToPlayer.normalize();
			vecToPlayer.mult(speed);
			pos.add(vecToPlayer);
			rot += rotAdd;

			float dist = playerPos.dist(pos); // Kollision mit Spielercharakter

			if (dist < gridSize / 2) {
				hitPlayer();
				hp = 0;

			}
			// Kollisionsabfrage mit Projektilen
			for (int i = 0; i < myProjektile.size(); i++) {
				Projektil p = myProjektile.get(i);
				if (pos.dist(p.pos) < gridSize / 2) {
					hp--;
					p.lifetime = 0;
					playerScore += 10;
					v.add(p.v.copy().mult(0.2f));
					// The hit that takes a Kreis to 0 hp leaves five KleinerKreis, each placed up
					// to 200 px away on each axis; further hits in the same frame leave none.
					if (hp == 0)
						for (int j = 0; j < 5; j++)
							gegner.add(new KleinerKreis(
									pos.copy().add(new PVector(random(-200, 200), random(-200, 200)))));
					for (int j = 0; j < 2; j++)
						partikel.add(new Partikel(pos.copy()));
					if (!mute)
						enemy_hit.play();
				}
			}

		}
	}

	// Partikel-Objekte fuer Effekte, die nach einer bestimmten Zeit
	// verschwinden
	class Partikel {
		PVector pos, v;
		int lifetime;

		/**
		 * pos is stored without a copy and moved on every draw. Callers must pass a vector that
		 * nothing else uses.
		 */
		Partikel(PVector pos2) {
			pos = pos2;
			v = new PVector(random(-10, 10), random(-10, 10));
			lifetime = (int) random(30, 180);

		}

		Partikel(PVector pos2, PVector v2) {
			pos = pos2;
			v = v2;
			lifetime = (int) random(30, 180);
		}

		public void draw() {
			stroke(255);
			strokeWeight(3);
			line(pos.x, pos.y, pos.x + v.x, pos.y + v.y);
			strokeWeight(1);
			pos.add(v);
			lifetime--;
		}
	}

	// Projektil-Objekt, das der Spieler aus der "Schussspitze" feuert und das 3
	// Sekunden
	// (lifetime = 180) im Spiel verbleibt
	class Projektil {
		PVector pos, v;
		float speed = 40;
		int lifetime = 180;

		Projektil(PVector pos2, PVector v2) {
			pos = pos2;
			// normalize works on the vector passed in, so callers hand over a copy. The speed then
			// becomes 40 px per frame.
			v = v2.normalize();
			v.x *= speed;
			v.y *= speed;
		}

		public void draw() {
			fill(255);
			stroke(255);
			strokeWeight(20);
			line(pos.x, pos.y, pos.x - v.x / 2, pos.y - v.y / 2);
			strokeWeight(1);
			pos.add(v);

			// The visible screen around the player, in field coordinates. A bounce sound plays
			// only for projectiles inside it.
			boolean inRect = isInRect(pos, playerPos.x - width / 2, playerPos.y - height / 2, width, height);
			/*
			 * Das Projektil prallt an den Raendern des Spielfelds ab; der Sound
			 * wird nur abgespielt, wenn es auf dem Bildschirm ist
			 */

			if (pos.x > gridSize * 24) {
				pos.x = gridSize * 24;
				v.x *= -1;
				// A projectile that hits a field edge bounces and keeps only 20 more frames.
				lifetime = 20;
				if (inRect)
					if (!mute)
						deflect.play();
			}
			if (pos.x < 0) {
				pos.x = 0;
				v.x *= -1;
				lifetime = 20;
				if (inRect)
					if (!mute)
						deflect.play();
			}
			if (pos.y > gridSize * 24) {
				pos.y = gridSize * 24;
				v.y *= -1;
				lifetime = 20;
				if (inRect)
					if (!mute)
						deflect.play();
			}
			if (pos.y < 0) {
				pos.y = 0;
				v.y *= -1;
				lifetime = 20;
				if (inRect)
					if (!mute)
						deflect.play();
			}
			lifetime--;
		}
	}

	class Quad extends Gegner {
		PVector schrittZiel = new PVector(0, 0);
		int cruising = 0;
		int gen;

		/**
		 * Quads spawned for a wave start at generation 2. The constructor with g is used for the
		 * splits.
		 */
		Quad(PVector pos2) {
			super(pos2);
			hp = 6;
			rotAdd = 0;
			gen = 2;
			speed = 11;
		}

		Quad(PVector pos2, int g) {
			super(pos2);
			hp = 6;
			rotAdd = 0;
			gen = g;
			speed = 11;
		}

		public void draw(ArrayList<Projektil> myProjektile) {
			rectMode(CENTER);
			noFill();
			strokeWeight(2);

			// switch-case fuer verschiedene Farben je nach Generation:
			switch (gen) {
			// Generation 0: blau
			case 0:
				stroke(0, 0, 255);
				break;
			// Generation 1: violett
			case 1:
				stroke(255, 0, 200);
				break;
			// Generation 2: rot
			case 2:
				stroke(255, 0, 0);
				break;
			default:
				stroke(0, 0, 255);
				break;
			}

			rect(pos.x, pos.y, gridSize / 2, gridSize / 2);
			rectMode(CORNER);
			drawWarnMarks(pos);

			float dist = playerPos.dist(pos);
			// Kollisionsabfrage des Vierecks mit dem Spielercharakter
			if (dist < gridSize / 2) {// Hitradius 1/2 Feldgröße
				hitPlayer();
				hp = 0;
			}

			// das Zeichen cruising wird auf 30 gesetzt, wenn cruising 0 ist.
			// Dann wird ein Vektor in X-Richtung oder in Y-Richtung berechnet.
			// Dieser wird zum Entsprechenden Schritt für die nächsten 20 Frames
			// Genutzt. Nur wenn cruising in dem Bereich 10 bis 30 liegt,
			// Bewegt sich das Viereck. Der Schritt wird immer konstant im der
			// Geschwindigkeit in die entsprechende Richtung festgesetzt(speed).
			if (cruising == 0) {
				// One movement cycle lasts 31 frames. On the frame where cruising is 0 it aims
				// along whichever axis is farther from the player. At 30 to 11 it moves speed px
				// per frame, 20 steps of 11 px = 220 px. At 10 to 1 it stands still.
				cruising = 30;

				PVector schrittRichtung = playerPos.copy().add(pos.copy().mult(-1));

				if (abs(schrittRichtung.x) > abs(schrittRichtung.y)) {
					schrittZiel = new PVector(schrittRichtung.x, 0);
				} else {
					schrittZiel = new PVector(0, schrittRichtung.y);
				}
				schrittZiel.normalize();
				schrittZiel.mult(speed);
			} else if (cruising > 10) {
				pos.add(schrittZiel); // Verschieben des Vierecks
				cruising--;
			} else
				cruising--;

			for (int i = 0; i < myProjektile.size(); i++) { // Abfrage mit
															// Projektilen
				Projektil p = myProjektile.get(i);
				if (pos.dist(p.pos) < gridSize / 2) {
					hp--;
					p.lifetime = 0;
					playerScore += 3;
					v.add(p.v.copy().mult(0.2f));

					for (int j = 0; j < 2; j++)
						partikel.add(new Partikel(pos.copy()));
					if (!mute)
						enemy_hit.play();
				}
			}

			// Vierecke mit positivem Genlevel zerfallen beim Tod in vier
			// Vierecke der naechst niedrigeren Generation

			if (hp <= 0 && gen > 0) {

				// Splits also happen when the Quad dies by touching the player. A Quad of
				// generation 2 leads to 1 + 4 + 16 = 21 Quads in all.
				gegner.add(new Quad(new PVector(pos.x - gridSize / 2, pos.y), gen - 1));
				gegner.add(new Quad(new PVector(pos.x + gridSize / 2, pos.y), gen - 1));

				gegner.add(new Quad(new PVector(pos.x, pos.y - gridSize / 2), gen - 1));
				gegner.add(new Quad(new PVector(pos.x, pos.y + gridSize / 2), gen - 1));

			}

		}
	}

	class Rocket extends Gegner {
		PVector velocity;

		Rocket(PVector pos2) {

			super(pos2);
			hp = 2;
			rot = 0;
			rotAdd = 0;
			velocity = new PVector(0, 0);
			speed = 9;
		}

		public void draw(ArrayList<Projektil> myProjektile) {
			// Ausrichtung der Rakete zum Spieler und Partikel als
			// Antriebsstrahl:
			rot = PVector.angleBetween(up, playerPos.copy().add(pos.copy().mult(-1)));
			// One exhaust particle per frame, 5 px long, pointing away from the player.
			partikel.add(new Partikel(pos.copy(),
				playerPos.copy().add(pos.copy().mult(-1)).mult(-1).normalize().mult(5)));

			// angleBetween gives only 0..PI. The angle is mirrored when the player is to the left,
			// so the nose always points at the player.
			if (pos.x > playerPos.x) {
				rot = TWO_PI - rot;
			}
			stroke(255, 100, 0);
			drawRocket(pos, gridSize / 2, rot);
			float dist = playerPos.dist(pos);
			// Collisionsabfrage der Rakete mit dem Spielercharakter
			if (dist < gridSize / 2) {
				hitPlayer();
				hp = 0;
			}

			for (int i = 0; i < myProjektile.size(); i++) { // Kollision mit
															// Projektil
				Projektil p = myProjektile.get(i);
				if (pos.dist(p.pos) < gridSize / 4) {
					playerScore += 3;
					hp--;
					p.lifetime = 0;
					v.add(p.v.copy().mult(0.2f));
					for (int j = 0; j < 2; j++)
						partikel.add(new Partikel(pos.copy()));
					if (!mute)
						enemy_hit.play();
				}

			}

			// Überprüfung der Relationen der einzelnen Größen, um
			// Geschwindigteitsgrenzen
			// nicht zu überschreiten
			if (pos.x < playerPos.x && velocity.x < speed) {
				// The velocity per axis grows by 0.2 per frame towards the player and stops
				// growing near speed. This makes the rocket curve and overshoot rather than fly
				// straight in.
				velocity.x += 0.2f;
			}
			if (pos.x > playerPos.x && velocity.x > -speed) {
				velocity.x -= 0.2f;
			}
			if (pos.y < playerPos.y && velocity.y < speed) {
				velocity.y += 0.2f;
			}
			if (pos.y > playerPos.y && velocity.y > -speed) {
				velocity.y -= 0.2f;
			}
			pos.add(velocity);
		}

	}

	/**
	 * This holds a ready enemy back for delay frames. drawGame moves it into gegner once delay
	 * reaches 0.
	 */
	class Spawner {
		Gegner gegner;
		int delay;

		Spawner(Gegner g, int d) {
			gegner = g;
			delay = d;
		}

		public void update() {
			delay--;
		}
	}
}
