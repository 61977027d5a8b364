package model;

import controller.Controller;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Stores areas as ratios of DEFAULTSIZE to pixel, not as pixels. Every int getter converts them
 * back with the current window size, so the area scales with the screen.
 */
public class Hitbox implements Serializable {
    private float x, y, w, h;

    public Hitbox(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /**
     * Takes pixels measured against DEFAULTSIZE; the float constructor takes already converted
     * ratios.
     */
    public Hitbox(int x, int y, int w, int h) {
        this.x = intToFloatX_Axe(x);
        this.y = intToFloatY_Axe(y);
        this.w = intToFloatX_Axe(w);
        this.h = intToFloatY_Axe(h);
    }

    /**
     * Das eigene Bild wird auf Int umgesetzt
     *
     * @param x
     * @param y
     * @return true, wann x/y innerhalb des eigenen Bild liegt
     */
    public boolean contains(int x, int y) {
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        if (r.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Das eigene Bild wird auf Int umgesetzt
     *
     * @param x
     * @param y
     * @return true, wann x/y innerhalb des eigenen Bild liegt
     */
    public boolean contains(double x, double y) {
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        if (r.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hier wird alles auf int umgesetzt, da die Screensize anders sein könnte
     *
     * @param x
     * @param y
     * @param w
     * @param h
     * @return true, wann das das eigene Bild x,y,w,h enthällt
     */
    public boolean contains(int x, int y, int w, int h) {
        // True only if the whole given rectangle lies inside this one.
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        if (r.contains(x, y, w, h)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Das eigene Objekt wird auf ein Rechteck mit int umgewandelt
     *
     * @param rn
     * @return true, wann sich das übergebene Rechteck mit dem eigenen Bereich überschneidet
     */
    public boolean kollidiert(Rectangle rn) {
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        return r.intersects(rn);
    }

    /**
     * Das eigene Objekt wird auf ein Rechteck mit int umgewandelt
     *
     * @param h das andere Objekt
     * @return true, wann sich das übergebene Objekt mit dem eigenen Bereich überschneidet
     */
    public boolean kollidiert(Hitbox h) {
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        return r.intersects(new Rectangle(h.getX_int(), h.getY_int(), h.getW_int(), h.getH_int()));
    }

    /**
     * Das eigene Objekt wird auf ein Rechteck mit int umgewandelt
     *
     * @param i
     * @return true, wann sich das eigene Rechteck mit dem anderen Bereich überschneidet
     */
    public boolean kollidiert(Interaktives i) {
        // Without a hitbox, the object's own bounds are used.
        if (i.getHitbox() != null) {
            return this.kollidiert(i.getHitbox());
        } else {
            return this.kollidiert(new Rectangle(i.getXf(), i.getYf(), i.getWf(), i.getHf()));
        }
    }

    /**
     * Hier wird das Objekt als Rechteck gesehen und dann verglichen
     *
     * @param obj
     * @return true, wenn obj ein Rechteck mit denselben int-Werten ist
     */
    public boolean equals(Object obj) {
        // Only a Rectangle with the same pixel values is equal; another Hitbox never is, since
        // Rectangle.equals does not accept it.
        Rectangle r = new Rectangle(getX_int(), getY_int(), getW_int(), getH_int());

        return r.equals(obj);
    }

    /**
     * Example: with a default width of 1000, pixel 250 is stored as 4.0, and a window 2000 wide
     * reads it back as 500. Pixel 0 gives Infinity, which reads back as 0.
     */
    public static float intToFloatX_Axe(int x) {
        return ((float) Controller.DEFAULTSIZE.width) / x;
    }

    public static float intToFloatY_Axe(int y) {
        return ((float) Controller.DEFAULTSIZE.height) / y;
    }

    /**
     * Uses the window size at call time, so results change after a resize; the cast truncates
     * toward zero.
     */
    public static int floatToIntX_Axe(float x) {
        return (int) (Controller.getWidth() / x);
    }

    public static int floatToIntY_Axe(float y) {
        return (int) (Controller.getHeigth() / y);
    }

    public float getX_float() {
        return x;
    }

    public void setX_float(float x) {
        this.x = x;
    }

    public float getY_float() {
        return y;
    }

    public void setY_float(float y) {
        this.y = y;
    }

    public float getW_float() {
        return w;
    }

    public void setW_float(float w) {
        this.w = w;
    }

    public float getH_float() {
        return h;
    }

    public void setH_float(float h) {
        this.h = h;
    }

    public int getX_int() {
        return floatToIntX_Axe(x);
    }

    public void setX_int(int x) {
        this.x = intToFloatX_Axe(x);
    }

    public int getY_int() {
        return floatToIntY_Axe(y);
    }

    public void setY_int(int y) {
        this.y = intToFloatY_Axe(y);
    }

    public int getW_int() {
        return floatToIntX_Axe(w);
    }

    public void setW_int(int w) {
        this.w = intToFloatX_Axe(w);
    }

    public int getH_int() {
        return floatToIntY_Axe(h);
    }

    public void setH_int(int h) {
        this.h = intToFloatY_Axe(h);
    }
}
