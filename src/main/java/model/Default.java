/*
 * Makes a concrete Gegenstand whose five hooks each run a Swing AbstractAction set through the
 * matching setter, so behaviour is plugged in from outside rather than by subclassing. A hook
 * whose action is null does nothing. Each run gets a new ActionEvent with this object as source,
 * id 0 and the hook's name as command string.
 */
package model;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

public class Default extends Gegenstand {
    private AbstractAction ivt, gme, loop, mse, upd;

    public Default(int x, int y, int w, int h, String name, String lookSrc, int zuordnung) {
        super(x, y, w, h, name, lookSrc, zuordnung);
    }

    /**
     * Zero-sized placeholder named "Default" with the img/leer.png look and NO_LIST as zuordnung;
     * all actions start null, so every hook stays a no-op until a setter is called.
     */
    public Default() {
        super(0, 0, 0, 0, "Default", "img/leer.png", NO_LIST);
    }

    @Override
    public void ivtLogik() {
        if (ivt != null) {
            ivt.actionPerformed(new ActionEvent(this, 0, "ivtLogik"));
        }
    }

    @Override
    public void gmeLogik() {
        if (gme != null) {
            gme.actionPerformed(new ActionEvent(this, 0, "gmeLogik"));
        }
    }

    @Override
    public void loopLogik() {
        if (loop != null) {
            loop.actionPerformed(new ActionEvent(this, 0, "loopLogik"));
        }
    }

    @Override
    public void mseLogik(MouseEvent e, Gegenstand g) {
        if (mse != null) {
            mse.actionPerformed(new ActionEvent(this, 0, "mseLogik"));
        }
    }

    @Override
    public void update(float timeBetween) {
        if (upd != null) {
            upd.actionPerformed(new ActionEvent(this, 0, "update"));
        }
    }

    public AbstractAction getIvt() {
        return ivt;
    }

    public void setIvt(AbstractAction ivt) {
        this.ivt = ivt;
    }

    public AbstractAction getGme() {
        return gme;
    }

    public void setGme(AbstractAction gme) {
        this.gme = gme;
    }

    public AbstractAction getLoop() {
        return loop;
    }

    public void setLoop(AbstractAction loop) {
        this.loop = loop;
    }

    public AbstractAction getMse() {
        return mse;
    }

    public void setMse(AbstractAction mse) {
        this.mse = mse;
    }

    public AbstractAction getUpd() {
        return upd;
    }

    public void setUpd(AbstractAction upd) {
        this.upd = upd;
    }
}
