/*
 * Resin item: touching it breaks every tree in the back object list and moves the resin into the
 * inventory, and using it on the mouse makes the mouse sticky and slow.
 */
package model.l1;

import java.awt.event.MouseEvent;

import levels.Levelable;

import model.Gegenstand;
import model.Interaktives;

public class L1_Harz extends Gegenstand{

	public L1_Harz(int x, int y, int w, int h, int zuordnung) {
		super(x,y,w,h,"L1_Harz","img/leer.png",zuordnung);
		setIvtLookSrc("l1/l1harzIvt.png");
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {
		if(kollidiert(getPlayer())){
			// Every L1_Baum found is set to KAPUTT, and the background is swapped once per tree
			// found.
			for(Interaktives i : Interaktives.getObjBack()){
				if (i instanceof L1_Baum){
					L1_Baum b = (L1_Baum)i;
					b.setZustand(L1_Baum.KAPUTT);
					Levelable.getBg().setLookSrc("l1/l1baum1.png");
				}
			}
			removeAuto();
			addInventar();
		}
	}

	@Override
	public void loopLogik() {}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		if(g instanceof L1_Maus){
			L1_Maus m = (L1_Maus)g;
			m.setHarzig(true);
			g.setIvtLookSrc("l1/l1mausharzIvt.png");
			g.setImgSource(new String[] {"l1/harzmaus_ani/0.png","l1/harzmaus_ani/1.png",
								"l1/harzmaus_ani/2.png","l1/harzmaus_ani/3.png","l1/harzmaus_ani/4.png",
								"l1/harzmaus_ani/5.png","l1/harzmaus_ani/6.png","l1/harzmaus_ani/7.png","l1/harzmaus_ani/8.png",
								"l1/harzmaus_ani/9.png","l1/harzmaus_ani/10.png","l1/harzmaus_ani/11.png","l1/harzmaus_ani/12.png",
								"l1/harzmaus_ani/13.png"});
			// Cuts the mouse speed to a third, e.g. 300 becomes 100, after which the resin leaves
			// the inventory.
			g.setSpeed(g.getSpeed()/3);	
			removeInventar();
		}


	}

	@Override
	public void update(float timeBetween) {}

}
