package model.TestLevel;

import java.awt.event.MouseEvent;

import model.Gegenstand;

/**
* public class Wolke-TestObjekt
*/
public class Wolke extends Gegenstand{
	/**
	 * When true, the next gmeLogik moves the cloud by +100 in y. When false, it moves by -100.
	 */
	private boolean groß=true;
	/**
	 * Konstruktor
	 * @param x x-Position
	 * @param y y-Position
	 * @param w Breite
	 * @param h Hoehe
	 */
	public Wolke(int x, int y, int w, int h,int zuordnung) {
		super(x,y,w,h,"Wolke","testLevel/g1.png",zuordnung);
		setSpeed(200);
		setImgSource(new String[] {"testLevel/g1.png","testLevel/g1Blitz.png"});
	}

	@Override
	public void ivtLogik() {
		System.out.println("Wolke im inventar");

	}

	@Override
	public void gmeLogik() {
		System.out.println("spaaaaaaaß");
		// Calls alternate between +100 and -100, so the cloud returns to its start every second
		// call.
		if(groß) {
			move(getXf(),getYf()+100);
			groß=false;
		}
		else {
			move(getXf(),getYf()-100);
			groß=true;
		}

	}
	
	
	
	public void loopLogik() {
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		
	}
	public void update(float timeBetween) {
		run(timeBetween);
	}

	/**
	 * Gibt an, ob zwei Objekte der Klasse equal sind
	 * @param o
	 */
	public boolean equals(Object o){
		if (o instanceof Wolke) {
			return super.equals(o);
		}else {
			return false;
		}
	}

}
