/*
 * Android Button that draws a WDBouton. It wraps the standard drawing with the owner's pressed,
 * hover or normal frame and clip path. It places the icon by alignment flags and shifts the
 * caption to make room. It also drives one-shot icon animations as the view state changes.
 * drawableStateChanged chooses between starting an animation and refreshState. refreshState pushes
 * the drawable state into the icon and invalidates only when needed. Most shared state, such as
 * the frames, the icon, lastInternalState and pressedDown, lives in the owner.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import fr.pcsoft.wdjava.core.version.SdkLevel;
import fr.pcsoft.wdjava.core.utils.VersionCheck;
import fr.pcsoft.wdjava.core.utils.ValueUtils;
import fr.pcsoft.wdjava.graphics.layer.HardwareLayerManager;
import fr.pcsoft.wdjava.ui.cadre.FrameDrawable;
import fr.pcsoft.wdjava.ui.image.StateFlags;
import fr.pcsoft.wdjava.ui.image.drawable.AnimatedStateDrawable;
import fr.pcsoft.wdjava.ui.utils.TouchUtils;

class ButtonView extends Button {
	/**
	 * Does nothing once the owner is released. For an animated icon, only a change of the owner's
	 * internal state triggers work. lastInternalState is updated first, so repeated calls with the
	 * same state do nothing, not even refreshState.
	 */
	@Override
	protected void drawableStateChanged() {
		if(wdBouton.isReleased()) {
			return;
		}

		// The background's current child is read before super updates the state, so a switch to
		// another child can be detected.
		if (VersionCheck.isAtLeast(SdkLevel.LOLLIPOP)) {
			Drawable d = wdBouton.buttonView.getBackground();
			Drawable selected = null;
			if (d instanceof StateListDrawable) {
				selected = d.getCurrent();
			}
			super.drawableStateChanged();
			// Si le drawable courant a changé et qu'il est animé : on relance l'animation
			if (selected != null) {
				Drawable current = d.getCurrent();
				if (selected != current && current instanceof AnimationDrawable) {
					((AnimationDrawable) current).start();
				}
			}
		}
		else {
			super.drawableStateChanged();
		}

		if (wdBouton.iconDrawable != null) {
			// Animation
			Drawable tmpDrawable = null;
			// A StateListDrawable icon is examined through the child picked for the present state.
			if (wdBouton.iconDrawable instanceof StateListDrawable) {
				tmpDrawable = wdBouton.iconDrawable.getCurrent();
			}
			else {
				tmpDrawable = wdBouton.iconDrawable;
			}
			if (tmpDrawable instanceof AnimatedStateDrawable) {
				int etatActuel = wdBouton.calculerEtatInterne(wdBouton._getEtat());
				if(etatActuel != wdBouton.lastInternalState) {
					wdBouton.lastInternalState = etatActuel;
					AnimatedStateDrawable tmp = (AnimatedStateDrawable) tmpDrawable;
					// Non-one-shot animations, disabled animations and internal state 3 are
					// stopped and detached, and the icon then simply follows the view state.
					if (tmp.isAnimationDisabled() || !tmp.isOneShot() || etatActuel == 3) {
						tmp.setListener(null);
						tmp.stop();
						refreshState();
					}
					else {
						// A running one-shot animation is not interrupted. If it was never marked
						// played, an AnimationCallback is attached so startAnimation runs when it
						// ends.
						if (tmp.isRunning()) {
							if (!tmp.isPlayed() && tmp.getListener() == null) {
								tmp.setListener(new AnimationCallback(this));
							}
						} else {
							if (!tmp.isPlayed()) {
								startAnimation(tmp);
							}
							else {
								refreshState();
							}
						}
					}
				}
			}
			else {
				refreshState();
			}
		}
		else {
			refreshState();
		}
	}
	
	/**
	 * Applies the drawable state to the icon. An animated current icon is restarted with its
	 * played flag cleared and no listener, and lastInternalState is resynced. needInvalidate is
	 * then dropped, because the running animation invalidates through its own callback.
	 */
	void refreshState() {
		boolean needInvalidate = false;
		if(wdBouton.iconDrawable != null) {
			int[] drawableState = getDrawableState();
			needInvalidate = wdBouton.iconDrawable.setState(drawableState);
			Drawable tmpDrawable = null;
			if (wdBouton.iconDrawable instanceof StateListDrawable) {
            	tmpDrawable = wdBouton.iconDrawable.getCurrent();
			}
			else {
				tmpDrawable = wdBouton.iconDrawable;
			}
			if(tmpDrawable instanceof AnimationDrawable) {
				int etatActuel = wdBouton.calculerEtatInterne(wdBouton._getEtat());
				wdBouton.lastInternalState = etatActuel;
				AnimatedStateDrawable tmp = (AnimatedStateDrawable) tmpDrawable;
				tmp.setPlayed(false);
				tmp.setListener(null);
				tmp.start();
				needInvalidate = false;
			}
		}
		
		// Invalidation is skipped unless the icon reported a change, or there is no background
		// while a pressed or hover frame exists. draw() picks those frames from the pressed and
		// hover state.
		if ((getBackground() != null || (wdBouton.pressedFrame == null && wdBouton.hoverFrame == null)) && !needInvalidate) {
			return;
		}
		
		if(wdBouton.buttonView != null) {
			wdBouton.buttonView.invalidate();
		}
	}
	
	/**
	 * The icon is translated inside the compound paddings. restore runs in finally so the
	 * translation never reaches the caption drawn afterwards. Value 4 matches no case label, so an
	 * untitled button takes the centred default branch.
	 */
	private void drawWithAlignment(Canvas canvas, Drawable toDraw, int align) {
		int paddingLeft = getCompoundPaddingLeft();
		int paddingTop = getCompoundPaddingTop();
		int paddingRight = getCompoundPaddingRight();
		int paddingBottom = getCompoundPaddingBottom();
		
		int x = getScrollX();
		int y = getScrollY();
		int height = getBottom() - getTop();
		int vspace = height - paddingBottom - paddingTop;
		int width = getRight() - getLeft() - paddingRight - paddingLeft;
		
		// Si le bouton n'affiche pas de titre : on affiche le drawable centré
		boolean untitled = !(wdBouton.showTitle && !wdBouton.caption.equals(""));
		if(untitled) {
			align = 4;
		}

		canvas.save();
		
		try {
			switch (align) {
				default:
					// Centres icon plus caption as one group. For example, content width 200,
					// caption 80, icon 24 and gap 8 give a 112-wide group, so the icon starts 44
					// px in.
					if(wdBouton.iconBesideText) {
						int iconW = 0;
						if(untitled) {
							iconW = toDraw.getBounds().width();
						}
						else {
							iconW = (int) Math.ceil(getPaint().measureText(getText().toString()));
							iconW += WDBouton.iconTextGap + toDraw.getBounds().width();
						}
						int delta = width - iconW;
						canvas.translate(x + paddingLeft + (delta / 2), y + paddingTop + (vspace - toDraw.getBounds().height()) / 2);
					}
					else {
						canvas.translate(x + paddingLeft + (width - toDraw.getBounds().width()) / 2, y + paddingTop + (vspace - toDraw.getBounds().height()) / 2);
					}
					break;
				case Gravity.LEFT:
					canvas.translate(x + getPaddingLeft(), y + paddingTop +	(vspace - toDraw.getBounds().height()) / 2);
					break;
				case Gravity.RIGHT:
					canvas.translate(x + getRight() - getLeft() - getPaddingRight() - toDraw.getBounds().width(), y + paddingTop	+ (vspace - toDraw.getBounds().height()) / 2);
					break;
				case 1:
					canvas.translate(x + paddingLeft + (width - toDraw.getBounds().width()) / 2, y + getPaddingTop());
					break;
				case 7:
					// The icon sits at the bottom. With caption lines it is instead centred in the
					// space below the last line plus iconBottomMargin, but never lower than the
					// bottom position.
					int offset = height - getPaddingBottom() - toDraw.getBounds().height();
					// Si le titre est affiché, l'icône est placée sous le titre
					Layout text = getLayout();
					int text_lines = (text != null) ? text.getLineCount() : 0;
					if (text_lines > 0) {
						int lineBottom = text.getLineBottom(text_lines - 1) + getPaddingTop();
						lineBottom += WDBouton.iconBottomMargin;
						int yOffset = getCompoundPaddingTop() + lineBottom + ((vspace - lineBottom - toDraw.getBounds().height()) / 2);
						offset = (yOffset < offset) ? yOffset : offset;
					}
					canvas.translate(x + paddingLeft + (width - toDraw.getBounds().width()) / 2, y + offset);
					break;
			}
			toDraw.draw(canvas);
		}
		finally {
			canvas.restore();
		}
	}
	
	/**
	 * inKeyUp is true only while super.onKeyUp runs, so code it triggers can see a key release
	 * caused it. finally clears the flag even if that call throws.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		wdBouton.inKeyUp = true;
		try {
			return super.onKeyUp(keyCode, event);
		}
		finally {
			wdBouton.inKeyUp = false;
		}
	}
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// While pressedDown is kept and the button is enabled, the full pressed state set is
		// reported whatever the real touch state. Button's constructor asks for the state before
		// wdBouton is assigned.
		if(wdBouton != null && wdBouton.keepPressedState && wdBouton.pressedDown && isEnabled()) {
			return Button.PRESSED_ENABLED_FOCUSED_SELECTED_WINDOW_FOCUSED_STATE_SET;
		}
		return super.onCreateDrawableState(extraSpace);
	}
	
	/**
	 * The icon is drawn first, then the caption is drawn through super, shifted horizontally away
	 * from the icon.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if(wdBouton.iconDrawable != null) {
			int alignment = StateFlags.extract(wdBouton.imageFlags, 16);
			drawWithAlignment(canvas,wdBouton.iconDrawable,alignment);
			int textOffset = 0;
			if(alignment == Gravity.LEFT || alignment == Gravity.RIGHT) {
				// Centred text moves half the icon width away from the icon; a 24-px icon on the
				// right gives -12. Text aligned to the icon's side moves by the icon width plus 3.
				if ((wdBouton.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
					textOffset = (wdBouton.iconDrawable.getBounds().width() / 2) * ((alignment == Gravity.RIGHT)?-1:1) ;
				} else if(((wdBouton.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) && alignment == Gravity.LEFT) {
					textOffset = wdBouton.iconDrawable.getBounds().width() + 3;
				} else if(((wdBouton.buttonView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) && alignment == Gravity.RIGHT) {
					textOffset = -(wdBouton.iconDrawable.getBounds().width() + 3);
				}
			}
			else if(wdBouton.iconBesideText) {
				// Matches the grouped layout in drawWithAlignment: the caption moves right by half
				// the icon plus the gap.
				textOffset = wdBouton.iconDrawable.getBounds().width() / 2 + WDBouton.iconTextGap;
			}
	
			if(textOffset != 0) {
				canvas.save();
				try {
					canvas.translate(textOffset,0);
					super.onDraw(canvas);
				}
				finally {
					canvas.restore();
				}
			}
			else {
				super.onDraw(canvas);
			}
		}		
		else {
			super.onDraw(canvas);
		}
	}
	
	/**
	 * Pressed, whether real or kept by pressedDown, wins over hover, which wins over normal. Each
	 * falls back to normalFrame when unset. Without a defined frameStyle, only a frame that clips
	 * with a path is kept.
	 */
	@Override
	public void draw(Canvas canvas) {
		FrameDrawable cadre = wdBouton.normalFrame;
		if(isPressed() || wdBouton.pressedDown) {			
			if(wdBouton.pressedFrame != null) {
				cadre = wdBouton.pressedFrame;
			}
		}
		else if(isHovered()) {
			if(wdBouton.hoverFrame != null) {
				cadre = wdBouton.hoverFrame;
			}
		}
				
		if(!ValueUtils.isDefined(wdBouton.frameStyle)) {
			if(cadre != null) {
				if(!cadre.usesClipPath()) {
					cadre = null;
				}
			}
		}
		
		if(cadre != null) {
			// The shared path is emptied before the frame's background pass, so no outline from an
			// earlier draw remains. The standard drawing is then clipped to it, and the frame
			// foreground goes on top.
			if(wdBouton.clipPath != null) {
				wdBouton.clipPath.rewind();
			}
			cadre.drawBackground(canvas,this,wdBouton.clipPath);
		}
		
		if(wdBouton.clipPath != null) {
			canvas.save();
			canvas.clipPath(wdBouton.clipPath);
			super.draw(canvas);
			canvas.restore();
		}
		else {
			super.draw(canvas);
		}

		if(cadre != null) {
			cadre.drawForeground(canvas,this);
		}
	}
	
	/**
	 * Marking the drawable played before starting it keeps drawableStateChanged from replaying the
	 * same one-shot animation.
	 */
	void startAnimation(final AnimatedStateDrawable tmp) {
		tmp.setListener(new BoutonReleaseListener(this));
		tmp.setPlayed(true);
		tmp.start();
	}
	
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        boolean clipsWithPath = (wdBouton.normalFrame != null && wdBouton.normalFrame.usesClipPath()) ||
					        	  (wdBouton.pressedFrame != null && wdBouton.pressedFrame.usesClipPath()) ||
					        	  (wdBouton.hoverFrame != null && wdBouton.hoverFrame.usesClipPath());
        
		// Canvas.clipPath is unsupported on hardware-accelerated canvases before API 18, hence the
		// software layer there.
		if(clipsWithPath) {
			if(!VersionCheck.isAtLeast(SdkLevel.JELLY_BEAN_MR2) && isHardwareAccelerated()) {
				HardwareLayerManager.getInstance().applySoftwareLayer(this);
			}
		}
		
		// Gestion du material Design pour Android 5
		if(VersionCheck.isAtLeast(SdkLevel.LOLLIPOP)) {
			// Removing the state list animator drops the platform's press elevation animation.
			if (wdBouton.isMaterialDesign()) {
				wdBouton.buttonView.setStateListAnimator(null);
			}
		}
    }
    
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// In owner state 1, events never reach the button and are reported as unhandled.
		if(wdBouton._getEtat() == 1) {
			return false;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(wdBouton._getEtat() == 1) {
			return false;
		}
		
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Les touchers en dehors de la forme du bouton sont ignorés
		if(wdBouton.hasCustomShape()) {
			if(!TouchUtils.isPointInside((int)event.getX(), (int)event.getY(), this)) {
				return false;
			}
		}
		
		return super.onTouchEvent(event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
        // Update shape
        if(wdBouton.hasCustomShape()) {
        	wdBouton.updateShape();
        }
	}
	
	/**
	 * The icon is neither background nor compound drawable, so it is accepted here. Otherwise View
	 * would ignore its invalidation and scheduling requests sent through DrawableHost.
	 */
	@Override
	protected boolean verifyDrawable(Drawable who) {
		return super.verifyDrawable(who) || (who == wdBouton.iconDrawable);
	}
	
	/**
	 * Still null while Button's constructor runs, which onCreateDrawableState checks for.
	 */
	final WDBouton wdBouton;
	
	ButtonView(WDBouton owner, Context ctx) {
		super(ctx);
		this.wdBouton = owner;
	}
}
