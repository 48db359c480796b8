package fr.pcsoft.wdjava.ui.image.drawable;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Animated image of a state: remembers whether its one-shot run has played and tells its listener
 * when it starts and when that run ends.
 */
public class AnimatedStateDrawable extends AnimationDrawable
{
	private boolean m_bPlayed;
	private AnimationListener m_listener;

	public boolean isPlayed() {
		return m_bPlayed;
	}

	public void setPlayed(boolean played) {
		m_bPlayed = played;
	}

	public AnimationListener getListener() {
		return m_listener;
	}

	public void setListener(AnimationListener listener) {
		m_listener = listener;
	}

	/**
	 * @return <code>true</code> when the system's animations are off.
	 */
	public boolean isAnimationDisabled() {
		return !ValueAnimator.areAnimatorsEnabled();
	}

	@Override
	public void start() {
		super.start();
		if (m_listener != null) {
			m_listener.onAnimationStart(this);
		}
	}

	@Override
	public void run() {
		super.run();
		// A one-shot run ends on its last frame: the listener is told while it still runs, then it
		// stops running, so that a later start plays it again.
		if (isOneShot() && getCurrent() == getFrame(getNumberOfFrames() - 1)) {
			if (m_listener != null) {
				m_listener.onAnimationEnd(this);
			}
			unscheduleSelf(this);
		}
	}
}
