/*
 * Keeps an off-screen ARGB image that layers a background, an optional picture and a text line,
 * each sized and placed by divisors of the Controller's screen size (2 means half the width or
 * height). Frame sequences are read from image sources by low-priority loader threads through
 * einlesen. Meanwhile run, started by play or restart, puts the frames one by one on the
 * background every waitTime milliseconds. The static createMsg and checkState pair manage one
 * timed full-screen message held by GameView2.
 */
package view;

import controller.Controller;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import model.Interaktives;

public class Sequenz2 extends BufferedImage implements Runnable {

	/**
	 * Each loader thread runs the same Runnable, calling einlesen with a 1 ms pause until every
	 * source has been read.
	 */
	public static final int EINLESE_THREADS = 2;
	private Background bg = new Background(false);
	private String txtMsg;
	private String imgMsgSrc;
	private String name;
	private Font txtFont;
	private Color txtColor;
	private BufferedImage imgMsg;
	
	private Graphics2D graphics;
	
	private float txtX;
	private float txtY;
	/**
	 * Divisors for the picture: starting at the screen size puts it near the top-left corner, and
	 * imgW and imgH of 1 stretch it over the whole image.
	 */
	private float imgX = Controller.getWidth();
	private float imgY = Controller.getHeigth();
	private float imgW = 1;
	private float imgH = 1;
	/**
	 * A one-slot array whose only entry is null means no frames are set; einlesen checks slot 0
	 * for this.
	 */
	private String[] imgSource = new String[1];
	private transient BufferedImage[] imgPics = new BufferedImage[imgSource.length];
	private boolean play = false;

	private int waitTime = 100;
	private long timeWaited = 0;
	private int picCount = 0;
	/**
	 * loaded is written by loader threads while run reads it, so it is volatile; load stays true
	 * while loader threads are running.
	 */
	private volatile int loaded = 0;
	private volatile boolean load = false;
	private boolean videoLoop = false;
	
	long benchmark = System.currentTimeMillis();
	long loadTime = 0;
	long benchmark2 = System.currentTimeMillis();
	
	private float x;
	private float y;
	private float w;
	private float h;
	
	/**
	 * These are static, so only one timed message exists across all instances: createMsg sets them
	 * and checkState measures elapsed time against them.
	 */
	private static long msgTimeStemp;
	private static long msgWaitTime;
	
	/**
	 * Float values are divisors of the screen size, so the image is screen width / w by screen
	 * height / h pixels; for example, w = 2 on a 1920-wide screen gives 960.
	 */
	public Sequenz2(float x, float y, float w, float h,  String name) {
		super(toWV(w), toHV(h), TYPE_INT_ARGB);
		graphics = createGraphics();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.name = name;
		setBgSize(toWV(w), toHV(h));
		refresh();
	}
	
	
	/**
	 * Int values are pixels, turned into divisors of Controller.DEFAULTSIZE: with a default width
	 * of 1920 and x = 480, the divisor is 4. The cast makes this a float division, so x = 0 gives
	 * Infinity, which getXp turns into pixel 0.
	 */
	public Sequenz2(int x, int y, int w, int h, String name) {
		super(w, h, TYPE_INT_ARGB);
		graphics = createGraphics();
		this.x = (float)Controller.DEFAULTSIZE.width/x;
		this.y = (float)Controller.DEFAULTSIZE.height/y;
		this.w = (float)Controller.DEFAULTSIZE.width/w;
		this.h = (float)Controller.DEFAULTSIZE.height/h;
		this.name = name;
		setBgSize(w, h);
		refresh();
	}

	/**
	 * Draws in layers onto this image without clearing it: background, then picture, then text.
	 * Font and color stay set on the shared Graphics2D, so a color from setTxtColor takes effect
	 * only at the next refresh.
	 */
	public void refresh() {
		if(bg!=null)	graphics.drawImage(bg.getLook(), bg.getX(), bg.getY(), bg.getW(), bg.getH(), null);
		if(imgMsg!=null)graphics.drawImage(imgMsg, toWS(imgX), toHS(imgY), toWS(imgW), toHS(imgH), null);
		if(txtFont!=null)graphics.setFont(txtFont);
		if(txtColor!=null)graphics.setColor(txtColor);
		if(txtMsg!=null)graphics.drawString(txtMsg, toWS(txtX), toHS(txtY));
	}
	
