package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

public final class q
{
	/**
	 * Gives the view the focus, in touch mode too.
	 */
	public static void c(View view) {
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
}
