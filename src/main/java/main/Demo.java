/*
 * Starts the program by building the Controller on the Swing event dispatch thread, printing the
 * active thread count before and inside that thread.
 */
package main;

import controller.Controller;

import javax.swing.SwingUtilities;

public class Demo {

	private static Controller controller = null;

	public static void main(String[] args) {
		
		try {
			System.out.println("main startet...active Threads: " + Thread.activeCount());
			SwingUtilities.invokeLater(new Runnable(){

				@Override
				public void run() {
					System.out.println("EDT startet...active Threads: " + Thread.activeCount());
					controller = new Controller();
				}
				
			});
		} catch (Exception e) {
			// This catch only sees failures while scheduling; exceptions thrown inside run() occur
			// later on the event thread.
			System.out.println("Manche Komponenten haben ung\u00fcltige Ma\u00dfe durch Resize.");
		}
	}
	
}
