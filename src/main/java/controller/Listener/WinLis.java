package controller.Listener;

import controller.Controller;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

import main.Save;

/**
 * Speichert beim Schlie&szlig;en mit X die Einstellungen und merkt sich die Randgr&ouml;&szlig;e von View.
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
		speichereRand();
	}

	@Override
	public void windowActivated(WindowEvent e)
	{
		speichereRand();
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

	/**
	 * Rand = Fenstergr&ouml;&szlig;e - Gr&ouml;&szlig;e der ContentPane (0 im FullWindow), den CpnLis beim Resize wieder addiert.
	 */
	private void speichereRand()
	{
		JFrame frame = Controller.getView();
		Controller.setRandW(frame.getWidth() - frame.getContentPane().getWidth());
		Controller.setRandH(frame.getHeight() - frame.getContentPane().getHeight());
	}
}
