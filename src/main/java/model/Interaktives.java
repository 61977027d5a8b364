/*
 * Base for game objects that are drawn from classpath images, walk toward a target point and can
 * sit in shared static lists (background, foreground, inventory, extra save, clicked lists) that
 * the rest of the game reads. A constructor given a list code registers the object through
 * addAuto. After that the game loop calls run with the elapsed time. run steps x and y toward
 * aimX/aimY, mirrors every loaded frame array when the walking direction changes, and calls
 * changePic at most once per waitTime milliseconds. changePic plays the start, walk and end frame
 * sequences, loading them lazily through einlesen. Images and sound are transient, so after
 * deserialization they are rebuilt from the stored source strings.
 */
package model;

import controller.Controller;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import view.Sequenz2;
import view.Sound;

public abstract class Interaktives implements Cloneable, Serializable{
	
	/**
	 * Der EDT fügt Klicks hinzu, während der Spiel-Loop sie herausnimmt.
	 */
	private static volatile CopyOnWriteArrayList<Gegenstand> gmeClicked = new CopyOnWriteArrayList<Gegenstand>();
	/**
	 * Copy-on-write like gmeClicked, so a thread iterating it works on a snapshot while another
	 * thread adds.
	 */
	private static volatile CopyOnWriteArrayList<Gegenstand> ivtClicked = new CopyOnWriteArrayList<Gegenstand>();
	/**
	 * Holds objects registered by addExtraSave; the per-object extraSaved flag mirrors membership.
	 * volatile only covers replacing the list reference through the setter, not changes to its
	 * contents.
	 */
	private static volatile ArrayList<Interaktives> extraSave = new ArrayList<Interaktives>();
	private static volatile ArrayList<Gegenstand> inventar = new ArrayList<Gegenstand>();
	private static volatile ArrayList<Gegenstand> objBack = new ArrayList<Gegenstand>();
	private static volatile ArrayList<Gegenstand> objFor = new ArrayList<Gegenstand>();
	private static volatile ArrayList<Sequenz2> sequenz = new ArrayList<Sequenz2>();
	private static volatile Player player = new Player(360, 280, 270, 480);

	/**
	 * List codes stored in zuweisung. addAuto and removeAuto use them to pick the shared list;
	 * NO_LIST means none.
	 */
	public static final int NO_LIST = 0;
	public static final int ADD_OBJBACK = 1;
	public static final int ADD_OBJFOR = 2;
	public static final int ADD_OBJIVT = 3;
	
	/**
	 * Only the signs matter: x == -1 means the loaded frames are currently mirrored horizontally,
	 * y == -1 vertically. The walk*Mirrowed methods toggle them, and run reads x to decide when to
	 * flip.
	 */
	private Point scale = new Point(1, 1);
	
	/**
	 * Targets are ints while the position is float; run compares them against the truncated
	 * getXf/getYf values.
	 */
	private int aimX, aimY;
	/**
	 * Minimum milliseconds between two frame changes, measured against timeWaited, the
	 * System.currentTimeMillis value of the last change.
	 */
	private int waitTime = 100;
	private long timeWaited = 0;
	private int speed = 400;
	
	/**
	 * Set by run: false once both coordinates have reached the aim, true while a step is still
	 * needed.
	 */
	private boolean runns = true;
	/**
	 * When false, run resets the aim to the current position each tick, so the object stays put.
	 */
	private boolean goable = true;
	/**
	 * When true, run also moves y and grows or shrinks w and h by 0.3 per step.
	 */
	private boolean ybewegen = false;
	/**
	 * Current animation phase, one of START, WALK or END; changePic advances it.
	 */
	private int dynamikWalk = 0;	
	
	public static final int START = 0;
	private int startPicCount = 0;
	/**
	 * A source array whose slot 0 is null means the sequence is absent; every check in this class
	 * tests slot 0 only.
	 */
	private String[] startImgSource = new String[1];

	/**
	 * Transient, so it is null after deserialization; einlesen recreates and refills it from
	 * startImgSource.
	 */
	private transient BufferedImage[] startImgPics = new BufferedImage[startImgSource.length];
	
	public static final int WALK = 1;
	private int picCount = 0;
	private String[] imgSource = new String[1];

	private transient BufferedImage[] imgPics = new BufferedImage[imgSource.length];
	
