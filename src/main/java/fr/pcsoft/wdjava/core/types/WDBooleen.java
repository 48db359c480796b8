package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Boolean, false at first.
 */
public class WDBooleen extends WDObjet
{
	public WDBooleen() {
		setValeur(false);
	}
}
