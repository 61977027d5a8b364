package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.Controller;
import controller.Listener.KeyLis;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import levels.Levelable;

import main.Save;

import model.Interaktives;
import model.Player;

import view.Inventar;
import view.Optionen;

/**
 * Startet das Spiel wie main.Demo und ruft die Listener so auf, wie Swing es tut.
 */
public final class Hilfe
{
	private Hilfe()
	{
	}

	/** Frischer Start: ohne Einstellungen und Spielstand. */
	public static void starte() throws Exception
	{
		loesche(Save.HOMEPATH);
		SwingUtilities.invokeAndWait(() -> new Controller());
	}

	public static void loesche(File f)
	{
		File[] kinder = f.listFiles();
		if(kinder != null)
			for(File k : kinder)
				loesche(k);
		f.delete();
	}

	public static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	public static void warte(String was, BooleanSupplier b, long ms) throws Exception
	{
		long ende = System.currentTimeMillis() + ms;
		boolean ok;
		while(!(ok = gilt(b)) && System.currentTimeMillis() < ende)
			Thread.sleep(20);
		if(!ok)
		{
			System.out.println("Spieler " + Interaktives.getPlayer() + " Ziel " + Interaktives.getPlayer().getAimX() + " läuft " + Interaktives.getPlayer().isRunns() + " FPS " + Controller.getFpsRate() + " Level " + Controller.getLevel());
			for(java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
				System.out.println(t.getKey() + " " + java.util.Arrays.toString(t.getValue()));
		}
		assertTrue(ok, was);
	}

	/** Der Spiel-Loop kann die gelesene Liste gerade ändern: eine Ausnahme dabei heißt "noch nicht". */
	private static boolean gilt(BooleanSupplier b)
	{
		try
		{
			return b.getAsBoolean();
		}
		catch(RuntimeException e)
		{
			return false;
		}
	}

	/** Klick auf ein Bedienelement; kehrt sofort zurück, da ein Dialog den EDT halten kann. */
	public static void klick(Component c)
	{
		maus(c, MouseEvent.MOUSE_CLICKED, 1, 1);
	}

	public static void maus(Component c, int id, int x, int y)
	{
		SwingUtilities.invokeLater(() -> {
			MouseEvent e = new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1);
			for(MouseListener l : c.getMouseListeners())
			{
				if(id == MouseEvent.MOUSE_CLICKED) l.mouseClicked(e);
				else if(id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
				else l.mouseReleased(e);
			}
		});
	}

	public static void esc() throws Exception
	{
		edt(() -> KeyLis.getEscAction().actionPerformed(null));
	}

	/** Klick ins Spielfeld, wie MseLis ihn erh&auml;lt. */
	public static void spielKlick(int x, int y)
	{
		maus(Controller.getWorld(), MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** Klick auf das Objekt; l&auml;uft der Spieler erst hin, wird nach seiner Ankunft nochmal geklickt. */
	public static void nimm(Interaktives g) throws Exception
	{
		int x = mitteX(g), y = mitteY(g);
		spielKlick(x, y);
		Player p = Interaktives.getPlayer();
		warte("Spieler angekommen", () -> Math.abs(p.getX() - p.getAimX()) < 10 && Math.abs(p.getX() - (x - p.getWf() / 2)) < 12, 8000);
		spielKlick(x, y);
	}

	public static int mitteX(Interaktives g)
	{
		return g.getHitbox() != null ? g.getHitbox().getX_int() + g.getHitbox().getW_int() / 2 : g.getXf() + g.getWf() / 2;
	}

	public static int mitteY(Interaktives g)
	{
		return g.getHitbox() != null ? g.getHitbox().getY_int() + g.getHitbox().getH_int() / 2 : g.getYf() + g.getHf() / 2;
	}

	public static void klickAuf(Interaktives g)
	{
		spielKlick(mitteX(g), mitteY(g));
	}

	/** Zieht Inventarplatz i auf das Objekt der Szene. */
	public static void zieheAuf(int i, Interaktives g)
	{
		zieheAufSzene(i, mitteX(g), mitteY(g));
	}

	@SuppressWarnings("unchecked")
	public static <T> T finde(Class<T> typ)
	{
		for(java.util.List<? extends Interaktives> l : java.util.List.of(Interaktives.getObjBack(), Interaktives.getObjFor(), Interaktives.getInventar()))
			for(Interaktives g : l)
				if(typ.isInstance(g))
					return (T) g;
		return null;
	}

	/** "neues Spiel" mit Ja, das Intro mit der Leertaste &uuml;bersprungen. */
	public static void neuesSpiel() throws Exception
	{
		klick(menuEintrag(1));
		antworte(JOptionPane.YES_OPTION);
		// vor PLAYING hebt stop nur das Abspielen auf, ohne das Video zu beenden
		warte("Intro", () -> Controller.getAuswahl() == Controller.VIDEO && Controller.getVidPlayer().getMediaPlayer() != null
				&& Controller.getVidPlayer().getMediaPlayer().getStatus() == javafx.scene.media.MediaPlayer.Status.PLAYING, 8000);
		edt(() -> KeyLis.getLeerAction().actionPerformed(null));
		warte("Level 1", () -> Controller.getAuswahl() == Controller.GAME, 5000);
	}

	/**
	 * Neues Spiel, dann das Level, wie es der &Uuml;bergang aus dem vorigen baut: Listen leer, Standardgr&ouml;&szlig;e,
	 * mitgebracht legt den Gegenstand ins Inventar.
	 */
	public static void starteLevel(Runnable mitgebracht, java.util.function.Supplier<Levelable> level) throws Exception
	{
		starte();
		neuesSpiel();
		edt(() -> {
			Interaktives.getObjBack().clear();
			Interaktives.getObjFor().clear();
			Interaktives.getInventar().clear();
			Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
			mitgebracht.run();
			Controller.setLevel(level.get());
		});
	}

	/** Mitte von Inventarplatz i, in Koordinaten des Inventars. */
	public static int platzY(int i)
	{
		return Inventar.DEFAULT_ABSTAND_Y + i * Inventar.IVT_OBJ_H + Inventar.IVT_OBJ_H / 2 + Controller.getWorld().getInventar().getIvtY();
	}

	/** Zieht Inventarplatz i auf den Punkt (x, y) des Spielfelds. */
	public static void zieheAufSzene(int i, int x, int y)
	{
		Inventar ivt = Controller.getWorld().getInventar();
		maus(ivt, MouseEvent.MOUSE_PRESSED, 72, platzY(i));
		maus(ivt, MouseEvent.MOUSE_RELEASED, x - (Controller.getWidth() - Controller.IVT_WIDTH), y);
	}

	/** Zieht Inventarplatz i auf Inventarplatz j. */
	public static void zieheAufPlatz(int i, int j)
	{
		Inventar ivt = Controller.getWorld().getInventar();
		maus(ivt, MouseEvent.MOUSE_PRESSED, 72, platzY(i));
		maus(ivt, MouseEvent.MOUSE_RELEASED, 72, platzY(j));
	}

	public static void ivtKlick(int i)
	{
		Inventar ivt = Controller.getWorld().getInventar();
		maus(ivt, MouseEvent.MOUSE_PRESSED, 72, platzY(i));
		maus(ivt, MouseEvent.MOUSE_RELEASED, 72, platzY(i));
		maus(ivt, MouseEvent.MOUSE_CLICKED, 72, platzY(i));
	}

	/** Wartet, bis EDT und Spiel-Loop alles Angeklickte verarbeitet haben. */
	public static void ruhe() throws Exception
	{
		edt(() -> {});
		warte("Klicks verarbeitet", () -> Interaktives.getGmeClicked().isEmpty() && Interaktives.getIvtClicked().isEmpty(), 5000);
		Thread.sleep(100);
	}

	private static java.util.List<String> namen(java.util.List<? extends Interaktives> liste)
	{
		java.util.List<String> n = new java.util.ArrayList<String>();
		for(Interaktives g : liste)
			n.add(g.getName() + " " + g.getLookSrc() + " " + g.isVisible());
		return n;
	}

	/**
	 * Strg+S, dann "weiter spielen" wie in einem neuen Lauf (Listen leer, kein Level): Level,
	 * Objekte (jedes einmal, mit Bild), Hintergrund und Inventar kommen zur&uuml;ck.
	 */
	public static void speichernUndLaden() throws Exception
	{
		ruhe();
		Class<?> level = Controller.getLevel().getClass();
		String bg = Levelable.getBg().getLookSrc();
		java.util.List<String> back = namen(Interaktives.getObjBack()), vor = namen(Interaktives.getObjFor()), ivt = namen(Interaktives.getInventar());
		edt(() -> KeyLis.getStsAction().actionPerformed(null));
		esc();
		laden();
		assertEquals(level, Controller.getLevel().getClass());
		assertEquals(bg, Levelable.getBg().getLookSrc());
		assertNotNull(Levelable.getBg().getLook());
		assertEquals(back, namen(Interaktives.getObjBack()));
		assertEquals(vor, namen(Interaktives.getObjFor()));
		assertEquals(ivt, namen(Interaktives.getInventar()));
		for(java.util.List<? extends Interaktives> l : java.util.List.of(Interaktives.getObjBack(), Interaktives.getObjFor(), Interaktives.getExtraSave()))
			for(Interaktives g : l)
				assertNotNull(g.getLook(), g.getName());
		java.util.Set<Object> einmal = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>());
		einmal.addAll(Interaktives.getExtraSave());
		assertEquals(Interaktives.getExtraSave().size(), einmal.size(), "extraSave einmal");
		assertSame(Interaktives.getPlayer(), Levelable.player);
	}

	/** Aus dem Men&uuml; "weiter spielen" wie in einem neuen Lauf: Listen leer, kein Level. */
	public static void laden() throws Exception
	{
		edt(() -> {
			Interaktives.getObjBack().clear();
			Interaktives.getObjFor().clear();
			Interaktives.getInventar().clear();
			Interaktives.getSequenz().clear();
			Interaktives.getExtraSave().clear();
			Controller.setLevel(null);
		});
		klick(menuEintrag(0));
		warte("geladen", () -> Controller.getAuswahl() == Controller.GAME && Controller.getLevel() != null, 5000);
		ruhe();
	}

	/** Eintrag i (0 weiter spielen, 1 neues Spiel, 2 Einstellungen, 3 beenden) des Hauptmenüs. */
	public static JLabel menuEintrag(int i)
	{
		int n = 0;
		for(Component p : Controller.getMenu().getComponents())
			if(!(p instanceof Optionen))
				for(Component c : ((java.awt.Container) p).getComponents())
					if(c instanceof JLabel && n++ == i)
						return (JLabel) c;
		return null;
	}

	/** Beantwortet den offenen Bestätigungsdialog mit JOptionPane.YES_OPTION oder NO_OPTION. */
	public static void antworte(int antwort) throws Exception
	{
		warte("Dialog", () -> dialog() != null, 5000);
		JOptionPane pane = (JOptionPane) dialog().getContentPane().getComponent(0);
		edt(() -> pane.setValue(antwort));
		warte("Dialog zu", () -> dialog() == null, 5000);
	}

	public static JDialog dialog()
	{
		for(Window w : Window.getWindows())
			if(w instanceof JDialog && w.isShowing())
				return (JDialog) w;
		return null;
	}
}
