/*
 * Player character that walks toward the last clicked point unless that point lies inside one of
 * its blocked hitboxes. Clicks are stored through setClickedX and setClickedY, gmeLogik checks
 * them with ableToMove and, if allowed, turns them into an aim point, and update advances the walk
 * through the inherited run step. The blocked list can be replaced from outside and is recreated
 * when null.
 */
package model;

import java.util.ArrayList;

/**
 * Diese Klasse bildet einen Player 
 */
public class Player extends Interaktives{
	/**
	 * Areas the player may not walk into; a click whose point lies in any of them is refused by
	 * ableToMove.
	 */
	private ArrayList<Hitbox> nichtGoable = new ArrayList<Hitbox>();
	/**
	 * These default to the player's own position, read after the superclass constructor has set
	 * it, so before any click the aim stays on the spot; transient means Java serialization skips
	 * them.
	 */
	transient private int clickedX=getXf(),clickedY=getYf();
	/**
	 * @param x x-Position
	 * @param y y-Position
	 * @param w Breite
	 * @param h Höhe
	 */
	public Player (int x, int y, int w, int h) {
		super(x,y,w,h,"Player","player/start/28.png",NO_LIST);
	    setSpeed(300);
	    setWaitTime(32);
	    setImgSource(new String[]{"player/walk/63.png","player/walk/64.png","player/walk/65.png","player/walk/66.png","player/walk/67.png","player/walk/68.png","player/walk/69.png","player/walk/70.png","player/walk/71.png","player/walk/72.png","player/walk/73.png","player/walk/74.png","player/walk/75.png","player/walk/76.png","player/walk/77.png","player/walk/78.png","player/walk/79.png","player/walk/80.png","player/walk/81.png","player/walk/82.png","player/walk/83.png","player/walk/84.png","player/walk/85.png","player/walk/86.png","player/walk/87.png","player/walk/88.png","player/walk/89.png","player/walk/90.png","player/walk/91.png","player/walk/92.png","player/walk/93.png","player/walk/94.png","player/walk/95.png","player/walk/96.png","player/walk/97.png"});
	    setStartImgSource(new String[]{"player/start/28.png","player/start/29.png","player/start/30.png","player/start/31.png","player/start/32.png","player/start/33.png","player/start/34.png","player/start/28.png","player/start/29.png","player/start/30.png","player/start/31.png","player/start/32.png","player/start/33.png","player/start/34.png","player/start/35.png","player/start/36.png","player/start/37.png","player/start/38.png","player/start/39.png","player/start/40.png","player/start/41.png","player/start/42.png","player/start/43.png","player/start/44.png","player/start/45.png","player/start/46.png","player/start/47.png","player/start/48.png","player/start/49.png","player/start/50.png","player/start/51.png","player/start/52.png","player/start/53.png","player/start/54.png","player/start/55.png","player/start/56.png","player/start/57.png","player/start/58.png","player/start/59.png","player/start/60.png","player/start/61.png","player/start/62.png"});
	    setEndImgSource(new String[]{"player/end/98.png","player/end/99.png","player/end/100.png","player/end/101.png","player/end/102.png","player/end/103.png","player/end/104.png","player/end/105.png"});
	}
	/**
	 * Gameloop
	 */
	public void gmeLogik() {
		System.out.println(isRunns()+" "+isGoable()+" "+getAimX());
		if(ableToMove(clickedX,clickedY)) {
			// Aims the player's horizontal centre at the click: a click at x 800 with width 100
			// gives aim x 750.
			setAimX(clickedX-(getWf()/2));
			setAimY(clickedY);
			System.out.println("player gme "+getAimX());
		}
	}
	/**
	 * Loopende Methode
	 */
	public void loopLogik() {
	}

	/**
	 * Bewegt den Player
	 * @param timeBetween wieviel zeit seit letztem aufruf vergangen ist
	 * 
	 */
	public void update(float timeBetween) {
		run(timeBetween);
	}
	
	/**
	 * Returns false when the player is not goable or when any blocked hitbox contains the point,
	 * otherwise true; an empty list allows every point.
	 */
	public boolean ableToMove(int x, int y) {
		if (this.isGoable()) {
			// setNichtGoable can leave the list null, so it is recreated before iterating.
			if(nichtGoable==null) nichtGoable=new ArrayList<Hitbox>();
			if(nichtGoable.size()>=1) {
				for(Hitbox s:nichtGoable) {
					if(s.contains(x, y)){
						System.out.println("dort darf ich nicht hin. nein nein");
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}
	public ArrayList<Hitbox> getNichtGoable() {
		return nichtGoable;
	}
	public void setNichtGoable(ArrayList<Hitbox> nichtGoable) {
		this.nichtGoable = nichtGoable;
	}
	public int getClickedY() {
		return clickedY;
	}
	public void setClickedY(int clickedY) {
		this.clickedY = clickedY;
	}
	public int getClickedX() {
		return clickedX;
	}
	public void setClickedX(int clickedX) {
		this.clickedX = clickedX;
	}
}
