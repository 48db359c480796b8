package com.fendenex.evbibmob.wdgen;

import com.fendenex.evbibmob.R;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Project class: declares the globals, registers windows and procedures, and answers configuration
 * and platform queries.
 */
public class GWDPEvBibMob extends WDProjet
{

	/**	VG Base date*/
	public static WDObjet vWD_VG_BaseDate = WDVarNonAllouee.ref;

	/**	VG Base heure*/
	public static WDObjet vWD_VG_BaseHeure = WDVarNonAllouee.ref;

	/**	VG exécutable nom*/
	public static WDObjet vWD_VG_ExecutableNom = WDVarNonAllouee.ref;

	/**	VG exécutable date*/
	public static WDObjet vWD_VG_ExecutableDate = WDVarNonAllouee.ref;

	/**	VG exécutable heure*/
	public static WDObjet vWD_VG_ExecutableHeure = WDVarNonAllouee.ref;

	/**	VG Image affichée*/
	public static WDObjet vWD_VG_ImageAffiche = WDVarNonAllouee.ref;


	/**
	 * Holds the most recently constructed project; each new construction overwrites it.
	 */
	private static GWDPEvBibMob ms_instance;

	/**
	 * Fenêtre FEN_APropos.
	 */
	public GWDFFEN_APropos mWD_FEN_APropos = new GWDFFEN_APropos();

	/**
	 * Fenêtre Fen_Bouquinrepetee.
	 */
	public GWDFFen_Bouquinrepetee mWD_Fen_Bouquinrepetee = new GWDFFen_Bouquinrepetee();

	/**
	 * @return Instance du projet afin d'obtenir le projet courant en cours d'exécution
	 */
	public static GWDPEvBibMob getInstance() {
		// Returns null until a GWDPEvBibMob has been constructed.
		return ms_instance;
	}

	/**
	 * Constructeur du projet EvBibMob.
	 */
	public GWDPEvBibMob() {
		// ms_instance is set right after super(), so getInstance() already returns this object
		// while the language, procedures, palette and windows below are still being registered.
		super();

		// Définition des paramètres du projet
		ms_instance = this;
		setLangueProjet( new int[]{ 1 }, new int[]{ 0 }, 1, false );
		// initCollections and terminaisonCollections call init and term on this same procedure
		// collection.
		ajouterCollectionProcedures( GWDCPProceduresGlobales.getInstance() );
		// Eleven template colours, given as integers in this order.
		setPaletteCouleurGabarit(new int[] {
			3754721,
			2531578,
			7191649,
			8759296,
			13806676,
			13206059,
			11099384,
			12084626,
			12012126,
			6639172,
			10855829
		});

		// Ajout des fenêtres de l'analyse
		ajouterFenetre("FEN_APropos", mWD_FEN_APropos);
		// Both window objects are created once with the project and registered under these names.
		ajouterFenetre("Fen_Bouquinrepetee", mWD_Fen_Bouquinrepetee);
	}

	/**
	 * Obtenir la fenêtre: FEN_APropos.
	 *
	 * @return
	 *		Instance de la fenêtre.
	 */
	public GWDFFEN_APropos getFEN_APropos()
	{
		// checkOuverture runs before the instance is handed out; the same field instance is always
		// returned.
		mWD_FEN_APropos.checkOuverture();
		return mWD_FEN_APropos;
	}

	/**
	 * Obtenir la fenêtre: Fen_Bouquinrepetee.
	 *
	 * @return
	 *		Instance de la fenêtre.
	 */
	public GWDFFen_Bouquinrepetee getFen_Bouquinrepetee()
	{
		// Same pattern as getFEN_APropos: check first, then return the single field instance.
		mWD_Fen_Bouquinrepetee.checkOuverture();
		return mWD_Fen_Bouquinrepetee;
	}

	/**
	 *	Initialisation des variables globales du projet.
	 */
	public void trtInitProjet()
	{
		// Variable globale : VG Base date
		vWD_VG_BaseDate = new WDChaineU();
		// Each run of trtInitProjet replaces the static field with a new object, so references
		// read from these fields earlier keep pointing to the previous object.
		super.ajouterVariableGlobale( "VG_BaseDate", vWD_VG_BaseDate );

		// Variable globale : VG Base heure
		vWD_VG_BaseHeure = new WDChaineU();
		super.ajouterVariableGlobale( "VG_BaseHeure", vWD_VG_BaseHeure );

		// Variable globale : VG exécutable nom
		vWD_VG_ExecutableNom = new WDChaineU();
		super.ajouterVariableGlobale( "VG_ExecutableNom", vWD_VG_ExecutableNom );

		// Variable globale : VG exécutable date
		vWD_VG_ExecutableDate = new WDChaineU();
		super.ajouterVariableGlobale( "VG_ExecutableDate", vWD_VG_ExecutableDate );

		// Variable globale : VG exécutable heure
		vWD_VG_ExecutableHeure = new WDChaineU();
		super.ajouterVariableGlobale( "VG_ExecutableHeure", vWD_VG_ExecutableHeure );

		// Variable globale : VG Image affichée
		vWD_VG_ImageAffiche = new WDBooleen();
		// VG_ImageAffiche is the only boolean global; the other five are Unicode strings.
		super.ajouterVariableGlobale( "VG_ImageAffiche", vWD_VG_ImageAffiche );

		// Initialisation des paramètres
		WDAPIPersist.initParametre( 3 );

	}

