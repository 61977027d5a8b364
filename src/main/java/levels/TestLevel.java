/*
 * A small test level: each frame moves the player and the cloud, and once the cloud has moved
 * fully past the left edge the end check stops the game music, plays a piano sound and shows an
 * end sequence with cycling background images. Six seconds later it removes the sequence and
 * switches back to the menu.
 */
package levels;

import controller.Controller;

import java.awt.Color;
import java.awt.Font;

import model.Gegenstand;
import model.Interaktives;
import model.TestLevel.Bat;
import model.TestLevel.Foehn;
import model.TestLevel.Wolke;

import view.Sequenz2;
import view.Sound;

public class TestLevel extends Levelable{

    Gegenstand wolke =  new Wolke(300,20,100,100,Interaktives.ADD_OBJBACK);
    Gegenstand foehn =  new Foehn(100,350,100,100,Interaktives.ADD_OBJBACK);
    Gegenstand batterie = new Bat(500, 450, 15, 5, Interaktives.ADD_OBJFOR);

    /**
     * sqz is transient, so it can be null after the level is restored from serialization;
     * endBedingung rebuilds it before each use.
     */
    transient Sequenz2 sqz;
    private Color c = new Color(5,100,120);
    private Font font = new Font("Century Gothic", 30, 45);

    /**
     * i makes the one-time start of the ending run only on the first frame the cloud is off
     * screen, and st records that moment for the timer below.
     */
    boolean i = true;
    long st;
    long ai = 6000;


    public TestLevel() {
        player.setLookSrc("player/testAlpha1.png");
        createSequenz();

    }

    @Override
    public void gmeLogik() {
        System.out.println("Hi:D");
    }

    @Override
    public void update(float t) {
        player.update(t);
        wolke.update(t);
    }

    @Override
    public void endBedingung() {

        // The cloud is gone once its right edge, x plus width, is left of 0.
        if(wolke.getXf()+wolke.getW() < 0){
            if (i) {
                st = System.currentTimeMillis();
                Controller.getWorld().getGameSound().stop();
                new Sound("snd/piano2.wav", Sound.FX_MUSIC).play();

                if (sqz == null) createSequenz();
                sqz.addSequenz();
                sqz.changeBgPics();
                i = false;
            }
            // ai is 6000 ms. For example, with st = 1000 the sequence is removed once the clock
            // passes 7000, and the game returns to the menu.
            if (st + ai < System.currentTimeMillis()) {
                if (sqz == null) createSequenz();
                sqz.removeSequenz();
                sqz.setBgRunning(false);
                Controller.setAuswahl(Controller.MENU);
                Controller.refresh();
            }
        }
    }

    public void createSequenz(){
        // The sequence gets a fixed box, a colored message and three background images that switch
        // while it runs.
        sqz = new Sequenz2(100,150,475,300,"TestLevelEndSequenz");
        sqz.setTxtColor(c);
        sqz.setTxtFont(font);
        sqz.setTxtMsg("TestLevel EndSequenz.",475,2);
        sqz.setBgImgSource(new String[]{"img/test.png","img/testReverse.png","img/testReverse1.png"});
        sqz.setBgRunning(true);
        sqz.setBgWaitTime(500);
    }

}
