/*
 * Keeps the Controller's stored window size in step with the frame. The constructor measures the
 * border once when not in full-window mode and keeps the frame it finds then; each resize measures
 * the border again, stores the outer size and refreshes the world.
 */
package controller.Listener;

import controller.Controller;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;

public class CpnLis implements ComponentListener
{
	JFrame frame;
	
	public CpnLis()
	{
		if(!Controller.getFullWin())
		{
			// The border is the stored size minus the content pane. For example, a stored width of
			// 1920 with a content pane of 1904 gives randW 16.
			Controller.setRandW(Controller.getWidth() - Controller.getView().getContentPane().getWidth());
			Controller.setRandH(Controller.getHeigth() - Controller.getView().getContentPane().getHeight());
		}
		frame = Controller.getView();
	}
	
	@Override
	public void componentHidden(ComponentEvent e)
	{
		System.out.println("hidden");
	}

	@Override
	public void componentMoved(ComponentEvent e)
	{		
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		// The sizes are stored before the world refresh, so they stay updated even if the refresh
		// throws.
		try
		{
			int w = frame.getContentPane().getWidth();
			int h = frame.getContentPane().getHeight();
			// Der Rand ändert sich beim Wechsel zwischen Fenster und FullWindow, er wird darum jedes Mal gemessen.
			Controller.setRandW(frame.getWidth() - w);
			Controller.setRandH(frame.getHeight() - h);
			// w plus randW equals frame.getWidth(), so the stored width is the outer frame width:
			// content 1904 plus border 16 gives 1920.
			Controller.setWidth(w+Controller.getRandW());
			Controller.setHeigth(h+Controller.getRandH());
			Controller.getWorld().refresh();
		}
		catch(IllegalArgumentException ex)
		{
			System.out.println("Minus oder eine <0> Größe beim resizen einer Komponente ist entstanden.");
		}
	}

	@Override
	public void componentShown(ComponentEvent e)
	{
		System.out.println("shown");
	}

}
