/*
 * Letter item for level l2 whose look moves through a chain as it is combined with other objects.
 * Two mailbox steps turn the envelopes into a letter, the fountain turns that into plain paper,
 * and paint from L2_Mann makes it writable. A word puzzle follows: the words are dealt into the
 * inventory, the player places them on the writing view, and update compares the placed order with
 * the fixed order in right. Once the puzzle is solved, using the letter on L3_Wachmann sets the
 * level's door flag.
 */
package model.l2;

import controller.Controller;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import levels.Levelable;
import levels.kl.l2;

import model.Gegenstand;
import model.Interaktives;

import view.Sequenz2;

public class L2_Brief extends Gegenstand {
	private boolean big = false;
	private boolean briefbig = false;
	private boolean msgBriefGezeigt = false;
	private boolean msgFertigGezeigt = false;
	private boolean briefistfertig = false;
	/**
	 * right holds the eleven words in the required order, and maybe holds the words in the order
	 * the player placed them.
	 */
	private ArrayList<Gegenstand> right = new ArrayList<Gegenstand>();
	private ArrayList<Gegenstand> maybe = new ArrayList<Gegenstand>();
	/**
	 * Static layout cursor shared by every word of every letter: the next word goes to (posx,
	 * posy), and both reset to (15, 30) whenever the layout restarts.
	 */
	static int posx = 15;
	static int posy = 30;
	
	Woerter eins = new Woerter(382, "ichWeiss", "msg/20.png");
	Woerter zwei = new Woerter(417, "duKannst", "msg/21.png");
	Woerter drei = new Woerter(335, "esNicht", "msg/22.png");
	Woerter vier = new Woerter(351, "erwarten", "msg/23.png"); 
	Woerter fünf = new Woerter(533, "endlichFarbe", "msg/24.png"); 
	Woerter sechs = new Woerter(480, "zuErlangen", "msg/25.png"); 
	Woerter sieben = new Woerter(307, "warum", "msg/26.png"); 
	Woerter acht = new Woerter(475, "springstDu", "msg/27.png"); 
	Woerter neun = new Woerter(533, "nichtEinfach", "msg/28.png"); 
	Woerter zehn = new Woerter(356, "inEinen", "msg/29.png"); 
	Woerter elf = new Woerter(589, "derFarbtanks", "msg/30.png");
	
	public L2_Brief(int w, int h) {
		super(0, 0, w, h, "L2_Brief", "l2/l2briefe.png", ADD_OBJIVT);
		eins.addExtraSave();
		zwei.addExtraSave();
		drei.addExtraSave();
		vier.addExtraSave();
		fünf.addExtraSave();
		sechs.addExtraSave();
		sieben.addExtraSave();
		acht.addExtraSave();
		neun.addExtraSave();
		zehn.addExtraSave();
		elf.addExtraSave();
		right.add(eins);
		right.add(zwei);
		right.add(drei);
		right.add(vier);
		right.add(fünf);
		right.add(sechs);
		right.add(sieben);
		right.add(acht);
		right.add(neun);
		right.add(zehn);
		right.add(elf);
	}

	@Override
	public void ivtLogik() {
		//openPapier
		if(Controller.getLevel() instanceof l2){ 
			if (getLookSrc().equals("l2/l2brief.png") & !briefistfertig) {
				Sequenz2.createMsg("msg/8.png", 10, "l2BriefMsg");
				// While the letter is unfinished, each activation toggles a full-view letter; on
				// closing, the words are removed from all lists and the level changes its view
				// through zumTor.
				if (!briefbig) {
					briefbig = true;
					Interaktives.getPlayer().setVisible(false);
					for (Gegenstand p : Interaktives.getObjBack())p.setVisible(false);
					for (Gegenstand p : Interaktives.getObjFor())p.setVisible(false);
					Levelable.getBg().setLookSrc("l2/l2briefbig.png");
				} else {
					briefbig = false;
					Levelable.getBg().setLookSrc("l2/l2bg.png");
					for (Gegenstand d : right)d.removeAll();
					if (Controller.getLevel() instanceof l2) {
						l2 l = (l2) Controller.getLevel();
						l.zumTor();
					}
				}
				return;
			//openBrief
			} else if (getLookSrc().equals("l2/l2brief.png") & briefistfertig & !big) {
				big = true;
				Levelable.getBg().setLookSrc("l2/l2briefwrite.png");
				Interaktives.getPlayer().setVisible(false);
				for (Gegenstand p : Interaktives.getObjBack()) {
					p.setVisible(false);
				}
				for (Gegenstand p : Interaktives.getObjFor()) {
					p.setVisible(false);
				}

				for (Gegenstand d : right) {
					d.addObjFor();
					// msg, dass brief fertig ist
					Sequenz2.createMsg("msg/9.png", 3, "l2FertigMsg");
				}
				return;
			//openObjfor
			} else if (getLookSrc().equals("l2/l2paper2.png") | big) {
				if (!big) {
					big = true;
					Levelable.getBg().setLookSrc("l2/l2briefwrite.png");
					Interaktives.getPlayer().setVisible(false);
					for (Gegenstand p : Interaktives.getObjBack()) {
						p.setVisible(false);
					}
					for (Gegenstand p : Interaktives.getObjFor()) {
						p.setVisible(false);
					}

					if (!briefistfertig) {
						maybe.clear();
						// zufaellig Woerter ziehen, bis jedes einmal im Inventar liegt
						for (int i = 0; i < right.size();) {
							int o = 0;
							Gegenstand g = right.get((int) (Math.random() * right.size()));
							for (Gegenstand d : Interaktives.getInventar()) {
								if (d != g)o++;
							}
							if (o == Interaktives.getInventar().size()) {
								g.addInventar();
								i++;
							}
						}
						// The inventory panel is reloaded and repainted so the newly dealt words
						// show at once.
						Controller.getWorld().getInventar().ladeInventar();
						Controller.getWorld().getInventar().repaint();
					}
				} else {
					big = false;
					// Closing resets the layout cursor, so the next opening places words from the
					// top left again.
					posx = 15;
					posy = 30;
					for (Gegenstand d : right) {
						d.removeAll();
					}
					if (Controller.getLevel() instanceof l2) {
						l2 l = (l2) Controller.getLevel();
						l.zumTor();
					}
					return;
				}
			}else{
				// Any other look with big false, such as l2/l2paper.png, reaches only this console
				// print.
				System.out.println("O.o o.0 asdfghjklöäqwertzuiopüxcvbnm,.-");
			}
		}
	}

