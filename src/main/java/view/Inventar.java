package view;

import controller.Controller;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

import model.Default;
import model.Gegenstand;
import model.Interaktives;

/**
 * Klasse welche das Inventar darstellt in dem der Spieler seine Gegenstände aufsammeln kann
 * 
 */
@SuppressWarnings("serial")
public class Inventar extends JPanel{
	/**
	 * Each inventory slot is IVT_OBJ_W by IVT_OBJ_H pixels. Slot i starts at DEFAULT_ABSTAND_Y + i
	 * * IVT_OBJ_H, so with 3 items the slots start at 5, 105 and 205.
	 */
	public static final int IVT_OBJ_W = 100;
	public static final int IVT_OBJ_H = 100;
	public static final int DEFAULT_ABSTAND_Y = 5;
	public static final int DEFAULT_ABSTAND_X = 22;
	
	/* Basis Variablen */
	private BufferedImage img;
	private Graphics2D d;
	private Background bg = new Background(false);
	private int counter = 0;
	
	/* Bewegungs Variablen */
	private MouseListener mseLis = new IvtMseLis();
	private int ivtY = 0;	//Position des Inventars auf der Y-Achse
	private int ivtH = Controller.getHeigth();	//Größe des Inventars 
	
	/** Standard Konstruktor */
	public Inventar(){
		System.out.println("Inventar wird erzeugt..."+"active Threads: "+Thread.activeCount());
		addMouseWheelListener(new MouseWheelListener(){
			public void mouseWheelMoved(MouseWheelEvent e) {
				// Each wheel notch scrolls 15 pixels. A positive rotation moves the content up.
				// The result is clamped between 0 (top edge) and getHeigth() - ivtH (bottom edge).
				// That lower limit is never positive, because ivtH is never below the panel
				// height.
				ivtY = ivtY - e.getWheelRotation()*15;
				if(ivtY>0)
					ivtY = 0;
				if(ivtY<Controller.getHeigth()-ivtH)
					ivtY = Controller.getHeigth()-ivtH;
			}});
		this.addMouseListener(mseLis);
		bg.setLookSrc("img/inventar.png");	//Setzt das Hintergrundbild des Inventars
		this.setPreferredSize(new Dimension(Controller.IVT_WIDTH,Controller.getHeigth()));
		ladeInventar(); //Initiale erstellung des Inventars
	}
	
	/** Methode welche die Bilder der Inventar Objekte in Sequenz lädt */
	public void ladeInventar(){
		counter = 0;//Zaehlervariable auf 0 setzen
		//Berechne die Groeße des Inventars
		if(Interaktives.getInventar().size()*IVT_OBJ_H+(2*DEFAULT_ABSTAND_Y)> Controller.getHeigth()){
			ivtH = Interaktives.getInventar().size()*IVT_OBJ_H+(2*DEFAULT_ABSTAND_Y);
		}
		else{
			ivtH = Controller.getHeigth();
		}
		//Verschiebung falls das Inventar nicht mehr den Bildschirm ausfüllt
		if(ivtY < Controller.getHeigth()-ivtH){
			ivtY = Controller.getHeigth()-ivtH;
		}
		//Erzeuge Hilfsbild
		img = new BufferedImage(Controller.IVT_WIDTH,ivtH,BufferedImage.TYPE_INT_ARGB);
		d = img.createGraphics();
		d.drawImage(bg.getLook(), 0, 0,Controller.IVT_WIDTH,ivtH, this);	//Zeichnet den Hintergrund
		//Setze alle Objekte des Vektors ein
		for(Gegenstand i:Interaktives.getInventar()){
			if(i.getIvtLook()!= null){
				d.drawImage(i.getIvtLook(),DEFAULT_ABSTAND_X,DEFAULT_ABSTAND_Y+counter*IVT_OBJ_H,IVT_OBJ_W,IVT_OBJ_H,this);
			}
			else{
				d.drawImage(i.getLook(),DEFAULT_ABSTAND_X,DEFAULT_ABSTAND_Y+counter*IVT_OBJ_H,IVT_OBJ_W,IVT_OBJ_H,this);
			}
			if(Controller.isShowInformation()){
				d.drawRect(DEFAULT_ABSTAND_X,DEFAULT_ABSTAND_Y+counter*IVT_OBJ_H,IVT_OBJ_W,IVT_OBJ_H);
			}
			counter++;	//Erhöhe der Zähler
		}
		d.dispose();
	}
	
	/** Malt das Inventar */
	public void paintComponent(Graphics g){
		// Rebuilding on every paint makes inventory changes visible without any explicit reload
		// call.
		ladeInventar();	//Lädt alle Items im Inventar
		//Zeichnet das Inventarbild an der aktuellen Scrollposition
		g.drawImage(img , 0, ivtY, this);
	}
	