	/**
	 * Returns true while the message time has not run out. Once it has, the message is renamed
	 * "old", so createMsg accepts a new message even with the same name.
	 */
	public boolean checkState() {
		if(System.currentTimeMillis()-msgTimeStemp>msgWaitTime) {
			GameView2.getMsg().setName("old");
			return false;
		}
		else
			return true;
	}
	
	/**
	 * Replaces GameView2's message only when the name differs, so repeated calls with one name do
	 * not reset the timer. t_sek is in seconds: 2.5 becomes 2500 ms. The position divisors, screen
	 * size + 1, give pixel 0 (1920 / 1921 truncates to 0), and w = h = 1 make the image full
	 * screen.
	 */
	public static boolean createMsg(String src, float t_sek, String name) {
		if(!GameView2.getMsg().getName().equals(name)){
			msgTimeStemp = System.currentTimeMillis();
			msgWaitTime=(long)(t_sek*1000);
			Sequenz2 s = new Sequenz2(Controller.getWidth()+1f, Controller.getHeigth()+1f, 1f, 1f, name);
			s.setBgLookSrc(src);
			s.refresh();
			GameView2.setMsg(s);
			return true;
		} else return false;
	}
	
	public void update(float timeBetween) {
		
	}
	
	/**
	 * Polls every 5 ms, and once more than waitTime ms have passed since the last tick, shows the
	 * current frame. It ends when picCount reaches the array length and clears videoLoop, so play
	 * or restart start a fresh thread.
	 */
	@Override
	public void run() {
		videoLoop = true;
		while(videoLoop) {
			if(isPlay()) {
				if((System.currentTimeMillis()-getTimeWaited())>getWaitTime()) {
					if(picCount == imgPics.length) {
						play = false;
						videoLoop = false;
						break;
					}

					System.out.println((System.currentTimeMillis()-benchmark2)+" update");
					benchmark2 = System.currentTimeMillis();
					getBg().setLook(imgPics[picCount]);
					System.out.println(picCount+" pics played");
					// Advances only once the loaders have read this frame; otherwise the same
					// frame is shown again on the next tick. The frame three places back is
					// released, so only a few decoded frames stay in memory.
					if(loaded>picCount) {
						if(picCount > 3) {
							imgPics[picCount-3] = null;
						}
						picCount++;
					}
					setTimeWaited(System.currentTimeMillis());
				}
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rewinds to frame 0 and reloads all sources. einlesen reads the first frame in the calling
	 * thread before playback is switched on.
	 */
	public void restart() {
		loaded = 0;
		picCount = 0;
		// Die beim Abspielen freigegebenen Bilder werden von vorn wieder eingelesen.
		imgPics = new BufferedImage[imgSource.length];
		einlesen();
		play = true;
		if(!videoLoop) {
			Thread thread = new Thread(this);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}
	
	/**
	 * Frames outside the sources are ignored. Loading resumes at frame - 1, and run keeps showing
	 * this frame until loaded passes it: for frame 10, loaded goes 9, 10, 11, and only at 11 does
	 * picCount move on.
	 */
	public void goToFrame(int frame) {
		if(frame >= 0 && frame < imgSource.length) {
			loaded = frame-1;
			picCount = frame;
		}
	}
	
	/**
	 * A new low-priority loop thread starts only when none is looping, so repeated calls do not
	 * add loops.
	 */
	public void play() {
		play = true;
		if(!videoLoop) {
			Thread thread = new Thread(this);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}
	
	/**
	 * Only pauses: the loop keeps polling and picCount stays where it is, so play continues from
	 * the same frame.
	 */
	public void stop() {
		play = false;
	}
	
	/**
	 * Loads up to buffer frames per call. Each sequence has its own load flag, so one set of
	 * EINLESE_THREADS loader threads runs per sequence at a time. Those threads call this method,
	 * one at a time, until loaded reaches the number of frames.
	 */
	private synchronized void einlesen() {
		// Frames read per call: two after setImgSource has cleared imgPics, otherwise one.
		int buffer = 1;
		if(!(imgSource[0]==null)) {
			if(imgPics==null) {
				imgPics = new BufferedImage[imgSource.length];
				loaded = 0;
				buffer = 2;
			}
			
			if(!load)
				if(!(imgSource.length==loaded)){
					// Threads starten, welche die Bilder abschnittsweise bis zum
					// buffer einlesen
					load = true;
					Runnable r = new Runnable() {
						@Override
						public void run() {
							while(isLoad()) {
								if(imgSource.length==loaded) {
									System.out.println("Alle Bilder eingelesen...");
									load = false;
									return;
								}
								
								loadTime = System.currentTimeMillis()-benchmark; 
								benchmark = System.currentTimeMillis();
								einlesen();
								try {
									Thread.sleep(1);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					};
					
					for(int i = 0;i<EINLESE_THREADS;i++) {
						System.out.println("\n EINLESETHREADS ERZEUGT: "+(i+1)+"\n");
						Thread thread = new Thread(r);
						thread.setPriority(Thread.MIN_PRIORITY);
						thread.start();
					}

				}
				
			// Nothing is left to read once the last slot holds a frame.
			if(!(imgPics[imgSource.length-1]==null)) return;
			
			// Reads into the next free slot; because the method is synchronized, loader threads
			// never claim the same index. Callers such as setImgSource and restart read these
			// frames themselves before returning.
			for(int i = 0;!(imgSource.length==loaded)&&i<buffer;i++) {
				imgPics[loaded] = Interaktives.loadImage(imgSource[loaded]);
				System.out.println(Thread.currentThread()+" bild nr.: "+loaded);
				if(imgSource.length>loaded )loaded++;
			}
		}
	}

	/**
	 * Converts a divisor to screen pixels: width 1920 and f = 4 give 480.
	 */
	public static int toWV(float f) {
		return (int)(Controller.getWidth()/f);
	}
	
	public static int toHV(float f) {
		return (int)(Controller.getHeigth()/f);
	}
	
	/**
	 * Works like toWV but relative to this sequence's own size: with w = 2 on a 1920 screen the
	 * sequence is 960 wide, and f = 4 gives 240.
	 */
	public int toWS(float f) {
		return (int)(toWV(w)/f);
	}
	
	public int toHS(float f) {
		return (int)(toHV(h)/f);
	}
	
	/**
	 * Registers the sequence in the shared list and turns drawing on; removeSequenz turns drawing
	 * off only when the list becomes empty.
	 */
	public void addSequenz() {
		Controller.getWorld().setDrawSequenz(true);
		Interaktives.getSequenz().add(this);
	}
	
	public void removeSequenz() {
		Interaktives.getSequenz().remove(this);
		if(Interaktives.getSequenz().isEmpty()) Controller.getWorld().setDrawSequenz(false);
	}
	
	/**
	 * Hit test in screen pixels, using the same divisor conversion as getXp to getHp.
	 */
	public boolean contains(int x, int y){
		Rectangle r = new Rectangle(getXp(), getYp(), getWp(), getHp());
		return r.contains(x, y);
	}
	
	public String toString() {
		return (" x: "+x+" y: "+y+" w: "+w+" h: "+h);
	}

	/**
	 * The image keeps the pixel size it got at construction; a new w or h only changes how toWS
	 * and toHS scale what refresh draws.
	 */
	public void setSqzSize(float w, float h) {
		this.w = w;
		this.h = h;
		refresh();
	}
	
	public void setSqzLocation(float x, float y) {
		this.x = x;
		this.y = y;
		refresh();
	}
	
	public void setBgSize(int w, int h) {
		bg.setW(w);
		bg.setH(h);
	}
	
	public void setBgLookSrc(String img) {
		bg.setLookSrc(img);
	}
	
	public void setBgImgSource(String[] imgSrc) {
		bg.setImgSource(imgSrc);
	}
	
	public void setBgRunning(boolean b) {
		bg.setRunning(b);
	}
	
	public void setBgWaitTime(int waitTimeMS) {
		bg.setWaitTime(waitTimeMS);
	}
	
	public void changeBgPics() {
		bg.changePics();
	}

	public String getTxtMsg() {
		return txtMsg;
	}

	/**
	 * Int x and y are pixels. They become divisors that toWS turns back into the same pixels: 960
	 * / 15 = 64 and 960 / 64 = 15. A zero x or y throws ArithmeticException from the int division.
	 */
	public void setTxtMsg(String txtMsg, int x, int y) {
		txtX = toWV(w)/x;
		txtY = toHV(h)/y;
		this.txtMsg = txtMsg;
		refresh();
	}
	
	/**
	 * Float x and y are used directly as divisors of the sequence size.
	 */
	public void setTxtMsg(String txtMsg, float x, float y) {
		txtX = x;
		txtY = y;
		this.txtMsg = txtMsg;
		refresh();
	}
	
	/**
	 * Places the text 15 pixels from the top-left corner through the int overload.
	 */
	public void setTxtMsg(String txtMsg) {
		setTxtMsg(txtMsg, 15, 15);
		refresh();
	}
	
	public void setBg(Background bg) {
		this.bg = bg;
		refresh();
	}

	public Background getBg() {
		return bg;
	}

	public Font getTxtFont() {
		return txtFont;
	}

	public void setTxtFont(Font txtFont) {
		this.txtFont = txtFont;
		refresh();
	}

	public BufferedImage getImgMsg() {
		return imgMsg;
	}
	
	private void setImgMsg(BufferedImage i) {
		imgMsg = i;
	}
	
	/**
	 * Int overload taking pixels, converted the same way as in setTxtMsg with int coordinates.
	 */
	private void setImgMsg(BufferedImage imgMsg, int x, int y, int w, int h) {
		imgX = toWV(this.w)/x;
		imgY = toHV(this.h)/y;
		imgW = toWV(this.w)/w;
		imgH = toHV(this.h)/h;
		this.imgMsg = imgMsg;
		refresh();
	}
	
	private void setImgMsg(BufferedImage imgMsg, float x, float y, float w, float h) {
		imgX = x;
		imgY = y;
		imgW = w;
		imgH = h;
		this.imgMsg = imgMsg;
		refresh();
	}
	
	public float getXf() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getYf() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWf() {
		return w;
	}

	public void setW(float w) {
		this.w = w;
	}

	public float getHf() {
		return h;
	}

	public void setH(float h) {
		this.h = h;
	}
	
	/**
	 * Returns truncated divisors, not pixels; getXp to getHp give screen pixels.
	 */
	public int getX() {
		return (int)x;
	}
	
	public int getY() {
		return (int)y;
	}
	
	public int getW() {
		return (int)w;
	}
	
	public int getH() {
		return (int)h;
	}

	/**
	 * Converts to screen pixels: x = 4 on a 1920-wide screen gives 480.
	 */
	public int getXp() {
		return (int)(Controller.getWidth()/x);
	}

	public int getYp() {
		return (int)(Controller.getHeigth()/y);
	}

	public int getWp() {
		return (int)(Controller.getWidth()/w);
	}

	public int getHp() {
		return (int)(Controller.getHeigth()/h);
	}
	
	public Color getTxtColor() {
		return txtColor;
	}

	public void setTxtColor(Color txtColor) {
		this.txtColor = txtColor;
	}

	public String getImgMsgSrc() {
		return imgMsgSrc;
	}

	public void setImgMsgSrc(String imgMsgSrc, int x, int y, int w, int h) {
		this.imgMsgSrc = imgMsgSrc;
		setImgMsg(Interaktives.loadImage(imgMsgSrc), x, y, w, h);
	}
	
	public void setImgMsgSrc(String imgMsgSrc, float x, float y, float w, float h) {
		this.imgMsgSrc = imgMsgSrc;
		setImgMsg(Interaktives.loadImage(imgMsgSrc), x, y, w, h);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BufferedImage[] getImgPics() {
		return imgPics;
	}

	/**
	 * Clearing imgPics makes einlesen allocate a new array, reset loaded, start loader threads if
	 * none are running and read two frames before returning.
	 */
	public void setImgSource(String[] imgSource) {
		this.imgSource = imgSource;
		imgPics = null;
		einlesen();
	}

	public String[] getImgSource() {
		return imgSource;
	}

	public boolean isPlay() {
		return play;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public int getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}

	public long getTimeWaited() {
		return timeWaited;
	}

	public void setTimeWaited(long timeWaited) {
		this.timeWaited = timeWaited;
	}

	public int getPicCount() {
		return picCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public int getLoaded() {
		return loaded;
	}

	public void setLoaded(int loaded) {
		this.loaded = loaded;
	}

	public boolean isLoad() {
		return load;
	}

	public void setLoad(boolean l) {
		load = l;
	}

	public boolean isVideoLoop() {
		return videoLoop;
	}

	public void setVideoLoop(boolean videoLoop) {
		this.videoLoop = videoLoop;
	}
	
}
