/*
 * Overrides tb's a(boolean) and a() to store and return a single flag.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.tb;

public class d extends tb
{

	/**
	 * a() returns false until a(true) is called.
	 */
	private boolean flag = false;

	@Override
	public void a(boolean flag)
	{
		this.flag = flag;
	}

	@Override
	public boolean a()
	{
		return flag;
	}
}
