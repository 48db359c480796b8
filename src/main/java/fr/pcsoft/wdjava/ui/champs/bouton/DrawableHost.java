/*
 * Drawable.Callback that forwards a drawable's invalidation and scheduling requests to the owning
 * button's buttonView. It does nothing while that view is null.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.drawable.Drawable;

class DrawableHost implements Drawable.Callback {

	@Override
	public void invalidateDrawable(Drawable who) {
		if(bouton.buttonView != null) {
			bouton.buttonView.invalidate();
		}
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		if(bouton.buttonView != null) {
			bouton.buttonView.scheduleDrawable(who, what, when);
		}
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		if(bouton.buttonView != null) {
			bouton.buttonView.unscheduleDrawable(who, what);
		}
	}
	
	private final WDBouton bouton;
	
	DrawableHost(WDBouton dest) {
		this.bouton = dest;
	}

}
