/*
 * Plays level 2 from the letter box to the door into level 3, starting as the arrow from level 1
 * leaves it. It checks the blocked parts of the door scene, and that a new game then leaves level
 * 1 free to walk. It also reloads in the middle, and restores a copied save to carry on. Inventory
 * slots are always read from the current inventory, since items move and vanish between steps.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;
import controller.Listener.KeyLis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import levels.Levelable;
import levels.kl.l2;
import levels.kl.l3;

import main.Save;

import model.Gegenstand;
import model.Interaktives;
import model.l1.L1_Plan;
import model.l2.L2_Brief;
import model.l2.L2_Briefkasten;
import model.l2.L2_Brunnen;
import model.l2.L2_Mann;
import model.l2.L2_ZumTor;
import model.l2.L3_Tuer;
import model.l2.L3_Wachmann;

import org.junit.jupiter.api.Test;

import view.Inventar;

class Level2Test
{
	/** Level 2, wie es der Pfeil aus Level 1 baut. */
	static void starteLevel2() throws Exception
	{
		// The plan brought from level 1 is created inside starteLevel after the lists are cleared,
		// before the l2 level is built.
		Hilfe.starteLevel(() -> new L1_Plan(1, 1, 100, 100, 3), l2::new);
	}

	static int platz(Gegenstand g)
	{
		// -1 when g is not in the inventory, so platz < 0 means "used or given away".
		return Interaktives.getInventar().indexOf(g);
	}

	@Test
	void vomBriefkastenBisZurTuer() throws Exception
	{
		starteLevel2();
		L2_Brief brief = Hilfe.finde(L2_Brief.class);
		L2_Briefkasten kasten = Hilfe.finde(L2_Briefkasten.class);
		// The first drop onto the letter box turns the letter into several letters, the second
		// back into one letter.
		Hilfe.zieheAuf(platz(brief), kasten);
		Hilfe.warte("Briefe", () -> brief.getLookSrc().equals("l2/l2briefe2.png"), 3000);
		Hilfe.zieheAuf(platz(brief), kasten);
		Hilfe.warte("Brief", () -> brief.getLookSrc().equals("l2/l2brief.png"), 3000);

		L2_Brunnen brunnen = Hilfe.finde(L2_Brunnen.class);
		Hilfe.zieheAuf(platz(brief), brunnen);
		Hilfe.warte("Papier im Brunnen", () -> brief.getLookSrc().equals("l2/l2paper.png") && platz(brief) < 0, 3000);
		Hilfe.nimm(brunnen);
		// Up to 20 clicks 500 ms apart, about 10 s, until the washed paper is back in the
		// inventory.
		for(int i = 0; i < 20 && platz(brief) < 0; i++)
		{
			Thread.sleep(500);
			Hilfe.klickAuf(brunnen);
		}
		Hilfe.warte("gewaschenes Papier", () -> brunnen.isGewaschen() && platz(brief) >= 0, 3000);

		Hilfe.nimm(Hilfe.finde(L2_Mann.class));
		// Three items: plan, paper and the paint from the man in slot 2.
		Hilfe.warte("Farbe", () -> Interaktives.getInventar().size() == 3, 3000);
		Hilfe.zieheAufPlatz(2, platz(brief));
		Hilfe.warte("bemaltes Papier", () -> brief.getLookSrc().equals("l2/l2paper2.png"), 3000);

		Hilfe.ivtKlick(platz(brief));
		// Clicking the painted paper splits it into words: 13 inventory items in all.
		Hilfe.warte("Wörter", () -> Interaktives.getInventar().size() == 13, 3000);
		Hilfe.speichernUndLaden();
		L2_Brief geladen = Hilfe.finde(L2_Brief.class);
		// 13 Gegenstände sind höher als das Fenster: das Mausrad scrollt
		Inventar ivt = Controller.getWorld().getInventar();
		Hilfe.edt(() -> {
			for(MouseWheelListener l : ivt.getMouseWheelListeners())
				l.mouseWheelMoved(new MouseWheelEvent(ivt, MouseEvent.MOUSE_WHEEL, 0, 0, 60, 500, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 2));
		});
		// A wheel event with unit scroll, amount 1 and rotation 2 must leave the inventory offset
		// at -30.
		assertEquals(-30, ivt.getIvtY());
		// Each word is clicked in the letter's order; a placed word leaves the inventory.
		for(Gegenstand wort : geladen.getRight())
		{
			Hilfe.ivtKlick(platz(wort));
			Hilfe.warte("Wort gelegt", () -> platz(wort) < 0, 3000);
		}
		Hilfe.warte("Brief fertig", () -> geladen.getBriefistfertig(), 3000);
		Hilfe.ivtKlick(platz(geladen));
		Hilfe.warte("Straße", () -> Levelable.getBg().getLookSrc().equals("l2/l2bg.png"), 3000);

		Hilfe.klickAuf(Hilfe.finde(L2_ZumTor.class));
		Hilfe.warte("Türszene", () -> Levelable.getBg().getLookSrc().equals("l3/sqzbg1.png"), 3000);
		Hilfe.ruhe();
		int ziel = Interaktives.getPlayer().getAimX();
		Hilfe.spielKlick(200, 700);
		// Clicks at the far left and far right must not change the walk target in the door scene.
		Hilfe.spielKlick(1600, 700);
		Hilfe.ruhe();
		assertEquals(ziel, Interaktives.getPlayer().getAimX(), "gesperrte Bereiche");

		// "neues Spiel" aus der Türszene: in Level 1 ist der Weg zum Harz frei; dann weiter mit dem Stand an der Tür
		Hilfe.edt(() -> KeyLis.getStsAction().actionPerformed(null));
		// The copy keeps the door save, because the new game below writes FAST_SAVE again.
		Path tor = Files.copy(Save.FAST_SAVE.toPath(), Save.FAST_SAVE.toPath().resolveSibling("tor.olaf"), StandardCopyOption.REPLACE_EXISTING);
		Hilfe.esc();
		Hilfe.neuesSpiel();
		Hilfe.ruhe();
		Hilfe.spielKlick(1640, 700);
		Hilfe.ruhe();
		// The player's centre walks to the click: with a width of 200 the target is 1640 - 100 =
		// 1540.
		assertEquals(1640 - Interaktives.getPlayer().getWf() / 2, Interaktives.getPlayer().getAimX(), "Weg zum Harz");
		// Restores the door save so laden continues from the door scene.
		Files.copy(tor, Save.FAST_SAVE.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Hilfe.esc();
		Hilfe.laden();

		Hilfe.zieheAuf(platz(Hilfe.finde(L2_Brief.class)), Hilfe.finde(L3_Wachmann.class));
		// Giving the letter to the guard opens the door; only then does clicking it load level 3.
		Hilfe.warte("Tür auf", () -> ((l2) Controller.getLevel()).isTürauf(), 3000);
		Hilfe.klickAuf(Hilfe.finde(L3_Tuer.class));
		Hilfe.warte("Level 3", () -> Controller.getLevel() instanceof l3, 3000);
		Hilfe.ruhe();
		Hilfe.spielKlick(1500, 700);
		Hilfe.ruhe();
		// In level 3 the click at 1500 moves the target, and no areas stay blocked from the door
		// scene.
		assertNotEquals(ziel, Interaktives.getPlayer().getAimX());
		assertTrue(Interaktives.getPlayer().getNichtGoable().isEmpty());
	}
}
