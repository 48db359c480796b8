package com.fendenex.evbibmob.wdgen;

/**
 * Collection de procédures ProceduresGlobales. It holds no procedure: its start code makes the
 * collection exist and its end code releases it, so a new start gets a new collection.
 */
public class GWDCPProceduresGlobales
{
	private static GWDCPProceduresGlobales ms_instance;

	/**
	 * @return Instance de la collection, created on the first call after a start or an end.
	 */
	public static GWDCPProceduresGlobales getInstance() {
		if (ms_instance == null) {
			ms_instance = new GWDCPProceduresGlobales();
		}
		return ms_instance;
	}

	/**
	 * Code d'initialisation de la collection.
	 */
	public static void init() {
		getInstance();
	}

	/**
	 * Code de terminaison de la collection.
	 */
	public static void term() {
		ms_instance = null;
	}
}