	public static final int END = 2;
	private int endPicCount = 0;
	private String[] endImgSource = new String[1];

	private transient BufferedImage[] endImgPics = new BufferedImage[endImgSource.length];
	
	/**
	 * Floats so steps like 6.4 px accumulate; the *f getters truncate toward zero for drawing and
	 * hit tests.
	 */
	private float x, y, w, h;
	int zuweisung = NO_LIST;
	private boolean visible = true;
	private boolean extraSaved = false;
	/**
	 * When set, replaces the bounding rectangle in contains and kollidiert.
	 */
	private Hitbox hitbox = null;
	
	/**
	 * Not serialized; lookSrc and audioSrc are the persistent keys used to rebuild them.
	 */
	private transient BufferedImage look = null;
	private transient Sound sound = null;
	
	private String lookSrc;
	private String audioSrc;

	private String name;
	
	/**
	 * The aim starts equal to the position, so the first run finds nothing to do and sets runns to
	 * false. addAuto runs before any subclass constructor body, so the object is already in a
	 * shared list while subclass fields are still unset. Any list code other than NO_LIST requires
	 * this to be a Gegenstand, because the add methods cast to it.
	 */
	public Interaktives(int x, int y, int w, int h, String name,
			String looksrc, int zuordnung) {
	    System.out.println("Interaktives wird erzeugt..." + "active Threads: "
				+ Thread.activeCount());
	
		setX(x);
		setY(y);
		setAimX(x);
		setAimY(y);
		setW(w);
		setH(h);
		this.setName(name);
		this.setLookSrc(looksrc);
		this.setZuweisung(zuordnung);
		addAuto();
		
	}

	/**
	 * Registers in no list; zuweisung keeps its default NO_LIST.
	 */
	public Interaktives(int x, int y, int w, int h, String name, String looksrc) {

		setX(x);
		setY(y);
		setAimX(x);
		setAimY(y);
		setW(w);
		setH(h);
		this.setName(name);
		this.setLookSrc(looksrc);
		
	}
	
	/**
	 * Moves one step toward (aimX, aimY). A step is speed * timeBetween pixels, e.g. 400 * 0.016 =
	 * 6.4. X and y share one direction: if either is below its target, both grow.
	 * Synchronized with setAimX/setAimY: a click on the EDT must not set the aim between the
	 * check and the snap below, which would overwrite it.
	 */
	public synchronized void run(float timeBetween) {
		// Pinning the aim here makes the equality test below stop the object.
		if(!goable){
			aimX = this.getXf();
			aimY = this.getYf();
		}
		// Within 9 px on x counts as arrived. For example, x 100 and aimX 109 snaps, but aimX 110
		// still walks. On arrival the last end frame is shown, or the last walk frame if there are
		// no end frames.
		if(aimX < this.getXf() + 10 & aimX > this.getXf() - 10){
			if(endImgSource[0] != null){
				// Comparing the source first keeps the frame from being reloaded and re-flipped on
				// every tick while standing. setLookSrc loads the unflipped file, hence the flip
				// when scale.x is -1.
				if (!this.getLookSrc().equals(endImgSource[endImgSource.length-1])) {
					this.setLookSrc(endImgSource[endImgSource.length-1]);
					if(scale.x == -1){
						this.setLook(Interaktives.horizontal(this.getLook()));
					}
				}
			}else if (imgSource[0] != null) {
				if (!this.getLookSrc().equals(imgSource[imgSource.length-1])) {
					this.setLookSrc(imgSource[imgSource.length-1]);
					if(scale.x == -1){
						this.setLook(Interaktives.horizontal(this.getLook()));
					}
				}
			}
			aimX = this.getXf();
			
			
			}
		
		// Same 9 px snap for y, without changing the frame.
		if(aimY < this.getYf() + 10 & aimY > this.getYf() - 10){
			aimY = this.getYf();
		}
			
		
		if (aimX == this.getXf() && aimY == this.getYf()) {
			runns = false;
		} else {
			runns = true;
			int dir = 1;
			if (this.getXf() < aimX | this.getYf() < aimY) {
				dir = 1;
			} else {
				dir = -1;
			}
			
			// Moving toward larger coordinates keeps scale.x at -1 and moving back keeps it at 1;
			// the frames are flipped only when that sign has to change.
			if(goable && visible){
				if(dir == 1 && scale.x != -1){
					this.walkHorizontalMirrowed();
				} else if(dir == -1 && scale.x != 1){
					this.walkHorizontalMirrowed();
				}
				
				// speed is multiplied by timeBetween, so the step size follows whatever unit the
				// caller passes.
				this.setX(this.getX()+(speed*timeBetween*dir));
				if (ybewegen == true) {
					this.setY(this.getY()+(speed*timeBetween*dir));
					// A fixed 0.3 per tick, independent of timeBetween, so how much the object
					// grows depends on the frame rate.
					this.setW(this.getW()+(0.3f*dir));
					this.setH(this.getH()+(0.3f*dir));
				} else {
					// Without vertical movement y can never reach the aim, so the aim is snapped
					// to keep y from blocking the stop test.
					aimY = this.getYf();
				}
				
				if(System.currentTimeMillis() - timeWaited > waitTime) {
					changePic();
					timeWaited = System.currentTimeMillis();
				}
			}
		}
	}
	
