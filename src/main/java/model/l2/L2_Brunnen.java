/*
 * Animated fountain in level l2 that reacts to the player in two steps. After the letter has put
 * it on frame 1, a player collision starts its 88-frame animation. A later collision, while it is
 * still marked as moving and shows frame 1, marks it washed and stops it. update drives the frames
 * by elapsed time, and other code can read or set the washed and moving flags.
 */
package model.l2;

import java.awt.event.MouseEvent;

import model.Gegenstand;

public class L2_Brunnen extends Gegenstand {
	/**
	 * move means the animation is running; gewaschen is set when the second collision step
	 * completes.
	 */
	private boolean move = false;
	private boolean gewaschen = false;

	public L2_Brunnen(int x, int y, int w, int h, int zuordnung) {
		super(x, y, w, h, "L2_Brunnen", "l2/brunnen/0.png", zuordnung);
		// 33 ms between frames, so a full run of 88 frames takes about three seconds when update
		// is called often enough.
		this.setWaitTime(33);
		String[] bun = {
				"l2/brunnen/0.png",
				"l2/brunnen/1.png",
				"l2/brunnen/2.png",
				"l2/brunnen/3.png",
				"l2/brunnen/4.png",
				"l2/brunnen/5.png",
				"l2/brunnen/6.png",
				"l2/brunnen/7.png",
				"l2/brunnen/8.png",
				"l2/brunnen/9.png",
				"l2/brunnen/10.png",
				"l2/brunnen/11.png",
				"l2/brunnen/12.png",
				"l2/brunnen/13.png",
				"l2/brunnen/14.png",
				"l2/brunnen/15.png",
				"l2/brunnen/16.png",
				"l2/brunnen/17.png",
				"l2/brunnen/18.png",
				"l2/brunnen/19.png",
				"l2/brunnen/20.png",
				"l2/brunnen/21.png", 
				"l2/brunnen/22.png",
				"l2/brunnen/23.png",
				"l2/brunnen/24.png",
				"l2/brunnen/25.png",
				"l2/brunnen/26.png",
				"l2/brunnen/27.png",
				"l2/brunnen/28.png",
				"l2/brunnen/29.png",
				"l2/brunnen/30.png",
				"l2/brunnen/31.png",
				"l2/brunnen/32.png",
				"l2/brunnen/33.png",
				"l2/brunnen/34.png",
				"l2/brunnen/35.png",
				"l2/brunnen/36.png",
				"l2/brunnen/37.png",
				"l2/brunnen/38.png",
				"l2/brunnen/39.png",
				"l2/brunnen/40.png",
				"l2/brunnen/41.png",
				"l2/brunnen/42.png",
				"l2/brunnen/43.png",
				"l2/brunnen/44.png",
				"l2/brunnen/45.png",
				"l2/brunnen/46.png",
				"l2/brunnen/47.png",
				"l2/brunnen/48.png",
				"l2/brunnen/49.png",
				"l2/brunnen/50.png",
				"l2/brunnen/51.png",
				"l2/brunnen/52.png",
				"l2/brunnen/53.png",
				"l2/brunnen/54.png",
				"l2/brunnen/55.png",
				"l2/brunnen/56.png",
				"l2/brunnen/57.png",
				"l2/brunnen/58.png",
				"l2/brunnen/59.png",
				"l2/brunnen/60.png",
				"l2/brunnen/61.png",
				"l2/brunnen/62.png",
				"l2/brunnen/63.png",
				"l2/brunnen/64.png",
				"l2/brunnen/65.png",
				"l2/brunnen/66.png",
				"l2/brunnen/67.png",
				"l2/brunnen/68.png",
				"l2/brunnen/69.png",
				"l2/brunnen/70.png",
				"l2/brunnen/71.png",
				"l2/brunnen/72.png",
				"l2/brunnen/73.png",
				"l2/brunnen/74.png",
				"l2/brunnen/75.png",
				"l2/brunnen/76.png",
				"l2/brunnen/77.png",
				"l2/brunnen/78.png",
				"l2/brunnen/79.png",
				"l2/brunnen/80.png",
				"l2/brunnen/81.png",
				"l2/brunnen/82.png",
				"l2/brunnen/83.png",
				"l2/brunnen/84.png",
				"l2/brunnen/85.png",
				"l2/brunnen/86.png",
				"l2/brunnen/87.png",
		};
		this.setImgSource(bun);
		// Sets a fixed hitbox at (770, 690) of size 270 by 500, apart from the x, y, w and h given
		// to the constructor.
		this.setHitbox(770, 690, 270, 500);
	}

	@Override
	public void ivtLogik() {

	}

	@Override
	public void gmeLogik() {
		if(kollidiert(getPlayer())){
			// Both steps need the look to be frame 1. The first step also needs the fountain to be
			// unwashed, so a washed fountain cannot be started again through it.
			if (this.getLookSrc().equals("l2/brunnen/1.png") & move == false & !isGewaschen()) {
				move = true;
			} else if (this.getLookSrc().equals("l2/brunnen/1.png") & move == true) {
				this.setGewaschen(true);
				move = false;
			}
		}
	}

	@Override
	public void loopLogik() {

	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		
	}

	public void setMove(boolean b) {
		this.move=b;
	}
	@Override
	public void update(float timeBetween) {
		if (move == true) {
			// A frame advances only after more than waitTime ms have passed since the last change.
			// When the frame counter reaches the number of images, the look returns to frame 1,
			// where the second gmeLogik step can catch it.
			if (getPicCount() < getImgSource().length) {
				if (System.currentTimeMillis() - this.getTimeWaited() > this.getWaitTime()) {
					this.changePic();
					this.setTimeWaited(System.currentTimeMillis());
				}
			}else{
				this.setLookSrc("l2/brunnen/1.png");
			}
		}
	}

	public boolean isGewaschen() {
		return gewaschen;
	}

	public void setGewaschen(boolean gewaschen) {
		this.gewaschen = gewaschen;
	}
}