	@Override
	public void gmeLogik() {
		
	}

	@Override
	public void loopLogik() {
			
	}

	@Override
	public void mseLogik(MouseEvent e, Gegenstand g) {
		// Two mailbox interactions advance the envelopes from l2briefe to l2briefe2 and then to
		// the letter look l2brief.
		if (getLookSrc().equals("l2/l2briefe.png") | getLookSrc().equals("l2/l2briefe2.png")) {
			if(g instanceof L2_Briefkasten){
				if(getLookSrc().equals("l2/l2briefe.png"))setLookSrc("l2/l2briefe2.png");
				else if(getLookSrc().equals("l2/l2briefe2.png"))setLookSrc("l2/l2brief.png");
			}
		}else{
			// With the letter finished, pairing it with L3_Wachmann in level l2 shows a message
			// and sets the level's door flag.
			if(briefistfertig&g instanceof L3_Wachmann & Controller.getLevel() instanceof l2){
				l2 l=(l2) Controller.getLevel();
				Sequenz2.createMsg("msg/17.png", 3, "wache_durch");
				l.setTürauf(true);
			}
			if (getLookSrc().equals("l2/l2brief.png")&!briefistfertig) {
				// The unfinished letter paired with the fountain puts the fountain on frame 1,
				// which lets L2_Brunnen start its animation. The letter itself becomes plain
				// paper, ready for the paint.
				if(g instanceof L2_Brunnen&!this.getLookSrc().equals("l2/l2paper2.png")){
					g.setLookSrc("l2/brunnen/1.png");
					this.removeAuto();
					this.addExtraSave();
					this.setLookSrc("l2/l2paper.png");
					
				}
			}
		}
	}

	@Override
	public void update(float timeBetween) {
		// The puzzle counts as solved only when all eleven words are placed and every position
		// matches right. For example, placing eins through elf in that order gives o = 11. The
		// message and the look change happen once, guarded by msgFertigGezeigt.
		if(maybe.size()==right.size()) {
			int o = 0;
			for (int i = 0; i < right.size(); i++) { 
				if (maybe.get(i).equals(right.get(i)))o++;
			}
			if (o == right.size()) {
				// msg, dass brief fertig ist
				if(!msgFertigGezeigt){
					msgFertigGezeigt = true;
					Sequenz2.createMsg("msg/9.png", 5, "l2FertigMsg");
					this.setLookSrc("l2/l2brief.png");
				}
				briefistfertig = true;
			}
		}
	}

	public ArrayList<Gegenstand> getRight() {
		return right;
	}

	public void setRight(ArrayList<Gegenstand> right) {
		this.right = right;
	}

	public ArrayList<Gegenstand> getMaybe() {
		return maybe;
	}

	public void setMaybe(ArrayList<Gegenstand> maybe) {
		this.maybe = maybe;
	}

	public boolean getBriefistfertig() {
		return briefistfertig;
	}

	/**
	 * Word tile with a height of 100 and the given width, added to no list on creation; it moves
	 * between the inventory and the writing view.
	 */
	class Woerter extends Gegenstand {
		public Woerter(int w, String name, String lookSrc) {
			super(0, 0, w, 100, name, lookSrc, NO_LIST);
		}

		@Override
		public void ivtLogik() {
			// Activating a word in the inventory moves it onto the writing view, appends it to
			// maybe and places it at the cursor through this tile's own update, not the letter's.
			removeAll();
			addObjFor();
			maybe.add(this);
			update(0);
		}

		@Override
		public void gmeLogik() {
			if(!briefistfertig){
			// Before the letter is finished, taking a placed word back returns it to the inventory
			// and re-lays the remaining words from (15, 30) in maybe order, closing the gap.
			removeAuto();
			addInventar();
			maybe.remove(this);
			posx = 15;
			posy = 30;
			for (Gegenstand g : maybe) {
				g.update(0);
			}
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
			// A word that would reach past the window width minus IVT_WIDTH wraps to the next row.
			// With width 1280 the limit is 1155, so posx 15 plus a word of width 382 still fits.
			while (posx + getWf() > Controller.getWidth() - Controller.IVT_WIDTH) {
				posx = 15;
				posy += getHf();
			}

			// After a word is placed, the cursor moves right by its width; eins placed at 15
			// leaves posx at 397 for the next word.
			this.setX(posx);
			this.setY(posy);
			posx += getWf();
			
		}

	}

}
