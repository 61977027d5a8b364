/*
 * Paper plan item for level l1 that is picked up from the scene and then opened from the inventory
 * as a full-window overlay. Pickup works only when the level allows it, and it places an arrow on
 * the scene. The arrow's action starts a video and, on a background thread, empties the object
 * lists, re-adds a new plan to the inventory and switches to level l2.
 */
package model.l1;

import controller.Controller;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

import levels.kl.l1;
import levels.kl.l2;

import model.Default;
import model.Gegenstand;
import model.Interaktives;

import view.Sequenz2;
import view.VideoPlayer;

public class L1_Plan extends Gegenstand{
	/**
	 * Marked transient, so it is null after a saved object is loaded; both branches of ivtLogik
	 * create it on demand before using it.
	 */
	private transient Sequenz2 sqz;
	/**
	 * Tracks whether the overlay is up; each inventory activation flips it and either shows or
	 * removes the overlay.
	 */
	private boolean show = false;
	private Default pfeil;
	
	public L1_Plan(int x, int y, int w, int h, int zuordnung) {
		super(x, y, w, h, "L1_Plan", "img/leer.png", zuordnung);
		this.setIvtLookSrc("l1/l1paperIvt.png");
	}

	@Override
	public void ivtLogik() {
		if(!show){
			show=true;
			if(sqz==null)createSqz();
			sqz.setSqzSize(1f, 1f);
			// Player movement is blocked while the plan is open and released again when it closes.
			Interaktives.getPlayer().setGoable(false);
			sqz.addSequenz();
		}else{
			show=false;
			if(sqz==null)createSqz();
			Interaktives.getPlayer().setGoable(true);
			sqz.removeSequenz();
		}
	}

	@Override
	public void gmeLogik() {
		if (Controller.getLevel() instanceof l1) {
			l1 l=(l1) Controller.getLevel();
			if(l.isGetable()){
				l.gmeLogik();
				this.removeAuto();
				l.setFensteröffnen(false);
				this.addInventar();
				// The arrow is created only once per plan object, so a repeated pickup does not
				// stack a second arrow.
				if(pfeil==null){
					pfeil = new Default(Controller.getWidth()-200, Controller.getHeigth()/2, 200, 150, "Pfeil", "img/pfeilO.png", ADD_OBJFOR);
					pfeil.setGme(new AbstractAction() {
						public void actionPerformed(ActionEvent e) {
							Runnable r = new Runnable() {
								public void run() {
									for(Interaktives i :Interaktives.getObjBack())i=null;
									for(Interaktives i :Interaktives.getObjFor())i=null;
									for(Interaktives i :Interaktives.getInventar())i=null;
									// The lists are emptied before the new plan is built, so the
									// plan created with ADD_OBJIVT is kept in the inventory for
									// level l2.
									Interaktives.getObjBack().clear();
									Interaktives.getObjFor().clear();
									Interaktives.getInventar().clear();
									Interaktives.getPlayer().setRunns(false);
									Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
									new L1_Plan(1,1,100,100, ADD_OBJIVT);
									Controller.setLevel(new l2());
									Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
								}
							};
							
							// The video is set on the calling thread, while the level switch runs
							// on a separate thread with minimum priority.
							Controller.setVidPlayer(new VideoPlayer("vids/wald.mp4", Controller.GAME));
							
							Thread thread = new Thread(r);
							thread.setPriority(Thread.MIN_PRIORITY);
							System.out.println("\n NEUER THREAD \n");
							thread.start();
						}
					});
				}
			}else Sequenz2.createMsg("msg/6.png",3,"plan_not_getable");
		}
	}

	@Override
	public void loopLogik() {
		
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {}

	private void createSqz() {
		sqz = new Sequenz2(0, 0, Controller.getWidth(), Controller.getHeigth(), "Plan");
		sqz.setBgLookSrc("l1/l1paperBig.png");
	}

	@Override
	public void update(float timeBetween) {
		
	}

}
