package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import levels.Levelable;

import main.Save;

import model.Interaktives;
import model.Player;

import org.junit.jupiter.api.Test;

class BedienungTest
{
	/** Die Taste, wie die KeyBindings sie ausl&ouml;sen. */
	private static void taste(JComponent c, int code, int modifier) throws Exception
	{
		Object name = c.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(code, modifier));
		Hilfe.edt(() -> c.getActionMap().get(name).actionPerformed(null));
	}

	@Test
	void weiterSpielenUndTasten() throws Exception
	{
		Hilfe.starte();
		// ohne Spielstand bietet "weiter spielen" ein neues Spiel an
		Hilfe.klick(Hilfe.menuEintrag(0));
		Hilfe.antworte(JOptionPane.NO_OPTION);
		assertEquals(Controller.MENU, Controller.getAuswahl());

		Hilfe.neuesSpiel();
		Levelable level = Controller.getLevel();
		JComponent rahmen = Controller.getFrameContent();

		taste(rahmen, KeyEvent.VK_F3, KeyEvent.ALT_DOWN_MASK);
		assertTrue(Controller.isShowInformation());
		taste(rahmen, KeyEvent.VK_I, 0);
		assertFalse(Controller.getWorld().getInventar().isVisible());
		taste(rahmen, KeyEvent.VK_I, 0);
		assertTrue(Controller.getWorld().getInventar().isVisible());

		Save.delete(Save.FAST_SAVE);
		taste(Controller.getWorld(), KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
		assertTrue(Save.FAST_SAVE.exists());

		taste(rahmen, KeyEvent.VK_F5, 0);
		taste(rahmen, KeyEvent.VK_F5, 0);
		assertTrue(new File(Save.HOMEPATH, "screenshots/screenshot1.png").exists());
		assertTrue(new File(Save.HOMEPATH, "screenshots/screenshot2.png").exists());
		// kann der Screenshot nicht geschrieben werden, l&auml;uft das Spiel weiter
		File ordner = new File(Save.HOMEPATH, "screenshots");
		Hilfe.loesche(ordner);
		assertTrue(ordner.createNewFile());
		taste(rahmen, KeyEvent.VK_F5, 0);
		assertEquals(Controller.GAME, Controller.getAuswahl());

		// ein Klick ins Leere ohne Level h&auml;lt den Spiel-Loop nicht an
		Hilfe.edt(() -> Controller.setLevel(null));
		Hilfe.spielKlick(300, 300);
		Hilfe.ruhe();
		Hilfe.edt(() -> Controller.setLevel(level));

		// ein Klick l&auml;sst den Spieler mit seiner Mitte zum Klick laufen
		Player p = Interaktives.getPlayer();
		Hilfe.ruhe();
		Hilfe.spielKlick(900, 300);
		Hilfe.warte("zum Klick gelaufen", () -> Math.abs(p.getX() + p.getW() / 2 - 900) < 12 && !p.isRunns(), 8000);

		// Esc ins Menü, "weiter spielen" setzt das laufende Level fort
		taste(rahmen, KeyEvent.VK_ESCAPE, 0);
		assertEquals(Controller.MENU, Controller.getAuswahl());
		Hilfe.klick(Hilfe.menuEintrag(0));
		Hilfe.warte("weiter", () -> Controller.getAuswahl() == Controller.GAME, 3000);
		assertSame(level, Controller.getLevel());
	}
}
