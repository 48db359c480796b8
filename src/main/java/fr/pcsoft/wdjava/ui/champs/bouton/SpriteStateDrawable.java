/*
 * Button icon cut from a horizontal sprite strip split into equal frames, with the count taken
 * from the owner's imageFlags. It is stateful only with more than one frame. onStateChange picks
 * the frame for the state set and updates and invalidates only when it differs.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.image.StateFlags;
import fr.pcsoft.wdjava.ui.image.drawable.BaseSpriteDrawable;

final class SpriteStateDrawable extends BaseSpriteDrawable {
	@Override
	public boolean isStateful() {
		int frameCount = StateFlags.extract(bouton.imageFlags, 32);
		return frameCount > 1;
	}

	@Override
	protected boolean onStateChange(int[] stateSet) {
		int frameCount = StateFlags.extract(bouton.imageFlags, 32);
		
		if(frameCount > 1) {
			// For example, a 160-px strip of 4 frames gives normal 0–40, pressed 40–80, disabled
			// 80–120 and focused 120–160.
			int frameW = getSpriteWidth() / frameCount;
			int frameH = getSpriteHeight();
			Rect frameRect = new Rect(0,0,frameW,frameH);
			if(bouton.buttonView.isEnabled() || frameCount < 3) {
				int index;
				// Pressed stops the scan. Focused only sets the rectangle and keeps scanning, so a
				// later pressed entry overrides it.
				for(index = 0 ; index < stateSet.length; ++index) {
					if(stateSet[index] == android.R.attr.state_pressed) {
						if(frameCount >= 2) {
							frameRect.set(frameW, 0, 2*frameW, frameH);
							break;
						}
					}
					else if(stateSet[index] == android.R.attr.state_focused) {
						if(frameCount >= 4) {
							frameRect.set(3*frameW, 0, 4*frameW, frameH);
						}
					}
				}
			}
			else {
				frameRect.set(2*frameW, 0, 3*frameW, frameH);
			}
			
			if(!this.sourceRect.equals(frameRect)) {
				setSourceRect(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
				invalidateSelf();	
				return true;
			}
		}
		return false;
	}

	public SpriteStateDrawable(WDBouton bouton, Bitmap sprite) {
		super(sprite);
		this.bouton = bouton;
	}
	
	private final WDBouton bouton;
}
