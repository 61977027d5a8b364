/*
 * Keeps game saves and settings in a folder under the APPDATA environment path. saveSpielstand
 * writes the game state as a sequence of serialized objects, loadSpielstand reads them back into a
 * list until the end of the file, and einlesen then sorts each object by its type into Controller,
 * Levelable and Interaktives. saveSettings and loadSettings write and read a key=value text file;
 * when that file is missing, loadSettings has createTheSavingSystem create the folders and the
 * file from the current Controller values.
 */
package main;

import controller.Controller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import levels.Levelable;

import model.Gegenstand;
import model.Interaktives;
import model.Player;

import view.Background;

public class Save {


	/**
	 * All three paths derive from the APPDATA environment variable, so settings and saves sit in
	 * folders beside each other under one root.
	 */
	public static final File HOMEPATH = new File(System.getenv("APPDATA") + "/." + "Grausam");
	public static final File SETTING_INI = new File(HOMEPATH + "/settings/settings.ini");
	public static final File FAST_SAVE = new File(HOMEPATH +  "/Spielst\u00e4nde/fast_save.olaf");
	
	/**
	 * The constructor is private, so outside code reaches this class through its static methods.
	 */
	private Save() {
		createTheSavingSystem();
	}
	
	/**
	 * Creates both subfolders (mkdirs returns false without failing when they already exist) and
	 * then overwrites settings.ini with the current Controller values.
	 */
	public static void createTheSavingSystem() {
		File bp = new File(HOMEPATH, "/Spielst\u00e4nde");
		File sp = new File(HOMEPATH, "/settings");
		System.out.println(sp.getAbsolutePath());
		// This check only logs; the folders below are created either way.
		if(sp.exists() == false) {
			System.out.println("wird neu angelegt.");
		}
		try {
			bp.mkdirs();
			sp.mkdirs();
			saveSettings(SETTING_INI);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes sound path, background, level, back objects, front objects, inventory, extra-save
	 * objects and player in that order, skipping null or empty ones so the stream has no
	 * placeholders; einlesen therefore tells objects apart by type, not by position. Within one
	 * stream, an object written twice is stored as a back-reference and comes back as the same
	 * instance.
	 */
	public static void saveSpielstand(File file) {
		// try-with-resources schließt die Datei auch, wenn das Schreiben scheitert.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			
			if(Levelable.getSoundSrc() != null) {
				out.writeObject(Levelable.getSoundSrc());
			}
			if(Levelable.getBg() != null) {
				out.writeObject(Levelable.getBg());
			}
			if(Controller.getLevel() != null) {
				out.writeObject(Controller.getLevel());
			}
			if(Interaktives.getObjBack().size() != 0) {
				for(Interaktives i : Interaktives.getObjBack()) {
					out.writeObject(i);
				}
			}
			if(Interaktives.getObjFor().size() != 0) {
				for(Interaktives i : Interaktives.getObjFor()) {
					out.writeObject(i);
				}
			}
			if(Interaktives.getInventar().size() != 0) {
				System.out.println("speichere jetzt das Inventar");
				for(Interaktives i : Interaktives.getInventar()) {
					System.out.println(i.toString());
					out.writeObject(i);
				}
			}
			// Nach den Listen, damit deren Reihenfolge beim Laden bleibt.
			if(Interaktives.getExtraSave().size() != 0) {
				for(Interaktives i : Interaktives.getExtraSave()) {
					out.writeObject(i);
				}
			}
			if(Interaktives.getPlayer() != null) {
				out.writeObject(Interaktives.getPlayer());
			}
			
			System.out.println("\n Serialization succeeded \n");
		} catch (Exception e) {
			System.out.println("\n Serialization failed \n");
			e.printStackTrace();
		}	
	}
	
	/**
	 * readObject does not return null at the end of the file; it throws EOFException, which is
	 * logged and falls through to the final return with everything read so far. A missing file
	 * gives an empty list; any other error gives the objects read before it.
	 */
	public static ArrayList<Object> loadSpielstand(File file) {
		ArrayList<Object> saves = new ArrayList<>();
		if(file.exists() == true) {
			Object o = null;
			// Das Lesen endet immer mit EOFException: try-with-resources schließt die Datei trotzdem.
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				o = in.readObject();
				while(o != null) {
					saves.add(o);
					o = in.readObject();
				}
				System.out.println("\n Deserialization succeeded \n");
				// Reached only if a null object was read, which saveSpielstand never writes.
				return saves;
			} catch (EOFException e) {
				System.out.println("\n Alle Daten wurden ausgelesen. \n");
			} catch (Exception e) {
				System.out.println("\n Deserialization failed \n");
				e.printStackTrace();
			}
		}
		return saves;
	}
	
