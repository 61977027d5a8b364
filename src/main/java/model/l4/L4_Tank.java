/*
 * Level 4 tank with an empty image that serves as the first target for the hose and makes random
 * bangs. Each loopLogik call plays one of three sounds by chance, each set 3 above the effects
 * volume. The two extra sounds are transient and are created again in readObject after loading.
 */
package model.l4;

import controller.Controller;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;

import model.Gegenstand;

import view.Sound;

public class L4_Tank extends Gegenstand {

    /**
     * Sounds are not serializable; readObject creates them again after loading.
     */
    private transient Sound bumm2;
    private transient Sound bumm3;

    public L4_Tank(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L4_Tank", "img/leer.png", zuordnung);
        bumm2 = new Sound("snd/l4/bumm2.wav", Sound.FX_MUSIC);
        bumm3 = new Sound("snd/l4/bumm3.wav", Sound.FX_MUSIC);
        setAudioSrc("snd/l4/bumm1.wav");
        // All three sounds get the same raise over the effects volume.
        bumm3.setVolume(Controller.getFxVolume()+3f);
        bumm2.setVolume(Controller.getFxVolume()+3f);
        getSound().setVolume(Controller.getFxVolume()+3f);
    }

    @Override
    public void ivtLogik() {

    }

    @Override
    public void loopLogik() {
        // A random value times 10 is below 2.5 in 25 percent of calls. The switch then picks each
        // of the three sounds with about equal chance, so each plays on roughly one call in
        // twelve.
        if(Math.random()*10 < 2.5){
            switch ((int)(Math.random()*3)){
                case 0:
                    getSound().play();
                    break;
                case 1:
                    bumm2.play();
                    break;
                case 2:
                    bumm3.play();
                    break;
            }
        }
    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {

    }

    @Override
    public void gmeLogik() {

    }

    @Override
    public void update(float dt) {

    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        bumm2 = new Sound("snd/l4/bumm2.wav", Sound.FX_MUSIC);
        bumm3 = new Sound("snd/l4/bumm3.wav", Sound.FX_MUSIC);
    }
}
