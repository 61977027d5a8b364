package controller;

import controller.Listener.CpnLis;
import controller.Listener.KeyLis;
import controller.Listener.MseLis;
import controller.Listener.MseMtnLis;
import controller.Listener.WinLis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import levels.Levelable;
import levels.TestLevel;

import main.Save;

import model.Interaktives;

import view.GameView2;
import view.Menu2;
import view.VideoPlayer;

/**
 * Grundlegenden Einstellungen festgelegt wie die Grafischen Bedienelemente definiert und Instanziert. Der Controller wird an initial ausgeführt.
 * In die Statischen Methoden sind dazu gedacht um auf einfache weise verändern und laden "refreshen" von Werten der anderen Klassen zu übernehmen bzw ausführen.
 */
public class Controller
{		
	//STATIC VARIABLES	
	/**
	 * static int zur steuerung des welche JPanel/JScrollPane angezeigt wird. Unterscheidet zwischen Menu und Game;
	 */
	public static final int MENU = 0, GAME = 1, VIDEO = 2;
	public static final int IVT_WIDTH = 125;
	public static final Dimension DEFAULTSIZE = new Dimension(1920, 1080);
	/**
	 * Read once at class load. F11 uses it for the full-window size.
	 */
	public static final Dimension SCREENSIZE = Toolkit.getDefaultToolkit().getScreenSize();
	public static final BufferedImage DEFAULT_CURSOR = Interaktives.loadImage("img/defaultCursor.png");
	public static final String DEFAULT_GAME_SOUND = "snd/snd/game.wav";
	public static final String DEFAULT_MENU_SOUND = "snd/snd/menu.wav";
	public static final String DEFAULT_VIDEO_SOUND = "snd/snd/menu.wav";
	public static final String GAMENAME = "Grausam";
	public static final float DEFAULT_GAME_VOLUME = -20f;
	//MODIS
	public static final int RENDERING_DEFAULT 	= 0b01;
	public static final int RENDERING_ON 		= 0b10;
	public static final int RENDERING_OFF 		= 0b11; //default
	private static int antialiasing 			= RENDERING_OFF;
	private static int alphaInterpolution 		= RENDERING_OFF;
	private static int colorRendering 			= RENDERING_OFF;
	private static int dithering 				= RENDERING_OFF;
	private static int imageInterpolution 		= RENDERING_OFF;
	private static int rendering 				= RENDERING_OFF;
	/**
	 * static int Zwischenspeicher der aktuallen Größe. <br>
	 * static int Werte für die VollbildSize. Wird bei Optionen beim FullWindow Modi benutzt. <br>
	 * static int Werte für die mouseX, mouseY Koordinaten.
	 */
	private static int width = 1920, heigth = 1080, oldWidth = 1920, oldHeigth = 1080, randW = 0, randH = 0, mouseX = 0, mouseY = 0;
	/**
	 * static int objekt f&uuml;r fps ausgabe. 
	 */
	private static int fps = 300;
	private static Integer fpsRate = 0;
	/**
	 * static int zur steuerung des welche JPanel/JScrollPane angezeigt wird. Unterscheidet zwischen Menu und Spiel.
	 */
	private static int auswahl = MENU;
	/**
	 * Both volumes start at DEFAULT_GAME_VOLUME.
	 */
	private static float gameVolume = DEFAULT_GAME_VOLUME, fxVolume = DEFAULT_GAME_VOLUME;
	/**
	 * static boolean Schaltet Zahlen in X,Y,Index und FPS Rate ein und aus.
	 */
	private static boolean showInformation = false;
	/**
	 * static boolean Setzt das Fenster auf VollbildModus (True) oder wird im Fenster gestartet.
	 */
	private static boolean fullWin = true;
	/**
	 * static boolean Startet die GameLoop bzw. schaltet diese aus.
	 */
	private static boolean run = false;
	/**
	 * Icon des Fensters
	 */
	private static Image viewImg = Interaktives.loadImage("img/icon.png");
	private static Cursor cursor;	
	private static MouseMotionListener mtnLis;
	private static ComponentListener cpnLis;
	private static WindowListener winLis;
	private static MouseListener mseLis;
	private static Levelable level;	
	/**
	 * Starts as VideoPlayer.emptyPlayer() instead of null, because the MENU and GAME branches of
	 * refresh call getVideoSound() on it before any video has been set.
	 */
	private static VideoPlayer vidPlayer = VideoPlayer.emptyPlayer();
	/**
	 * Ein Allgemeiner JPantel so kann man allen Bedienelementen hinzufügen ohne jede Veränderung nachziehen zu müssen. Identifiziert die Menu() oder GameView()-Seite
	 */
	private static JPanel frameContent = new JPanel(true); 
	/**
	 * Spielfeld, das View l&auml;d und alle Objekte darauf l&auml;d und steuert
	 */
	private static GameView2 world = new GameView2();		
	/**
	 * Spielfeld, das View darstellt und alle Komponente l&auml;d und steuert
	 */
	private static JFrame view = new JFrame(GAMENAME);		
	/**
	 * Haupt Steuerungspanel
	 */
	private static Menu2 menu = new Menu2();			
	
