/*
 * Options screen with a top bar of image labels (back, audio, graphics) and a center area that
 * shows either two volume sliders or an FPS slider with a fullscreen check box, chosen by auswahl.
 * Each slider move and each check box action writes straight to Controller. aktuallisiere pulls
 * the Controller values back into the controls, and both refresh and Menu2.refresh call it before
 * a panel is shown. The back label hands control back to Menu2 by setting its auswahl and calling
 * its refresh.
 */
package view;

import controller.Controller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.Interaktives;

/**
 * Optionen Klasse
 * 
 */
@SuppressWarnings("serial")
public class Optionen extends JPanel{
	
	//Globale Variablen der Optionen Klasse
	public static final int AUDIO = 1;
	/**
	 * AUDIO and GRAPHIC select which panel refresh puts in the center.
	 */
	public static final int GRAPHIC = 2;
	
	private Background bg = new Background(false);
	private JLabel gmsLb,fxsLb,fpsLb;
	private JLabel audio,graphic,back;
	private JSlider gameMusicS,fxMusicS,fpsRateS;
	private JCheckBox fullScreenCB;
	
	private JPanel northPnl,audioPnl,graphicPnl;
	
	/**
	 * Starts at AUDIO, matching the disabled audio label and the audio panel added by the
	 * constructor.
	 */
	private int auswahl = AUDIO;
	
	/** Standard Konstruktor */
	public Optionen(){
		System.out.println("Optionen werden erzeugt..."+"active Threads: "+Thread.activeCount());
		// The BorderLayout must be set before the add calls below, or the region constraints would
		// not apply.
		defaultOptions();
		createComponents();
		this.add(BorderLayout.NORTH, northPnl);
		// The graphics panel is not added here; it first joins this panel when refresh runs with
		// GRAPHIC.
		this.add(BorderLayout.CENTER,audioPnl);
	}
	
	public void refresh() {
		// Same swap pattern as Menu2.refresh: the chosen panel becomes CENTER and the other one is
		// hidden.
		switch(auswahl){
		case AUDIO:
			graphicPnl.setVisible(false);
			this.add(BorderLayout.CENTER, audioPnl);
			aktuallisiere();
			audioPnl.setVisible(true);
			break;
		case GRAPHIC:
			audioPnl.setVisible(false);
			this.add(BorderLayout.CENTER, graphicPnl);
			aktuallisiere();
			graphicPnl.setVisible(true);
			break;
		}
	}
	
	public void paintComponent(Graphics g){
		//Hintergrund wird auf das Panel gemalt
		g.drawImage(bg.getLook(), 0, 0,this.getWidth(),this.getHeight(), this);
	}

	/** Aktuallisiert alle Optionsfenster (setzt alle Sliders und CBs auf aktuelle Eingaben)*/
	public void aktuallisiere(){
		// Setting a slider fires its change listener when the value differs, which writes the
		// value back to Controller. For example, a stored game volume of -12.7 is cast to -12, and
		// Controller.setGameVolume then receives -12. JSlider also clamps values outside its range
		// to the nearest end.
		gameMusicS.setValue((int) Controller.getGameVolume());
		fxMusicS.setValue((int) Controller.getFxVolume());
		fpsRateS.setValue(Controller.getFps());
		fullScreenCB.setSelected(Controller.getFullWin());
		// Set here as well, because the FPS listener updates the label only when the slider value
		// actually changes.
		fpsLb.setText("FPS: " + fpsRateS.getValue());
	}
	
	/** Setzt die default Einstellungen des Optionsmenues */
	private void defaultOptions() {
		this.setLayout(new BorderLayout());
		this.setOpaque(false);
		bg.setLookSrc("optionen/option_bg.png");
	}

