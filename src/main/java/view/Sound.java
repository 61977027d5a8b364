/*
 * Wraps one Java Sound Clip loaded from a classpath resource and tags it as effect or game music.
 * Before each playback, rightVolume applies the category volume kept in Controller, and setVolume
 * writes back to it, so all sounds of one category share a level. Every instance joins a static
 * list that stopAllSounds walks.
 */
package view;

import controller.Controller;

import java.util.ArrayList;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class Sound {
	public static final int FX_MUSIC = 0;
	public static final int GAME_MUSIC = 1;
	
	private Clip clip;
	private FloatControl volume;
	private int isFx;
	private static ArrayList<Sound> allSounds = new ArrayList<Sound>();

	/**
	 * If getting or loading the clip fails, the error is printed and the instance is still
	 * registered, possibly with volume left null.
	 */
	public Sound(String path, int isFx) {
		this.isFx = isFx;
		try {
			clip = AudioSystem.getClip();
			loadSound(path);
			volume = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
		}catch(Exception e) {
			e.printStackTrace();
		}
		allSounds.add(this);
	}
	
	/**
	 * Closes an already open clip so it can be opened with new data. An exception from a missing
	 * or unreadable resource is printed and leaves the clip closed.
	 */
	public void loadSound(String path) {
		System.out.println("sound wird eingelesen");
		if(clip.isOpen()) {
			clip.close();
		}

		try (AudioInputStream in = AudioSystem.getAudioInputStream(getClass().getClassLoader().getResource(path))) {
			clip.open(in);
		}catch(Exception e) {
			System.out.println("Fehler beim Einlesen eines Sounds.");
			e.printStackTrace();
		}
	}
	
	public static void stopAllSounds() {
		for(Sound s: allSounds) {
			s.stop();
		}
	}

	/**
	 * start rewinds to the beginning, while play resumes from the current position.
	 */
	public void start() {
		rightVolume();
		System.out.println("sound wird gespielt.");
		clip.setMicrosecondPosition(0);
		clip.start();
	}
	
	public void play() {
		rightVolume();
		System.out.println("sound wird gespielt.");
		clip.start();
	}

	public void loop() {
		rightVolume();
		clip.loop(Clip.LOOP_CONTINUOUSLY);
		clip.start();
	}
	
	public void loop(int anzahl) {
		rightVolume();
		clip.loop(anzahl);
		clip.start();
	}
	
	public void stop() {
		clip.stop();
	}
	
	/**
	 * The value is master gain in decibels. It is cut to the control's range, then stored as the
	 * category volume in Controller.
	 */
	public void setVolume(float value) {
		if(clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
			if(value>volume.getMaximum())value = volume.getMaximum();
			if(value<volume.getMinimum())value = volume.getMinimum();
			if(isFx==GAME_MUSIC) {
				Controller.setGameVolume(value);
			}else if(isFx==FX_MUSIC) {
				Controller.setFxVolume(value);
			}
			volume.setValue(value);
		}
	}
	
	public float getVolume() {
		if(clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
			return volume.getValue();
		}else System.out.println("Es ist kein Lautstärkecontroller vorhanden.");
		return 0;
	}
	
	private void rightVolume() {
		if(isFx==FX_MUSIC) {
			setVolume(Controller.getFxVolume());
		}else if(isFx==GAME_MUSIC) {
			setVolume(Controller.getGameVolume());
		}
	}

	public Clip getClip() {
		return clip;
	}

	public void setClip(Clip clip) {
		this.clip = clip;
	}

	public int isFx() {
		return isFx;
	}

	public void setFx(int isFx) {
		this.isFx = isFx;
	}
}
