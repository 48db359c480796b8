package fr.pcsoft.wdjava.api;

/**
 * Persisted parameters.
 */
public class WDAPIPersist
{
	private static int ms_nModeParametre;

	/**
	 * Records the mode in which persisted parameters are kept.
	 */
	public static void initParametre(int mode) {
		ms_nModeParametre = mode;
	}
}