	/** Erstellt die Components des Optionsmenues */
	private void createComponents(){
		audio = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("optionen/Audio.png")));
		// The disabled label marks the active tab. Each tab click disables itself and enables the
		// other one.
		audio.setEnabled(false);
		audio.setFont(new Font("Arial", 20, 20));
		audio.setForeground(Color.ORANGE);
		audio.setBorder(null);
		audio.setBackground(null);
		audio.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				audio.setEnabled(false);
				graphic.setEnabled(true);
				auswahl = AUDIO;
				refresh();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
			
		});
		graphic = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("optionen/Grafik.png")));
		graphic.setFont(new Font("Arial", 20, 20));
		graphic.setForeground(Color.ORANGE);
		graphic.setBackground(null);
		graphic.setBorder(null);
		graphic.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				audio.setEnabled(true);
				graphic.setEnabled(false);
				auswahl = GRAPHIC;
				refresh();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
			
		});
		back = new JLabel(Interaktives.loadIcon(Interaktives.loadImage("optionen/zurück.png")));
		back.setFont(new Font("Arial", 20, 20));
		back.setForeground(Color.ORANGE);
		back.setBackground(null);
		back.setBorder(null);
		back.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e) {
				Controller.getMenu().setAuswahl(Menu2.MENU2);
				Controller.getMenu().refresh();
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}});
		
		northPnl = new JPanel();
		northPnl.setLayout(new BoxLayout(northPnl, BoxLayout.X_AXIS));
		// BorderLayout.NORTH stretches the bar to the full width, so only the height of 140 takes
		// effect.
		northPnl.setPreferredSize(new Dimension(30, 140));
		northPnl.setOpaque(false);
		northPnl.add(Box.createHorizontalStrut(30));
		northPnl.add(back);
		northPnl.add(Box.createHorizontalGlue());
		northPnl.add(audio);
		northPnl.add(Box.createHorizontalStrut(30));
		northPnl.add(graphic);
		northPnl.add(Box.createHorizontalStrut(30));

		gmsLb = new JLabel("Musik Lautstärke: ");
		gmsLb.setFont(new Font("Arial", 20, 20));
		gmsLb.setForeground(Color.ORANGE);
		gmsLb.setBackground(null);
		gmsLb.setHorizontalAlignment(SwingConstants.CENTER);
		
		// The range is -80 to 6. Every move passes the new value to Controller at once, not only
		// when the drag ends.
		gameMusicS = new JSlider(-80,6);
		gameMusicS.setOpaque(false);
		gameMusicS.setValue((int) Controller.getGameVolume());
		gameMusicS.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				Controller.setGameVolume(gameMusicS.getValue());
			}
		});
		fxsLb = new JLabel("Fx Lautstärke: ");
		fxsLb.setOpaque(false);
		fxsLb.setFont(new Font("Arial", 20, 20));
		fxsLb.setForeground(Color.ORANGE);
		fxsLb.setBackground(null);
		fxsLb.setHorizontalAlignment(SwingConstants.CENTER);
		
		fxMusicS = new JSlider(-80,6);
		fxMusicS.setOpaque(false);
		fxMusicS.setValue((int) Controller.getFxVolume());
		fxMusicS.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				Controller.setFxVolume(fxMusicS.getValue());
			}
		});
		
		// Two columns with rows added as needed: each label sits left of its slider, with 120
		// pixels between the rows.
		audioPnl = new JPanel(new GridLayout(0,2,20,120));
		audioPnl.setOpaque(false);
		audioPnl.add(gmsLb);
		audioPnl.add(gameMusicS);
		audioPnl.add(fxsLb);
		audioPnl.add(fxMusicS);
		
		//Graphic Optionen
		fpsLb = new JLabel("FPS: ");
		fpsLb.setOpaque(false);
		fpsLb.setFont(new Font("Arial", 20, 20));
		fpsLb.setForeground(Color.ORANGE);
		fpsLb.setBackground(Color.BLACK);
		fpsLb.setHorizontalAlignment(SwingConstants.CENTER);
		
		// The FPS range is 30 to 300, so a stored rate outside it is clamped when shown.
		fpsRateS = new JSlider(30,300);
		fpsRateS.setOpaque(false);
		// The listener is attached after this call, so this first setValue does not update the
		// label; that is done after the listener is attached.
		fpsRateS.setValue(Controller.getFps());
		fpsRateS.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				Controller.setFps(fpsRateS.getValue());
				fpsLb.setText("FPS: " + fpsRateS.getValue());
			}
		});
		fpsLb.setText("FPS: " + fpsRateS.getValue() );
		
		fullScreenCB = new JCheckBox(" Fullscreen");
		fullScreenCB.setOpaque(false);
		fullScreenCB.setFont(new Font("Arial", 20, 20));
		fullScreenCB.setForeground(Color.ORANGE);
		fullScreenCB.setHorizontalAlignment(SwingConstants.CENTER);
		fullScreenCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// An ActionListener runs after the box has toggled, so isSelected reports the new
				// state. Checking it switches to the full screen size in fullscreen mode.
				// Unchecking it asks for confirmation first: YES restores the stored old size in
				// window mode, and any other answer ticks the box again.
				if(fullScreenCB.isSelected()){
					fullScreenCB.setSelected(true);
					Controller.resize(Controller.SCREENSIZE.width, Controller.SCREENSIZE.height, true);
				}
				else{
					int answer = JOptionPane.showConfirmDialog(Controller.getView(), "Das Verändern der Fenstergröße kann noch Probleme hervorrufen.\nTrotzdem fortfahren?", "WARNING", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if (answer == JOptionPane.YES_OPTION){
						fullScreenCB.setSelected(false);
						Controller.resize(Controller.getOldWidth(), Controller.getOldHeigth(), false);
					}
					else{
						// Nein: das Fenster bleibt im Vollbild, das Kästchen zeigt es.
						fullScreenCB.setSelected(true);
					}
				}
			}
		});
		
		// Three components in two columns, so the check box sits alone in the second row.
		graphicPnl = new JPanel(new GridLayout(0,2,5,5));
		graphicPnl.setOpaque(false);
		graphicPnl.add(fpsLb);
		graphicPnl.add(fpsRateS);
		graphicPnl.add(fullScreenCB);
	}

	
	/**
	 * Liefert die Auswahl
	 */
	public int getAuswahl() {
		return auswahl;
	}

	/**
	 * Setzt neue Auswahl
	 */
	public void setAuswahl(int auswahl) {
		// Only stores the value. The center panel and the enabled state of the audio and graphic
		// labels change only through refresh and the label clicks.
		this.auswahl = auswahl;
	}

	
}
