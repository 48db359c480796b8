package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A window: once opened in an activity, its controls stand in a vertical layout, its title is its
 * name, and it follows which control has the focus.
 */
public class WDFenetre extends WDObjet
{
	private final String m_strNom;
	private final Map<String, WDObjet> m_mapChamps = new HashMap<>();
	private final Map<View, String> m_mapNomsVues = new HashMap<>();
	private Activity m_activite;
	private LinearLayout m_layout;
	private String m_strChampCourant;
	private String m_strChampPrecedent;

	public WDFenetre(String nom) {
		m_strNom = nom;
	}

	/**
	 * Shows the window in the activity.
	 */
	public void ouvrir(Activity activite) {
		m_activite = activite;
		m_layout = new LinearLayout(activite);
		m_layout.setOrientation(LinearLayout.VERTICAL);
		m_layout.getViewTreeObserver().addOnGlobalFocusChangeListener((ancien, nouveau) -> {
			String nom = m_mapNomsVues.get(nouveau);
			if (nom != null && !nom.equals(m_strChampCourant)) {
				m_strChampPrecedent = m_strChampCourant;
				m_strChampCourant = nom;
			}
		});
		activite.setTitle(m_strNom);
		activite.setContentView(m_layout);
	}

	public void fermer() {
		m_activite = null;
	}

	public boolean isOuverte() {
		return m_activite != null;
	}

	/**
	 * @return The activity the window is open in.
	 */
	public Activity getActivite() {
		return m_activite;
	}

	/**
	 * @throws IllegalStateException naming the window when it is not open.
	 */
	public void checkOuverture() {
		if (!isOuverte()) {
			throw new IllegalStateException("La fenêtre " + m_strNom + " n'est pas ouverte.");
		}
	}

	/**
	 * Adds a control, shown by its view, under its name.
	 */
	public void ajouterChamp(String nom, WDObjet champ, View vue) {
		m_mapChamps.put(nom, champ);
		m_mapNomsVues.put(vue, nom);
		m_layout.addView(vue);
	}

	@Override
	public WDObjet getFils(String nom) {
		return m_mapChamps.get(nom);
	}

	/**
	 * @return The name of the control that had the focus before the current one.
	 */
	public String getChampPrecedent() {
		return m_strChampPrecedent;
	}
}
