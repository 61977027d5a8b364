/*
 * Swing panel that shows a classpath video through an embedded JFXPanel. The constructors set up
 * the panel and queue initFX on the JavaFX thread, which builds the media, player and view. When
 * the video ends, is stopped or reaches the END marker, Controller.setAuswahl gets the auswahl
 * value and Controller.refresh runs. The second constructor adds a named marker whose events go to
 * the given handler.
 */
package view;

import controller.Controller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.media.Media;
import javafx.scene.media.MediaMarkerEvent;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.util.Duration;

import javax.swing.JPanel;

public class VideoPlayer extends JPanel {
	
	/**
	 * Created with every panel: it loads menu.wav as game music and joins Sound's shared list.
	 */
	private Sound videoSound = new Sound("snd/snd/menu.wav", Sound.GAME_MUSIC);
	
	static {
		// Controller.resize disposes the frame and with it every JFXPanel: the JavaFX runtime stays
		// up for the next video, and the program ends with System.exit.
		Platform.setImplicitExit(false);
	}

	private JFXPanel fxPanel = new JFXPanel();
	private Scene scene;
	private String mediaSource = "img/RE.mp4";
	private MediaPlayer player;
	private MediaView mediaView;
	private EventHandler<MediaMarkerEvent> mark = null;
	private String mName = null;
	private Duration mTime = null;
	private int backFlip = 0;

	public VideoPlayer(String source, int auswahl) {
		setBackground(Color.BLACK);
		setLayout(new BorderLayout());
		setLocation(0, 0);
		setSize(new Dimension(Controller.getWidth(), Controller.getHeigth()));
		fxPanel.setLocation(0, 0);
		add(BorderLayout.CENTER, fxPanel);
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				// Runs later on the FX thread and loads the video into this instance.
				initFX(source, auswahl);
			}
		});
	}
	
	public VideoPlayer(String source, int auswahl, EventHandler<MediaMarkerEvent> mark, String MarkName, Duration MarkTime) {
		setBackground(Color.BLACK);
		setLayout(new BorderLayout());
		setLocation(0, 0);
		setSize(new Dimension(Controller.getWidth(), Controller.getHeigth()));
		fxPanel.setLocation(0, 0);
		add(BorderLayout.CENTER, fxPanel);
		this.mark = mark;
		this.mName = MarkName;
		this.mTime = MarkTime;
		
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				initFX(source, auswahl);
			}
		});
	}

	private VideoPlayer() {
		
	}
	
	public static VideoPlayer emptyPlayer() {
		return new VideoPlayer();
	}

	/**
	 * Does its work only on the JavaFX thread; called from any other thread it just prints a
	 * message.
	 */
	private void initFX(String vidSrc, int auswahl){
		if(Platform.isFxApplicationThread()) {
			System.out.println("\n\n\n"+vidSrc+" hallo :'(\n\n\n"); //$NON-NLS-1$
			
			if(vidSrc==null) {
				new NullPointerException();
			}
			
			mediaSource = vidSrc;
			
			Media media = new Media(VideoPlayer.class.getClassLoader().getResource(mediaSource).toString());
			// With a marker handler, the named marker and an END marker at the media's duration
			// are added. END triggers the same return as the end of media, and every marker event
			// is passed on to the handler.
			if(!(mark==null)) {
				media.getMarkers().put(mName, mTime);
				media.getMarkers().put("END", media.getDuration()); //$NON-NLS-1$
			}
			backFlip = auswahl;
			// Any previous player is released before being replaced; the view is reused and the
			// scene is rebuilt at the current screen size.
			if(player != null) player.dispose();
			player = new MediaPlayer(media);
			player.setOnMarker(new EventHandler<MediaMarkerEvent> () {
			     @Override public void handle(MediaMarkerEvent e) {
			    	 if(e.getMarker().getKey().equals("END")) { //$NON-NLS-1$
			    		 Controller.setAuswahl(backFlip);
						 Controller.refresh();
						 System.out.println("\nende der Media-Show durch MARK\n"); //$NON-NLS-1$
			    	 }
			    	 if(!(mark == null))mark.handle(e);
			 		
			     }
			 });
			Runnable r = new Runnable() {	
				@Override
				public void run() {
					Controller.setAuswahl(backFlip);
					Controller.refresh();
					System.out.println("\nende der Media-Show\n"); //$NON-NLS-1$
				}
			};
			// The same return runs at the end of media and on stop, so calling stop() also leaves
			// the video.
			player.setOnEndOfMedia(r);
			player.setOnStopped(r);
			player.onEndOfMediaProperty();
			if(mediaView==null)mediaView = new MediaView(player);
			else mediaView.setMediaPlayer(player);
			mediaView.setX(0);
			mediaView.setY(0);
			mediaView.setFitWidth(Controller.getWidth());
			mediaView.setFitHeight(Controller.getHeigth());
			Group group = new Group(mediaView);
			scene = new Scene(group, Controller.getWidth(), Controller.getHeigth(), javafx.scene.paint.Color.BLACK);
			fxPanel.setScene(scene);
			player.play();
		}
		else System.out.println("Is nicht der FX-Thread hätte abstruz gegeben"); //$NON-NLS-1$
	}
	
	/**
	 * player is set only in initFX, so this needs the queued initFX to have run first.
	 */
	public void stop() {
		player.stop();
	}

	public void pause() {
		player.pause();
	}
	
	public String getMediaSource() {
		return mediaSource;
	}

	public MediaPlayer getMediaPlayer() {
		return player;
	}

	public MediaView getMediaView() {
		return mediaView;
	}

	public Sound getVideoSound() {
		return videoSound;
	}

	public void setVideoSound(Sound videoSound) {
		this.videoSound = videoSound;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}
}
