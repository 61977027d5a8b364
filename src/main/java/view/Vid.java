/*
 * Standalone JavaFX application that plays img/RE.mp4 in a 1920 by 1080 window and, when it ends,
 * plays vids/ende.mp4 in the same view.
 */
package view;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;

public class Vid extends Application{
	
    /**
     * Resolved when the instance is created; getResource returns null for a missing file, and
     * calling toString on that null throws.
     */
    private Media media = new Media(this.getClass().getClassLoader().getResource("img/RE.mp4").toString());
	private MediaPlayer player =  new MediaPlayer(media);
	private final MediaView view = new MediaView(player);
	
	public static void main(String[] args) throws Exception{
  
      launch(args);
	}

	@Override
	public void start(Stage stage) throws Exception {
	      /*
	      Konfiguriert wo die MediaViews im Hauptfenster eingegliedert werden
	      mit (x,y, breite, höhe)
	      */
	      view.setFitWidth(1920);
	      view.setFitHeight(1080);
	      stage.setScene(new Scene(new Group(view), 1920, 1080));
	      stage.show();
	      
	      Runnable r = new Runnable() {
			
			@Override
			public void run() {

			      // The old player is released before the new one is attached. The new player has
			      // no end handler, so playback stops after the second video.
			      player.dispose();
			      player = new MediaPlayer(new Media(this.getClass().getClassLoader().getResource(
			    		  "vids/ende.mp4").toString()));
				view.setMediaPlayer(player);
			      player.play();

			}
		};
				      //Wenn das Video Ende erreicht hat, wird der nachfolgende Code ausgeführt
				      player.setOnEndOfMedia(r);
	      player.play();	      
	}
}