	/* GETTER && SETTER */
	
	/**
	 * Methode liefert die Y-Koordinate des Inventars auf der Bildschirmfläche
	 */
	public int getIvtY() {
		return ivtY;
	}
	
	/**
	 * Methode setzt neue Y-Koordinate
	 */
	public void setIvtY(int ivtY) {
		this.ivtY = ivtY;
	}
	
	/**
	 * Methode liefert die Höhe des Inventars
	 */
	public int getIvtH() {
		return ivtH;
	}

	/**
	 * Methode setzt neue Inventar Höhe
	 */
	public void setIvtH(int ivtH) {
		this.ivtH = ivtH;
	}

	/* INTERNE KLASSEN */
	
	/** Klasse welche Standartaktionen bei der Maus Interaktion durchführt */
	private class IvtMseLis implements MouseListener{
		
		private ArrayList<Gegenstand> bgAr,fgAr,itAr;
		private Gegenstand def = new Default();
		Gegenstand g;

		public void mouseClicked(MouseEvent e) {
			if(Controller.getAuswahl() == Controller.GAME){
				for(int i = 0;i<Interaktives.getInventar().size();i++){
					g = Interaktives.getInventar().get(i);
					// Slot bounds are in image coordinates, so ivtY is added to match the scrolled
					// panel.
					if((DEFAULT_ABSTAND_X < e.getX()) & (DEFAULT_ABSTAND_X + IVT_OBJ_W > e.getX()) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H+ivtY < e.getY()) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H + IVT_OBJ_H + ivtY > e.getY())){
						Interaktives.getIvtClicked().add(g);
					}
				}
			}
		}

		public void mouseEntered(MouseEvent e) {
			//Nicht relevant
		}

		public void mouseExited(MouseEvent e) {
			//Nicht relevant
		}

		public void mousePressed(MouseEvent e) {
			if(Controller.getAuswahl() == Controller.GAME){
				for(int i = 0;i<Interaktives.getInventar().size();i++){
					g = Interaktives.getInventar().get(i);
					// On a hit, g keeps that item for mouseReleased and the loop stops.
					if((DEFAULT_ABSTAND_X < e.getX()) & (DEFAULT_ABSTAND_X + IVT_OBJ_W > e.getX()) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H + ivtY < e.getY()) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H + IVT_OBJ_H + ivtY > e.getY())){
						if(g.getIvtLook()!=null){
							Controller.changeCursor(g.getIvtLook());
						}
						else{
							Controller.changeCursor(g.getLook());
						}
						return;
					}
				}
			}
			// Kein Gegenstand getroffen: es wird nichts gezogen.
			g = null;
		}

		public void mouseReleased(MouseEvent e) {
			if(g!=null){
				// Panel x is turned into window x by assuming the panel sits at the right edge
				// with width IVT_WIDTH. For example, width 1280 and click x 50 give 1205.
				Gegenstand gegi = mseCollision(e.getX()+(Controller.getWidth()-Controller.IVT_WIDTH), e.getY());
				// Dropping onto another visible object runs mseLogik with it. Dropping back onto
				// the item itself does nothing. Any other case uses def as the target.
				if((gegi != g) && gegi!=null && gegi.isVisible()){
					g.mseLogik(e,gegi);
				}
				else{
					if(gegi != g){
						g.mseLogik(e,def);	//Wird gestartet wenn kein Zielobjekt gefunden wurde
					}
				}
				Controller.changeCursor(Controller.DEFAULT_CURSOR);
			}
			
			
		}
		
		/**
		 * Checks the inventory first, then the foreground, then the background, and the first hit
		 * wins. Returns null when getAuswahl() is not GAME or nothing is hit.
		 */
		public Gegenstand mseCollision(int x, int y) {
			if(Controller.getAuswahl() == Controller.GAME){
				bgAr = Interaktives.getObjBack();
				fgAr = Interaktives.getObjFor();
				itAr = Interaktives.getInventar();
				for(int i = 0;i<itAr.size();i++){
					if((DEFAULT_ABSTAND_X < x-(Controller.getWidth()-Controller.IVT_WIDTH)) & (DEFAULT_ABSTAND_X + IVT_OBJ_W > x-(Controller.getWidth()-Controller.IVT_WIDTH)) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H + ivtY < y) & (DEFAULT_ABSTAND_Y + i * IVT_OBJ_H + IVT_OBJ_H + ivtY > y)){
						return itAr.get(i);
					}
				}
				for (Gegenstand fgG : fgAr) {
					if (fgG.contains(x, y)) {
						return fgG;
					}
				}
				for (Gegenstand bgG : bgAr) {
					if (bgG.contains(x, y)) {
						return bgG;
					}
				}
			}
			return null;
		}	
	}
}
