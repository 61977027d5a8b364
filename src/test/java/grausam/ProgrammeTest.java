/*
 * Builds a TestZone on the Swing thread, deletes its screenshot file and sends it one key release.
 * The file must then exist again.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.SwingUtilities;

import main.TestZone;

import org.junit.jupiter.api.Test;

class ProgrammeTest
{
	@Test
	void testZoneSchreibtBeiEinerTasteEinenScreenshot() throws Exception
	{
		// The one-element array lets the lambda on the Swing thread hand the new TestZone back to
		// the test thread.
		TestZone[] zone = new TestZone[1];
		SwingUtilities.invokeAndWait(() -> zone[0] = new TestZone());
		File datei = TestZone.ssExists();
		datei.delete();
		assertFalse(datei.exists());
		SwingUtilities.invokeAndWait(() -> {
			KeyEvent e = new KeyEvent(zone[0], KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a');
			// The listeners are called directly, so the file is written before invokeAndWait
			// returns.
			for(KeyListener l : zone[0].getKeyListeners())
				l.keyReleased(e);
		});
		assertTrue(datei.exists());
		datei.delete();
	}
}
