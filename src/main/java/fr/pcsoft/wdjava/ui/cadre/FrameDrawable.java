package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * A control's frame over the whole view: a fill, a border and a corner radius.
 */
public class FrameDrawable
{
	private static final float EPAISSEUR_BORDURE = 2;

	private final Paint m_paintFond = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint m_paintBordure = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float m_fRayon;

	public FrameDrawable(int couleurFond, int couleurBordure, float rayon) {
		m_paintFond.setColor(couleurFond);
		m_paintBordure.setColor(couleurBordure);
		m_paintBordure.setStyle(Paint.Style.STROKE);
		m_paintBordure.setStrokeWidth(EPAISSEUR_BORDURE);
		m_fRayon = rayon;
	}

	public float getRayon() {
		return m_fRayon;
	}

	/**
	 * @return <code>true</code> when the frame has rounded corners, so the content is clipped to it.
	 */
	public boolean usesClipPath() {
		return m_fRayon > 0;
	}

	/**
	 * Fills the frame's shape over the view, and adds that shape to the path when one is given.
	 */
	public void drawBackground(Canvas canvas, View view, Path path) {
		RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
		if (path != null) {
			path.addRoundRect(rect, m_fRayon, m_fRayon, Path.Direction.CW);
		}
		canvas.drawRoundRect(rect, m_fRayon, m_fRayon, m_paintFond);
	}

	/**
	 * Draws the border, inside the view.
	 */
	public void drawForeground(Canvas canvas, View view) {
		float d = EPAISSEUR_BORDURE / 2;
		canvas.drawRoundRect(new RectF(d, d, view.getWidth() - d, view.getHeight() - d), m_fRayon, m_fRayon, m_paintBordure);
	}
}
