/*
 * Starts the game and checks that the menu shows and the settings file exists. Then it writes a
 * new fps value into the file and reloads it, and checks that closing the window writes the
 * current fps back.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;
import controller.Listener.WinLis;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.nio.file.Files;

import main.Save;

import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void startZeigtMenuUndSchreibtEinstellungen_XSchreibtSie() throws Exception
	{
		Hilfe.starte();
		assertEquals(Controller.MENU, Controller.getAuswahl());
		Hilfe.warte("Menü sichtbar", () -> Controller.getMenu().isShowing(), 5000);
		assertTrue(Save.SETTING_INI.exists());

		// ein zweiter Start liest den geänderten Wert
		String ini = Files.readString(Save.SETTING_INI.toPath()).replaceAll("fps=\\d+", "fps=123");
		Files.writeString(Save.SETTING_INI.toPath(), ini);
		Hilfe.edt(() -> Save.loadSettings(Save.SETTING_INI));
		assertEquals(123, Controller.getFps());

		// das X des Fensters schreibt die aktuellen Einstellungen
		Controller.setFps(77);
		// Only WinLis listeners get the closing event, so other window listeners cannot act during
		// the test.
		for(WindowListener l : Controller.getView().getWindowListeners())
			if(l instanceof WinLis)
				Hilfe.edt(() -> l.windowClosing(new WindowEvent(Controller.getView(), WindowEvent.WINDOW_CLOSING)));
		assertTrue(Files.readString(Save.SETTING_INI.toPath()).contains("fps=77"));
	}
}
