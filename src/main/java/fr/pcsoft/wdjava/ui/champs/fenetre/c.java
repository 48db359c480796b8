package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * A window that knows which control had the focus before the current one.
 */
public interface c
{
	String getChampPrecedent();
}
