package fr.pcsoft.wdjava.core.utils;

public final class ValueUtils
{
	/**
	 * @return <code>true</code> when the value was given (is not null).
	 */
	public static boolean isDefined(Object valeur) {
		return valeur != null;
	}
}
