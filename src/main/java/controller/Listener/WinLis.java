package controller.Listener;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import main.Save;

/**
 * Speichert beim Schlie&szlig;en mit X die Einstellungen. Den Rand von View misst CpnLis bei jedem Resize.
 */
public class WinLis implements WindowListener
{
	public WinLis()
	{
	}

	/**
	 * Wie "beenden" im Menu: die Einstellungen werden geschrieben, EXIT_ON_CLOSE beendet danach das Programm.
	 */
	@Override
	public void windowClosing(WindowEvent e)
	{
		Save.saveSettings(Save.SETTING_INI);
	}

	/**
	 * Controller.resize ruft dispose auf, darum darf hier nichts beenden oder speichern.
	 */
	@Override
	public void windowClosed(WindowEvent e)
	{
	}

	@Override
	public void windowOpened(WindowEvent e)
	{
	}

	@Override
	public void windowActivated(WindowEvent e)
	{
	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{
	}

	@Override
	public void windowIconified(WindowEvent e)
	{
	}

	@Override
	public void windowDeiconified(WindowEvent e)
	{
	}
}
