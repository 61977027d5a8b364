/*
 * Hair dryer item that is picked up on contact and whose look decides whether it can act on a
 * cloud. ivtLogik cycles between on and off looks once a Bat has been used on it, and mseLogik
 * pushes a Wolke left only while the on look is set.
 */
package model.TestLevel;

import java.awt.event.MouseEvent;

import model.Gegenstand;

/**
* public class Foehn-TestObjekt
*/
public class Foehn extends Gegenstand{
	
	/**
	 * Konstruktor
	 * @param x x-Position
	 * @param y y-Position
	 * @param w Breite
	 * @param h Hoehe
	 */
	public Foehn(int x, int y, int w, int h,int zuordnung) {
		super(x,y,w,h,"Foehn","testLevel/g2.png",zuordnung);
		setAudioSrc("snd/Hair-dryer-med-01.wav");
	}
	
	public void ivtLogik() {
		System.out.println("Foehn im inventar");
		// The starting look g2.png matches none of these branches, so the cycle only begins after
		// the bat look is set.
		if(this.getLookSrc().equals("testLevel/g2Bat.png")) {
			this.setLookSrc("testLevel/g2On.png");
		}else if (this.getLookSrc().equals("testLevel/g2On.png")) {
			this.setLookSrc("testLevel/g2Off.png");
		}else if(this.getLookSrc().equals("testLevel/g2Off.png")) {
			this.setLookSrc("testLevel/g2On.png");
		}
	}

	@Override
	public void gmeLogik() {
	System.out.println("Foehn im spiel");
	if(this.kollidiert(getPlayer())) {
		addInventar();
	}
	}
	
	public void loopLogik() {
		
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		if (g instanceof Wolke) {
			if(this.getLookSrc().equals("testLevel/g2On.png")) {
				getSound().start();
				// Shifts the cloud left by its own width, e.g. from x 500 with width 200 to x 300.
				g.move(g.getXf()-g.getWf(),g.getYf());
			}
		}else if(g instanceof Foehn) {
			System.out.println("Föhn");
		}
	}
	
	public void update(float timeBetween) {}

	/**
	 * Gibt an, ob zwei Objekte der Klasse equal sind
	 * @param o
	 */
	public boolean equals(Object o){
		if (o instanceof Foehn) {
			return super.equals(o);
		}else {
			return false;
		}
	}
}
