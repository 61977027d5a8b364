package view;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;

/**
 * Standalone JavaFX program that plays one video and, when it ends, switches the same view to a
 * second one.
 */
public class Vid extends Application{
	
    private Media media = new Media(this.getClass().getClassLoader().getResource("img/RE.mp4").toString());
	private MediaPlayer Vid_2 =  new MediaPlayer(media);
	private final MediaView view_2 = new MediaView(Vid_2);
	
	public static void main(String[] args) throws Exception{
  
      launch(args);
	}

	@Override
	public void start(Stage stage) throws Exception {
	      /*
	      Konfiguriert wo die MediaViews im Hauptfenster eingegliedert werden
	      mit (x,y, breite, höhe)
	      */
	      view_2.setFitWidth(1920);
	      view_2.setFitHeight(1080);
	      stage.setScene(new Scene(new Group(view_2), 1920, 1080));
	      stage.show();
	      
	      Runnable r = new Runnable() {
			
			@Override
			public void run() {

			      // The new player gets no end handler, so the second video plays once and stops.
			      Vid_2.dispose();
			      Vid_2 = new MediaPlayer(new Media(this.getClass().getClassLoader().getResource(
			    		  "vids/ende.mp4").toString()));
				view_2.setMediaPlayer(Vid_2);
			      Vid_2.play();

			}
		};
				      //Wenn das Video Ende erreicht hat, wird der nachfolgende Code ausgeführt
				      Vid_2.setOnEndOfMedia(r);
	      Vid_2.play();	      
	}
}
