/*
 * Exit object in level l3 that leads on to level l4. When the player touches it, it plays the door
 * sound. If the level's Tssqz flag is set (L3_TS sets it), it also starts a low-priority thread
 * that empties the background, foreground and inventory lists. The thread then creates an L1_Plan
 * with ADD_OBJIVT and switches the controller to a new l4 level, resizing the world before and
 * after. Without the flag, a touch only plays the sound.
 */
package model.l3;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.kl.l3;
import levels.kl.l4;

import model.Gegenstand;
import model.Interaktives;
import model.l1.L1_Plan;

public class  L3_MR extends Gegenstand {

    l3 level;

    public L3_MR(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L3_MaschienenRaum", "img/leer.png", zuordnung);
        if(Controller.getLevel() instanceof l3){
            this.level = (l3) Controller.getLevel();
        }
        setAudioSrc("snd/tuer_auf_zu.wav");
    }

    @Override
    public void ivtLogik() {

    }

    @Override
    public void loopLogik() {

    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {

    }

    @Override
    public void gmeLogik() {
        if(kollidiert(getPlayer())){
            getSound().start();

            // The l3 reference may still be null if the constructor ran while another level was
            // current.
            if (level == null && Controller.getLevel() instanceof l3){
                level = (l3)Controller.getLevel();
            }
            if(level.isTssqz()){

                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        for(Interaktives i:Interaktives.getObjBack()){
                            i = null;
                        }
                        for(Interaktives i:Interaktives.getObjFor()){
                            i = null;
                        }
                        for(Interaktives i:Interaktives.getInventar()){
                            i = null;
                        }
                        Interaktives.getObjBack().clear();
                        Interaktives.getObjFor().clear();
                        Interaktives.getInventar().clear();
                        Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
                        // Created only after the inventory is cleared, so the clear above cannot
                        // remove it.
                        new L1_Plan(1, 1, 100, 100, Interaktives.ADD_OBJIVT);
                        // Same order as in L3_Tuer: resize, install the level, resize again.
                        Controller.setLevel(new l4());
                        Controller.getWorld().resizing(Controller.DEFAULTSIZE.width, Controller.DEFAULTSIZE.height);
                    }
                };

                Thread thr = new Thread(task);
                // The level switch runs on its own thread, so gmeLogik returns straight after
                // starting it.
                thr.setPriority(Thread.MIN_PRIORITY);
                System.out.println("\n NEUER THREAD \n");
                thr.start();


            }
        }
    }

    @Override
    public void update(float dt) {

    }

}
