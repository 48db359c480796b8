/*
 * Listener for an animated icon drawable: when its animation ends it replays it through
 * ButtonView.startAnimation. The start event does nothing.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.image.drawable.AnimatedStateDrawable;
import fr.pcsoft.wdjava.ui.image.drawable.AnimationListener;

class AnimationCallback implements AnimationListener {
	@Override
	public void onAnimationEnd(AnimatedStateDrawable e) {
		wdView.startAnimation(e);
	}

	@Override
	public void onAnimationStart(AnimatedStateDrawable e) {

	}
	
	AnimationCallback(ButtonView view) {
		this.wdView = view;
	}
	
	private final ButtonView wdView;
}
