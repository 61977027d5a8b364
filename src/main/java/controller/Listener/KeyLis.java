/*
 * Builds the Swing actions that Controller binds to keys. All of them are created once in the
 * static initializer, before any getter can return them. They act through Controller's static
 * state, switching screens by setting auswahl and calling Controller.refresh.
 */
package controller.Listener;

import controller.Controller;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javafx.application.Platform;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import main.Save;

import model.Interaktives;

import view.Menu2;
import view.Sequenz2;

/**
 * KeyLis stellt die AbstractActions f&uuml;r die KeyBindings zur Verf&uuml;gung.
 */
public class KeyLis
{	
	/**
	 * AbstractAction f&uuml;er ESC Taste
	 */
	private static AbstractAction escAction;
	/**
	 * AbstractAction f&uuml;er F11 Taste
	 */
	private static AbstractAction f11Action;
	/**
	 * AbstractAction f&uuml;er F5 Taste
	 */
	private static AbstractAction f5Action;
	/**
	 * AbstractAction f&uuml;er STRG+S Taste
	 */
	private static AbstractAction stsAction;
	/**
	 * AbstractAction f&uuml;er F3 Taste
	 */
	private static AbstractAction f3Action;
	/**
	 * AbstractAction f&uuml;er i Taste
	 */
	private static AbstractAction iAction;
	/**
	 * AbstractAction f&uuml;er Leertaste
	 */
	private static AbstractAction leerAction;
	
	//STATIC

