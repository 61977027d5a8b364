/*
 * Builds the main menu panel as a vertical column of clickable image labels over a painted
 * background, and swaps that column for an Optionen panel according to the int auswahl. Clicks on
 * the labels resume the current level, load the fast save, start a new game through neuesSpiel,
 * open the options, or save the settings and exit. After setAuswahl, refresh must be called so
 * that the matching panel is put into BorderLayout.CENTER and shown. The Optionen back label does
 * this from outside through Controller.getMenu().
 */
package view;

import controller.Controller;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import levels.TestLevel;
import levels.kl.l1;

import main.Save;

import model.Interaktives;

/** neues Menü für das neue Seiten Konzept*/
public class Menu2 extends JPanel{
	
	//Globale Variablen vom Menu
	public static final int MENU2 = 0;
	public static final int OPTIONEN = 1;
	public static final float AUSRICHTUNG = 0.5f; // horizontal mittig
	
	private JLabel wSpielen,nSpiel,options,close,team;
	private JPanel menuPnl;
	private Optionen optionPnl = new Optionen();
	private Background bg = new Background(false);
	private Sound menuSound = new Sound("snd/snd/menu.wav", Sound.GAME_MUSIC);
	
	/**
	 * Starts at MENU2, so the refresh call in the constructor shows the menu column.
	 */
	private int auswahl = MENU2;
	
	/** Standard Konstruktor */
	public Menu2(){
		System.out.println("Menu2 wird erzeugt..."+"active Threads: "+Thread.activeCount());
		bg.setLookSrc("menu/menu_bg.png");
		this.setLayout(new BorderLayout());
		createComponents();
		this.add(BorderLayout.CENTER, menuPnl);
		refresh();
	}
	
	/**
	 * Methode zeigt das zur aktuellen Auswahl passende Panel an
	 */
	public void refresh(){
		// BorderLayout keeps one component per region, so adding a panel to CENTER makes it the
		// laid-out one. The old panel stays a child of this panel, so it is hidden to keep it from
		// painting at its stale bounds. Any value other than the two constants changes nothing.
		switch(auswahl){
		case MENU2:
			optionPnl.setVisible(false);
			this.add(BorderLayout.CENTER, menuPnl);
			menuPnl.setVisible(true);
			break;
		case OPTIONEN:
			menuPnl.setVisible(false);
			this.add(BorderLayout.CENTER, optionPnl);
			// The sliders and the check box are reloaded from Controller before the options become
			// visible, so they show values that may have changed since the options were last open.
			optionPnl.aktuallisiere();
			optionPnl.setVisible(true);
			break;
		}
	}
	
	/**
	 * Paint Methode
	 */
	public void paintComponent(Graphics g){
		//Hintergrund wird auf das Panel gemalt
		g.drawImage(bg.getLook(), bg.getX(), bg.getY(),Controller.getWidth(),Controller.getHeigth(), this);
	}

