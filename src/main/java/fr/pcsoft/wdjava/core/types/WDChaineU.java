package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Unicode string, "" at first.
 */
public class WDChaineU extends WDObjet
{
	public WDChaineU() {
		setValeur("");
	}
}
