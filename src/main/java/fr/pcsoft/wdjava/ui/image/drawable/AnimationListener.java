package fr.pcsoft.wdjava.ui.image.drawable;

/**
 * Told when an animated image starts, and when its one-shot run ends.
 */
public interface AnimationListener
{
	void onAnimationStart(AnimatedStateDrawable drawable);

	void onAnimationEnd(AnimatedStateDrawable drawable);
}