	/**
	 * Settings are loaded first so that the width and height they set are used for the frame's
	 * preferred size. Listeners come after the frame is packed and shown, because the CpnLis
	 * constructor measures the content pane to get the window border.
	 */
	public Controller()
	{
		System.out.println("Controller wird erzeugt...active Threads: " + Thread.activeCount());
		Save.loadSettings(Save.SETTING_INI);
		defaultOptions();
		refresh();
		defaultListeners();
		createKeyBindings();
		level = new TestLevel();
	}
	
	private void defaultOptions()
	{		
		run = false;			
		auswahl = MENU;		
		changeCursor(DEFAULT_CURSOR);
		
		// This minimum applies regardless of the size loaded from the settings.
		view.setMinimumSize(new Dimension(1280, 720));
		view.getContentPane().setBackground(Color.BLACK);
		view.setIconImage(viewImg);
		view.setLayout(new BorderLayout());
		view.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		view.setPreferredSize(new Dimension(width, heigth));
		menu.setPreferredSize(new Dimension(width, heigth));
		
		frameContent.setLayout(new BorderLayout());
		view.add(BorderLayout.CENTER, frameContent);
		view.pack();
		view.setVisible(true);
	}
	
	private void defaultListeners()
	{
		//Programm mit X beenden Listener + Speicherung der Randgröße von View
		winLis = new WinLis();
		view.addWindowListener(winLis);
		//Listener registriert wenn die Größe sich verändert
		cpnLis = new CpnLis();
		view.addComponentListener(cpnLis);			
		//Listener für die Maus zum Spielfeld
		mseLis = new MseLis();
		world.addMouseListener(mseLis);
		//Listener für die Bewegung der Maus
		mtnLis = new MseMtnLis();
		world.addMouseMotionListener(mtnLis);
	}
	