	/**
	 * For Gegenstand and Player, each source setter is called with its own current value so the
	 * setter's side effects run again on the restored object; Gegenstand objects are then
	 * registered through addAuto, and through addExtraSave when flagged. The player is set both in
	 * Interaktives and as Levelable.player.
	 */
	public static void einlesen(ArrayList<Object> saves) {
		if((saves != null) && (saves.size() > 0)) {
			// Ein Objekt in zwei Listen steht zweimal im Spielstand, kommt aber nur einmal zurück.
			Set<Object> gelesen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
			for(Object save : saves) {
				if(!gelesen.add(save)) {
					continue;
				}
				if(save instanceof Gegenstand) {
					Gegenstand o = (Gegenstand) save;
					System.out.println("\n\n\n" + o.getClass() + "\n\n\n");
					if(o.getScale()!= null) {
						// The scale point is reset to (1,1) before the object is registered again.
						o.getScale().setLocation(1, 1);
					}
					if(o.getLookSrc() != null) {
						o.setLookSrc(o.getLookSrc());
					} 
					if(o.getIvtLookSrc() != null) {
						o.setIvtLookSrc(o.getIvtLookSrc());
					} 
					if(o.getAudioSrc() != null) {
						o.setAudioSrc(o.getAudioSrc());
					}
					if(o.isExtraSaved() == true) {
						o.addExtraSave();
					}
					o.addAuto();
				} else if(save instanceof Player) {
					Player p = (Player) save;
					if(p.getScale()!= null) {
						p.getScale().setLocation(1, 1);
					}
					if(p.getLookSrc() != null) {
						p.setLookSrc(p.getLookSrc());
					} 
					if(p.getAudioSrc() != null) {
						p.setAudioSrc(p.getAudioSrc());
					}
					Interaktives.setPlayer(p);
					Levelable.player = p;
				} else if(save instanceof Levelable) {
					Controller.setLevel((Levelable) save);
				} else if(save instanceof String) {
					System.out.println("\n Volume \n");
					String s = (String) save;
					if(s.endsWith(".wav")) {
						Levelable.setSoundSrc(s);
						System.out.println("\n Volume \n");
					}
				} else if(save instanceof Background) {
					System.out.println("\n Background \n");
					Background b = (Background) save;
					// Alles im Spielstand hat die Größe seines Hintergrunds: von ihr skaliert die Welt
					// danach auf das Fenster, wie bei einer Größenänderung im Spiel.
					Controller.getWorld().resizing(b.getW(), b.getH());
					// The background is stored only after the world has been resized from its
					// size, and its image source is then set again.
					Levelable.setBg(b);
					if(Levelable.getBg().getLookSrc() != null) {
						Levelable.getBg().setLookSrc(Levelable.getBg().getLookSrc());
					}
					System.out.println("\n Background \n");
				}
			}
		}
	}
	
	public static void delete(File file) {
		if(file.exists()) {
			// The boolean result of delete is ignored, so a failed delete goes unnoticed.
			file.delete();
		}
	}
	
