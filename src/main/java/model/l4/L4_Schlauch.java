/*
 * Hose in level 4 that the player must pick up and connect in two steps. Touching it before it is
 * attached removes it from its lists, puts it in the inventory and sets background l4bg2. Using it
 * on L4_Tank switches to the hose background, and using it next on L4_Farbsauger sets the static
 * angebracht flag and removes the hose. The flag blocks a second pickup and is read by the start
 * button of L4_Schaltpult.
 */
package model.l4;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import levels.Levelable;

import model.Gegenstand;

public class L4_Schlauch extends Gegenstand {

    /**
     * Static, so L4_Schaltpult can read it without an instance. No code here sets it back to
     * false. writeObject and readObject keep it in the save, with the hose that l4 holds.
     */
    private static boolean angebracht = false;

    public L4_Schlauch(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L4_Schlauch", "img/leer.png", zuordnung);
        setIvtLookSrc("l4/l4schlauchIvt.png");
    }

    @Override
    public void ivtLogik() {

    }

    @Override
    public void loopLogik() {

    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand bis) {
        if(bis instanceof L4_Tank){
            // The background path acts as the step marker: the tank step needs l4bg2 from the
            // pickup, and the pump step needs the tank step's background. Using the pump first
            // does nothing.
            if(Levelable.getBg().getLookSrc().equals("l4/l4bg2.png")){
                Levelable.getBg().setLookSrc("l4/l4bgSchlauch.png");
            }
        }
        if(bis instanceof L4_Farbsauger){
            if(Levelable.getBg().getLookSrc().equals("l4/l4bgSchlauch.png")){
                Levelable.getBg().setLookSrc("l4/l4bgSchlauch2.png");
                angebracht = true;
                removeAll();
            }
        }
    }

    @Override
    public void gmeLogik() {
        // Once attached, touching no longer picks the hose up again.
        if(!angebracht && kollidiert(getPlayer())){
            removeAll();
            addInventar();
            Levelable.getBg().setLookSrc("l4/l4bg2.png");
        }
    }

    @Override
    public void update(float dt) {

    }

    public static boolean isAngebracht() {
        return angebracht;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // A static field is not part of defaultWriteObject, so it is appended after the default
        // fields.
        out.writeBoolean(angebracht);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must be read at the same position it was written, right after the default fields.
        angebracht = in.readBoolean();
    }
}
