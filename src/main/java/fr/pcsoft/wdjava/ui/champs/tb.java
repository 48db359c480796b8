package fr.pcsoft.wdjava.ui.champs;

/**
 * A flag that a(boolean) sets and a() reads.
 */
public abstract class tb
{
	public abstract void a(boolean flag);

	public abstract boolean a();
}