	public abstract void gmeLogik();
	
	public abstract void loopLogik();
	
	public abstract void update(float timeBetween);

	/**
	 * Each call shows at most one new frame. With 3 start frames, calls 1 to 3 show them, call 4
	 * only switches to WALK, and call 5 shows walk frame 0. The cases fall through on purpose: a
	 * missing start sequence drops into WALK, and a missing walk sequence drops into END.
	 */
	public void changePic(){
		// Loads any sequence whose arrays are still empty before indexing them.
		this.einlesen();
		// A zero start counter restarts the cycle at START; END sets it back to zero after its
		// last frame.
		if(startPicCount == 0){
			dynamikWalk = START;
		}

		switch(dynamikWalk){
		case START:
			if(startImgSource[0] != null){
				if(startPicCount != startImgPics.length){
					this.setLook(startImgPics[startPicCount]);
					// lookSrc is assigned directly rather than through setLookSrc, which would
					// reload the file and lose the mirroring already applied to these frames.
					this.lookSrc = startImgSource[startPicCount];
					startPicCount++;
					break;
				} else {
					dynamikWalk = WALK;
					break;
				}
			} else {
				dynamikWalk = WALK;
			}
		case WALK:
			if(imgSource[0] != null){
					// Wraps the walk loop: with 4 frames the shown indices go 0, 1, 2, 3, 0, ...
					if(picCount == imgPics.length){
						picCount = 0;
					}
					this.setLook(imgPics[picCount]);
					this.lookSrc = imgSource[picCount];
					picCount++;
					break;
			}
		case END:
			if(endImgSource[0] != null){
				if(endPicCount != endImgPics.length){
					this.setLook(endImgPics[endPicCount]);
					this.lookSrc = endImgSource[endPicCount];
					endPicCount++;
					break;
				} else {
					// After the last end frame, both counters reset, so the next call restarts at
					// START.
					startPicCount = 0;
					endPicCount = 0;
					break;
				}
			}
		// Reached only when the END case finds no end frames.
		default:
			dynamikWalk = WALK;
			
		}
	}
	
	/**
	 * A sequence is loaded only when its slot 0 is empty, so a filled array is never read again.
	 * Missing arrays are recreated first, as happens after deserialization. The progress value
	 * uses integer division: with 3 frames it prints 33, 66 and 99.
	 */
	public void einlesen() {
		if(this.startImgSource[0] != null){
			if(startImgPics == null){
				startImgPics = new BufferedImage[startImgSource.length];
			}
			if(startImgPics[0] == null){
				System.out.println("Bilder werden eingelesen...");
	
				int c = 0;
				for (String source : startImgSource) {
					startImgPics[c] = Interaktives.loadImage(source);
					System.out.println("Zu " + (100 / startImgSource.length)
							* (c + 1) + "% geladen");
					c++;
				}
			}
		}
		if(this.imgSource[0] != null){
			if(imgPics == null){
				imgPics = new BufferedImage[imgSource.length];
			}
			if(imgPics[0] == null){
				System.out.println("Bilder werden eingelesen...");
	
				int c = 0;
				for (String source : imgSource) {
					imgPics[c] = Interaktives.loadImage(source);
					System.out.println("Zu " + (100 / imgSource.length)
							* (c + 1) + "% geladen");
					c++;
				}
			}
		}
		if(this.endImgSource[0] != null){
			if(endImgPics == null){
				endImgPics = new BufferedImage[endImgSource.length];
			}
			if(endImgPics[0] == null){
				System.out.println("Bilder werden eingelesen...");
	
				int c = 0;
				for (String source : endImgSource) {
					endImgPics[c] = Interaktives.loadImage(source);
					System.out.println("Zu " + (100 / endImgSource.length)
							* (c + 1) + "% geladen");
					c++;
				}
			}
		}
	}
	
