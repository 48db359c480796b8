package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

public final class VersionCheck
{
	/**
	 * @return <code>true</code> when the device runs that API level or a later one.
	 */
	public static boolean isAtLeast(int niveau) {
		return Build.VERSION.SDK_INT >= niveau;
	}
}
