/*
 * A standalone test window that draws rectangle outlines onto an off-screen image at the mouse
 * position, each in a random colour, with the size changed by the mouse wheel. paint copies the
 * image to the window and calls repaint, so drawing repeats without a timer. Holding space pauses
 * tracking, F11 fills the screen, and releasing any other key except F1 saves a screenshot.
 */
package main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class TestZone extends JFrame{

//	Zum Testen:
	public static void main(String[] args) {
		System.out.println(TestZone.class.getClassLoader().getResource("img/RE.mp4").toString());
		new TestZone();
	}
	
	public static final int FPS = 60;
	private BufferedImage img = new BufferedImage(960, 540, BufferedImage.TYPE_INT_RGB);
	final JFrame frame = this;
	/**
	 * keyPressed sets this false and keyReleased sets it true, so the position and colour stop
	 * following the mouse while space is held.
	 */
	private static boolean draw = true;
	private Color col = Color.GREEN;
	private int x = 0;
	private int y = 0;
	private int w = 1;
	private int h = 1;
	
	public TestZone() {
		super("TestZone");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setPreferredSize(new Dimension(960,540));
		this.pack();
		this.setVisible(true);
		addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseDragged(MouseEvent e) {

			}

			@Override
			public void mouseMoved(MouseEvent e) {
				if(draw) {
					x = e.getX();
					y = e.getY();
					// Each channel is cast down from Math.random()*255, giving 0 to 254.
					col = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
				}
			}
		});
		addMouseWheelListener(new MouseWheelListener() {
			
			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				// One wheel notch changes width and height by the same amount; rotating upward
				// gives a negative value and shrinks both.
				w = w + e.getWheelRotation();
				h = h + e.getWheelRotation();
			}
		});
		addComponentListener(new ComponentListener() {
			
			@Override
			public void componentShown(ComponentEvent arg0) {
				
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				// The new image is black and sized to the frame, so all earlier rectangles are
				// discarded.
				img = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
			}
			
			@Override
			public void componentMoved(ComponentEvent arg0) {
				
			}
			
			@Override
			public void componentHidden(ComponentEvent arg0) {
				
			}
		});
		this.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_F11) {
					frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
					frame.setLocation(0,0);
				} else if(e.getKeyCode() == KeyEvent.VK_SPACE) {
					draw = true;
				} else if(e.getKeyCode() == KeyEvent.VK_F1) {
					
				} else {
					// Picks the first free file name, then paints the frame into it.
					makeScreenshot(frame, ssExists());
					System.out.println("Screenshot");
				} 
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_SPACE) {
					draw = false;
				}
			}
		});

	}
	
	@Override
	public void paint(Graphics g) {
		Graphics2D gd = img.createGraphics();
		gd.setColor(col);
		gd.drawRect(x, y, w, h);
		g.drawImage(img, 0, 0, this);
		this.repaint();
	}
	
	/**
	 * Tries screenshot.png first, then screenshot1.png, screenshot2.png and so on; if
	 * screenshot.png and screenshot1.png exist, it returns screenshot2.png.
	 */
	public static File ssExists() {
		File file = new File(System.getProperty("user.dir") + "/" + "screenshot" + ".png");
		int i = 1;
		while(file.exists()) {
			file = new File(System.getProperty("user.dir") + "/" + "screenshot" + i + ".png" );
			i++;
		}
		return file;
	}
	
    public final static void makeScreenshot(JFrame argFrame, File file) {
    	Rectangle rec = argFrame.getBounds();
        // The image takes the frame's bounds, so it covers the window including its border.
        BufferedImage bufferedImage = new BufferedImage(rec.width, rec.height, BufferedImage.TYPE_INT_ARGB);
        argFrame.paint(bufferedImage.getGraphics());
        try {
        	// Write failures are only printed, and no file may be created.
        	ImageIO.write(bufferedImage, "png", file);
        } catch(IOException ioe) {
        	ioe.printStackTrace();
        }
    }
	
}
