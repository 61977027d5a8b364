/*
 * Drives the options panel, the fullscreen switch and window resizing through the game's own
 * listeners, and checks each time that the controller's width and height match the real window.
 * After a resize or a switch of window mode, it checks that the scene is scaled to the new width.
 * It also checks that a saved game, loaded again, puts every object at the same size and height.
 * The steps share one running game and one order: options, F11 switching, a manual resize, a new
 * game with its video, then the save-and-load comparisons.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;
import controller.Listener.KeyLis;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import levels.Levelable;

import model.Interaktives;
import model.TestLevel.Foehn;
import model.l1.L1_Maus;

import org.junit.jupiter.api.Test;

class FensterTest
{
	/**
	 * Collects every component of type T below c, depth first and in component order, so index 0,
	 * 1, 2 of the result follow the panel's layout; the passed list is filled and returned so
	 * calls can be chained.
	 */
	private static <T> List<T> alle(Container c, Class<T> typ, List<T> liste)
	{
		for(Component k : c.getComponents())
		{
			if(typ.isInstance(k))
				liste.add(typ.cast(k));
			if(k instanceof Container)
				alle((Container) k, typ, liste);
		}
		return liste;
	}

	private static void groesseWieFenster(String was) throws Exception
	{
		// The sleep gives pending resize events time to be queued; the empty invokeAndWait then
		// runs everything queued before it, so the comparison sees the finished resize.
		Thread.sleep(500);
		Hilfe.edt(() -> {});
		System.out.println(was + " Controller " + Controller.getWidth() + "x" + Controller.getHeigth() + " Fenster " + Controller.getView().getSize());
		// getHeigth is the controller's own spelling; the wait fails after 3 s if the logical size
		// never catches up with the window.
		Hilfe.warte(was, () -> Controller.getWidth() == Controller.getView().getWidth() && Controller.getHeigth() == Controller.getView().getHeight(), 3000);
	}

	/**
	 * Each entry is name, y and size, without x, so the list stays equal while characters walk;
	 * list order matters because assertEquals compares lists in order.
	 */
	private static List<String> masse()
	{
		List<String> m = new ArrayList<String>();
		for(List<? extends Interaktives> l : List.of(List.of(Interaktives.getPlayer()), Interaktives.getObjBack(), Interaktives.getObjFor()))
			for(Interaktives g : l)
				// die Maus setzt Größe und Ort in jedem Bild selbst aus der Fenstergröße
				if(!(g instanceof L1_Maus))
					m.add(g.getName() + " y " + g.getY() + " " + g.getW() + "x" + g.getH());
		m.add("Hintergrund " + Levelable.getBg().getW() + "x" + Levelable.getBg().getH());
		return m;
	}

	private static void f11()
	{
		// invokeLater rather than invokeAndWait: leaving fullscreen opens a confirmation dialog
		// that holds the EDT until antworte answers it.
		SwingUtilities.invokeLater(() -> KeyLis.getF11Action().actionPerformed(null));
	}

	@Test
	void optionenF11UndGroesse() throws Exception
	{
		Hilfe.starte();
		Hilfe.klick(Hilfe.menuEintrag(2));
		Hilfe.warte("Optionen", () -> Controller.getMenu().getOptionPnl().isShowing(), 3000);
		List<JSlider> regler = alle(Controller.getMenu().getOptionPnl(), JSlider.class, new ArrayList<JSlider>());
		Hilfe.edt(() -> {
			// Slider 0 sets the game volume and slider 1 the effects volume, as the asserts show;
			// setValue on the EDT runs the change listeners before edt returns.
			regler.get(0).setValue(-30);
			regler.get(1).setValue(-10);
		});
		assertEquals(-30f, Controller.getGameVolume());
		assertEquals(-10f, Controller.getFxVolume());

		List<JLabel> reiter = alle(Controller.getMenu().getOptionPnl(), JLabel.class, new ArrayList<JLabel>());
		// The third label of the options panel opens the graphics page; the wait holds until its
		// first check box is on screen.
		Hilfe.klick(reiter.get(2));
		Hilfe.warte("Grafik", () -> !alle(Controller.getMenu().getOptionPnl(), JCheckBox.class, new ArrayList<JCheckBox>()).isEmpty()
				&& alle(Controller.getMenu().getOptionPnl(), JCheckBox.class, new ArrayList<JCheckBox>()).get(0).isShowing(), 3000);
		// On the graphics page the third slider sets the frame rate.
		JSlider fps = alle(Controller.getMenu().getOptionPnl(), JSlider.class, new ArrayList<JSlider>()).get(2);
		Hilfe.edt(() -> fps.setValue(90));
		assertEquals(90, Controller.getFps());

		JCheckBox vollbild = alle(Controller.getMenu().getOptionPnl(), JCheckBox.class, new ArrayList<JCheckBox>()).get(0);
		// After starte deleted the settings, fullscreen is on.
		assertTrue(vollbild.isSelected());
		// doClick is posted because it opens a modal dialog. Answering No leaves fullscreen on and
		// the box still checked.
		SwingUtilities.invokeLater(vollbild::doClick);
		Hilfe.antworte(JOptionPane.NO_OPTION);
		// Lets the click handler finish after the dialog closes, before getFullWin is read.
		Hilfe.edt(() -> {});
		assertTrue(Controller.getFullWin());
		assertTrue(vollbild.isSelected(), "Nein: das Kästchen zeigt weiter Vollbild");
		SwingUtilities.invokeLater(vollbild::doClick);
		Hilfe.antworte(JOptionPane.YES_OPTION);
		Hilfe.edt(() -> {});
		assertFalse(Controller.getFullWin());
		assertFalse(vollbild.isSelected());
		groesseWieFenster("Fenster");

		Hilfe.klick(reiter.get(0));
		Hilfe.warte("Hauptmenü", () -> Hilfe.menuEintrag(0).isShowing(), 3000);

		// F11 in beide Richtungen, mehrmals: die Größe bleibt die des Fensters
		for(int i = 0; i < 3; i++)
		{
			// Each round enters fullscreen without a dialog, then leaves it with Yes; the size is
			// checked after every switch.
			f11();
			Hilfe.warte("Vollbild", () -> Controller.getView().isUndecorated(), 3000);
			groesseWieFenster("Vollbild " + i);
			f11();
			Hilfe.antworte(JOptionPane.YES_OPTION);
			Hilfe.warte("Fenster", () -> !Controller.getView().isUndecorated(), 3000);
			groesseWieFenster("Fenster " + i);
		}

		// eine neue Fenstergröße skaliert die Szene
		Hilfe.esc();
		Foehn foehn = Hilfe.finde(Foehn.class);
		Hilfe.ruhe();
		// If the dryer stood at x 400 in a 1920-wide scene, a 1600-wide window should move it to
		// 400 * 1600 / 1920 ≈ 333, within 1 px.
		float x = foehn.getX(), breite = Controller.getWidth();
		Hilfe.edt(() -> Controller.getView().setSize(1600, 900));
		groesseWieFenster("1600");
		// The background width reaching the new controller width marks the end of scaling.
		Hilfe.warte("skaliert", () -> Levelable.getBg().getW() == Controller.getWidth(), 3000);
		Hilfe.ruhe();
		assertEquals(x * Controller.getWidth() / breite, foehn.getX(), 1f);

		// nach einem Video
		Hilfe.esc();
		Hilfe.neuesSpiel();
		// The intro video must not leave the controller with a size other than the window's.
		groesseWieFenster("nach dem Video");

		// der Spielstand von "neues Spiel" ist im Maßstab des Fensters (x nicht: Katze und Spieler laufen)
		Hilfe.ruhe();
		List<String> masse = masse();
		Hilfe.esc();
		Hilfe.laden();
		// The game loaded from the save must have the same heights and sizes as the running game.
		assertEquals(masse, masse());

		// ein Wechsel der Fensterart nach einem Video: das nächste Video läuft bis zum Ende und gibt ans Spiel zurück
		f11();
		Hilfe.warte("Vollbild", () -> Controller.getView().isUndecorated(), 3000);
		Hilfe.esc();
		Hilfe.klick(Hilfe.menuEintrag(1));
		Hilfe.antworte(JOptionPane.YES_OPTION);
		// No key skips this intro, so the second wait gives it up to 10 s to end and hand back to
		// the game by itself.
		Hilfe.warte("Intro", () -> Controller.getAuswahl() == Controller.VIDEO, 3000);
		Hilfe.warte("nach dem Intro im Spiel", () -> Controller.getAuswahl() == Controller.GAME, 10000);

		// der Spielstand aus dem Vollbild, im Fenster geladen: alles steht, wo es der Wechsel im laufenden Spiel hinstellt
		f11();
		// Leaving fullscreen asks for confirmation; the save from the new game was written in
		// fullscreen.
		Hilfe.antworte(JOptionPane.YES_OPTION);
		groesseWieFenster("Fenster");
		Hilfe.warte("skaliert", () -> Levelable.getBg().getW() == Controller.getWidth(), 3000);
		Hilfe.ruhe();
		List<String> imFenster = masse();
		Hilfe.esc();
		Hilfe.laden();
		// After loading that save in the window, every object must stand where the switch in the
		// running game put it.
		assertEquals(imFenster, masse());
	}
}
