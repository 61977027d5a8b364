/*
 * Door object in level l2 that leads on to level l3 once the level reports the door open. In that
 * case it plays its sound, empties both object lists and installs a new l3 level, resizing the
 * world before and after. While the door is shut, touching it makes the linked guard speak
 * instead.
 */
package model.l2;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.kl.l2;
import levels.kl.l3;

import model.Gegenstand;
import model.Interaktives;

public class L3_Tuer extends Gegenstand {

    l2 level;
    L3_Wachmann wmann;

    public L3_Tuer(int x, int y, int w, int h, int zuordnung, L3_Wachmann wmann){
        super(x, y, w, h, "L3_Tür", "img/leer.png", zuordnung);
        // Only an l2 level is kept; if another level is current here, the field stays null until
        // gmeLogik fills it in.
        if(Controller.getLevel() instanceof l2){
            this.level = (l2)Controller.getLevel();
        }
        this.wmann = wmann;
        setAudioSrc("snd/tuer_auf_zu.wav");
        setHitbox(560, 160, 680, 790);
    }

    @Override
    public void ivtLogik() {

    }

    @Override
    public void loopLogik() {}

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {

    }

    @Override
    public void gmeLogik() {
        // Second chance to get the l2 reference when the constructor found none.
        if (level == null && Controller.getLevel() instanceof l2){
            level = (l2)Controller.getLevel();
        }
        if(level.isTürauf()) {
            getSound().start();
            // Both lists are emptied before the new level is built, so the objects of l2 do not
            // stay in them alongside the objects of l3.
            Interaktives.getObjBack().clear();
            Interaktives.getObjFor().clear();
            Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
            Controller.setLevel(new l3());
            Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
        }else{
            if(kollidiert(getPlayer())){
                // The guard's reply depends on the same door flag, so here it always gives one of
                // the refusal messages.
                wmann.wmannSpeak();
            }
        }

    }

    @Override
    public void update(float dt) {

    }
}
