/*
 * Reacts to the end of an animated state image's one-shot run, which AnimatedStateDrawable.run
 * reports on its last frame before it unschedules itself.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.image.drawable.AnimatedStateDrawable;
import fr.pcsoft.wdjava.ui.image.drawable.AnimationListener;

/**
 * onAnimationStart ignores its drawable; onAnimationEnd resets it, then notifies the owning ButtonView.
 */
class BoutonReleaseListener implements AnimationListener
{
	final ButtonView buttonView;

	BoutonReleaseListener(ButtonView view)
	{
		buttonView = view;
	}

	@Override
	public void onAnimationStart(AnimatedStateDrawable drawable)
	{
	}

	@Override
	public void onAnimationEnd(AnimatedStateDrawable drawable)
	{
		drawable.setPlayed(false);
		// Once detached, the drawable reports no later run until a listener is set again.
		drawable.setListener(null);
		buttonView.refreshState();
	}
}
