/*
 * Launches the Vid application and checks that the JavaFX window first plays RE.mp4 and then
 * ende.mp4, reading the media source on the FX thread.
 */
package grausam;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.media.MediaView;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

import view.Vid;

class VidTest
{
	/**
	 * Reads the source from the MediaView at the first child of each window's root, so the last
	 * window wins. The latch makes the caller wait for the FX thread.
	 */
	private static String quelle() throws Exception
	{
		String[] q = new String[1];
		java.util.concurrent.CountDownLatch l = new java.util.concurrent.CountDownLatch(1);
		Platform.runLater(() -> {
			for(Window w : Window.getWindows())
				q[0] = ((MediaView) w.getScene().getRoot().getChildrenUnmodifiable().get(0)).getMediaPlayer().getMedia().getSource();
			l.countDown();
		});
		l.await();
		return q[0];
	}

	@Test
	void spieltReUndDanachEnde() throws Exception
	{
		// Application.launch blocks until the application exits, so it runs on its own thread.
		new Thread(() -> Application.launch(Vid.class)).start();
		// Any exception, for example no window yet, counts as not yet and the wait goes on.
		Hilfe.warte("RE.mp4", () -> { try { return quelle() != null && quelle().endsWith("img/RE.mp4"); } catch(Exception e) { return false; } }, 10000);
		Hilfe.warte("ende.mp4", () -> { try { return quelle().endsWith("vids/ende.mp4"); } catch(Exception e) { return false; } }, 10000);
	}
}
