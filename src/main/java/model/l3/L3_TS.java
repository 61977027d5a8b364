/*
 * One-shot trigger in level l3. The first time the player touches it, it starts a video through
 * the controller and sets the level's Tssqz flag that L3_MR waits for. It also changes the
 * background image. The video gets a marker named PLATSCH at 8000 ms and a handler that swaps in a
 * splash sound and plays it. active then stays false, so later touches do nothing.
 */
package model.l3;

import controller.Controller;

import java.awt.event.MouseEvent;

import javafx.event.EventHandler;
import javafx.scene.media.MediaMarkerEvent;
import javafx.util.Duration;

import levels.Levelable;
import levels.kl.l3;

import model.Gegenstand;

import view.VideoPlayer;

public class L3_TS extends Gegenstand {

    l3 level;
    private boolean active;

    public L3_TS(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L3_TronSaal", "img/leer.png", zuordnung);
        if(Controller.getLevel() instanceof l3){
            this.level = (l3) Controller.getLevel();
        }
        this.active = true;
        setAudioSrc("snd/tuer_auf_zu.wav");
    }

    @Override
    public void ivtLogik() {}

    @Override
    public void loopLogik() {

    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {

    }

    @Override
    public void gmeLogik() {
        if(kollidiert(getPlayer())){
            if(active){
                // The handler is handed to the video player together with the marker name and time
                // below. The splash sound replaces the door sound set in the constructor.
                EventHandler<MediaMarkerEvent> mark = new EventHandler<MediaMarkerEvent>() {
                    @Override
                    public void handle(MediaMarkerEvent event) {
                        setAudioSrc("snd/l3/platsch.wav");
                        // Splash is played 3 above the effects volume, the same raise L4_Tank
                        // uses.
                        getSound().setVolume(Controller.getFxVolume()+3f);
                        getSound().start();
                    }
                };
                Controller.setVidPlayer(new VideoPlayer("vids/king.mp4", Controller.GAME, mark, "PLATSCH", new Duration(8000)));

                // Refetched here so the flag lands on the level that is current at touch time.
                if (Controller.getLevel() instanceof l3){
                    this.level = (l3) Controller.getLevel();
                }
                this.level.setTssqz(true);

                Levelable.getBg().setLookSrc("l3/sqz2bg2.png");
                this.active = false;
            }
        }
    }

    @Override
    public void update(float dt) {

    }

    public boolean isActive() {
        return active;
    }
}
