package fr.pcsoft.wdjava.ui.champs;

/**
 * A control that can take the focus.
 */
public interface ChampFocusable
{
	void prendreFocus();
}
