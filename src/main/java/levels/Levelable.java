package levels;

import controller.Controller;

import java.io.Serializable;
import java.util.ArrayList;

import model.Gegenstand;
import model.Interaktives;
import model.Player;

import view.Background;
import view.GameView2;
import view.Sequenz2;

/**
 * Abstract base for all levels. The static fields below are shared by every level instance, so
 * changing them in one level affects every other level.
 */
public abstract class Levelable implements Serializable{

    //Globale Objekte
    public static Player player = Interaktives.getPlayer();
    /**
     * These statics are set once, when the class is first loaded; only player is set again, by
     * Save.einlesen when a save is loaded.
     */
    public static GameView2 world = Controller.getWorld();
    public static ArrayList<Gegenstand> objBack = Interaktives.getObjBack();
    public static ArrayList<Gegenstand> objFor = Interaktives.getObjFor();
    public static ArrayList<Gegenstand> inventar = Interaktives.getInventar();
    public static ArrayList<Sequenz2> sequenz = Interaktives.getSequenz();


    private static String soundSrc = "snd/snd/game.wav";
    /**
     * One background object is shared by all levels; each level constructor sets its look source
     * on it.
     */
    private static Background bg = new Background(false);

    public abstract void gmeLogik();
    public abstract void update(float t);
    public abstract void endBedingung();


    //getter und setter

    public static void setBg(Background g) {
        bg = g;
    }

    public static Background getBg() {
        return bg;
    }

    public static String getSoundSrc(){
        return soundSrc;
    }

    public static void setSoundSrc(String soundSrc) {
        Levelable.soundSrc = soundSrc;
    }
}
