/*
 * Draws the game scene into an off-screen BufferedImage and runs the game loop on its own thread,
 * with the inventory panel on the east side. Each pass of run measures the elapsed time, runs
 * every object's loopLogik once per accumulated second, updates the level, handles queued item
 * clicks, then calls refresh to draw into the buffer; paintComponent only copies that buffer to
 * the screen. The img/d pair is the shared drawing target and is replaced whenever the size
 * changes. DEFAULT_WIDTH and DEFAULT_HEIGTH remember the size that object coordinates are
 * currently scaled to, so refresh can detect a resize and rescale them.
 */
package view;

import controller.Controller;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import levels.Levelable;

import model.Default;
import model.Gegenstand;
import model.Interaktives;
import model.Player;

/**
 * Die Klasse GameView2 ist eine JPanel in der sich alle Objekten befinden
 */
public class GameView2 extends JPanel implements Runnable {
	
	/**
	 * Initially narrower than the controller width by IVT_WIDTH. resizing replaces the buffer
	 * with the full given size.
	 */
	private BufferedImage img = new BufferedImage(Controller.getWidth()-Controller.IVT_WIDTH, Controller.getHeigth(), BufferedImage.TYPE_INT_RGB);
	/**
	 * Every draw method writes through d, so whenever img is replaced a new d must be created with
	 * it, as resizing does.
	 */
	private Graphics2D d = img.createGraphics();
	private Thread thread;
	/**
	 * Controls both whether sequences are drawn in drawForeground and whether refresh looks for a
	 * full-screen sequence.
	 */
	private boolean drawSequenz = false;
	private boolean showInventar = true;
	private Inventar inventar = new Inventar();
	private Sound gameSound = new Sound("snd/snd/game.wav", Sound.GAME_MUSIC);

	/**
	 * Static, so one message is shared by all instances; it is set through setMsg and drawn last
	 * in drawForeground while checkState returns true.
	 */
	private static transient Sequenz2 msg;

	/**
	 * Starts at Controller.DEFAULTSIZE and after each resizing holds the last given size, so
	 * refresh calls resizing only when the controller size differs from it.
	 */
	private int DEFAULT_WIDTH = Controller.DEFAULTSIZE.width;
	private int DEFAULT_HEIGTH = Controller.DEFAULTSIZE.height;
	
    /**
     * Konstruktor von GameView2
     */
    public GameView2() {
    	System.out.println("GameView2 wird erzeugt..."+"active Threads: "+Thread.activeCount());

		setLayout(new BorderLayout());
		// Applied to d, which the field initializers have already created before the constructor
		// body runs.
		setRenderingHints();
        add(BorderLayout.EAST,inventar);   
    }
    
