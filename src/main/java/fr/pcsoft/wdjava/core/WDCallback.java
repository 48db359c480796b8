package fr.pcsoft.wdjava.core;

/**
 * Code that a caller hands to a dialog, run with the answer when the user answers.
 */
public interface WDCallback
{
	void executer(WDObjet reponse);
}