	/**
	 * Erstellt alle Komponenten des Menue
	 */
	private void createComponents(){
		wSpielen = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("menu/1weiterSpielen.png")));
		wSpielen.setAlignmentX(AUSRICHTUNG);
		wSpielen.setBorder(null);
		wSpielen.setBackground(null);
		wSpielen.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				// Resumes directly only when a real level is set. If the level is a TestLevel or
				// null, the level is cleared and the fast save is used instead.
				if(!((Controller.getLevel() instanceof TestLevel) || Controller.getLevel()==null)){
					Controller.setAuswahl(Controller.GAME);
					Controller.refresh();
				}
				else{
					Controller.setLevel(null);
					if(Save.FAST_SAVE.exists()){
						// The current game's lists are emptied before the save file is read, so
						// nothing from the current game remains in them.
						Interaktives.getObjBack().clear();
						Interaktives.getObjFor().clear();
						Interaktives.getInventar().clear();
						Interaktives.getSequenz().clear();
						Save.einlesen(Save.loadSpielstand(Save.FAST_SAVE));
						// The world is scaled to the window after loading, the same step
						// neuesSpiel takes after creating its level.
						Controller.getWorld().resizing();
						Controller.setAuswahl(Controller.GAME);
						Controller.refresh();
					}
					else{
						// With no fast save on disk, the player is offered a new game. Any answer
						// but YES leaves the menu as it is.
						int answer = JOptionPane.showConfirmDialog(Menu2.this, "Du hast zur Zeit keinen Spielstand.\nMöchtest du ein neues Spiel starten?", "Neues Spiel beginnen", JOptionPane.YES_NO_OPTION);
						if (answer == JOptionPane.YES_OPTION)
							neuesSpiel();
					}
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}});
		nSpiel = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("menu/2neuesSpiel.png")));
		nSpiel.setAlignmentX(AUSRICHTUNG);
		nSpiel.setBorder(null);
		nSpiel.setBackground(null);
		nSpiel.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				// Closing the dialog or answering NO returns something other than YES_OPTION, so
				// the current game stays untouched.
				int answer = JOptionPane.showConfirmDialog(Menu2.this, "Möchtest du wirklich ein neues Spiel starten ?\n Du verlierst dabei deinen aktuellen Fortschritt.", "Neues Spiel beginnen", JOptionPane.YES_NO_OPTION);
				if (answer == JOptionPane.YES_OPTION)
					neuesSpiel();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}});
		options = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("menu/3einstellungen.png")));
		options.setAlignmentX(AUSRICHTUNG);
		options.setBorder(null);
		options.setBackground(null);
		options.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				// The selection is stored first and then applied by refresh, which reads auswahl.
				setAuswahl(OPTIONEN);
				refresh();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}});
		close = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("menu/5beenden.png")));
		close.setAlignmentX(AUSRICHTUNG);
		close.setBorder(null);
		close.setBackground(null);
		close.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				// Settings are written before System.exit ends the JVM, which returns no control
				// to this code.
				Save.saveSettings(Save.SETTING_INI);
				System.exit(0);
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}});
		
		//Panel menu
		menuPnl = new JPanel();
		// Gaps scale with the window height. For example, a height of 1080 gives struts of 120
		// above and below the column and 50 between the first three labels. The glue pushes the
		// close label down toward the bottom strut.
		menuPnl.setLayout(new BoxLayout(menuPnl, BoxLayout.Y_AXIS));
		menuPnl.setPreferredSize(new Dimension(Controller.getWidth(), Controller.getHeigth()));
		menuPnl.setOpaque(false);

		menuPnl.add(Box.createVerticalStrut(Controller.getHeigth()/9));		
		menuPnl.add(wSpielen);
		menuPnl.add(Box.createVerticalStrut((int)(Controller.getHeigth()/21.6)));
		menuPnl.add(nSpiel);
		menuPnl.add(Box.createVerticalStrut((int)(Controller.getHeigth()/21.6)));
		menuPnl.add(options);		//EInstellungen
		menuPnl.add(Box.createVerticalGlue());
		menuPnl.add(close);
		menuPnl.add(Box.createVerticalStrut(Controller.getHeigth()/9));
	}
	
	/** Startet ein neues Spiel */
	private void neuesSpiel(){
		// Every object list, the inventory, the sequence, extraSave and the player's blocked areas are
		// cleared before the first level is created, so nothing carries over from the old game.
		Interaktives.getObjBack().clear();
		Interaktives.getObjFor().clear();
		Interaktives.getInventar().clear();
		Interaktives.getSequenz().clear();
		Interaktives.getExtraSave().clear();
		// The player is made able to move again and its list of blocked areas is emptied.
		Interaktives.getPlayer().setGoable(true);
		Interaktives.getPlayer().getNichtGoable().clear();
		// The old fast save is removed here and written again at the end with the state of the new
		// first level.
		Save.delete(Save.FAST_SAVE);
		// The world is reset to DEFAULTSIZE before the level is created, and scaled to the window
		// before the save, as a save with Ctrl+S is.
		Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
		Controller.setLevel(new l1());
		Controller.getWorld().resizing();
		Save.saveSpielstand(Save.FAST_SAVE);
		// The switch to GAME happens only after the save is written, and refresh then shows the
		// game.
		Controller.setAuswahl(Controller.GAME);
		Controller.refresh();
	}
	
	/* GETTER && SETTER */

	/**
	 * Liefert die Auswahl des Menues
	 */
	public int getAuswahl() {
		return auswahl;
	}
	
	/**
	 * Setzt neue Auswahl
	 */
	public void setAuswahl(int auswahl) {
		// Only stores the value. Nothing changes on screen until refresh is called.
		this.auswahl = auswahl;
	}

	public Background getBg() {
		return bg;
	}


	public void setBg(Background bg) {
		this.bg = bg;
	}


	public Optionen getOptionPnl() {
		return optionPnl;
	}


	public Sound getMenuSound() {
		return menuSound;
	}

	public void setMenuSound(Sound menuSound) {
		this.menuSound = menuSound;
	}
	
	
}
