/*
 * Animated figure in level l2 that hands the player paint. On its first collision with the player
 * it stops animating, switches to a still image, puts a new L2_Farbe into the inventory and starts
 * a three-message dialog, which loopLogik plays out. Used on L2_Brief, the nested paint item turns
 * plain paper into writable paper.
 */
package model.l2;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import model.Gegenstand;
import model.l1.L1_Plan;

import view.Sequenz2;

public class L2_Mann extends Gegenstand {
	/**
	 * 0 means no dialog is running; 1 to 3 select the next message to request.
	 */
	private int dialogCounter = 0;
	/**
	 * imIvt limits the handover to the first collision; ani switches the frame animation on and
	 * off.
	 */
	boolean imIvt = false;
	boolean ani = true;

	public L2_Mann(int x, int y, int w, int h, int zuordnung) {
		super(x, y, w, h, "L2_Mann", "l2/man/0.png", zuordnung);
		this.setWaitTime(33);
		String[] man = { 
				"l2/man/0.png", 
				"l2/man/1.png", 
				"l2/man/2.png", 
				"l2/man/3.png", 
				"l2/man/4.png", 
				"l2/man/5.png", 
				"l2/man/6.png",
				"l2/man/7.png",
				"l2/man/8.png",
				"l2/man/9.png",
				"l2/man/10.png",
				"l2/man/11.png",
				"l2/man/12.png",
				"l2/man/13.png",
				"l2/man/14.png",
				"l2/man/15.png",
				"l2/man/16.png",
				"l2/man/17.png",
				"l2/man/18.png",
				"l2/man/19.png",
				"l2/man/20.png",
				"l2/man/21.png",
				"l2/man/22.png",
				"l2/man/23.png",
				"l2/man/24.png",
				"l2/man/25.png",
				"l2/man/26.png",
				"l2/man/27.png",
				"l2/man/28.png",
				"l2/man/29.png",
				"l2/man/30.png",
				"l2/man/31.png",
				"l2/man/32.png",
				"l2/man/33.png",
				"l2/man/34.png",
				"l2/man/35.png",
				"l2/man/36.png",
				"l2/man/37.png",
				"l2/man/38.png",
				"l2/man/39.png",
				"l2/man/40.png",
				"l2/man/41.png",
				"l2/man/42.png",
				"l2/man/43.png",
				"l2/man/44.png",
				"l2/man/45.png",
				"l2/man/46.png",
				"l2/man/47.png",
				"l2/man/48.png",
				"l2/man/49.png",
				"l2/man/50.png",
				"l2/man/51.png",
				"l2/man/52.png",
				"l2/man/53.png",
				"l2/man/54.png",
				"l2/man/55.png",
				"l2/man/56.png",
				"l2/man/57.png",
				"l2/man/58.png",
				"l2/man/59.png",
				"l2/man/60.png",
				"l2/man/61.png",
				"l2/man/62.png",
				"l2/man/63.png",
				"l2/man/64.png",
				"l2/man/65.png",
				"l2/man/66.png",
				"l2/man/67.png",
				"l2/man/68.png",
				"l2/man/69.png",
				"l2/man/70.png",
				"l2/man/71.png",
				"l2/man/72.png",
				"l2/man/73.png",
				"l2/man/74.png",
				"l2/man/75.png",
				"l2/man/76.png",
				"l2/man/77.png",
				"l2/man/78.png",
				"l2/man/79.png",
				"l2/man/80.png",
				"l2/man/81.png",
				"l2/man/82.png",
				"l2/man/83.png",
				"l2/man/84.png",};
		this.setImgSource(man);
		this.setWaitTime(300);
	}

	@Override
	public void ivtLogik() {

	}

	@Override
	public void gmeLogik() {
		// Once imIvt is set, later collisions do nothing, so repeated contact does not create more
		// paint.
		if (kollidiert(getPlayer()) && !imIvt) {
			dialogCounter = 1;
			ani = false;
			this.setLookSrc("l2/l2man.png");
			new L2_Farbe().addInventar();
			imIvt = true;
			return;
		}
	}

	@Override
	public void loopLogik() {
		// Each step advances only when createMsg returns true; otherwise the same message is
		// requested again on the next call. Trace: the collision sets 1, then messages 11, 12 and
		// 13 follow, and the counter returns to 0.
		if (dialogCounter > 0) {
			if (dialogCounter == 1) {
				if (Sequenz2.createMsg("msg/11.png", 7, "dialog")) {
					dialogCounter = 2;
				}
				return;
			} else if (dialogCounter == 2) {
				if (Sequenz2.createMsg("msg/12.png", 7, "dialog")) {
					dialogCounter = 3;
				}
				return;
			} else if (dialogCounter == 3) {
				if (Sequenz2.createMsg("msg/13.png", 4, "dialog")) {
					dialogCounter = 0;
					return;
				}

			}
		}
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		
	}

	class L2_Farbe extends Gegenstand {

		public L2_Farbe() {
			// Created with NO_LIST and put straight into the inventory by the figure's gmeLogik.
			super(0, 0, 100, 100, "L2_Farbe", "l2/l2pinsel.png", NO_LIST);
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
			// Used on L2_Brief showing plain paper, the paint makes it l2paper2 and is used up.
			// Used on an already written letter or on L1_Plan, it only shows a message.
			if(g instanceof L2_Brief){
				if(g.getLookSrc().equals("l2/l2paper.png")){
					g.setLookSrc("l2/l2paper2.png");
					this.removeAuto();
				}else if(g.getLookSrc().equals("l2/l2brief.png")){
					Sequenz2.createMsg("msg/10.png", 3, "schon_beschrieben");
				}
			}
			if(g instanceof L1_Plan){
				Sequenz2.createMsg("msg/10.png", 3, "schon_beschrieben");	
			}
		}

		@Override
		public void update(float timeBetween) {
			
		}

	}

	@Override
	public void update(float timeBetween) {
		// While the figure is animating and visible, a frame advances once more than 33 ms have
		// passed, and the wait time is set back to 33 on every call.
		if (ani && this.isVisible()) {
			this.setWaitTime(33);
			if (System.currentTimeMillis() - this.getTimeWaited() > this.getWaitTime()) {
				this.changePic();
				this.setTimeWaited(System.currentTimeMillis());
			}
		} else if (!ani) {
			// Nach dem Laden sind die Bilder (transient) noch nicht eingelesen.
			if (this.getImgPics() != null) Arrays.fill(this.getImgPics(), null);
			return;
		} 
	}

}
