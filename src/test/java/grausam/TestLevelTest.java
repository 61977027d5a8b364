/*
 * Plays the test level from the menu to its end sequence. Foehn and Bat are taken, the bat is
 * dragged into the foehn, and the cloud is blown off screen. A second test checks that continuing
 * from a quick save loads none of the test level's objects.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;

import java.util.ArrayList;

import levels.TestLevel;

import main.Save;

import model.Gegenstand;
import model.Interaktives;
import model.TestLevel.Bat;
import model.TestLevel.Foehn;
import model.TestLevel.Wolke;

import org.junit.jupiter.api.Test;

class TestLevelTest
{
	@Test
	void vomMenuBisZurEndsequenz() throws Exception
	{
		Hilfe.starte();
		assertTrue(Controller.getLevel() instanceof TestLevel);
		// Esc leaves the start menu, as the following assertion on GAME shows.
		Hilfe.esc();
		assertEquals(Controller.GAME, Controller.getAuswahl());

		Gegenstand foehn = Hilfe.finde(Foehn.class);
		Gegenstand bat = Hilfe.finde(Bat.class);
		Gegenstand wolke = Hilfe.finde(Wolke.class);
		Hilfe.nimm(foehn);
		Hilfe.warte("Foehn im Inventar", () -> Interaktives.getInventar().contains(foehn), 3000);
		Hilfe.nimm(bat);
		Hilfe.warte("Bat im Inventar", () -> Interaktives.getInventar().contains(bat), 3000);

		// Dragging inventory place 1 onto place 0 puts the bat into the foehn, which the image
		// change then confirms.
		Hilfe.zieheAufPlatz(1, 0);
		Hilfe.warte("Bat im Foehn", () -> foehn.getLookSrc().equals("testLevel/g2Bat.png"), 3000);
		Hilfe.ivtKlick(0);
		Hilfe.warte("Foehn an", () -> foehn.getLookSrc().equals("testLevel/g2On.png"), 3000);

		// The loop goes on while the cloud's right edge, xf plus w, is still at or right of zero,
		// at most eight times. A cloud at 500 and 200 wide needs its right edge moved past 700.
		for(int i = 0; i < 8 && wolke.getXf() + wolke.getW() >= 0; i++)
		{
			// The start x is kept so each wait needs a move of at least 90 and a stopped cloud.
			float x = wolke.getX();
			Hilfe.zieheAufSzene(0, wolke.getXf() + 10, wolke.getYf() + 10);
			Hilfe.warte("Wolke zieht nach links", () -> wolke.getX() <= x - 90 && !wolke.isRunns(), 5000);
		}
		// While the single end sequence runs the state stays GAME, and the menu must come back
		// within nine seconds.
		Hilfe.warte("Endsequenz", () -> Interaktives.getSequenz().size() == 1, 3000);
		assertEquals(Controller.GAME, Controller.getAuswahl());
		Hilfe.warte("Menü zurück", () -> Controller.getAuswahl() == Controller.MENU, 9000);
	}

	@Test
	void weiterSpielenAusDemTestlevelLaedtKeineSeinerObjekte() throws Exception
	{
		Hilfe.starte();
		Hilfe.neuesSpiel();
		assertTrue(Save.FAST_SAVE.exists());
		Hilfe.esc();
		// wie ein neuer Start: leere Listen, das Testlevel ist das aktuelle
		Hilfe.edt(() -> {
			Interaktives.getObjBack().clear();
			Interaktives.getObjFor().clear();
			Controller.setLevel(new TestLevel());
		});
		Hilfe.klick(Hilfe.menuEintrag(0));
		Hilfe.warte("Spiel geladen", () -> Controller.getAuswahl() == Controller.GAME, 5000);
		assertFalse(Controller.getLevel() instanceof TestLevel);
		for(ArrayList<Gegenstand> l : java.util.List.of(Interaktives.getObjBack(), Interaktives.getObjFor()))
			for(Gegenstand g : l)
				assertFalse(g instanceof Wolke || g instanceof Foehn || g instanceof Bat, g.toString());
	}
}
