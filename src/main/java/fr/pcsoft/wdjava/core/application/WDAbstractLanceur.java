package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity: creates the project class that getClasseProjet names and starts it here; the
 * project ends when this activity is destroyed.
 */
public abstract class WDAbstractLanceur extends Activity
{
	private WDProjet m_projet;

	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			m_projet = getClasseProjet().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		m_projet.lancer(this);
	}

	@Override
	protected void onDestroy() {
		m_projet.terminer();
		super.onDestroy();
	}
}
