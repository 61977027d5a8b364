/*
 * Level 4 object with an empty image and no behaviour of its own; L4_Schlauch checks for it as the
 * target that attaches the hose.
 */
package model.l4;

import java.awt.event.MouseEvent;

import model.Gegenstand;

public class L4_Farbsauger extends Gegenstand {
    public L4_Farbsauger(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L4_Farbsauger", "img/leer.png", zuordnung);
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

    }

    @Override
    public void update(float dt) {

    }
}
