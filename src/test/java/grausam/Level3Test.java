/*
 * Plays level 3 from a start as L3_Tuer builds it, through the throne room video, into the machine
 * room and level 4. It then checks that a later new game stores no object from levels 2 to 4.
 */
package grausam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import controller.Controller;

import levels.Levelable;
import levels.kl.l3;
import levels.kl.l4;

import main.Save;

import model.Interaktives;
import model.l2.L2_Brief;
import model.l3.L3_MR;
import model.l3.L3_TS;

import org.junit.jupiter.api.Test;

class Level3Test
{
	@Test
	void thronsaalKoenigsvideoMaschinenraum() throws Exception
	{
		// Level 3, wie es L3_Tuer baut; der Brief aus Level 2 liegt im Inventar
		Hilfe.starteLevel(() -> new L2_Brief(63, 62), l3::new);
		Hilfe.speichernUndLaden();
		L3_MR mr = Hilfe.finde(L3_MR.class);
		Hilfe.nimm(mr);
		Hilfe.ruhe();
		// Before the throne room the machine room does nothing: the game stays in GAME.
		assertEquals(Controller.GAME, Controller.getAuswahl(), "Maschinenraum noch zu");

		L3_TS ts = Hilfe.finde(L3_TS.class);
		Hilfe.nimm(ts);
		Hilfe.warte("Königsvideo", () -> "vids/king.mp4".equals(Controller.getVidPlayer().getMediaSource()) && Controller.getAuswahl() == Controller.VIDEO, 3000);
		Hilfe.warte("Hintergrund", () -> Levelable.getBg().getLookSrc().equals("l3/sqz2bg2.png"), 3000);
		// The sound changes during the king video, so this wait allows 12 s.
		Hilfe.warte("PLATSCH", () -> "snd/l3/platsch.wav".equals(ts.getAudioSrc()), 12000);
		Hilfe.warte("zurück im Spiel", () -> Controller.getAuswahl() == Controller.GAME, 5000);
		Hilfe.warte("Brief abgegeben", () -> Hilfe.finde(L2_Brief.class) == null, 3000);
		assertFalse(ts.isActive());

		Hilfe.nimm(mr);
		Hilfe.warte("Level 4", () -> Controller.getLevel() instanceof l4, 5000);

		// "neues Spiel" speichert nichts aus extraSave des alten Spiels mit (das Schaltpult legt dort ab)
		assertFalse(Interaktives.getExtraSave().isEmpty());
		Hilfe.esc();
		Hilfe.neuesSpiel();
		// Every object in the new game's save must come from outside the packages model.l2,
		// model.l3 and model.l4.
		for(Object o : Save.loadSpielstand(Save.FAST_SAVE))
			assertFalse(o.getClass().getName().matches("model\\.l[234]\\..*"), o.getClass().getName());
	}
}