	/**
	 * Writes twelve key=value lines, overwriting the file. Each key must match a contains() check
	 * in loadSettings, with "heigth" spelled as it stands there.
	 */
	public static void saveSettings(File file) {

		String[] settings = {"width=" + Controller.getWidth(), 
				"heigth=" + Controller.getHeigth(), 
				"fps=" + Controller.getFps(),
				"gameVolume=" + Controller.getGameVolume(),
				"fxVolume=" + Controller.getFxVolume(),
				"fullWin=" + Controller.getFullWin(),
				"antialiasing=" + Controller.getAntialiasing(),
				"alphaInterpolution=" + Controller.getAlphaInterpolution(),
				"colorRendering=" + Controller.getColorRendering(),
				"dithering=" + Controller.getDithering(),
				"imageInterpolution=" + Controller.getImageInterpolution(),
				"rendering=" + Controller.getRendering()
				};
		
		try (BufferedWriter bW = new BufferedWriter(new FileWriter(file))) {
			for(String s : settings) {
				bW.write(s);
				bW.newLine();
			}
			System.out.println("\n Serialization succeeded \n");
		} catch (Exception e) {
			System.out.println("\n Serialization failed \n");
			e.printStackTrace();
		}	
	}
	
	/**
	 * Every value starts at a default, so a missing line keeps its default. The values are applied
	 * to Controller even when the file is missing or reading stops at an error, in which case the
	 * lines parsed before it are kept.
	 */
	public static void loadSettings(File file) {
		
		int w = Controller.SCREENSIZE.width;
		int h = Controller.SCREENSIZE.height;
		int fps = 60;
		float fxV = Controller.DEFAULT_GAME_VOLUME;
		// The fx volume default also uses DEFAULT_GAME_VOLUME.
		float gmeV = Controller.DEFAULT_GAME_VOLUME;
		boolean fW = Controller.getFullWin();
		int antialiasing = Controller.RENDERING_OFF;
		int alphaInterpolution = Controller.RENDERING_OFF;
		int colorRendering = Controller.RENDERING_OFF;
		int dithering = Controller.RENDERING_OFF;
		int imageInterpolution = Controller.RENDERING_OFF;
		int rendering = Controller.RENDERING_OFF;
		
		if(file.exists() == true) {
			try (BufferedReader bR = new BufferedReader(new FileReader(file))) {
				String line = bR.readLine();
				while(line != null) {
					// For "fps=60", indexOf gives 3 and bi is 4, so the substring is "60". A line
					// without '=' gives bi 0, so the whole line is parsed and fails; the catch
					// then stops reading the remaining lines.
					int bi = line.indexOf("=") + 1;
					int ei = line.length();
					// Each line goes to the first branch whose key it contains; contains is
					// case-sensitive, so "colorRendering" does not reach the final "rendering"
					// branch.
					if(line.contains("width")) {
						w = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("heigth")) {
						h = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("fps")) {
						fps = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("fxVolume")) {
						fxV = Float.parseFloat(line.substring(bi, ei));
					} else if(line.contains("gameVolume")) {
						gmeV = Float.parseFloat(line.substring(bi, ei));
					} else if(line.contains("fullWin")) {
						fW = Boolean.parseBoolean(line.substring(bi, ei));
					} else if(line.contains("antialiasing")) {
						antialiasing = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("alphaInterpolution")) {
						alphaInterpolution = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("colorRendering")) {
						colorRendering = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("dithering")) {
						dithering = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("imageInterpolution")) {
						imageInterpolution = Integer.parseInt(line.substring(bi, ei));
					} else if(line.contains("rendering")) {
						rendering = Integer.parseInt(line.substring(bi, ei));
					}
					line = bR.readLine();
				}
				System.out.println("w: " + w + " h: " + h + " fps: " + fps + " fxV: " + fxV + " gmeV: " + gmeV + " fW: " + fW);
			} catch (Exception e) {
				System.out.println("\n Deserialization failed \n");
				e.printStackTrace();
			}	
		} else { // Wenn die Settings-Datei nicht existiert wird sie neu angelegt und mit aktuellen Einstellungen befüllt.
			// The new file holds the current Controller values, while the defaults above are still
			// applied below.
			createTheSavingSystem();
		}
		
		// Resizing comes first; the remaining setters only store values.
		Controller.resize(w, h, fW);
		Controller.setFps(fps);
		Controller.setGameVolume(gmeV);
		Controller.setFxVolume(fxV);
		Controller.setAntialiasing(antialiasing);
		Controller.setAlphaInterpolution(alphaInterpolution);
		Controller.setColorRendering(colorRendering);
		Controller.setDithering(dithering);
		Controller.setImageInterpolution(imageInterpolution);
		Controller.setRendering(rendering);
		
	}
	
}
