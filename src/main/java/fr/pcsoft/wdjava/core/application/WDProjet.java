package fr.pcsoft.wdjava.core.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Base of a project class: holds what the project registers and runs its start and end in the
 * launcher's activity.
 */
public abstract class WDProjet
{
	private static WDProjet ms_projetCourant;
	private static Activity ms_activite;

	private int[] m_tabLangues;
	private int m_nLangueCourante;
	private int[] m_tabPaletteCouleurGabarit;
	private final List<Object> m_listeCollections = new ArrayList<>();
	private final Map<String, WDFenetre> m_mapFenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> m_mapVariablesGlobales = new LinkedHashMap<>();
	private final Map<String, Integer> m_mapFichiersAssocies = new HashMap<>();

	/**
	 * @return The project started last, or null before any start.
	 */
	public static WDProjet getProjetCourant() {
		return ms_projetCourant;
	}

	/**
	 * @return The activity the project was started in.
	 */
	public static Activity getActivite() {
		return ms_activite;
	}

	protected void setLangueProjet(int[] langues, int[] alphabets, int langueCourante, boolean langueSysteme) {
		m_tabLangues = langues;
		m_nLangueCourante = langueCourante;
	}

	protected void ajouterCollectionProcedures(Object collection) {
		m_listeCollections.add(collection);
	}

	protected void setPaletteCouleurGabarit(int[] couleurs) {
		m_tabPaletteCouleurGabarit = couleurs;
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre) {
		m_mapFenetres.put(nom, fenetre);
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable) {
		m_mapVariablesGlobales.put(nom, variable);
	}

	/**
	 * @return The global variable registered under that name, or null.
	 */
	public WDObjet getVariableGlobale(String nom) {
		return m_mapVariablesGlobales.get(nom);
	}

	/**
	 * Maps a file's design-time path to the resource that holds it.
	 */
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options) {
		m_mapFichiersAssocies.put(chemin, idRessource);
	}

	/**
	 * Message of a translated id: the project class shows those it translates; no other is shown.
	 */
	public WDObjet afficherDialogue(int idChaineTraduite, WDCallback callback, String... parametre) {
		return WDVarNonAllouee.ref;
	}

	/**
	 * Input of a translated id: the project class shows those it translates; no other is shown.
	 */
	public WDObjet afficherSaisie(int idChaineTraduite, WDObjet valeurInitiale, String... parametre) {
		return WDVarNonAllouee.ref;
	}

	protected abstract void declarerRessources();

	public abstract void trtInitProjet();

	public abstract void initCollections();

	public abstract void terminaisonCollections();

	public abstract String getNomPremiereFenetre();

	public abstract boolean isActiveThemeMaterialDesign();

	/**
	 * Start: resources, globals, collections, then the first window opens in the activity.
	 */
	void lancer(Activity activite) {
		ms_projetCourant = this;
		ms_activite = activite;
		declarerRessources();
		trtInitProjet();
		initCollections();
		m_mapFenetres.get(getNomPremiereFenetre()).ouvrir(activite);
	}

	/**
	 * End: the collections end and the open windows close.
	 */
	void terminer() {
		terminaisonCollections();
		for (WDFenetre fenetre : m_mapFenetres.values()) {
			if (fenetre.isOuverte()) {
				fenetre.fermer();
			}
		}
	}
}
