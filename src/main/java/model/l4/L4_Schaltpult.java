/*
 * Switch panel in level 4 that opens a close-up when the player touches it and closes it on the
 * next touch. Opening saves the background, hides the player and all listed objects, and adds six
 * colour buttons, two levers and a start button to the foreground. Each button toggles and records
 * itself in maybe in the order pressed, and each lever toggles its look. The start button checks
 * the press order against right, the lever positions and the hose flag of L4_Schlauch. If all
 * three hold it sets endSqz, otherwise it shows a message. The same part instances are reused, so
 * their state lasts across openings.
 */
package model.l4;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import levels.Levelable;

import model.Gegenstand;
import model.Interaktives;

import view.Sequenz2;

public class L4_Schaltpult extends Gegenstand {

    /**
     * spbig is true while the close-up is shown; endSqz is set only by the start button or its
     * setter.
     */
    private boolean endSqz = false, spbig = false;
    /**
     * Required press order, filled in the constructor.
     */
    private ArrayList<Gegenstand> right = new ArrayList<>();
    /**
     * The six buttons in the order they are registered for saving and added to the foreground.
     */
    private ArrayList<Gegenstand> drawfolge = new ArrayList<>();
    /**
     * Buttons currently pressed, in order of pressing; a second press takes a button out again.
     */
    private ArrayList<Gegenstand> maybe = new ArrayList<>();
    /**
     * Background path saved on opening and put back on closing.
     */
    String buBg;
    Knopf rot = new Knopf("rot", "l4/l4knopf1_1.png");
    Knopf grün = new Knopf("grün", "l4/l4knopf2_1.png");
    Knopf blau = new Knopf("blau", "l4/l4knopf3_1.png");
    Knopf rosa = new Knopf("lila", "l4/l4knopf4_1.png");
    Knopf braun = new Knopf("braun", "l4/l4knopf5_1.png");
    Knopf gelb = new Knopf("gelb", "l4/l4knopf6_1.png");
    Hebel firstH  = new Hebel("Hebel_1", "l4/l4hebel1_1.png");
    Hebel secondH = new Hebel("Hebel_2", "l4/l4hebel2_1.png");
    SK sk = new SK();

