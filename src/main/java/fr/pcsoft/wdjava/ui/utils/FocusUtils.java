package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

public final class FocusUtils
{
	/**
	 * Gives the view the focus, in touch mode too.
	 */
	public static void requestFocus(View view) {
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
}
