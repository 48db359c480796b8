/*
 * Tests the generated project end to end. Before each test the launcher activity is started, so
 * the first window is open and the globals are declared. The tests then check which windows are
 * open, what ending the project does, and the translated dialogs. For the dialogs, buttons are
 * clicked and the main looper is drained before the results are read.
 */
package com.fendenex.evbibmob.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.fendenex.evbibmob.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;

@RunWith(RobolectricTestRunner.class)
public class GWDPEvBibMobTest
{
	private ActivityController<GWDPEvBibMob.WDLanceur> lanceur;
	private GWDPEvBibMob projet;

	@Before
	public void lancer() {
		// setup runs onCreate, which calls lancer: resources, globals and collections are set up,
		// then Fen_Bouquinrepetee opens.
		lanceur = Robolectric.buildActivity(GWDPEvBibMob.WDLanceur.class).setup();
		projet = GWDPEvBibMob.getInstance();
	}

	/**
	 * Clicks the given button of the dialog shown last, then runs whatever the click left on the
	 * main looper. When it returns, the button's handler and any callback have run.
	 */
	private static AlertDialog cliquer(int bouton) {
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		dialogue.getButton(bouton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialogue;
	}

	@Test
	public void lancementOuvreLaPremiereFenetreEtDeclareLesGlobales() {
		assertEquals("Fen_Bouquinrepetee", lanceur.get().getTitle().toString());
		assertSame(projet.mWD_Fen_Bouquinrepetee, projet.getFen_Bouquinrepetee());
		assertSame(GWDPEvBibMob.vWD_VG_ExecutableNom, projet.getVariableGlobale("VG_ExecutableNom"));
		assertEquals("", projet.getVariableGlobale("VG_BaseDate").getValeur());
		assertEquals(false, projet.getVariableGlobale("VG_ImageAffiche").getValeur());
	}

	@Test
	public void fenetreFermeeDemandeeEchoueJusquaSonOuverture() {
		// Only the first window is opened at start, so FEN_APropos is still closed and its getter
		// throws with a message naming the window.
		IllegalStateException erreur = assertThrows(IllegalStateException.class, projet::getFEN_APropos);
		assertTrue(erreur.getMessage().contains("FEN_APropos"));
		projet.mWD_FEN_APropos.ouvrir(lanceur.get());
		assertSame(projet.mWD_FEN_APropos, projet.getFEN_APropos());
	}

	@Test
	public void finFermeLesFenetres() {
		// destroy calls onDestroy, which ends the project; terminer closes every open window, so
		// the first window's getter now throws.
		lanceur.destroy();
		assertThrows(IllegalStateException.class, projet::getFen_Bouquinrepetee);
	}

	@Test
	public void messageNouvelleVersionRendLeBoutonAuCallback() {
		WDObjet[] reponse = new WDObjet[1];
		// Id 0 is a message that the project class translates; the callback stores the object it
		// is handed.
		WDObjet retour = projet.afficherDialogue(0, r -> reponse[0] = r);
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialogue).getMessage().toString().startsWith("Une nouvelle version est disponible"));
		assertEquals("Télécharger", dialogue.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(R.raw.question_1154045042287365425_1_3, shadowOf(dialogue).getIconId());
		// The negative button carries the second caption. Its value, 2, goes into retour, which is
		// the very object the callback receives.
		assertEquals("Continuer sans télécharger", cliquer(DialogInterface.BUTTON_NEGATIVE).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertSame(retour, reponse[0]);
		assertEquals(2, retour.getValeur());
	}

	@Test
	public void saisieNouvelleVersionRemplitLaValeur() {
		WDChaineU valeur = new WDChaineU();
		valeur.setValeur("0.0.6.0");
		// The edit field starts with the value's text. After the positive button, the typed text
		// replaces that value and retour holds the button's value, 1.
		WDObjet retour = projet.afficherSaisie(0, valeur);
		EditText saisie = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("0.0.6.0", saisie.getText().toString());
		saisie.setText("0.0.7.0");
		cliquer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0.0.7.0", valeur.getValeur());
		assertEquals(1, retour.getValeur());
	}

	@Test
	public void dialogueAvecTitreEtParametres() {
		// %1 and %2 are replaced by the parameters in order, and the non-empty title is set. The
		// callback is null, so the click only sets the returned value.
		WDAPIDialogue.dialogue("Version %1 de %2", new String[] { "OK" }, new int[] { 1 }, 0, 1, 1, "EvBibMob", 1,
			R.raw.question_1154045042287365425_1_3, null, "0.0.7.0", "EvBibMob");
		AlertDialog dialogue = cliquer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Version 0.0.7.0 de EvBibMob", shadowOf(dialogue).getMessage().toString());
		assertEquals("EvBibMob", shadowOf(dialogue).getTitle().toString());
	}

	@Test
	public void idNonTraduitNAfficheRien() {
		// Id 1 is not translated by the project class, so both calls return the shared unallocated
		// marker and no dialog is created.
		assertSame(WDVarNonAllouee.ref, projet.afficherDialogue(1, null));
		assertSame(WDVarNonAllouee.ref, projet.afficherSaisie(1, new WDChaineU()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
