/*
 * Button interface extending ad, adding an on/off query and an int delay setter.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ad;

public abstract interface c extends ad
{

	public abstract boolean isOnOff();
	public abstract void setDelai(int i);
}
