/*
 * Tree target whose state is only changed from outside, by the axe to HARZIG and by the resin to
 * KAPUTT; all its own hooks are empty.
 */
package model.l1;

import java.awt.event.MouseEvent;

import model.Gegenstand;

public class L1_Baum extends Gegenstand{
	/**
	 * Holds one of GANZ, HARZIG or KAPUTT, though setZustand accepts any int without checking.
	 */
	private int zustand;
	public static final int GANZ = 0;
	public static final int HARZIG = 1;
	public static final int KAPUTT = 2;
	public L1_Baum(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"L1_Baum","img/leer.png",zuordnung);
		zustand = GANZ;
		setAudioSrc("snd/wind5.wav");
		setHitbox(1520, 180, 160, 500);
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {}

	@Override
	public void loopLogik() {}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {}

	@Override
	public void update(float timeBetween) {}

	public int getZustand(){
		return zustand;
	}

	public void setZustand(int zustand){
		this.zustand = zustand;
	}

}
