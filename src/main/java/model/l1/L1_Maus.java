/*
 * Mouse that runs from where it is dropped toward a fixed spot on the right, where it stops and
 * turns into a small face. loopLogik hides it while it stands still and the player or cursor
 * touches it, and mseLogik either makes it sticky when resin is used on it or puts it back into
 * the scene. L1_Katze reads the sticky flag to decide the catch.
 */
package model.l1;

import controller.Controller;

import java.awt.Point;
import java.awt.event.MouseEvent;

import levels.Levelable;
import levels.kl.l1;

import model.Gegenstand;

import view.Sequenz2;

public class L1_Maus extends Gegenstand{
	private boolean harzig = false;
	private l1 l;
	
	public L1_Maus(int x, int y, int w, int h, int zuordnung, l1 l){
		super(x,y,w,h,"L1_Maus","l1/maus_ani/0.png",zuordnung);
		this.l = l;
		setIvtLookSrc("l1/l1mausIvt.png");
		setScale(new Point(-1,1));
		setImgSource(new String[] {"l1/maus_ani/0.png","l1/maus_ani/1.png",
							"l1/maus_ani/2.png","l1/maus_ani/3.png","l1/maus_ani/4.png",
							"l1/maus_ani/5.png","l1/maus_ani/6.png"});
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
	public void loopLogik() {
		if(!isRunns()){
			if(kollidiert(getPlayer())){
				setVisible(false);
			}else if(contains(Controller.getMouseX(),Controller.getMouseY())){
				// The message appears only on the frame the mouse disappears, not while it stays
				// hidden.
				if(this.isVisible()) Sequenz2.createMsg("msg/2.png",3.5f,"mouse_fang");
				setVisible(false);
			}else if(!Levelable.getBg().getLookSrc().equals("l1/l1fenster.png")){
				setVisible(true);
			}
		}else{
			setVisible(true);
		}
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		System.out.println("hi :D");
		if(g instanceof L1_Harz){
			setHarzig(true);
			setIvtLookSrc("l1/l1mausharzIvt.png");
			setImgSource(new String[] {"l1/harzmaus_ani/0.png","l1/harzmaus_ani/1.png",
								"l1/harzmaus_ani/2.png","l1/harzmaus_ani/3.png","l1/harzmaus_ani/4.png",
								"l1/harzmaus_ani/5.png","l1/harzmaus_ani/6.png","l1/harzmaus_ani/7.png","l1/harzmaus_ani/8.png",
								"l1/harzmaus_ani/9.png","l1/harzmaus_ani/10.png","l1/harzmaus_ani/11.png","l1/harzmaus_ani/12.png",
								"l1/harzmaus_ani/13.png"});
			setSpeed(getSpeed()/3);	
			g.removeInventar();
		}else{
			removeAuto();
			addObjBack();
			setVisible(true);
			if(!harzig) Sequenz2.createMsg("msg/3.png",2.0f,"mouse_run");
			System.out.println(e.getX()+" "+e.getY());
			// The x position is the click x plus the panel width minus IVT_WIDTH. For example, a
			// click at 100 with width 1920 gives 1895.
			setX(e.getX()+Controller.getWidth()-Controller.IVT_WIDTH);
		}
	}

	@Override
	public void update(float timeBetween) {
		// Keeps running outside a narrow band: for a 1920 wide panel the band is about x 1470 to
		// 1480 and the aim is about 1471, so the mouse stops on arrival.
		if(getXf() < (int)(Controller.getWidth()/1.30612245) | getXf() > (int)(Controller.getWidth()/1.2972973)){
			setW(Controller.getWidth()/19.2f);
			setH(Controller.getHeigth()/19.3f);
			setAimX((int)(Controller.getWidth()/1.30512245));
			run(timeBetween);
		}else{
			// Inside the band it stops, is pinned to a fixed spot and shrinks, e.g. to 20 by 20 on
			// a 1920 by 1080 panel.
			setRunns(false);
			setX(Controller.getWidth()/1.3016949f);
			setY(Controller.getHeigth()/1.602374f);
			setW(Controller.getWidth()/96f);
			setH(Controller.getHeigth()/54f);
			setLookSrc("l1/l1mausgesicht.png");
		}
	}

	public boolean isHarzig() {
		return harzig;
	}

	public void setHarzig(boolean harzig) {
		this.harzig = harzig;
	}


}
