/*
 * Invisible bell spot that shows message msg/5.png and rings its sound each time gmeLogik finds
 * the player touching it.
 */
package model.l1;

import java.awt.event.MouseEvent;

import model.Gegenstand;

import view.Sequenz2;

public class L1_Klingel extends Gegenstand{

	public L1_Klingel(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"L1_Klingel","img/leer.png",zuordnung);
		setAudioSrc("snd/l1/klingel.wav");
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {
		// No flag is kept, so the message and sound repeat on every collision check.
		if(kollidiert(getPlayer())){
			Sequenz2.createMsg("msg/5.png",5,"klingel");
			getSound().start();
		}
	}

	@Override
	public void loopLogik() {}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {}

	@Override
	public void update(float timeBetween) {}

}
