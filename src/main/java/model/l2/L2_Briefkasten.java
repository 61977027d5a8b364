/*
 * Blank object with empty callbacks; L2_Brief advances its envelope look when it is paired with an
 * instance of this class.
 */
package model.l2;

import java.awt.event.MouseEvent;

import model.Gegenstand;

public class L2_Briefkasten extends Gegenstand {

	public L2_Briefkasten(int x, int y, int w, int h, String name, int zuordnung) {
		super(x, y, w, h, name, "img/leer.png", zuordnung);
	}

	@Override
	public void ivtLogik() {

	}

	@Override
	public void gmeLogik() {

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