	/**
	 * Sets both targets at once; run walks toward them on the following ticks.
	 */
	public void move(int aimX, int aimY) {
		this.aimX = aimX;
		this.aimY = aimY;
	}
	
	/**
	 * Each loaded sequence is replaced by a new array of flipped copies, so arrays fetched earlier
	 * through the getters keep the old orientation. With no walk frames, the current look is
	 * flipped instead. The currently shown walk frame is not touched; the next changePic picks
	 * from the flipped array.
	 */
	public void walkHorizontalMirrowed(){
		
		if(startImgPics != null){
			if(startImgPics[0] != null){
				BufferedImage[] simgPics = new BufferedImage[startImgPics.length];
				int c = 0;
				for(BufferedImage b : startImgPics){
					simgPics[c] = Interaktives.horizontal(b);
					c++;
				}
				startImgPics = simgPics;
			}
		}
		
		if(imgPics != null && imgPics[0] != null){
			BufferedImage[] imgPics = new BufferedImage[this.imgPics.length];
			int c = 0;
			for(BufferedImage b : this.imgPics){
				imgPics[c] = Interaktives.horizontal(b);
				c++;
			}
			this.imgPics = imgPics;
		} else {
			this.setLook(Interaktives.horizontal(this.getLook()));
		}
		
		if(endImgPics != null){
			if(endImgPics[0] != null){
				BufferedImage[] eimgPics = new BufferedImage[endImgPics.length];
				int c = 0;
				for(BufferedImage b : endImgPics){
					eimgPics[c] = Interaktives.horizontal(b);
					c++;
				}
				endImgPics = eimgPics;
			}
		}
		
		// Record the new orientation so run and the arrival branch know whether frames are
		// currently mirrored.
		scale.x = scale.x * -1;
	}
	
/**
 * Same as walkHorizontalMirrowed but flips top to bottom and toggles scale.y.
 */
public void walkVerticalMirrowed(){
		
		if(startImgPics != null){
			if(startImgPics[0] != null){
				BufferedImage[] simgPics = new BufferedImage[startImgPics.length];
				int c = 0;
				for(BufferedImage b : startImgPics){
					simgPics[c] = Interaktives.vertical(b);
					c++;
				}
				startImgPics = simgPics;
			}
		}
		
		if(imgPics != null && imgPics[0] != null){
			BufferedImage[] imgPics = new BufferedImage[this.imgPics.length];
			int c = 0;
			for(BufferedImage b : this.imgPics){
				imgPics[c] = Interaktives.vertical(b);
				c++;
			}
			this.imgPics = imgPics;
		} else {
			this.setLook(Interaktives.vertical(this.getLook()));
		}
		
		if(endImgPics != null){
			if(endImgPics[0] != null){
				BufferedImage[] eimgPics = new BufferedImage[endImgPics.length];
				int c = 0;
				for(BufferedImage b : endImgPics){
					eimgPics[c] = Interaktives.vertical(b);
					c++;
				}
				endImgPics = eimgPics;
			}
		}
		
		scale.y = scale.y * -1;
	}
		
	/**
	 * Without a hitbox the truncated bounds are used; Rectangle includes the left and top edge but
	 * not the right and bottom, so x 10 with w 5 contains 10 to 14.
	 */
	public boolean contains(int x, int y) {
		
		if(hitbox != null){
			return hitbox.contains(x, y);
		}
		
		Rectangle r = new Rectangle(this.getXf(), this.getYf(), this.getWf(),
				this.getHf());
		return r.contains(x, y);
		
	}
	
