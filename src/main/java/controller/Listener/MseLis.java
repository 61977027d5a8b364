/*
 * Handles clicks on the game field. Each click first moves the player, then collects what lies
 * under the pointer. mseCollision tests visible background objects, then visible foreground
 * objects. Every object that contains the point goes into a list, which is appended to
 * Interaktives.getGmeClicked. If nothing is hit, the single shared Default object is added
 * instead, so every empty click adds that same instance. bgAr and fgAr are read again on every
 * call.
 */
package controller.Listener;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import model.Default;
import model.Gegenstand;
import model.Interaktives;

/**
 * Verarbeitet Mausklicks auf dem Spielfeld: bewegt den Spieler und sammelt die angeklickten Gegenst&auml;nde.
 */
public class MseLis implements MouseListener
{		
	private static ArrayList<Gegenstand> bgAr;
	private static ArrayList<Gegenstand> fgAr;
	private static Gegenstand def = new Default();

	public MseLis()
	{		
	}
	
	public void mouseClicked(MouseEvent e)
	{	
		System.out.println("mseX " + e.getX() + " mseY " + e.getY());
		// The player is moved before the hits are gathered.
		movePlayer(e.getX(), e.getY());
		mseCollision(e.getX(), e.getY());
	}
	
	public static void mseCollision(int x, int y)
	{
		bgAr = Interaktives.getObjBack();
		fgAr = Interaktives.getObjFor();
		// Klicks, die der Spiel-Loop noch nicht verarbeitet hat, zählen hier nicht mit.
		ArrayList<Gegenstand> treffer = new ArrayList<Gegenstand>();
		
		for(Gegenstand i : bgAr)
		{
			if(i.isVisible())
			{
				if(i.contains(x, y))
				{
					treffer.add(i);
				}
			}
		}
		for(Gegenstand i : fgAr)
		{
			if(i.isVisible())
			{
				if(i.contains(x, y))
				{
					treffer.add(i);
				}
			}
		}
		//wenn auf leeres
		if(treffer.size() == 0)
			treffer.add(def);
		// All hits are added in one addAll after both loops, with background hits ahead of
		// foreground hits.
		Interaktives.getGmeClicked().addAll(treffer);
	}
	
	public static void movePlayer(int x, int y)
	{
		// The target is set only while the player is visible, and gmeLogik then runs on the event
		// thread.
		if(Interaktives.getPlayer().isVisible())
		{
			Interaktives.getPlayer().setClickedX(x);
			Interaktives.getPlayer().setClickedY(y);
			Interaktives.getPlayer().gmeLogik();
		}
	}

	public void mouseEntered(MouseEvent e)
	{
		//NICHTS
	}
	
	public void mouseExited(MouseEvent e)
	{
		//NICHTS
	}

	public void mousePressed(MouseEvent e)
	{
		//NICHTS
	}

	public void mouseReleased(MouseEvent e)
	{
		//NICHTS
	}
}
