package fr.pcsoft.wdjava.ui.champs;

/**
 * Marks a control's interface; bouton.c extends it.
 */
public interface ad
{
}
