package fr.pcsoft.wdjava.core;

/**
 * Base of every value, window and control: holds a value.
 */
public class WDObjet
{
	private Object m_valeur;

	public Object getValeur() {
		return m_valeur;
	}

	public void setValeur(Object valeur) {
		m_valeur = valeur;
	}

	/**
	 * @return <code>true</code> for a control.
	 */
	public boolean isChamp() {
		return false;
	}

	/**
	 * @return The child of that name; a plain value has none.
	 */
	public WDObjet getFils(String nom) {
		return null;
	}

	@Override
	public String toString() {
		return String.valueOf(m_valeur);
	}
}