	/*Erzeugt alle AbstractAction's als KeyBindings
	 * 
	 */
	static
	{				
		System.out.println("escAction wird erzeugt.");
		// In MENU, Escape leaves the options page for the main menu page, or resumes the game from
		// the main menu. In GAME or VIDEO it returns to the menu.
		escAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				//Im Main Menu
				if(Controller.getAuswahl() == Controller.MENU)
				{
					//von Optionspanel
					if(Controller.getMenu().getAuswahl() == Menu2.OPTIONEN)
					{
						Controller.getMenu().setAuswahl(Menu2.MENU2);
						Controller.getMenu().refresh();
					}
					//von Hauptmenu
					else
					{
						// Controller's constructor sets a TestLevel, so this normally holds. With
						// no level, Escape on the main menu does nothing.
						if(Controller.getLevel() != null)
						{
							Controller.setAuswahl(Controller.GAME);
							Controller.refresh();
						}
					}
				}
				//Im Spiel oder Video
				else if(Controller.getAuswahl() == Controller.GAME || Controller.getAuswahl() == Controller.VIDEO)
				{
					// Ein pausiertes Video meldet kein Ende und schaltet darum nicht selbst ins Spiel.
					// Auf dem FX-Thread, nach dem Laden des Videos.
					if(Controller.getAuswahl() == Controller.VIDEO)
						Platform.runLater(Controller.getVidPlayer()::pause);
					//zum Main Menu
					Controller.setAuswahl(Controller.MENU);
					// The MENU branch of refresh stops the video sound and loops the menu sound.
					Controller.refresh();
				}
			}
		};
		
		System.out.println("f11Action wird erzeugt.");
		f11Action = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				//von Fenster auf FullWindow
				if(!Controller.getFullWin())
				{						
					// resize saves the current size into oldWidth/oldHeigth, and the way back uses
					// these. A 1280x720 window goes to screen size here and returns to 1280x720 on
					// the next F11.
					Controller.resize(Controller.SCREENSIZE.width, Controller.SCREENSIZE.height, true);
					
					// The options panel is updated so that it shows the new size.
					Controller.getMenu().getOptionPnl().aktuallisiere();	
				}
				//von FullWindow auf Fenster
				else if(Controller.getFullWin() == true)
				{
					// A modal dialog over the view blocks until the user answers.
					int answer = JOptionPane.showConfirmDialog(Controller.getView(), "Das Verändern der Fenstergröße kann noch Probleme hervorrufen.\nTrotzdem fortfahren?",  "WARNING", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                    // Closing the dialog returns neither YES nor NO, so the window stays in
                    // full-window mode.
                    if (answer == JOptionPane.YES_OPTION)
                    {
                    	Controller.resize(Controller.getOldWidth(), Controller.getOldHeigth(), false);
    					
    					Controller.getMenu().getOptionPnl().aktuallisiere();
                    }                    
				}
			}
		};
		
		System.out.println("f5Action wird erzeugt.");
		f5Action = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println("\nSCREENSHOT\n");
				// file starts as the directory, which exists after mkdirs, so the loop below runs
				// at least once. It stops at the first screenshotN.png that does not exist. With
				// screenshot1 and screenshot2 present, it settles on screenshot3.png.
				File file = new File(Save.HOMEPATH+"/screenshots/");
				if(!file.exists())
					file.mkdirs();
				int i = 1;
				while(file.exists())
				{
					file = new File(Save.HOMEPATH+"/screenshots/screenshot"+i+".png");
					i++;
				}
				
				Rectangle rec = Controller.getView().getBounds();
				// The image is as large as the frame's whole bounds, and the frame paints itself
				// into it.
				BufferedImage bufferedImage = new BufferedImage(rec.width, rec.height, BufferedImage.TYPE_INT_ARGB);
				
				Controller.getView().paint(bufferedImage.getGraphics());
			    try
			    {
			    	ImageIO.write(bufferedImage, "png", file);
			    }			    	
			    catch(IOException ex)
			    {
					// Ohne Screenshot geht das Spiel weiter.
					ex.printStackTrace();
				}
			}
		};
		
		System.out.println("f3Action wird erzeugt.");
		// Only flips the flag. The numbers are drawn wherever the flag is read.
		f3Action = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				//Zahlen anzeigen schalten
				if(!Controller.isShowInformation())
					Controller.setShowInformation(true);	
				else if(Controller.isShowInformation())
					Controller.setShowInformation(false);
			}
		};
		
		System.out.println("iAction wird erzeugt.");
		// Flips the world's inventory visibility.
		iAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{	
				//Inventar ein- bzw. ausblenden
				if(Controller.getWorld().isShowInventar())
					Controller.getWorld().setShowInventar(false);
				else
					Controller.getWorld().setShowInventar(true);
			}
		};
		
		System.out.println("stsAction wird erzeugt.");
		stsAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Writes the game state to the FAST_SAVE slot.
				Save.saveSpielstand(Save.FAST_SAVE);
			}
		};
		
		System.out.println("leerAction wird erzeugt.");
		leerAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// Outside VIDEO, Space affects only sequences named with ".vid". Each one's
				// picture counter is set to the length of getImgPics and its loaded index to the
				// last getImgSource index.
				if(Controller.getAuswahl() != Controller.VIDEO)
				{
					System.out.println("\nSTOOPP\n");
					for(Sequenz2 s : Interaktives.getSequenz())
					{
						if(s.getName().endsWith(".vid"))
						{
							s.setPicCount(s.getImgPics().length);
							s.setLoaded(s.getImgSource().length - 1);
						}
					}	
				}
				else
				{
					// Inside VIDEO, Space stops the current player instead.
					Controller.getVidPlayer().stop();
					System.out.println("\nSTOOPP\n");
				}				
			}
		};	
	}

	//STATIC
	public static AbstractAction getEscAction()
	{
		return escAction;
	}

	/**
	 * The setters only replace the field. A binding already put into an ActionMap keeps the action
	 * instance it was given.
	 */
	public static void setEscAction(AbstractAction escAction)
	{
		KeyLis.escAction = escAction;
	}

	public static AbstractAction getF11Action()
	{
		return f11Action;
	}

	public static void setF11Action(AbstractAction f11Action)
	{
		KeyLis.f11Action = f11Action;
	}

	public static AbstractAction getF3Action()
	{
		return f3Action;
	}
	
	public static void setF3Action(AbstractAction f3Action)
	{
		KeyLis.f3Action = f3Action;
	}

	public static AbstractAction getiAction()
	{
		return iAction;
	}
	
	public static void setiAction(AbstractAction iAction)
	{
		KeyLis.iAction = iAction;
	}

	public static AbstractAction getStsAction()
	{
		return stsAction;
	}
	
	public static void setStsAction(AbstractAction stsAction)
	{
		KeyLis.stsAction = stsAction;
	}

	public static AbstractAction getLeerAction()
	{
		return leerAction;
	}
	
	public static void setLeerAction(AbstractAction leerAction)
	{
		KeyLis.leerAction = leerAction;
	}

	public static AbstractAction getF5Action()
	{
		return f5Action;
	}

	public static void setF5Action(AbstractAction f5Action)
	{
		KeyLis.f5Action = f5Action;
	}
}