	private void createKeyBindings()
	{
		// WHEN_IN_FOCUSED_WINDOW lets these keys fire whichever child has focus.
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Escape");
		frameContent.getActionMap().put("Escape", KeyLis.getEscAction());
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), "FullWindow");
		frameContent.getActionMap().put("FullWindow", KeyLis.getF11Action());	
			
		// Needs Alt+F3; F3 on its own does nothing.
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, KeyEvent.ALT_DOWN_MASK), "ShowInformation");
		frameContent.getActionMap().put("ShowInformation", KeyLis.getF3Action());	
		
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_I, 0), "ShowInventar");
		frameContent.getActionMap().put("ShowInventar", KeyLis.getiAction());
		
		// Ctrl+S is bound on world, so it only works once refresh has added world to the frame on
		// the first switch to GAME.
		world.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), "fastSave");
		world.getActionMap().put("fastSave", KeyLis.getStsAction()); 
		
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "skip");
		frameContent.getActionMap().put("skip", KeyLis.getLeerAction());
		
		frameContent.getInputMap(frameContent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "screenshot");
		frameContent.getActionMap().put("screenshot", KeyLis.getF5Action());
	}
	
	
	/**
	 * Shows the panel chosen by auswahl. BorderLayout lays out only the last component added to
	 * CENTER, but earlier ones stay in frameContent, so each branch hides the other two panels and
	 * stops their sounds. A value other than MENU, GAME or VIDEO changes nothing except making the
	 * frame visible again.
	 */
	public static void refresh()
	{	
		if(auswahl == MENU)
		{
			view.setResizable(true);
			run = false;			
			world.setVisible(false);
			// vidPlayer ist null, wenn setVidPlayer(null) über VIDEO hierher zurückfällt.
			if(vidPlayer != null) vidPlayer.setVisible(false);
			frameContent.add(BorderLayout.CENTER, menu);
			if(vidPlayer != null) vidPlayer.getVideoSound().stop();
			menu.getMenuSound().loop();
			menu.setVisible(true);			
		}
		else if(auswahl == GAME)
		{
			view.setResizable(true);
			menu.setVisible(false);	
			if(vidPlayer != null) vidPlayer.setVisible(false);
			frameContent.add(BorderLayout.CENTER, world);
			world.setVisible(true);
			run = true;
			menu.getMenuSound().stop();
			if(vidPlayer != null) vidPlayer.getVideoSound().stop();
			world.startGameLoop();
		}
		else if(auswahl == VIDEO)
		{
			if(vidPlayer != null)
			{
				// Resizing is locked while a video plays and unlocked again by the MENU and GAME
				// branches.
				view.setResizable(false);
				run = false;					
				world.setVisible(false);
				menu.setVisible(false);
				menu.getMenuSound().stop();
				vidPlayer.getVideoSound().loop();
				frameContent.add(BorderLayout.CENTER, vidPlayer);
				System.out.println("\nvidPlayer: " + vidPlayer.getLocation().toString());
				vidPlayer.setVisible(true);
			}
			else
			{
				System.out.println("\nFEHLER: kein VIDEO!!!\n");
				// Falls back to MENU and runs refresh again. The MENU branch never recurses, so this
				// happens at most once.
				auswahl = MENU;
				refresh();
			}
		}
					
		view.setVisible(true);
	}
		
	public static void resize(int w, int h, boolean fWin)
	{
		// The previous size is kept so F11 can go back from full window to this windowed size.
		oldWidth = width;
		oldHeigth = heigth;
		width = w;
		heigth = h;
		fullWin = fWin;
		
		// The frame must be disposed first, because Swing rejects setUndecorated on a displayable
		// frame.
		view.dispose();
		view.setSize(new Dimension(width, heigth));
		// Full window is pinned to the top-left corner. Windowed mode keeps the frame's current
		// location.
		if(fullWin)
			view.setLocation(0,0);
		view.setUndecorated(fullWin);
		view.setVisible(true);
	}
	
	public static void resize(Dimension dim, boolean fWin)
	{
		resize(dim.width, dim.height, fWin);
	}
	
	public static void changeCursor(BufferedImage img)
	{
		// The hotspot (1,1) makes clicks land one pixel in from the top-left of the cursor image.
		cursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(1, 1), "changedCursor");
		view.setCursor(cursor);
	}
	
	public static int getAuswahl()
	{
		return auswahl;
	}

	public static void setAuswahl(int i)
	{
		Controller.auswahl = i;
	}

	public static int getWidth()
	{
		return width;
	}

	public static void setWidth(int w)
	{
		width = w;
	}

	public static int getHeigth()
	{
		return heigth;
	}

	public static void setHeigth(int w)
	{
		heigth = w;
	}

	public static int getFps()
	{
		return fps;
	}

	public static void setFps(int fs)
	{
		Controller.fps = fs;
	}

	public static boolean getRun()
	{
		return run;
	}

	public static void setRun(boolean w)
	{
		Controller.run = w;
	}

	public static boolean getFullWin()
	{
		return fullWin;
	}

	public static void setFullWin(boolean w)
	{
		Controller.fullWin = w;
	}
	
	static void setMenu(Menu2 newMenu)
	{
		menu = newMenu;
	}
	
	public static Menu2 getMenu()
	{
		return menu;
	}
	
	public static void setWorld(GameView2 newWorld)
	{
		world = newWorld;
	}

	public static GameView2 getWorld()
	{
		return world;
	}
	
	static void setView(JFrame newView)
	{
		view = newView;
	}
	
	public static JFrame getView()
	{
		return view;
	}
	
	public static boolean isShowInformation()
	{
		return showInformation;
	}

	public static void setShowInformation(boolean showInformation)
	{
		Controller.showInformation = showInformation;
	}

	public static Integer getFpsRate()
	{
		return fpsRate;
	}

	public static void setFpsRate(Integer fpsRate)
	{	
		Controller.fpsRate = fpsRate;
	}

	public static Cursor getCursor()
	{
		return cursor;
	}

	public static void setCursor(Cursor cursor)
	{
		Controller.cursor = cursor;
	}
	
	public static Levelable getLevel()
	{
		return level;
	}

	public static void setLevel(Levelable level)
	{
		Controller.level = level;
	}

	public static int getOldWidth()
	{
		return oldWidth;
	}

	public static void setOldWidth(int oldWidth)
	{
		Controller.oldWidth = oldWidth;
	}

	public static int getOldHeigth()
	{
		return oldHeigth;
	}

	public static void setOldHeigth(int oldHeigth)
	{
		Controller.oldHeigth = oldHeigth;
	}

	public static int getRandW()
	{
		return randW;
	}

	public static void setRandW(int randW)
	{
		Controller.randW = randW;
	}

	public static int getRandH()
	{
		return randH;
	}

	public static void setRandH(int randH)
	{
		Controller.randH = randH;
	}

	public static float getGameVolume()
	{
		return gameVolume;
	}

	public static void setGameVolume(float gameVolume)
	{
		Controller.gameVolume = gameVolume;
	}

	public static float getFxVolume()
	{
		return fxVolume;
	}

	public static void setFxVolume(float fxVolume)
	{
		Controller.fxVolume = fxVolume;
	}

	public static JPanel getFrameContent()
	{
		return frameContent;
	}

	public static void setFrameContent(JPanel frameContent)
	{
		Controller.frameContent = frameContent;
	}

	public static int getMouseX()
	{
		return mouseX;
	}

	public static void setMouseX(int mouseX)
	{
		Controller.mouseX = mouseX;
	}

	public static int getMouseY()
	{
		return mouseY;
	}

	public static void setMouseY(int mouseY)
	{
		Controller.mouseY = mouseY;
	}

	public static VideoPlayer getVidPlayer()
	{
		return vidPlayer;
	}

	/**
	 * Setting a player also switches to VIDEO and refreshes at once, so the new player is
	 * shown straight away.
	 */
	public static void setVidPlayer(VideoPlayer vidPlayer)
	{
		Controller.vidPlayer = vidPlayer;
		auswahl = VIDEO;
		refresh();
	}

	public static int getAntialiasing()
	{
		return antialiasing;
	}

	public static void setAntialiasing(int antialiasing)
	{
		Controller.antialiasing = antialiasing;
	}

	public static int getAlphaInterpolution()
	{
		return alphaInterpolution;
	}

	public static void setAlphaInterpolution(int alphaInterpolution)
	{
		Controller.alphaInterpolution = alphaInterpolution;
	}

	public static int getColorRendering()
	{
		return colorRendering;
	}

	public static void setColorRendering(int colorRendering)
	{
		Controller.colorRendering = colorRendering;
	}

	public static int getDithering()
	{
		return dithering;
	}

	public static void setDithering(int dithering)
	{
		Controller.dithering = dithering;
	}

	public static int getImageInterpolution()
	{
		return imageInterpolution;
	}

	public static void setImageInterpolution(int imageInterpolution)
	{
		Controller.imageInterpolution = imageInterpolution;
	}

	public static int getRendering()
	{
		return rendering;
	}

	public static void setRendering(int rendering)
	{
		Controller.rendering = rendering;
	}
}
