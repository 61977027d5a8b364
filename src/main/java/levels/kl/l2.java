/*
 * Second story level, which also holds the scene with wmann and tür: the constructor builds three
 * mailboxes, brunnen, brief, man, zuTo, wmann and tür. It hides wmann and tür, starts the player
 * at x -50 on the l2 background and creates message 7. The l2 flag decides which scene zumTor sets
 * up. True restores the street background and objects with zuTo as a blank hotspot. False shows
 * the door scene with blocked side strips, no vertical movement and an arrow hotspot. endBedingung
 * moves brief into the inventory once brunnen reports it washed.
 */
package levels.kl;

import controller.Controller;

import levels.Levelable;

import model.Gegenstand;
import model.Hitbox;
import model.Interaktives;
import model.l2.L2_Brief;
import model.l2.L2_Briefkasten;
import model.l2.L2_Brunnen;
import model.l2.L2_Mann;
import model.l2.L2_ZumTor;
import model.l2.L3_Tuer;
import model.l2.L3_Wachmann;

import view.Sequenz2;

public class l2 extends Levelable {

    L2_Briefkasten bk1;
    L2_Briefkasten bk2;
    L2_Briefkasten bk3;
    L2_Brunnen brunnen;
    L2_Brief brief;
    Gegenstand man;
    L2_ZumTor zuTo;
    L3_Wachmann wmann;
    L3_Tuer tür;
    boolean briefgewaschen;

    private boolean l2;
    private boolean türauf;



    public l2() {
        //creating
        bk1 = new L2_Briefkasten(350,500,45,55,"Bk1",Interaktives.ADD_OBJBACK);
        bk2 = new L2_Briefkasten(1130,500,50,66,"Bk2",Interaktives.ADD_OBJBACK);
        bk3 = new L2_Briefkasten(1466,522,47,57,"Bk3",Interaktives.ADD_OBJBACK);
        // Each mailbox gets a hitbox with the same rectangle as its drawn bounds.
        bk1.setHitbox(350,500,45,55);
        bk2.setHitbox(1130,500,50,66);
        bk3.setHitbox(1466,522,47,57);

        brunnen = new L2_Brunnen(0,0,1920,1080, Interaktives.ADD_OBJFOR);
        brief = new L2_Brief(63,62);
        man = new L2_Mann(1420,500,222,400, Interaktives.ADD_OBJBACK);
        zuTo = new L2_ZumTor(1760,520,140,60, Interaktives.ADD_OBJBACK);
        // The constructor bounds of zuTo are replaced by values relative to the screen; on
        // 1920x1080 this gives about x 1745, y 519, w 140, h 60.
        zuTo.setX((float) (Controller.getWidth() / 1.1));
        zuTo.setY((float) (Controller.getHeigth() / 2.08));
        zuTo.setW((float) (Controller.getWidth() / 13.7));
        zuTo.setH(Controller.getHeigth() / 18);
        wmann = new L3_Wachmann(0,0,1920,1080, Interaktives.ADD_OBJBACK);
        // tür receives wmann, so wmann must be created before it.
        tür = new L3_Tuer(560, 160, 680, 790, Interaktives.ADD_OBJBACK, wmann);

        //init
        briefgewaschen = true;
        l2 = true;
        türauf = false;

        wmann.setVisible(false);
        tür.setVisible(false);

        //player starten die x von (-50)
        player.setX(-50);
        //damit hintergrung l2 kommt
        getBg().setLookSrc("l2/l2bg.png");


        Sequenz2.createMsg("msg/7.png", 7, "einführung_l2");
    }


    @Override
    public void endBedingung() {

        // briefgewaschen starts true and is cleared here, so brief moves from extra save into the
        // inventory only once after brunnen is washed.
        if (brunnen.isGewaschen() && (briefgewaschen)){
            brief.removeExtraSave();
            brief.addInventar();
            brunnen.setLookSrc("l2/brunnen/0.png");
            briefgewaschen = false;
        }

        // While l2 is true, wmann and tür are hidden on every check, so the door scene can only
        // stay visible after l2 is set false.
        if (l2){

            wmann.setVisible(false);
            tür.setVisible(false);


        }

    }

    @Override
    public void gmeLogik() {

    }

    @Override
    public void update(float t) {
        man.update(t);
        wmann.update(t);
        brunnen.update(t);
        brief.update(t);
        player.update(t);
    }

    //wenn man sich zu wachmemma begibt
    //l3
    public void zumTor(){
        if (l2){
            // Clearing the blocked areas removes the side strips that the door scene adds.
            player.getNichtGoable().clear();
            //falls bg nicht l2 ist, so kommt l2 als bg
            if (!getBg().getLookSrc().equals("l2/l2bg.png")){
                getBg().setLookSrc("l2/l2bg.png");
            }
            ///player positioniert auf unter
            player.setY(Controller.getHeigth() / 2.16f);
            player.getNichtGoable().clear();

            wmann.setVisible(false);
            tür.setVisible(false);
            bk1.setVisible(true);
            bk2.setVisible(true);
            bk3.setVisible(true);
            brunnen.setVisible(true);
            man.setVisible(true);
            // In the street scene zuTo is drawn with an empty image at the same screen-relative
            // place the constructor uses.
            zuTo.setLookSrc("img/leer.png");
            zuTo.setX((float) (Controller.getWidth() / 1.1));
            zuTo.setY((float) (Controller.getHeigth() / 2.08));
            zuTo.setW((float) (Controller.getWidth() / 13.7));
            zuTo.setH(Controller.getHeigth() / 18);




        }
        //war auf TuerLevel
        else{

            // The background is set only when it differs, so a repeated call does not reset it.
            if (!getBg().getLookSrc().equals("l3/sqzbg1.png")){
                getBg().setLookSrc("l3/sqzbg1.png");
            }

            // Example for 1920x1080: the player stands at x 960, y about 584. The blocked strips
            // cover x 0 to 400 and x 1401 over a width of 520, leaving only the middle walkable.
            player.setY(Controller.getHeigth() / 1.85f);
            player.setX(Controller.getWidth() / 2);
            //2: linke ecke nicht gehen
            player.getNichtGoable().add(new Hitbox(0,0, (int) (Controller.getWidth() / 4.8f),1080));
            //3:rechte ecke nict gehen
            player.getNichtGoable().add(new Hitbox((int) (Controller.getWidth() / 1.37f),0, (int) (Controller.getWidth() / 3.69f),1080));
            //speer player kann nicht vor und nach verschieben
            player.setYbewegen(false);

            wmann.setVisible(true);
            tür.setVisible(true);
            bk1.setVisible(false);
            bk2.setVisible(false);
            bk3.setVisible(false);
            brunnen.setVisible(false);
            man.setVisible(false);

            // The arrow hotspot moves to the bottom centre, on 1920x1080 about x 860, y 860, w
            // 150, h 200.
            zuTo.setLookSrc("img/pfeilS.png");
            zuTo.setX((float) (Controller.getWidth() / 2.233));
            zuTo.setY((float) (Controller.getHeigth() / 1.256));
            zuTo.setW((float) (Controller.getWidth() / 12.8));
            zuTo.setH((float) (Controller.getHeigth() / 5.4));
        }

        // Both branches end with zuTo and the player visible.
        zuTo.setVisible(true);
        Interaktives.getPlayer().setVisible(true);

    }

    //getter und setter

    public boolean isL2() {
        return l2;
    }

    public void setL2(boolean l2) {
        this.l2 = l2;
    }

    public boolean isTürauf() {
        return türauf;
    }

    public void setTürauf(boolean türauf) {
        this.türauf = türauf;
    }

}
