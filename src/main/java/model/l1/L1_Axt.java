/*
 * Axe item picked up on contact; used on an L1_Baum it plays its sound, marks the tree HARZIG,
 * swaps the level background and removes itself from automatic handling.
 */
package model.l1;

import java.awt.event.MouseEvent;

import levels.Levelable;

import model.Gegenstand;

public class L1_Axt extends Gegenstand{

	public L1_Axt(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"l1_Axt","l1/l1axt.png",zuordnung);
		setAudioSrc("snd/l1/knocking.wav");
		// Fixed collision area, independent of the constructor position and size.
		setHitbox(1200, 500, 100, 100);
		setIvtLookSrc("l1/l1axtIvt.png");
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {
		if(kollidiert(getPlayer())){
			removeAuto();
			addInventar();
		}
	}

	@Override
	public void loopLogik() {}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		System.out.println("Axt");
		if (g instanceof L1_Baum){
			getSound().start();
			L1_Baum b = (L1_Baum)g;
			b.setZustand(L1_Baum.HARZIG);
			Levelable.getBg().setLookSrc("l1/l1baum2.png");
			removeAuto();
		}
	}

	@Override
	public void update(float timeBetween) {
		run(timeBetween);
		
	}

}
