/*
 * Plays level 1 from a new game to the arrow into level 2, using only simulated clicks, drags and
 * key actions. The game loop runs on its own thread, so each step waits for visible state with a
 * timeout instead of asserting at once. A save and reload in the middle checks that the puzzle
 * state survives it.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.Levelable;
import levels.kl.l1;
import levels.kl.l2;

import model.Default;
import model.Interaktives;
import model.l1.L1_Axt;
import model.l1.L1_Baum;
import model.l1.L1_Fenster;
import model.l1.L1_Harz;
import model.l1.L1_Katze;
import model.l1.L1_Maus;
import model.l1.L1_Plan;

import org.junit.jupiter.api.Test;

class Level1Test
{
	@Test
	void vonAxtBisZumPfeilInsLevel2() throws Exception
	{
		Hilfe.starte();
		Hilfe.neuesSpiel();
		assertTrue(Controller.getLevel() instanceof l1);
		// These two are used only before the reload; laden empties the object lists, so later
		// steps look every object up again.
		L1_Harz harz0 = Hilfe.finde(L1_Harz.class);
		L1_Fenster fenster0 = Hilfe.finde(L1_Fenster.class);

		// Fensterblick vor der Axt: danach bleibt das Harz verborgen
		Hilfe.nimm(fenster0);
		Hilfe.warte("Fensterblick", () -> Levelable.getBg().getLookSrc().equals("l1/l1fenster.png"), 3000);
		Hilfe.spielKlick(300, 200);
		Hilfe.warte("Fensterblick verlassen", () -> Levelable.getBg().getLookSrc().equals("l1/l1bg.png"), 3000);
		// assertFalse checks only once, so the pause gives the game loop time to act after leaving
		// the window view.
		Thread.sleep(200);
		assertFalse(harz0.isVisible());

		Hilfe.nimm(Hilfe.finde(L1_Axt.class));
		Hilfe.warte("Axt im Inventar", () -> Interaktives.getInventar().size() == 1, 3000);
		Hilfe.speichernUndLaden();
		L1_Baum baum = Hilfe.finde(L1_Baum.class);
		L1_Harz harz = Hilfe.finde(L1_Harz.class);
		L1_Maus maus = Hilfe.finde(L1_Maus.class);
		L1_Fenster fenster = Hilfe.finde(L1_Fenster.class);
		L1_Plan plan = Hilfe.finde(L1_Plan.class);
		// Slot 0 holds the axe, the only item; dropping it on the tree uses it up and shows the
		// resin.
		Hilfe.zieheAuf(0, baum);
		Hilfe.warte("Baum harzig", () -> baum.getZustand() == L1_Baum.HARZIG && harz.isVisible(), 3000);
		assertEquals(0, Interaktives.getInventar().size());

		Hilfe.nimm(harz);
		Hilfe.warte("Harz im Inventar", () -> Interaktives.getInventar().contains(harz), 3000);
		assertEquals(L1_Baum.KAPUTT, baum.getZustand());

		// die Maus versteckt sich, sobald der Spieler auf ihr steht: klicken, solange sie sichtbar ist
		for(int i = 0; i < 5 && !Interaktives.getInventar().contains(maus); i++)
		{
			// Walking away to x 900 makes the mouse show again; at most five tries.
			Hilfe.spielKlick(900, 300);
			Hilfe.warte("Maus sichtbar", () -> maus.isVisible(), 4000);
			Hilfe.nimm(maus);
			Hilfe.ruhe();
		}
		assertTrue(Interaktives.getInventar().contains(maus));

		// ein Druck auf leeren Inventarplatz zieht nichts
		Hilfe.maus(Controller.getWorld().getInventar(), MouseEvent.MOUSE_PRESSED, 72, Hilfe.platzY(5));
		Hilfe.maus(Controller.getWorld().getInventar(), MouseEvent.MOUSE_RELEASED, 72, Hilfe.platzY(5));
		Hilfe.ruhe();
		assertTrue(Interaktives.getInventar().contains(maus));

		// die Maus auf das Harz (sie kann versteckt ins Inventar gekommen sein, dann ist sie kein Ziel)
		Hilfe.zieheAufPlatz(Interaktives.getInventar().indexOf(maus), Interaktives.getInventar().indexOf(harz));
		Hilfe.warte("Maus klebt", () -> maus.isHarzig() && !Interaktives.getInventar().contains(harz), 3000);
		// die Maus in die Szene: die Katze f&auml;ngt sie
		Hilfe.zieheAufSzene(0, 800, 700);
		L1_Katze katze = Hilfe.finde(L1_Katze.class);
		Hilfe.warte("Katze fängt die Maus", () -> katze.isMausgefangen() && ((l1) Controller.getLevel()).isGetable(), 10000);

		Hilfe.nimm(fenster);
		Hilfe.warte("Fensterblick", () -> Levelable.getBg().getLookSrc().equals("l1/l1fenster2.png") && plan.isVisible(), 3000);
		Hilfe.klickAuf(plan);
		Hilfe.warte("Plan im Inventar", () -> Interaktives.getInventar().contains(plan), 3000);
		Hilfe.ruhe();
		// finde returns the first Default in background, foreground and inventory order; here that
		// is the exit arrow.
		Default pfeil = Hilfe.finde(Default.class);
		Hilfe.klickAuf(pfeil);
		// The forest video plays before level 2 starts; the second wait allows 10 s for it to end.
		Hilfe.warte("Waldvideo", () -> "vids/wald.mp4".equals(Controller.getVidPlayer().getMediaSource()), 5000);
		Hilfe.warte("Level 2", () -> Controller.getLevel() instanceof l2 && Controller.getAuswahl() == Controller.GAME, 10000);
	}
}
