/*
 * Declares the five hooks every concrete Gegenstand must implement on top of Interaktives, and
 * keeps a second image, ivtLook, beside the base look. The image is set only through
 * setIvtLookSrc, which stores the path and loads it with the inherited loadImage, so path and
 * image stay paired.
 */
package model;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public abstract class Gegenstand extends Interaktives {
    /**
     * Transient, so serialization keeps only ivtLookSrc; calling setIvtLookSrc again reloads the
     * image.
     */
    private transient BufferedImage ivtLook = null;
    private String ivtLookSrc;

    public Gegenstand(int x, int y, int w, int h, String name, String lookSrc, int zuordnung) {
        super(x, y, w, h, name, lookSrc, zuordnung);
    }

    public Gegenstand(int x, int y, int w, int h, String name, String lookSrc) {
        super(x, y, w, h, name, lookSrc);
    }

    abstract public void ivtLogik();

    abstract public void gmeLogik();

    abstract public void loopLogik();

    abstract public void mseLogik(MouseEvent e, Gegenstand g);

    abstract public void update(float timeBetween);

    public BufferedImage getIvtLook() {
        return ivtLook;
    }

    private void setIvtLook(BufferedImage ivtLook) {
        this.ivtLook = ivtLook;
    }

    public String getIvtLookSrc() {
        return ivtLookSrc;
    }

    public void setIvtLookSrc(String ivtLookSrc) {
        this.ivtLookSrc = ivtLookSrc;
        setIvtLook(this.loadImage(ivtLookSrc));
    }
}