	/**
	 * Accès à une information provenant de la plate-forme.
	 *
	 * @param plateforme Information demandée (voir {@link EWDInfoPlateforme} pour la liste des informations).
	 * @return  int : Valeur de l'information demandée, 0 pour une information non gérée.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme plateforme)
	{
		// Any information not listed below keeps this 0.
		int retour = 0;

		// The values are fixed numbers and do not depend on the device the application runs on.
		switch (plateforme) {

			case LARGEUR_ECRAN : { // Largeur de l'écran
				retour = 360;
				break;
			}

			case HAUTEUR_ECRAN : { // Hauteur de l'écran
				retour = 650;
				break;
			}

			case DPI_ECRAN : { // Résolution de l'écran
				retour = 160;
				break;
			}

			case HAUTEUR_BARRE_TITRE : { // Hauteur de la barre de titre
				retour = 25;				 // --> Retourner 0 si la barre n'est pas active
				break;
			}

			case HAUTEUR_ACTION_BAR : { // Hauteur de la barre d'action
				retour = 56;             // --> Retourner 0 si la barre n'est pas active
				break;
			}

			case HAUTEUR_BARRE_BAS : { // Hauteur de la barre du bas
				retour = 0;             // --> Retourner 0 si la barre n'est pas active
				break;
			}

			case HAUTEUR_BARRE_SYSTEME : { // Hauteur de la barre système
				retour = 25;				// --> Retourner 0 si la barre n'est pas active
				break;
			}

		}
		return retour;
	}


	/**
	 * Lanceur associé au projet.
	 *
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		/**
		 * Tells the launcher which project class to create; it must name this class.
		 */
		public java.lang.Class<? extends fr.pcsoft.wdjava.core.application.WDProjet> getClasseProjet() {
			return GWDPEvBibMob.class;
		}
	};


	public String getPackageRacine(){
		// Must stay equal to the package of the imported R class, com.fendenex.evbibmob, or
		// resource lookups under this root will not line up.
		return "com.fendenex.evbibmob";
	}

	/**
	 * Retourne le nom du projet (affiché dans le navigateur).
	 */
	public String getNomProjet() {
		return "EvBibMob";
	}

	/**
	 * Retourne le nom de la première fenêtre du projet, ouverte au lancement.
	 */
	public String getNomPremiereFenetre() {
		return "Fen_Bouquinrepetee";
	}

	/**
	 * Retourne le nom de la configuration de déploiement.
	 */
	public String getNomConfiguration() {
		return "Application Android" ;
	}

	public String getVersionApplication() {
		return "0.0.6.0" ;
	}

	/**
	 * Retourne le nom de la société (AWP).
	 */
	public String getNomSociete() {
		return "" ;
	}

	/**
	 * Retourne le nom de l'analyse.
	 */
	public String getNomAnalyse() {
		return "evbibmob";
	}

	/**
	 * Retourne le nom de l'apk.
	 */
	public String getNomAPK() {
		return "EvBibMob";
	}

	/**
	 * Retourne le nom du fichier WDM cible pour la génération.
	 */
	public String getFichierWDM() {
		// null means no target WDM file is named.
		return (null);
	}

	/**
	 * Retourne le mot de passe pour l'accès à l'analyse.
	 */
	public String getMotDePasseAnalyse() {
		return "";
	}

	/**
	 * Retourne si le domaine mémoire A.N.S.I. est activé.<br>
	 * Si le domaine mémoire est A.N.S.I, les chaines de caractères ne sont plus
	 * codées en Unicode mais en A.N.S.I.
	 *
	 * @return <code>true</code> si le domaine mémoire A.N.S.I est activé.
	 */
	public boolean isModeAnsi() {
		return false;
	}

	/**
	 * Retourne si les fichiers de données doivent être créés automatiquement lors de leur
	 * première utilisation.
	 */
	public boolean isCreationAutoFichierDonnees() {
		return true;
	}

	/**
	 * Retourne si le gabarit utilisé par cette application est de type Material Design.
	 */
	public boolean isActiveThemeMaterialDesign() {
		return true;
	}

	/**
	 * Ajoute les fichiers associés à l'application.
	 */
	protected void declarerRessources() {
		// The first argument is the design-time file path; entries with a "?" suffix map to
		// selector drawables, and NP digits in the suffix reappear in the resource name, for
		// example "?E5_3NP_8_8_8_8" with "np3_8_8_8_8_selector".
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_ROLLOVER.PNG",R.drawable.material_design_blue_rollover_13,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.material_design_blue_edt_12_np3_8_8_8_8_selector,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BREAK_PICT.PNG?E2_4O",R.drawable.material_design_blue_break_pict_11_selector,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BREAK.PNG",R.drawable.material_design_blue_break_10,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\CHERCHE4.ICO",R.drawable.cherche4_9,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\RECHERCHE.PNG?E5",R.drawable.recherche_8_selector,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_CANCEL_16_5.PNG",R.drawable.material_design_blue_pict_cancel_16_5_7,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_CBOX.PNG?E12_8O",R.drawable.material_design_blue_cbox_6_selector,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_STD.PNG?E5_3NP_10_10_10_10",R.drawable.material_design_blue_btn_std_5_np3_10_10_10_10_selector,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\EVBIBMOB\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_CANCEL.PNG?E5_3NP_8_8_8_8",R.drawable.material_design_blue_btn_cancel_4_np3_8_8_8_8_selector,"");
	}

	/**
	 * Retourne l'icône de l'application.
	 */
	public int getIdIconeApplication() {
		// Drawable used as the application icon.
		return R.drawable.i_c_o_n_e________2;
	}

	/**
	 * Retourne le nom de l'application.
	 */
	public int getIdNomApplication() {
		// String resource used as the application name.
		return R.string.app_name;
	}

	public boolean isModeGestionFichierMultiUtilisateur() {
		return true;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public boolean isAffectationTableauParCopie() {
		return true;
	}

	/**
	 * HTTPS certificate errors are not ignored.
	 */
	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	public boolean isAssistanceAutoHFActive() {
		return true;
	}

	public String getAdresseEmail() {
		return "contact@editeur.example";
	}

	public WDObjet afficherDialogue(int idChaineTraduite, WDCallback callback, String... parametre) {
		WDObjet retour;
		switch (idChaineTraduite) {
			// Only id 0 is handled here; every other id goes to the parent implementation.
			case 0 : {
				// Une nouvelle version est disponible, vous pouvez la télécharger sur: «\r\n»
				// Vous devez au préalable fermer l'application.«\r\n»
				// Attention - Ce message n’apparaît qu'une fois par version.«\r\n»
				// Si vous ne faites pas la mise à jour vous n'aurez pas de rappel.
				retour = WDAPIDialogue.dialogue("Une nouvelle version est disponible, vous pouvez la télécharger sur:\r\nhttps://telechargement.editeur.example/evbibmob/\r\nVous devez au préalable fermer l'application.\r\nAttention - Ce message n’apparaît qu'une fois par version.\r\nSi vous ne faites pas la mise à jour vous n'aurez pas de rappel.",
					new String[] {	"Télécharger",
									"Continuer sans télécharger"},
					new int []{ 1, 2 }, 0, 1, 1, "", 1, R.raw.question_1154045042287365425_1_3, callback, parametre);
				break;
			}
			default : {
				retour = super.afficherDialogue(idChaineTraduite, callback, parametre);
			}
		}
		return retour;
	}

	public WDObjet afficherSaisie(int idChaineTraduite, WDObjet valeurInitiale, String... parametre) {
		WDObjet retour;
		switch (idChaineTraduite) {
			case 0 : {
				// Reuses the text, buttons and image of dialogue id 0 above, so change both
				// together.
				retour = WDAPIDialogue.saisie("Une nouvelle version est disponible, vous pouvez la télécharger sur:\r\nhttps://telechargement.editeur.example/evbibmob/\r\nVous devez au préalable fermer l'application.\r\nAttention - Ce message n’apparaît qu'une fois par version.\r\nSi vous ne faites pas la mise à jour vous n'aurez pas de rappel.",
					new String[] {	"Télécharger",
									"Continuer sans télécharger"},
					new int []{ 1, 2 }, 0, 1, 1, "", 1, R.raw.question_1154045042287365425_1_3, valeurInitiale, parametre);
				break;
			}
			default : {
				retour = super.afficherSaisie(idChaineTraduite, valeurInitiale, parametre);
			}
		}
		return retour;
	}

	/**
	 * Initialiser les collections globales du projet
	 */
	public void initCollections() {
		GWDCPProceduresGlobales.init();
	}

	/**
	 * Terminer les collections globales du projet
	 */
	public void terminaisonCollections() {
		GWDCPProceduresGlobales.term();
	}


}
