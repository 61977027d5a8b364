package levels.kl;

import controller.Controller;

import levels.Levelable;

import main.Save;

import model.Interaktives;
import model.l4.L4_Farbsauger;
import model.l4.L4_Schaltpult;
import model.l4.L4_Schlauch;
import model.l4.L4_Tank;

import view.Sequenz2;
import view.VideoPlayer;

public class l4 extends Levelable{

    private L4_Schaltpult sp = new L4_Schaltpult(1180,480,140,180, Interaktives.ADD_OBJBACK);
    private L4_Schlauch schlauch = new L4_Schlauch(360,500,200,100, Interaktives.ADD_OBJFOR);
    private L4_Tank tank = new L4_Tank(350,330,60,65, Interaktives.ADD_OBJBACK);
    private L4_Farbsauger fs = new L4_Farbsauger(920,560,60,40, Interaktives.ADD_OBJBACK);

    /**
     * Transient, so it is not saved. In this class it is only read after a null check.
     */
    private transient Sequenz2 sqz;

    public l4(){
        sp.setHitbox(1180,480,140,180);
        schlauch.setHitbox(360,500,200,100);
        tank.setHitbox(350,330,60,65);
        fs.setHitbox(920,560,60,40);

        getBg().setLookSrc("l4/l4bg.png");

        // Remove blocked areas left over from an earlier scene, and lock the player's vertical
        // movement for this level.
        player.getNichtGoable().clear();
        player.setYbewegen(false);
        player.setX(-50);
        player.setY(400);



    }


    @Override
    public void update(float t) {
        player.update(t);
        if (sqz != null){
            sqz.update(t);
        }
    }


    @Override
    public void gmeLogik() {
        if (sp.isSpBig()){
            sp.gmeLogik();
        }
    }

    @Override
    public void endBedingung() {
        // The flag is reset before the video starts, so the ending video starts only once. The end
        // sequence plays behind the video; the video returns to the game, where the finished
        // sequence below resets everything and shows the menu.
        if (sp.isEndSqz()){
            sp.setEndSqz(false);
            sqz = new Sequenz2(1, 1, 1, 1, "ende");
            sqz.setImgSource(new String[] {"img/leer.png"});
            sqz.play();
            Controller.setVidPlayer(new VideoPlayer("vids/ende.mp4",Controller.GAME));
        }

        // The sequence is finished when it has stopped and every image has been shown. Once the
        // video has returned to the game, the game returns to the menu, all shared object lists
        // are emptied, and the fast save is deleted. Setting sqz to null keeps this from running
        // again.
        if (sqz != null && !sqz.isPlay() && Controller.getAuswahl() == Controller.GAME){
            if (sqz.getPicCount() == sqz.getImgSource().length){
                sqz.removeSequenz();
                sqz = null;
                Controller.getWorld().setShowInventar(true);
                Controller.getWorld().getGameSound().loop();
                player.setGoable(true);
                Controller.setAuswahl(Controller.MENU);
                Controller.refresh();
                Interaktives.getExtraSave().clear();
                Interaktives.getInventar().clear();
                Interaktives.getObjBack().clear();
                Interaktives.getObjFor().clear();
                Interaktives.getSequenz().clear();
                Interaktives.getGmeClicked().clear();
                Interaktives.getIvtClicked().clear();
                Save.delete(Save.FAST_SAVE);
            }
        }

    }
}
