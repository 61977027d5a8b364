package view;

import java.awt.image.BufferedImage;
import java.io.Serializable;

import model.Interaktives;

/**
 * Klasse für Hintergrundgrafiken, bzw. Animationen (animierte Hintergrundbilder)
 * @see Runnable
 */
public class Background implements Runnable, Serializable{

	/**Leeres Hintergrundbild*/
	public static final String LEER = "img/leer.png";
	/**Hintergrundbild des Hauptmenu*/
	public static final String MENU = "menu/menu_bg.png";
	/**Hintergrundbild des Inventars*/
	public static final String INVENTAR = "img/inventar.png";
	/**Hintergrundbild des Optionsmenu*/
	public static final String OPTIONEN = "optionen/option_bg.png";
	/**Default Hintergrundbild im GameMode*/
	public static final String TEST = "img/test.png";
	
	/**Aktuelles Bild*/
	private transient BufferedImage look = Interaktives.loadImage(LEER);
	/**
	 * Keeps the path of the single image set through setLookSrc. The animation path replaces look
	 * without changing it.
	 */
	private String lookSrc = LEER;
	/**X-Position*/
    private int x;
    /**Y-Position*/
    private int y;
    /**Breite*/
    private int w;
    /**Höhe*/
    private int h;
    
    private Thread thread;
    private int waitTime = 100;
    private int picCount = 0;
    private boolean running = false;
    
    private String[] imgSource = {};
	/**
	 * Sized from the empty initial source list, so it starts with length 0. setImgSource replaces
	 * it together with the sources.
	 */
	private transient BufferedImage[] imgPics = new BufferedImage[imgSource.length];

	/**
     * Konstruktor der Klasse Background
     * @param runt gibt an ob der Background animiert werden soll
     */
    public Background(boolean runt){
    	System.out.println("Background wird erzeugt..."+"active Threads: "+Thread.activeCount());
    	running=runt;
    	x = 0; 
		y = 0;
		// Width and height come from the empty image loaded at field initialisation. They are not
		// updated when the look changes later.
		w = look.getWidth();
		h = look.getHeight();		
	}

    /**Bilder werden eingelesen und optional animiert*/
    public void changePics(){	
    	if(imgSource.length > 0 && imgSource[0] != null){
			// Being transient, the array is null after deserialization and is rebuilt here before
			// loading.
			if(imgPics == null){
				imgPics = new BufferedImage[imgSource.length];
			}
			// Images are read only while the first slot is empty, so a repeated call reuses the
			// loaded images.
			if(imgPics[0] == null){
				System.out.println("Hintergrundbilder werden eingelesen...");
				int picIdx = 0;
				for(String picName : imgSource){
					imgPics[picIdx] = Interaktives.loadImage(picName);
					// Integer division. With 3 sources each step adds 33, printing 33, 66, 99.
					System.out.println("Zu "+(100/imgSource.length * (picIdx+1))+"% geladen");
					picIdx++;
				}
			}						
			// A call with running set starts a thread, unless one is still animating.
			if (running && (thread == null || !thread.isAlive())){
				thread = new Thread(this);		
				thread.start();
			}			
		}
	}
    
    @Override
    public void run() {
    	while(running){
    		// Wraps the index. With 3 images the frames shown are 0, 1, 2, 0, ...
    		if(picCount >= imgPics.length){
    			picCount = 0;
    		}
    		setLook(imgPics[picCount]);
    		picCount++;		
    		try {
				// waitTime is the delay between frames in milliseconds, 100 by default.
				Thread.sleep(waitTime);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
    	}
    }

    

    public BufferedImage getLook() {
        return look;
    }

	public void setLook(BufferedImage look) {
		this.look = look;
	}

	    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }
	
    /**
     * Array mit Verweisen zu den jeweiligen Bildern
     * @param src String Array
     */
	public void setImgSource(String[] src) {
		imgSource = src;
		// The array must be replaced before changePics, which only loads while slot 0 is empty.
		imgPics = new BufferedImage[imgSource.length];
		changePics();		
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(int waitTimeMS) {
		waitTime = waitTimeMS;
	}

	public String getLookSrc() {
		return lookSrc;
	}

	public void setLookSrc(String lookSrc) {
		this.lookSrc = lookSrc;
		setLook(Interaktives.loadImage(lookSrc));
	}
	
}