    /**
	 * Setzt die Rendering-Hinweise des Puffers gemäß den Einstellungen im Controller
	 */
	public void setRenderingHints(){
		// Bufferrenderer
		switch (Controller.getAntialiasing()){
			// Each switch maps one controller setting (default, on, off) to the matching hint
			// value for d.
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					              RenderingHints.VALUE_ANTIALIAS_DEFAULT); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							      RenderingHints.VALUE_ANTIALIAS_ON); break;
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                  RenderingHints.VALUE_ANTIALIAS_OFF); break;
			// Any other value leaves the hint as it was. The same applies to the
			// switches below.
			default:;                                  
		    }
		
		switch (Controller.getAlphaInterpolution()){
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
			                  RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
							  RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY); break;
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
			                  RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED); break;
			default:;
		}                  
		
		switch (Controller.getColorRendering()){
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
		                      RenderingHints.VALUE_COLOR_RENDER_DEFAULT); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
						      RenderingHints.VALUE_COLOR_RENDER_QUALITY); break;
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				                  RenderingHints.VALUE_COLOR_RENDER_SPEED); break;
			default:;
		}                  
		
		switch (Controller.getDithering()){
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_DITHERING,
				                       RenderingHints.VALUE_DITHER_DEFAULT); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_DITHERING,
							           RenderingHints.VALUE_DITHER_ENABLE); break;			                       
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_DITHERING,
				                       RenderingHints.VALUE_DITHER_DISABLE); break;
			default:;
		}                  
		
		// RenderingHints has no default interpolation value, so the default setting picks bilinear
		// here.
		switch (Controller.getImageInterpolution()){
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				                       RenderingHints.VALUE_INTERPOLATION_BILINEAR); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
							           RenderingHints.VALUE_INTERPOLATION_BICUBIC); break;
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				                       RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR); break;
			default:;
		}                  
		
		switch(Controller.getRendering()){
			case Controller.RENDERING_DEFAULT: d.setRenderingHint(RenderingHints.KEY_RENDERING,
					                   RenderingHints.VALUE_RENDER_DEFAULT); break;
			case Controller.RENDERING_ON: d.setRenderingHint(RenderingHints.KEY_RENDERING,
							           RenderingHints.VALUE_RENDER_QUALITY); break;
			case Controller.RENDERING_OFF: d.setRenderingHint(RenderingHints.KEY_RENDERING,
				                       RenderingHints.VALUE_RENDER_SPEED); break;
			default:;
		}
	}
	
	/**
	 * Passt Position und Größe von allen Objekten an die in resizing(Width, Heigth) mitgegebene Größe an
	 */
	public void resizing(int Width, int Heigth){
		// A new Graphics2D starts without the chosen hints, so they are applied again right after
		// the buffer is recreated.
		img = new BufferedImage(Width,Heigth,BufferedImage.TYPE_INT_RGB);
		d=img.createGraphics();
		setRenderingHints();
        
		// Hintergrund
		
		Levelable.getBg().setW(Width);
		Levelable.getBg().setH(Heigth);
		
		// Inventar
		inventar.ladeInventar();
		
		// Statische Objekte
                 for (Interaktives i: Interaktives.getObjBack()){
			// A zero is replaced before it is used as a divisor in the ratio below.
			if (i.getX() == 0){
				i.setX(1.0f);
			}
			if (i.getY() == 0){
				i.setY(1.0f);
			}
			if (i.getW() == 0){
				i.setW(1.0f);
			}
			if (i.getH() == 0){
				i.setH(1.0f);
			}
                        float x;
			float y;
			float w;
			float h;
			
			// The two divisions scale each value by Width/DEFAULT_WIDTH; for example, with
			// DEFAULT_WIDTH 800 and x 200, this gives 800/200 = 4, and with Width 1200 the new x
			// is 1200/4 = 300.
			x = DEFAULT_WIDTH / i.getX();
			y = DEFAULT_HEIGTH / i.getY();
			w = DEFAULT_WIDTH / i.getW();
			h = DEFAULT_HEIGTH / i.getH();
			
			i.setX(Width / x);
			i.setY(Heigth / y);
			i.setW(Width / w);
			i.setH(Heigth / h);
		}
		
		// Hauptcharakter
		Player p = Interaktives.getPlayer();
		if (p.getX() == 0){
			p.setX(1.0f);
		}
		if (p.getY() == 0){
			p.setY(1.0f);
		}
		// Unlike back objects, a zero player size becomes the full default size: the ratio is 1,
		// so it scales to the whole Width and Heigth.
		if (p.getW() == 0){
			p.setW(DEFAULT_WIDTH);
		}
		if (p.getH() == 0){
			p.setH(DEFAULT_HEIGTH);
		}
        float x;
		float y;
		float w;
		float h;
		
		x = DEFAULT_WIDTH / p.getX();
		y = DEFAULT_HEIGTH / p.getY();
		w = DEFAULT_WIDTH / p.getW();
		h = DEFAULT_HEIGTH / p.getH();
		
		p.setX(Width / x);
		p.setY(Heigth / y);
		p.setW(Width / w);
		p.setH(Heigth / h);
        
		// Für Objekte
                 for (Interaktives i: Interaktives.getObjFor()){
			if (i.getX() == 0){
				i.setX(1.0f);
			}
			if (i.getY() == 0){
				i.setY(1.0f);
			}
			if (i.getW() == 0){
				// Foreground objects treat a zero size the same way as the player.
				i.setW(DEFAULT_WIDTH);
			}
			if (i.getH() == 0){
				i.setH(DEFAULT_HEIGTH);
			}
            x = DEFAULT_WIDTH / i.getX();
			y = DEFAULT_HEIGTH / i.getY();
			w = DEFAULT_WIDTH / i.getW();
			h = DEFAULT_HEIGTH / i.getH();
			
			i.setX(Width / x);
			i.setY(Heigth / y);
			i.setW(Width / w);
			i.setH(Heigth / h);
		}
		
		// The new size becomes the reference for the next rescale, and it also stops refresh from
		// calling resizing again for the same size.
		DEFAULT_WIDTH = Width;
		DEFAULT_HEIGTH = Heigth;
		
	}
	
	/**
	 * Passt Position und Größe von allen Objekten an die in Controller.getWidth() und Controller.getHeigth() angegebene Größe an
	 */
	public void resizing(){
		// Rescales to the size the controller currently reports.
		resizing(Controller.getWidth(), Controller.getHeigth());
	}
    
    /**
     * Started den Spiel-Loop in einem Thread
     */
    public void startGameLoop() {
        // erstelle einen neuen Thread
        thread = new Thread(this);
        // Each call creates and starts another thread running run; the loop continues until
        // Controller.getRun returns false.
        thread.setName("GameLoop");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }
    
    /**
     * Synchronized, so that refresh calls from the loop thread and from setDrawSequenz do not draw
     * into the buffer at the same time.
     */
    public synchronized void refresh(){
		if(Controller.getWidth() != DEFAULT_WIDTH || Controller.getHeigth() != DEFAULT_HEIGTH ){
			resizing(); 
		}
		// Eine bildschirmfüllende Sequenz verdeckt Hintergrund und Spieler
		boolean vid = false;
		// The labeled block lets break leave both the loop and the if as soon as a sequence at 0,0
		// with width and height 1 is found; the & operators evaluate all four tests.
		find: if(drawSequenz){
			for( Sequenz2 s : Interaktives.getSequenz()){
				if(s.getXp() == 0 & s.getYp() == 0 & s.getW() == 1 & s.getH() == 1){
					vid = true;
					break find;
				}
			}
		}
		// When a full-screen sequence is found, the background and player are skipped, so the
		// buffer keeps the previous frame's pixels under the foreground.
		if(!vid){
			drawBackground(); 
			drawPlayer();
		}
		
		drawForeground();
		// repaint only schedules paintComponent, which copies the finished buffer.
		repaint();
    }
    
    /**
     * Alle Hintergrundbilder in der Ebene
     */
    public void drawBackground(){
		// ZEICHNE BACKGROUNDOBJEKTE
  		d.drawImage(Levelable.getBg().getLook(),Levelable.getBg().getX(),Levelable.getBg().getY(),Levelable.getBg().getW(),Levelable.getBg().getH(),this);
		// Objects are drawn in list order, so later ones cover earlier ones; in information mode,
		// the hitbox outline is drawn if one exists, otherwise the image bounds.
		for( Interaktives i : Interaktives.getObjBack()){
			if(i.isVisible()){
				d.drawImage(i.getLook(), i.getXf(), i.getYf(), i.getWf(),i.getHf(), null);
				if(Controller.isShowInformation()){
					//Zeichnet Hitboxen
					if(i.getHitbox() != null){
						d.drawRect(i.getHitbox().getX_int(), i.getHitbox().getY_int(),i.getHitbox().getW_int(),i.getHitbox().getH_int());
					} else {
						d.drawRect(i.getXf(),i.getYf(),i.getWf(),i.getHf());
					}
				}
			}
		}
    }
    /**
     * Zeichnet den Spieler
     */
    public void drawPlayer(){
        // ZEICHNE PLAYER
  		Player p = Interaktives.getPlayer();
  		// Spieler
  		if(p.isVisible()){
  			// The player is drawn after the background objects and before the foreground, so it
  			// appears between them.
  			d.drawImage(p.getLook(),p.getXf(),p.getYf(),p.getWf(),p.getHf(),null);
  			if(Controller.isShowInformation()){
		  		//Zeichnet Hitboxen
		  		if(p.getHitbox() != null){
		  			d.drawRect(p.getHitbox().getX_int(), p.getHitbox().getY_int(),p.getHitbox().getW_int(),p.getHitbox().getH_int());
		  		} else {
		  			d.drawRect(p.getXf(),p.getYf(),p.getWf(),p.getHf());
		  		}
  			}
  		}
		
	}
	
	
	/**
	 * Draws in this order: foreground objects, the FPS text, sequences, and finally the message,
	 * which ends up on top.
	 */
	public void drawForeground(){
		
		// ZEICHNE ForegroundOBJEKTE
		for( Interaktives i : Interaktives.getObjFor()){
			if(i.isVisible()){
				d.drawImage(i.getLook(), i.getXf(), i.getYf(), i.getWf(),i.getHf(), null);
				if(Controller.isShowInformation()){
					//Zeichnet Hitboxen
					if(i.getHitbox() != null){
						d.drawRect(i.getHitbox().getX_int(), i.getHitbox().getY_int(),i.getHitbox().getW_int(),i.getHitbox().getH_int());
					} else {
						d.drawRect(i.getXf(),i.getYf(),i.getWf(),i.getHf());
					}
				}
			}
		}
		
		if(Controller.isShowInformation()){
			// Shows the value that run stores once per accumulated second.
			d.drawString("FPS: "+Controller.getFpsRate(),5,20);
		}				
		
		// ZEICHNE Sequenz Bilder
		if(drawSequenz){
	        for( Sequenz2 s : Interaktives.getSequenz()){
				// Each sequence is refreshed once per frame, just before it is drawn.
				s.refresh();
				d.drawImage(s,s.getXp(),s.getYp(),s.getWp(),s.getHp(),this);
				if(Controller.isShowInformation()){
					d.drawRect(s.getXp(), s.getYp(), s.getWp(), s.getHp());
				}
	   		}
        }
        if(msg != null && msg.checkState()){
			d.drawImage(msg,msg.getXp(),msg.getYp(),msg.getWp(), msg.getHp(), null);
        }
    }
    
    /**
     * Redefinition der Methode paintComponent zur Verwendung des Spiellogik - Threads
     */
    @Override
    public void paintComponent(Graphics g) {
        // Only copies the buffer; all drawing happens in refresh.
        g.drawImage(img, 0, 0, this);
    }
    
    /**
     * Thread welcher das ganze Spiel steuert. Enthält die Spiellogik
     */
    @Override
    public void run() {
    	System.out.println("GameLoop startet..."+"active Threads: "+Thread.activeCount());
    	
        // Fps-Differnez zu optimalen Fps 
        int fpsopti = 0;
        // fps-Counter
        int fps = 0;
        // Holds the number of seconds accumulated since the last FPS update.
        float fpsTime = 0.0f;
        //für Berechnung der zeit pro loop
        long lastLoop = System.currentTimeMillis();
		long thisLoop;
	
		//Sound
		if(Controller.getLevel() != null){
			// The level sound is loaded only when a level is set, but loop is called in every
			// case.
			gameSound.loadSound(Levelable.getSoundSrc());			
		}
		gameSound.loop();
		
        while (Controller.getRun()) {
		
        	//für Berechnung der zeit pro loop
			thisLoop = System.currentTimeMillis();
			// Converts the gap in milliseconds to seconds; for example, 33 ms becomes 0.033.
			float timeBetween = ((float)(thisLoop - lastLoop) / 1000);
			lastLoop = thisLoop;
        
            // Zähle die Frames pro Sekunde
            fpsTime += timeBetween;
            fps++;
            // For example, at about 33 ms per frame, fpsTime reaches 1.0 after about 30 frames, so
            // the FPS rate becomes 30 and every object's loopLogik runs once; the reset to 0
            // discards any excess time.
            if(fpsTime >= 1.0f){
            	//Ausgabe der Zahl der aktuellen Fps
            	Controller.setFpsRate(fps);
            	
              //Für alle Gegenstände
        	 	for( Interaktives i : Interaktives.getObjBack()){
        	 		i.loopLogik();
        	 	}
        	 	for( Interaktives i : Interaktives.getObjFor()){
        	 		i.loopLogik();
        	 	}
        	 	Interaktives.getPlayer().loopLogik();
        	 	
        	 	//Zurücksetzen
        	 	fps =0;
        	 	fpsTime = 0;
            }
            
            if(Controller.getLevel() != null){
            	// The end condition is checked before the level is updated with the elapsed
            	// seconds.
            	Controller.getLevel().endBedingung();
            	Controller.getLevel().update(timeBetween);
            }
            
            // Wurden Gegenstände angeklickt
            // Jeder Klick wird einzeln aus der Liste genommen, so geht keiner verloren, der
            // währenddessen auf dem EDT dazukommt.
    	 	while(Interaktives.getGmeClicked().size() != 0){
            	Gegenstand g = Interaktives.getGmeClicked().remove(0);
            		
            		// Clicking a Default item also runs the level's gmeLogik, if there is a level,
            		// before the item's own logic.
            		if(g instanceof Default && Controller.getLevel() != null){
            			Controller.getLevel().gmeLogik();
            		}            		
            		g.gmeLogik();
            }
            
            // Wurden Ivt-Gegenstände angeklickt
    	 	while(Interaktives.getIvtClicked().size() != 0){
	        		// Queued inventory clicks are handled the same way, one at a time from the
	        		// front, each running its ivtLogik.
	        		Interaktives.getIvtClicked().remove(0).ivtLogik();
            }
    	 	
            
            // aktualisiere den Bildschirm
            //repaint() ist nicht synchron
            
            try{
            	// If refresh throws, it is tried once more; a second exception leaves run, which
            	// ends the loop before gameSound.stop is reached.
            	refresh();
            	
            }catch (Exception e){
            	//Wiederholt den refresh wenn es zu Exception kommt
            	refresh();
            }
            
            // mache eine Pause von 1000/(fps+fpsopti) Millisekunden
            try {
                // fpsopti stays 0 in the shown code, so the pause is 1000/getFps in integer
                // milliseconds; for example, 25 gives 40 ms, and a sum of 0 throws
                // ArithmeticException.
                Thread.sleep(1000 / (Controller.getFps() + fpsopti));
            } catch (InterruptedException e) { 
            		e.printStackTrace();
            	}
        }
        // Reached only when the loop ends because Controller.getRun returned false.
        gameSound.stop();
    }

	
	
	public boolean isDrawSequenz() {
		return drawSequenz;
	}

	/**
	 * Refreshes immediately on the caller's thread, not just on the next pass of the loop.
	 */
	public void setDrawSequenz(boolean drawBanner) {
		this.drawSequenz = drawBanner;
		refresh();
	}

	public Inventar getInventar() {
		return inventar;
	}

	public void setInventar(Inventar inventar) {
		this.inventar = inventar;
	}

	public boolean isShowInventar() {
		return showInventar;
	}

	public void setShowInventar(boolean showInventar) {
		this.showInventar = showInventar;
		// Shows or hides the inventory panel that is currently held in the field.
		inventar.setVisible(showInventar);
	}

	public Sound getGameSound() {
		return gameSound;
	}

	public void setGameSound(Sound gameSound) {
		this.gameSound = gameSound;
	}
	
    /**
     * Static, so the message applies to every instance.
     */
    public static void setMsg(Sequenz2 m) {
    	msg=m;
    }
    
    public static Sequenz2 getMsg() {
		if (msg != null){
			return msg;
		}
		// Never returns null: without a message it returns a new placeholder each time, which is
		// not stored in msg.
		return new Sequenz2(1,1,1,1,"keineMsgVorhanden");
    }

}// class
