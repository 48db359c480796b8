package fr.pcsoft.wdjava.core.version;

import android.os.Build;

/**
 * Android API levels that the runtime checks against.
 */
public final class SdkLevel
{
	public static final int JELLY_BEAN_MR2 = Build.VERSION_CODES.JELLY_BEAN_MR2;
	public static final int LOLLIPOP = Build.VERSION_CODES.LOLLIPOP;
}
