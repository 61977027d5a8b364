package levels.kl;

import levels.Levelable;

import model.Interaktives;
import model.l2.L2_Brief;
import model.l3.L3_MR;
import model.l3.L3_TS;

public class l3 extends Levelable{

    L3_TS ts = new L3_TS(580,400,120,300, Interaktives.ADD_OBJBACK);
    L3_MR mr = new L3_MR(1220,400,120,300, Interaktives.ADD_OBJBACK);
    private boolean tssqz=false;
    private boolean u = true;

    public l3(){
        getBg().setLookSrc("l3/sqz2bg.png");
        // Die gesperrten Bereiche der Türszene aus l2 gelten hier nicht.
        player.getNichtGoable().clear();
        player.setX(1700);

    }
    @Override
    public void gmeLogik() {

    }

    @Override
    public void update(float t) {
        // ts is checked for null here, but endBedingung uses it without a check.
        if (ts != null){
            ts.update(t);
        }
        player.update(t);
    }

    @Override
    public void endBedingung() {
        // u lets this cleanup run only once, after ts.isActive() turns false. The last L2_Brief found
        // in the inventory is removed after the loop ends.
        if (u && !ts.isActive()){
            u = false;
            Interaktives e = null;
            for (Interaktives i : Interaktives.getInventar()){
                if (i instanceof L2_Brief){
                    e = i;
                }
            }
            if (e != null){
                e.removeAll();
            }
        }

        return;
    }

    public boolean isTssqz() {
        return tssqz;
    }

    public void setTssqz(boolean tssqz) {
        this.tssqz = tssqz;
    }
}
