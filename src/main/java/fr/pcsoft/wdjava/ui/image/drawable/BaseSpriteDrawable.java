/*
 * Drawable over one bitmap: draw scales the sourceRect area into the bounds with bitmap filtering,
 * and the intrinsic size follows sourceRect. Narrowing sourceRect to one frame of a sprite sheet
 * therefore makes the drawable report that frame's size.
 */
package fr.pcsoft.wdjava.ui.image.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the sourceRect part of a sprite bitmap into its bounds; the whole bitmap at first.
 */
public class BaseSpriteDrawable extends Drawable
{
	protected final Rect sourceRect;
	private final Bitmap m_sprite;
	private final Paint m_paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public BaseSpriteDrawable(Bitmap sprite) {
		m_sprite = sprite;
		sourceRect = new Rect(0, 0, sprite.getWidth(), sprite.getHeight());
	}

	public int getSpriteWidth() {
		return m_sprite.getWidth();
	}

	public int getSpriteHeight() {
		return m_sprite.getHeight();
	}

	/**
	 * Takes left, top, right and bottom in bitmap pixels. For example, in a 300x100 sprite of
	 * three frames, 100, 0, 200, 100 selects the second frame, and the intrinsic width becomes
	 * 100.
	 */
	public void setSourceRect(int left, int top, int right, int bottom) {
		sourceRect.set(left, top, right, bottom);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(m_sprite, sourceRect, getBounds(), m_paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return sourceRect.width();
	}

	@Override
	public int getIntrinsicHeight() {
		return sourceRect.height();
	}

	@Override
	public void setAlpha(int alpha) {
		m_paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		m_paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Reported as translucent, since the paint's alpha can be lowered through setAlpha.
		return PixelFormat.TRANSLUCENT;
	}
}