	/**
	 * Only this object's hitbox is consulted; the other object always takes part through its
	 * bounding rectangle when this one has no hitbox. Rectangles that merely touch do not
	 * intersect.
	 */
	public boolean kollidiert(Interaktives a) {
		
		if(hitbox != null){
			return hitbox.kollidiert(a);
		}
		
		Rectangle r = new Rectangle(this.getXf(), this.getYf(), this.getWf(),
				this.getHf());
		return r.intersects(new Rectangle(a.getXf(), a.getYf(), a.getWf(), a
				.getHf()));
		
	}
	
	public void addObjBack() {
		this.setZuweisung(ADD_OBJBACK);
		// ArrayList.add does not check for duplicates, so calling this twice lists the object
		// twice.
		objBack.add((Gegenstand) this);
	}
	
	public void addObjFor() {
		this.setZuweisung(ADD_OBJFOR);
		objFor.add((Gegenstand) this);
	}

	/**
	 * Besides the list, the inventory view is rebuilt and repainted, which requires
	 * Controller.getWorld() to be set.
	 */
	public void addInventar() {
		this.setZuweisung(ADD_OBJIVT);
		inventar.add((Gegenstand) this);
		Controller.getWorld().getInventar().ladeInventar();
		Controller.getWorld().getInventar().repaint();
	}
	
	public void addExtraSave(){
		this.setExtraSaved(true);
		Interaktives.extraSave.add(this);
	}
	
	public void addAuto(){
		if(this.zuweisung == ADD_OBJBACK){
			addObjBack();
		}
		if(this.zuweisung == ADD_OBJFOR){
			addObjFor();
		}
		if(this.zuweisung == ADD_OBJIVT){
			addInventar();
		}
	}
	
	/**
	 * Removes only from the list named by zuweisung, then clears the code so a second call does
	 * nothing.
	 */
	public void removeAuto() {
		switch (this.zuweisung) {
		case ADD_OBJBACK:
			removeObjBack();
			break;
		case ADD_OBJFOR:
			removeObjFor();
			break;
		case ADD_OBJIVT:
			removeInventar();
			break;
		}
		
		setZuweisung(NO_LIST);
	
	}
	
	public void removeExtraSave() {
		this.setExtraSaved(false);
		Interaktives.extraSave.remove(this);
	}
	
	/**
	 * Removes from every list regardless of zuweisung, including the extra-save list.
	 */
	public void removeAll(){
		removeObjBack();
		removeObjFor();
		removeInventar();
		removeExtraSave();
		setZuweisung(NO_LIST);
	}
	
	public void removeObjBack() {
		// ArrayList.remove uses equals, which here compares position, size, name and lookSrc. It
		// therefore removes the first equal entry, which need not be this instance.
		objBack.remove(this);
	}
	
	public void removeObjFor() {
		objFor.remove(this);
	}
	
	public void removeInventar() {
		inventar.remove(this);
	}

	/**
	 * Scaling by -1 after translating by -width maps each pixel column x to width - x, so the
	 * image stays in the same bounds. Nearest neighbour copies pixels without blending. filter
	 * with a null destination creates a new image, and null input returns null.
	 */
	public static BufferedImage horizontal(BufferedImage img){
		if(img != null){
		    AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
		    tx.translate(-img.getWidth(null), 0);
		    final AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		    return op.filter(img, null);
		} else {
			return null;
		}
	}
	
	public static BufferedImage vertical(BufferedImage img){
		if(img != null){
		    AffineTransform tx = AffineTransform.getScaleInstance(1, -1);
		    tx.translate(0, -img.getHeight(null));
		    final AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		    return op.filter(img, null);
		} else {
			return null;
		}
	}
	
