/*
 * Stores each pointer move over the world into Controller's mouseX/mouseY. Drags are ignored, so
 * the position is not updated while dragging.
 */
package controller.Listener;

import controller.Controller;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Speichert die aktuelle Mausposition im Controller.
 */
public class MseMtnLis implements MouseMotionListener
{		
	public MseMtnLis()
	{		
	}
	
	public void mouseDragged(MouseEvent e)
	{	
	}
	
	public void mouseMoved(MouseEvent e)
	{
		Controller.setMouseX(e.getX());
		Controller.setMouseY(e.getY());
	}
}
