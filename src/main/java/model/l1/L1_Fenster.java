/*
 * Window spot that enlarges the paper when the player touches it, but only once the level reports
 * the window open.
 */
package model.l1;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.kl.l1;

import model.Gegenstand;

public class L1_Fenster extends Gegenstand{
	
	public L1_Fenster(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"L1_Fenster","img/leer.png",zuordnung);
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {
		// The cast requires the current level to be an l1 instance.
		l1 l = (l1)(Controller.getLevel());
		if (l.isFensteröffnen() && kollidiert(getPlayer())){
			l.setPaperBig(true);
		}
		
	}

	@Override
	public void loopLogik() {}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {}

	@Override
	public void update(float timeBetween) {}

}
