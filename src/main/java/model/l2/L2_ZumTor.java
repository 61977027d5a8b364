/*
 * Invisible helper that toggles the level l2 view; every callback except gmeLogik is empty.
 */
package model.l2;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.kl.l2;

import model.Gegenstand;

/**
 * unsichtbarer Helfer, wechselt die Ansicht von Level 2
 *
 */
public class L2_ZumTor extends Gegenstand{

	public L2_ZumTor(int x, int y, int w, int h, int zuordnung) {
		super(x, y, w, h, "L2_ZumTor", "img/leer.png", zuordnung);
		
	}

	@Override
	public void ivtLogik() {
		
	}

	@Override
	public void gmeLogik() {
		// Each activation in level l2 inverts the level's isL2 flag before calling zumTor, so two
		// activations restore the flag.
		if(Controller.getLevel() instanceof l2){
			l2 l=(l2) Controller.getLevel();
			l.setL2(!l.isL2());
			l.zumTor();
		}
	}

	@Override
	public void loopLogik() {
		
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {

	}

	@Override
	public void update(float timeBetween) {

	}

}