    public L4_Schaltpult(int x, int y, int w, int h, int zuordnung){
        super(x, y, w, h, "L4_Schaltpult", "img/leer.png", zuordnung);
        firstH.setHitbox(566, 288, 150, 330);
        secondH.setHitbox(718, 300, 150, 330);

        sk.setHitbox(1015, 605, 100, 100);

        rot.setHitbox(440, 456, 100, 100);
        grün.setHitbox(265, 315, 100, 100);
        blau.setHitbox(395, 310, 100, 100);
        rosa.setHitbox(390, 635,100, 100);
        braun.setHitbox(500,630,100,100);
        gelb.setHitbox(313,470,100,100);

        // Two frames per button, which changePic in Knopf.gmeLogik steps through on each press.
        rot.setImgSource(new String[]{"l4/l4knopf1_2.png", "l4/l4knopf1_1.png"});
        grün.setImgSource(new String[]{"l4/l4knopf2_2.png", "l4/l4knopf2_1.png"});
        blau.setImgSource(new String[]{"l4/l4knopf3_2.png", "l4/l4knopf3_1.png"});
        rosa.setImgSource(new String[]{"l4/l4knopf4_2.png", "l4/l4knopf4_1.png"});
        braun.setImgSource(new String[]{"l4/l4knopf5_2.png", "l4/l4knopf5_1.png"});
        gelb.setImgSource(new String[]{"l4/l4knopf6_2.png", "l4/l4knopf6_1.png"});

        drawfolge.add(rot);
        drawfolge.add(grün);
        drawfolge.add(blau);
        drawfolge.add(rosa);
        drawfolge.add(braun);
        drawfolge.add(gelb);

        for(Interaktives i:drawfolge){
            i.addExtraSave();
        }
        // Hebel und Startknopf liegen nur offen in einer Liste; so werden auch sie gespeichert und geladen.
        firstH.addExtraSave();
        secondH.addExtraSave();
        sk.addExtraSave();

        // The start button accepts only this exact order: the button named lila, then braun, rot,
        // gelb, blau and grün.
        right.add(rosa);
        right.add(braun);
        right.add(rot);
        right.add(gelb);
        right.add(blau);
        right.add(grün);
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
            // The first touch opens the close-up and the next touch closes it, alternating through
            // spbig.
            if(!spbig){
                spbig = true;

                // ersten Hintergrund speichern
                buBg = Levelable.getBg().getLookSrc();

                // Objekte abschalten
                Interaktives.getPlayer().setVisible(false);
                for(Gegenstand p:Interaktives.getObjBack()){
                    p.setVisible(false);
                }
                for(Gegenstand p:Interaktives.getObjFor()){
                    p.setVisible(false);
                }
                // neue Oberfläche einblenden
                for(Gegenstand d:drawfolge){
                    // The hide loops above run before the panel parts are added, so the parts stay
                    // visible. On closing they are removed before the show loops.
                    d.addObjFor();
                }
                secondH.addObjFor();
                firstH.addObjFor();
                sk.addObjFor();
                // The panel background replaces the level background until closing restores buBg.
                Levelable.getBg().setLookSrc("l4/l4sp.png");

            }else{
                spbig = false;

                System.out.println(buBg);

                // Hintergrund zurücksetzen und Objekte wieder anzeigen
                Levelable.getBg().setLookSrc(buBg);

                // Button, lever and maybe states persist between openings, since only the display
                // is removed.
                // removeAuto keeps them in extraSave, so they are saved while the close-up is shut.
                for(Gegenstand d:drawfolge){
                    d.removeAuto();
                }
                firstH.removeAuto();
                secondH.removeAuto();
                sk.removeAuto();
                Interaktives.getPlayer().setVisible(true);
                for(Gegenstand p:Interaktives.getObjBack()){
                    p.setVisible(true);
                }
                for(Gegenstand p:Interaktives.getObjFor()){
                    p.setVisible(true);
                }

            }
        }
    }

    @Override
    public void update(float dt) {}

    /**
     * True only after a press of the start button passed all three checks.
     */
    public boolean isEndSqz() {
        return endSqz;
    }

    public void setEndSqz(boolean endSqz) {
        this.endSqz = endSqz;
    }

    public boolean isSpBig() {
        return spbig;
    }



    /**
     * Colour button inside the close-up; pressing it flips its picture and its clicked flag and
     * updates maybe.
     */
    @SuppressWarnings("Duplicates")
    class Knopf extends Gegenstand {

        private boolean clicked;

        public Knopf(String name, String lookSrc){
            // Built with NO_LIST over the full 1920x1080 area, so it joins no list until the panel
            // adds it to the foreground.
            super(0, 0, 1920, 1080, name, lookSrc, NO_LIST);
            clicked = false;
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
            changePic();
            if(clicked){
                clicked=false;
                // Removes this button wherever it stands in maybe, and the others keep their
                // order. Example: after presses rot, blau, gelb, pressing blau again leaves rot,
                // gelb.
                maybe.remove(this);
            } else {
                clicked=true;
                maybe.add(this);
            }


        }

        @Override
        public void update(float dt) {

        }
    }

    /**
     * Lever inside the close-up; each press flips clicked and switches its look between the _1 and
     * _2 images.
     */
    @SuppressWarnings("Duplicates")
    class Hebel extends Gegenstand {

        private boolean clicked;

        public Hebel (String name, String Looksrc){
            super(0, 0, 1920, 1080, name, Looksrc,NO_LIST);
            clicked = false;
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
            if (clicked){
                clicked = false;
                // The look is chosen by comparing the current path. A look matching neither lever
                // leaves the picture unchanged, but clicked still flips.
                if (getLookSrc().equals("l4/l4hebel1_2.png")) {
                    setLookSrc("l4/l4hebel1_1.png");
                } else if (getLookSrc().equals("l4/l4hebel2_2.png")) {
                    setLookSrc("l4/l4hebel2_1.png");
                }
            } else {
                clicked = true;
                if (getLookSrc().equals("l4/l4hebel1_1.png")) {
                    setLookSrc("l4/l4hebel1_2.png");
                } else if (getLookSrc().equals("l4/l4hebel2_1.png")) {
                    setLookSrc("l4/l4hebel2_2.png");
                }
            }

        }

        @Override
        public void update(float dt) {

        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }

    /**
     * Start button that runs the three checks of the panel on each press.
     */
    @SuppressWarnings("Duplicates")
    class SK extends Gegenstand {

        private boolean clicked;

        public SK(){
            super(0, 0, 1920, 1080, "L4_Startknopf", "l4/l4start.png", NO_LIST);
            this.setWaitTime(300);
            clicked = false;
        }

        @Override
        public void ivtLogik() {

        }

        @Override
        public void loopLogik() {
          // The pressed look lasts only until the next loopLogik call, which sets the normal look
          // back.
          if(clicked) {
              this.setLookSrc("l4/l4start.png");
              clicked = false;
          }

        }

        @Override
        public void mseLogik(MouseEvent e, Gegenstand bis) {

        }

        @Override
        public void gmeLogik() {
            this.setLookSrc("l4/l4start2.png");
            clicked = true;

            /*1. Prüfen der Folge*/
            int count = 0;
            boolean sequenceOk = false, leverOk = false, hoseOk = false;
            // Size is checked first, so the loop never indexes past the end of maybe; five
            // presses, for example, fail here at once.
            if(maybe.size() == right.size()) {

                for (int i = 0; i < right.size(); i++) {

                    /*elementweiser Vergleich*/
                    if (maybe.get(i).equals(right.get(i))) {
                        count++;
                    }
                }

                // A full count means all six positions match, not just the same buttons in any
                // order.
                if (count == right.size()) {
                   sequenceOk = true;
                }
            }

            /*2. Hebel prüfen*/
            if(!firstH.isClicked() && secondH.isClicked()){
                leverOk = true;
            }


            /*3. Schlauch (Funktion: public static boolean isAngebracht() in der Klasse "L4_Schlauch" */
            if(L4_Schlauch.isAngebracht()){
                hoseOk = true;
            }

            /*Wenn alles stimmt, dann Sequenz beenden*/
            if(sequenceOk && leverOk && hoseOk){
                endSqz = true;
            }else{
                // Any failed check shows the same message, which does not say which check failed.
                Sequenz2.createMsg("msg/18.png", 6f, "nicht_richtig");
            }

        }

        @Override
        public void update(float dt) {
        }
    }
}
