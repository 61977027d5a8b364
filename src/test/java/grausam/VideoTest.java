package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import controller.Controller;
import controller.Listener.KeyLis;

import javafx.scene.media.MediaPlayer;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class VideoTest
{
	/** "neues Spiel" mit Ja: das Intro des Levels 1 l&auml;uft im neuen Player. */
	private static void neuesSpielBisIntro() throws Exception
	{
		Hilfe.klick(Hilfe.menuEintrag(1));
		Hilfe.antworte(JOptionPane.YES_OPTION);
		Hilfe.warte("Intro läuft", () -> Controller.getAuswahl() == Controller.VIDEO
				&& Controller.getVidPlayer().getMediaPlayer() != null
				&& Controller.getVidPlayer().getMediaPlayer().getStatus() == MediaPlayer.Status.PLAYING, 8000);
		assertEquals("vids/Szene1.mp4", Controller.getVidPlayer().getMediaSource());
	}

	@Test
	void introEndeLeertasteUndEsc() throws Exception
	{
		Hilfe.starte();
		neuesSpielBisIntro();
		Hilfe.warte("nach dem Intro im Spiel", () -> Controller.getAuswahl() == Controller.GAME, 8000);

		// Leertaste stoppt das Video und zeigt das Spiel
		Hilfe.esc();
		neuesSpielBisIntro();
		Hilfe.edt(() -> KeyLis.getLeerAction().actionPerformed(null));
		Hilfe.warte("Leertaste zeigt das Spiel", () -> Controller.getAuswahl() == Controller.GAME, 3000);

		// Esc zeigt das Menü, und das bleibt auch nach der Länge des Videos
		Hilfe.esc();
		neuesSpielBisIntro();
		Hilfe.esc();
		assertEquals(Controller.MENU, Controller.getAuswahl());
		Thread.sleep(4500);
		assertEquals(Controller.MENU, Controller.getAuswahl());
		assertEquals(MediaPlayer.Status.PAUSED, Controller.getVidPlayer().getMediaPlayer().getStatus());

		// ohne Video zeigt VIDEO das Menü, auch das Spiel geht ohne Player
		Hilfe.edt(() -> Controller.setVidPlayer(null));
		assertEquals(Controller.MENU, Controller.getAuswahl());
		Hilfe.esc();
		assertEquals(Controller.GAME, Controller.getAuswahl());
	}
}