	/**
	 * Only paths ending in .png, .gif or .jpg are read; anything else, and any IOException, yields
	 * null. The path is resolved from the classpath root through the class loader.
	 */
	public static BufferedImage loadImage(String source) {
		if (source == null) {
			return null;
		}
		BufferedImage img = null;
		if(source.endsWith(".png")|
		   source.endsWith(".gif")|
		   source.endsWith(".jpg")){
			//@formatter:off
			try (InputStream in = Interaktives.class.getClassLoader().getResourceAsStream(source)) {
				img = ImageIO.read(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
			//@formatter:on
		}
		return img;
	}
	
	public static ImageIcon loadIcon(BufferedImage source) {
		return new ImageIcon(source);
	}
	
	public String toString(){
		return "Name: " + this.name + " X: " + x + " Y: " + y + " W: " + w + " H: " + h;
	}
	
	/**
	 * super.clone copies references, so the frame arrays and the sources are shared with the
	 * original. scale gets its own copy, and look is reloaded, unflipped, from lookSrc. The copy
	 * is not added to any list.
	 */
	public Interaktives clone(){
		Interaktives inter = null;
		
		try {
			inter = (Interaktives) super.clone();
			// The shared lookSrc is reloaded from disk, so a mirrored original yields an
			// unmirrored look here, while scale is copied unchanged.
			inter.setLook(Interaktives.loadImage(inter.getLookSrc()));
			inter.setScale(new Point(scale));
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return inter;
	}
	
	/**
	 * Floats are compared exactly, so positions differing by any fraction are unequal. The cast
	 * means a non-Interaktives argument throws instead of returning false.
	 */
	public boolean equals(Object o){
		Interaktives inter = (Interaktives) o;

		if(this.getX() == inter.getX() && this.getY() == inter.getY()){
			if(this.getW() == inter.getW() && this.getH() == inter.getH()){
				if(!this.getName().equals(inter.getName())){
					return false;
				}
				if(!this.getLookSrc().equals(inter.getLookSrc())){
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	
	public int hashCode(){
		return (int) ((((111 * x / (y%11))*31) / ((h+name.hashCode())%w)) + lookSrc.hashCode());
	}
	
	public float getX() {
		return x;
	}

	public int getXf() {
		return (int) x;
	}
	
	public void setX(float f) {
		this.x = f;
	}

	public float getY() {
		return y;
	}

	public int getYf() {
		return (int) y;
	}
	
	public void setY(float f) {
		this.y = f;
	}

	public float getW() {
		return w;
	}

	public int getWf() {
		return (int) w;
	}
	
	public void setW(float w) {
		this.w = w;
	}

	public float getH() {
		return h;
	}

	public int getHf() {
		return (int) h;
	}
	
	public void setH(float h) {
		this.h = h;
	}

	public BufferedImage getLook() {
		return look;
	}

	private void setLook(BufferedImage look) {
		this.look = look;
	}

	public static ArrayList<Gegenstand> getObjFor() {
		return objFor;
	}

	public static void setObjFor(ArrayList<Gegenstand> objFor) {
		Interaktives.objFor = objFor;
	}

	public static ArrayList<Gegenstand> getObjBack() {
		return objBack;
	}

	public static void setObjBack(ArrayList<Gegenstand> objBack) {
		Interaktives.objBack = objBack;
	}

	public static Player getPlayer() {
		return player;
	}

	public static void setPlayer(Player player) {
		Interaktives.player = player;
	}

	public static ArrayList<Gegenstand> getInventar() {
		return inventar;
	}

	public static void setInventar(ArrayList<Gegenstand> inventar) {
		Interaktives.inventar = inventar;
	}

	/**
	 * Allocating fresh slots leaves slot 0 null, so einlesen loads every new frame at once instead
	 * of keeping the old ones.
	 */
	public void setImgSource(String[] src) {
		System.out.println("setImgSource(String[] src);");
		this.imgSource = src;
		this.imgPics = new BufferedImage[src.length];
		einlesen();
	}

	public String[] getImgSource() {
		return imgSource;
	}
	
	public int getAimY() {
		return aimY;
	}

	public synchronized void setAimY(int aimY) {
		this.aimY = aimY;
	}
	
	public int getAimX() {
		return aimX;
	}

	public synchronized void setAimX(int aimX) {
		this.aimX = aimX;
	}
	
	public String getLookSrc() {
		return lookSrc;
	}

	/**
	 * Loads the file immediately and unflipped; callers that need the mirrored frame flip look
	 * afterwards, as run does.
	 */
	public void setLookSrc(String lookSrc) {
		this.lookSrc = lookSrc;
		this.setLook(Interaktives.loadImage(lookSrc));
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getZuweisung() {
		return zuweisung;
	}

	public void setZuweisung(int zuweisung) {
		this.zuweisung = zuweisung;
	}
	
	public void setRunns(boolean b){
		runns = b;
	}
	
	public boolean isRunns(){
		return runns;
	}
	
	public void setSpeed(int i){
		this.speed = i;
	}
	public int getSpeed(){
		return speed;
	}
	
	public static ArrayList<Sequenz2> getSequenz() {
		return sequenz;
	}

	public static void setSequenz(ArrayList<Sequenz2> sequenz) {
		Interaktives.sequenz = sequenz;
	}

	public String getAudioSrc() {
		return audioSrc;
	}

	/**
	 * The first call creates the Sound; later calls reuse the same object and only load the new
	 * source into it.
	 */
	public void setAudioSrc(String audioSrc) {
	    if(audioSrc == null){
	        throw new NullPointerException();
	    }
		this.audioSrc = audioSrc;
		if(this.sound == null){
		    this.sound = new Sound(audioSrc, Sound.FX_MUSIC);
		} else {
		    this.getSound().loadSound(audioSrc);
		}
	}

	public Sound getSound() {
		return sound;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public static CopyOnWriteArrayList<Gegenstand> getGmeClicked() {
		return gmeClicked;
	}

	public static void setGmeClicked(CopyOnWriteArrayList<Gegenstand> gmeClicked) {
		Interaktives.gmeClicked = gmeClicked;
	}
	
	public static CopyOnWriteArrayList<Gegenstand> getIvtClicked() {
		return ivtClicked;
	}

	public static void setIvtClicked(CopyOnWriteArrayList<Gegenstand> ivtClicked) {
		Interaktives.ivtClicked = ivtClicked;
	}
	
	public void setWaitTime(int t) {
		waitTime = t;
	}
	
	public int getWaitTime() {
		return waitTime;
	}
	
	protected void setTimeWaited(long i) {
		timeWaited = i;
	}
	
	protected long getTimeWaited() {
		return timeWaited;
	}

	protected void setPicCount(int i){
		picCount = i;
	}
	
	protected int getPicCount(){
		return picCount;
	}

	public boolean isYbewegen() {
		return ybewegen;
	}

	public void setYbewegen(boolean ybewegen) {
		this.ybewegen = ybewegen;
	}

	public static ArrayList<Interaktives> getExtraSave() {
		return extraSave;
	}

	public static void setExtraSave(ArrayList<Interaktives> extraSave) {
		Interaktives.extraSave = extraSave;
	}

	public boolean isExtraSaved() {
		return extraSaved;
	}

	public void setExtraSaved(boolean extraSaves) {
		this.extraSaved = extraSaves;
	}

	public Hitbox getHitbox() {
		return hitbox;
	}

	public void setHitbox(Hitbox hitbox) {
		this.hitbox = hitbox;
	}
	
	public void setHitbox(int x, int y, int w, int h){
		setHitbox(new Hitbox(x, y, w, h));
	}
	
	public void setHitbox(float x, float y, float w, float h){
		setHitbox(new Hitbox(x, y, w, h));
	}

	/**
	 * Returns the live Point; changing it alters the mirroring record that run relies on without
	 * flipping any frames.
	 */
	public Point getScale() {
		return scale;
	}

	public void setScale(Point scale) {
		this.scale = scale;
	}

	public String[] getStartImgSource() {
		return startImgSource;
	}

	/**
	 * Same immediate reload as setImgSource, for the start sequence.
	 */
	public void setStartImgSource(String[] startImgSource) {
		this.startImgSource = startImgSource;
		this.startImgPics = new BufferedImage[startImgSource.length];
		einlesen();
	}

	public BufferedImage[] getStartImgPics() {
		return startImgPics;
	}

	public BufferedImage[] getImgPics() {
		return imgPics;
	}

	public String[] getEndImgSource() {
		return endImgSource;
	}

	/**
	 * Same immediate reload as setImgSource, for the end sequence.
	 */
	public void setEndImgSource(String[] endImgSource) {
		this.endImgSource = endImgSource;
		this.endImgPics = new BufferedImage[endImgSource.length];
		einlesen();
	}

	public BufferedImage[] getEndImgPics() {
		return endImgPics;
	}

	public int getStartPicCount() {
		return startPicCount;
	}

	public void setStartPicCount(int startPicCount) {
		this.startPicCount = startPicCount;
	}

	public int getEndPicCount() {
		return endPicCount;
	}

	public void setEndPicCount(int endPicCount) {
		this.endPicCount = endPicCount;
	}

	public boolean isGoable() {
		return goable;
	}

	/**
	 * Takes effect on the next run, which then pins the aim to the current position.
	 */
	public void setGoable(boolean goable) {
		this.goable = goable;
	}
}
