/*
 * Guard figure in level l2 that answers the player and plays a short idle animation. On touch, or
 * when L3_Tuer calls wmannSpeak, it shows one message if the level reports the door open and
 * otherwise one of three refusals. loopLogik starts the animation by chance by resetting the frame
 * counter and setting move. update then steps through the frames at most once per wait time and
 * clears move at the end.
 */
package model.l2;

import controller.Controller;

import java.awt.event.MouseEvent;

import levels.kl.l2;

import model.Gegenstand;

import view.Sequenz2;

public class L3_Wachmann extends Gegenstand {

    boolean move = false;
    l2 level;

    public L3_Wachmann(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L3_Wachmann", "l3/wman/ritter.png", zuordnung);

        if(Controller.getLevel() instanceof l2){
            this.level = (l2)Controller.getLevel();
        }

        // The six frames run forward and back again (1, 2, 3, 4, 3, 2), so the figure ends close
        // to its first look.
        setImgSource(new String[]{"l3/wman/ritter.png","l3/wman/ritter2.png","l3/wman/ritter3.png","l3/wman/ritter4.png","l3/wman/ritter3.png","l3/wman/ritter2.png"});

        setHitbox(267, 459, 241, 571);

        // update compares this against currentTimeMillis, so a frame changes at most every 34 ms.
        // The six frames then take at least about 200 ms.
        setWaitTime(34);
    }

    @Override
    public void ivtLogik() {

    }

    @Override
    public void gmeLogik() {
        if(kollidiert(getPlayer())){
            wmannSpeak();
        }
    }

    public void wmannSpeak(){
        // Same lazy lookup as in L3_Tuer, for a guard built before l2 was the current level.
        if (level == null && Controller.getLevel() instanceof l2){
            level = (l2)Controller.getLevel();
        }
        if(level.isTürauf()){
            System.out.println("geh nur durch :D ...");
            Sequenz2.createMsg("msg/17.png", 3f, "wache_durch");
        }else{
            System.out.println("hier kannst du nicht einfach so lang...");
            // Math.random()*3 lies in [0, 3), so the cast gives 0, 1 or 2 with about equal chance;
            // for example 0.7 * 3 = 2.1 gives 2 and message 16.
            switch ((int)(Math.random()*3)){
                case 0:
                    Sequenz2.createMsg("msg/14.png", 3f, "wache_nicht_durch");
                    break;
                case 1:
                    Sequenz2.createMsg("msg/15.png", 3f, "wache_nicht_durch");
                    break;
                case 2:
                    Sequenz2.createMsg("msg/16.png", 3f, "wache_nicht_durch");
                    break;
            }
        }
    }

    @Override
    public void loopLogik() {
        // A random value times 10 is below 1.5 in 15 percent of calls, so on average about one
        // call in seven restarts the animation.
        if(Math.random()*10 < 1.5){
            setPicCount(0);
            this.move = true;
        }
    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {

    }

    @Override
    public void update(float dt) {
        if(move && isVisible()){
            // Once the counter reaches the number of frames (6), move is cleared and the animation
            // stops until loopLogik starts it again.
            if(getPicCount() < getImgSource().length){
                if(System.currentTimeMillis()-getTimeWaited() > getWaitTime()){
                    changePic();
                    setTimeWaited(System.currentTimeMillis());
                }
            }else{
                move = false;
            }

        }
    }
}
