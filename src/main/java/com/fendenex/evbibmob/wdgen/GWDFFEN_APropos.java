package com.fendenex.evbibmob.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fenêtre FEN_APropos: the About window. Its controls and code are not part of this project.
 */
public class GWDFFEN_APropos extends WDFenetre
{
	public GWDFFEN_APropos() {
		super("FEN_APropos");
	}
}
