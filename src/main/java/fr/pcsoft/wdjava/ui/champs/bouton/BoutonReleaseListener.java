package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.image.drawable.AnimatedStateDrawable;
import fr.pcsoft.wdjava.ui.image.drawable.AnimationListener;

/**
 * onAnimationStart ignores its drawable; onAnimationEnd resets it, then notifies the owning ButtonView.
 */
class BoutonReleaseListener implements AnimationListener
{
	final ButtonView this$1;

	BoutonReleaseListener(ButtonView buttonview)
	{
		this$1 = buttonview;
	}

	@Override
	public void onAnimationStart(AnimatedStateDrawable animatedstatedrawable)
	{
	}

	@Override
	public void onAnimationEnd(AnimatedStateDrawable animatedstatedrawable)
	{
		animatedstatedrawable.setPlayed(false);
		animatedstatedrawable.setListener(null);
		this$1.refreshState();
	}
}
