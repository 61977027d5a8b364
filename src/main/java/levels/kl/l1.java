/*
 * First story level: the constructor builds the scene objects, shows the start background, hides
 * the resin and the plan, and places the player relative to the screen size. endBedingung runs
 * repeatedly. On its first call it starts the intro video, and it reveals the resin once the baum
 * state is 1. While paperBig is set, it hides the scene, shows the plan and picks one of two
 * window backgrounds by getable. gmeLogik closes that view again. Maus and katze receive this
 * level, and the getters expose its flags and objects to other code.
 */
package levels.kl;

import controller.Controller;

import levels.Levelable;

import model.Gegenstand;
import model.Interaktives;
import model.l1.L1_Axt;
import model.l1.L1_Baum;
import model.l1.L1_Fenster;
import model.l1.L1_Harz;
import model.l1.L1_Katze;
import model.l1.L1_Klingel;
import model.l1.L1_Maus;
import model.l1.L1_Plan;

import view.VideoPlayer;

public class l1 extends Levelable {
    
    L1_Baum baum = new L1_Baum(0,0,1920,1080, Interaktives.ADD_OBJBACK);
    Gegenstand axt = new L1_Axt(0,0,1920,1080, Interaktives.ADD_OBJBACK);

    Gegenstand harz = new L1_Harz(1615,530,50,50, Interaktives.ADD_OBJBACK);
    L1_Maus maus = new L1_Maus(1470, 690, 100, 56, Interaktives.ADD_OBJBACK, this);
    /**
     * katze starts at the y coordinate of maus, so maus must be created first; katze_ax and
     * katze_ay keep the starting position of katze.
     */
    L1_Katze katze = new L1_Katze(430, maus.getYf(), 200, 113, Interaktives.ADD_OBJBACK, this);
    Gegenstand plan = new L1_Plan( 880, 780, 140, 120, Interaktives.ADD_OBJBACK);
    Gegenstand fenster = new L1_Fenster(660,475,125,135, Interaktives.ADD_OBJBACK);
    L1_Klingel klingel = new L1_Klingel(380,580,50,60,Interaktives.ADD_OBJBACK);
    int katze_ax, katze_ay;

    private boolean paperBig = false;
    private boolean getable = false;
    private boolean fensteröffnen = true;
    /**
     * videoplayed starts true and is cleared on the first end check, so the intro video is set
     * only once.
     */
    private boolean videoplayed = true;

    public l1(){
        katze_ax = katze.getXf();
        katze_ay = katze.getYf();

        getBg().setLookSrc("l1/l1bg.png");
        harz.setVisible(false);
        plan.setVisible(false);

        // Example: on a 1920x1080 screen the player starts at about x 1699 and y 500.
        player.setX((float) (Controller.getWidth() / 1.13));
        player.setY((float) (Controller.getHeigth() / 2.16));
    }

    @Override
    public void update(float t) {
        maus.update(t);
        katze.update(t);
        player.update(t);
    }

    @Override
    public void endBedingung() {
        if (videoplayed) {
            videoplayed = false;
            Controller.setVidPlayer(new VideoPlayer("vids/Szene1.mp4",Controller.GAME));
        }
        if (baum.getZustand() == 1){
            harz.setVisible(true);
        }
        // While the close-up is open, the scene objects are hidden on every call, so anything
        // shown again elsewhere is hidden on the next check.
        if (isPaperBig()){
            Interaktives.getPlayer().setVisible(false);
            baum.setVisible(false);
            axt.setVisible(false);
            harz.setVisible(false);
            maus.setVisible(false);
            katze.setVisible(false);
            fenster.setVisible(false);
            klingel.setVisible(false);
            plan.setVisible(true);
            if(!getable) {
                // Checking the current background first keeps it from being set again on every
                // frame while the close-up stays open.
                if (!getBg().getLookSrc().equals("l1/l1fenster.png")) {
                    getBg().setLookSrc("l1/l1fenster.png");
                }
            }else{
                if(!getBg().getLookSrc().equals("l1/l1fenster2.png")){
                    getBg().setLookSrc("l1/l1fenster2.png");
                }
            }
            }


        }


    @Override
    public void gmeLogik() {
        // Either window background means the close-up is open, so this call closes it and restores
        // the scene.
        if (getBg().getLookSrc().equals("l1/l1fenster.png") | getBg().getLookSrc().equals("l1/l1fenster2.png")){
            setPaperBig(false);
            Interaktives.getPlayer().setVisible(true);
            // States 1 and 2 both show the resin but pick different tree backgrounds, and state 0
            // shows the start background. A state outside 0 to 2 leaves the window background in
            // place.
            if (baum.getZustand() == 1){
            harz.setVisible(true);
            getBg().setLookSrc("l1/l1baum2.png");
        }else if (baum.getZustand() == 0){
            getBg().setLookSrc("l1/l1bg.png");
        }else if (baum.getZustand() == 2){
            harz.setVisible(true);
            getBg().setLookSrc("l1/l1baum1.png");
        }
            baum.setVisible(true);
            axt.setVisible(true);
            maus.setVisible(true);
            katze.setVisible(true);
            fenster.setVisible(true);
            klingel.setVisible(true);
            plan.setVisible(false);

        }


    }

    //getter und setter

    public boolean isPaperBig() {
        return paperBig;
    }

    public void setPaperBig(boolean paperBig) {
        this.paperBig = paperBig;
    }

    public boolean isGetable() {
        return getable;
    }

    public void setGetable(boolean getable) {
        this.getable = getable;
    }

    public boolean isFensteröffnen() {
        return fensteröffnen;
    }

    public void setFensteröffnen(boolean fensteröffnen) {
        this.fensteröffnen = fensteröffnen;
    }

    public L1_Maus getMaus() {
        return maus;
    }

    public L1_Katze getKatze() {
        return katze;
    }

    public L1_Klingel getKlingel() {
        return klingel;
    }
}
