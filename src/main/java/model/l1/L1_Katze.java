/*
 * Cat that follows the mouse while the mouse runs and otherwise walks to the right edge of the
 * bell. When it touches the mouse while the mouse is sticky, update makes the catch a one-time
 * event: the mouse loses its stickiness, stops walking and leaves automatic handling, the cat
 * switches to its carrying animation and the level becomes getable. After that, loopLogik may meow
 * on each call.
 */
package model.l1;

import java.awt.Point;
import java.awt.event.MouseEvent;

import levels.kl.l1;

import model.Gegenstand;

import view.Sequenz2;

public class L1_Katze extends Gegenstand{
	private boolean mausgefangen;
	private l1 l;
	
	public L1_Katze(int x, int y, int w, int h, int zuordnung, l1 l){
		super(x,y,w,h,"L1_Katze","l1/katze_ani/0.png",zuordnung);
		mausgefangen = false;
		this.l = l;
		setSpeed(300);
		setAudioSrc("snd/l1/katze_3.wav");
		setScale(new Point(-1,1));
		setImgSource(new String[] {"l1/katze_ani/0.png","l1/katze_ani/1.png",
							"l1/katze_ani/2.png","l1/katze_ani/3.png","l1/katze_ani/4.png",
							"l1/katze_ani/5.png","l1/katze_ani/6.png","l1/katze_ani/7.png","l1/katze_ani/8.png",
							"l1/katze_ani/9.png","l1/katze_ani/10.png","l1/katze_ani/11.png","l1/katze_ani/12.png",
							"l1/katze_ani/13.png","l1/katze_ani/14.png","l1/katze_ani/15.png","l1/katze_ani/16.png",
							"l1/katze_ani/17.png"});
	}

	@Override
	public void ivtLogik() {}

	@Override
	public void gmeLogik() {
		if(this.kollidiert(getPlayer())) {
			Sequenz2.createMsg("msg/1.png",3,"cat");
		}
	}

	@Override
	public void loopLogik() {
		if(isMausgefangen()){
			System.out.println("Miau!!!");
			// A random draw below 2.6 out of 10 plays the sound on about 26 percent of calls.
			if (Math.random()*10 < 2.6) {getSound().start();}
		}
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {}

	@Override
	public void update(float timeBetween) {
		if(kollidiert(l.getMaus()) && l.getMaus().isHarzig()){
			// Clearing the sticky flag first keeps this catch branch from running again on later
			// frames.
			l.getMaus().setHarzig(false);
			l.getMaus().setLookSrc("l1/katzMaus_ani/0.png");
			setMausgefangen(true);
			getSound().start();
			Sequenz2.createMsg("msg/4.png",10,"cat_call");
			setImgSource(new String[] {"l1/katzMaus_ani/0.png","l1/katzMaus_ani/1.png",
								"l1/katzMaus_ani/2.png","l1/katzMaus_ani/3.png","l1/katzMaus_ani/4.png",
								"l1/katzMaus_ani/5.png","l1/katzMaus_ani/6.png","l1/katzMaus_ani/7.png","l1/katzMaus_ani/8.png",
								"l1/katzMaus_ani/9.png","l1/katzMaus_ani/10.png","l1/katzMaus_ani/11.png","l1/katzMaus_ani/12.png",
								"l1/katzMaus_ani/13.png","l1/katzMaus_ani/14.png","l1/katzMaus_ani/15.png","l1/katzMaus_ani/16.png",
								"l1/katzMaus_ani/17.png"});
			l.setGetable(true);
			l.getMaus().setGoable(false);
			l.getMaus().removeAuto();
		}
		if(l.getMaus().isRunns()){
			setAimX(l.getMaus().getXf());
			run(timeBetween);
		}else{
			// Target is the bell's right edge, its x plus its width, e.g. 900 plus 60 gives 960.
			setAimX(l.getKlingel().getXf()+l.getKlingel().getWf());
			run(timeBetween);
		}
	}

	public boolean isMausgefangen() {
		return mausgefangen;
	}

	public void setMausgefangen(boolean mausgefangen) {
		this.mausgefangen = mausgefangen;
	}


}
