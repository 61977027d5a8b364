package model.TestLevel;

import java.awt.event.MouseEvent;

import model.Gegenstand;

/**
* public class Bat-TestObjekt
*/
public class Bat extends Gegenstand{
	
	/**
	 * Konstruktor
	 * @param x x-Position
	 * @param y y-Position
	 * @param w Breite
	 * @param h Hoehe
	 */
	public Bat(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"Bat","testLevel/Bat.png",zuordnung);
		setAudioSrc("snd/BagItUp.wav");
	}
	
	public void ivtLogik() {
		System.out.println("In den Foehn mit mir!");
	}

	@Override
	public void gmeLogik() {
	System.out.println("Bat im spiel");
	if(this.kollidiert(getPlayer())) {
		addInventar();
	}
	}
	
	public void loopLogik() {
		// There is about a 1 in 10 chance per call of starting the sound.
		if (Math.random()*10<1) {getSound().start();}
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		System.out.println("dfghj");
		// Using the Bat on a Foehn switches the Foehn to g2Bat, the only state Foehn.ivtLogik
		// turns on from. The Bat then leaves the inventory.
		if(g instanceof Foehn) {
			System.out.println("Foehn");
			g.setLookSrc("testLevel/g2Bat.png");
			removeInventar();
		}else if(g instanceof Bat) {
			System.out.println("Bat");
		}
	}
	
	public void update(float timeBetween) {}

	/**
	 * Gibt an, ob zwei Objekte der Klasse equal sind
	 * @param o
	 */
	public boolean equals(Object o){
		// Only another Bat can be equal. The rest of the comparison is up to the superclass.
		if (o instanceof Bat) {
			return super.equals(o);
		}else {
			return false;
		}
	}
}
