package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Dialogs over the started activity: a message with one button per caption, and the same message
 * with an edit field.
 */
public class WDAPIDialogue
{
	private static final int[] BOUTONS = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };

	/**
	 * Shows the message; the returned object gets the value of the button pressed and hands it to
	 * the callback.
	 */
	public static WDObjet dialogue(String message, String[] libelles, int[] valeurs, int n1, int n2, int n3, String titre, int n4, int idImage, WDCallback callback, String... parametres) {
		return afficher(message, libelles, valeurs, titre, idImage, null, callback, parametres);
	}

	/**
	 * Shows the message with an edit field holding the initial value; on a button, the typed text
	 * goes into that value and the returned object gets the button's value.
	 */
	public static WDObjet saisie(String message, String[] libelles, int[] valeurs, int n1, int n2, int n3, String titre, int n4, int idImage, WDObjet valeur, String... parametres) {
		return afficher(message, libelles, valeurs, titre, idImage, valeur, null, parametres);
	}

	private static WDObjet afficher(String message, String[] libelles, int[] valeurs, String titre, int idImage, final WDObjet valeur, final WDCallback callback, String[] parametres) {
		Activity activite = WDProjet.getActivite();
		for (int i = 0; i < parametres.length; i++) {
			message = message.replace("%" + (i + 1), parametres[i]);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activite).setMessage(message).setIcon(idImage);
		if (!titre.equals("")) {
			builder.setTitle(titre);
		}
		final EditText saisie = (valeur != null) ? new EditText(activite) : null;
		if (saisie != null) {
			saisie.setText(valeur.toString());
			builder.setView(saisie);
		}
		AlertDialog dialogue = builder.create();
		final WDObjet retour = new WDObjet();
		for (int i = 0; i < libelles.length; i++) {
			final int valeurBouton = valeurs[i];
			dialogue.setButton(BOUTONS[i], libelles[i], (d, which) -> {
				if (saisie != null) {
					valeur.setValeur(saisie.getText().toString());
				}
				retour.setValeur(valeurBouton);
				if (callback != null) {
					callback.executer(retour);
				}
			});
		}
		dialogue.show();
		return retour;
	}
}
