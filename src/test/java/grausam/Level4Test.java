/*
 * Plays level 4 to its end through the Hilfe helpers. The hose is taken, dragged onto the tank and
 * then onto the colour sucker, and the switch panel is opened. A wrong press comes first, then a
 * button sequence with a save-and-reload in the middle, then the lever and two scene clicks. The
 * test then waits for the end video, the menu, and the cleared lists and quick save.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import controller.Controller;

import levels.Levelable;
import levels.kl.l4;

import main.Save;

import model.Gegenstand;
import model.Interaktives;
import model.l1.L1_Plan;
import model.l4.L4_Farbsauger;
import model.l4.L4_Schaltpult;
import model.l4.L4_Schlauch;
import model.l4.L4_Tank;

import org.junit.jupiter.api.Test;

import view.GameView2;

class Level4Test
{
	/** Level 4, wie es L3_MR baut. */
	static void starteLevel4() throws Exception
	{
		// The plan and the level are passed as a lambda and a constructor reference, so
		// starteLevel creates them itself.
		Hilfe.starteLevel(() -> new L1_Plan(1, 1, 100, 100, 3), l4::new);
	}

	static void druecke(String name) throws Exception
	{
		// Clicks only the first foreground object with a matching name, then waits through
		// Hilfe.ruhe before returning.
		for(Gegenstand g : Interaktives.getObjFor())
			if(g.getName().equals(name))
			{
				Hilfe.klickAuf(g);
				Hilfe.ruhe();
				return;
			}
		// If no object has that name, for example a button the panel does not show yet, the test
		// fails with the missing name.
		throw new AssertionError(name);
	}

	@Test
	void schlauchSchaltpultKnoepfeHebelStart() throws Exception
	{
		starteLevel4();
		L4_Schlauch schlauch = Hilfe.finde(L4_Schlauch.class);
		Hilfe.nimm(schlauch);
		Hilfe.warte("Schlauch", () -> Interaktives.getInventar().contains(schlauch), 3000);
		Hilfe.zieheAuf(1, Hilfe.finde(L4_Tank.class));
		// The changed background image is the only signal the test uses that the hose now sits on
		// the tank.
		Hilfe.warte("am Tank", () -> Levelable.getBg().getLookSrc().equals("l4/l4bgSchlauch.png"), 3000);
		Hilfe.zieheAuf(1, Hilfe.finde(L4_Farbsauger.class));
		Hilfe.warte("am Farbsauger", () -> L4_Schlauch.isAngebracht(), 3000);

		Hilfe.nimm(Hilfe.finde(L4_Schaltpult.class));
		Hilfe.warte("Schaltpult", () -> Levelable.getBg().getLookSrc().equals("l4/l4sp.png"), 3000);

		// falsche Folge
		druecke("L4_Startknopf");
		// Pressing start before any colour must show the nicht_richtig message as soon as druecke
		// has waited.
		assertEquals("nicht_richtig", GameView2.getMsg().getName());

		druecke("lila");
		druecke("braun");
		// Saving and reloading between the first two colours and the rest checks that the started
		// sequence survives a reload.
		Hilfe.speichernUndLaden();
		for(String knopf : new String[] {"rot", "gelb", "blau", "grün"})
			druecke(knopf);
		druecke("Hebel_2");
		Hilfe.spielKlick(1065, 655);
		Hilfe.spielKlick(1500, 200);
		// nach dem Klick h&auml;lt der Komponentenbaum an: das Umschalten auf das Video dauert l&auml;nger als die Endsequenz
		Hilfe.edt(() -> {});
		synchronized(Controller.getWorld().getTreeLock())
		{
			Thread.sleep(1000);
		}
		// The constant is compared first, so a player without a source yet counts as not finished
		// instead of throwing.
		Hilfe.warte("Endvideo", () -> "vids/ende.mp4".equals(Controller.getVidPlayer().getMediaSource()), 5000);
		Hilfe.warte("Menü", () -> Controller.getAuswahl() == Controller.MENU, 8000);
		// das Spielende leert die Listen und l&ouml;scht den Schnellspeicher
		Hilfe.warte("zurückgesetzt", () -> !Save.FAST_SAVE.exists() && Interaktives.getObjFor().isEmpty() && Interaktives.getInventar().isEmpty(), 3000);
		// das Men&uuml; kommt erst nach dem Video und bleibt, wenn dessen Ende-Handler gelaufen ist
		Thread.sleep((long)Controller.getVidPlayer().getMediaPlayer().getTotalDuration().toMillis() + 1000);
		// Once the whole video plus one second has passed, the end handler has run, and the menu
		// must still be selected.
		assertEquals(Controller.MENU, Controller.getAuswahl());
	}
}
