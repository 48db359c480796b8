package com.fendenex.evbibmob.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fenêtre Fen_Bouquinrepetee: the main window, opened first. Its controls and code are not part
 * of this project.
 */
public class GWDFFen_Bouquinrepetee extends WDFenetre
{
	public GWDFFen_Bouquinrepetee() {
		super("Fen_Bouquinrepetee");
	}
}
