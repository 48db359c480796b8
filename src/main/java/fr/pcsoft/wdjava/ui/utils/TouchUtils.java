package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

public final class TouchUtils
{
	/**
	 * @return <code>true</code> when the point is inside the view's outline: a rounded rectangle
	 * loses its corners.
	 */
	public static boolean isPointInside(int x, int y, View view) {
		Outline outline = new Outline();
		view.getOutlineProvider().getOutline(view, outline);
		Rect rect = new Rect();
		if (!outline.getRect(rect) || !rect.contains(x, y)) {
			return false;
		}
		float rayon = outline.getRadius();
		// Distance to the nearest point of the rectangle shrunk by the radius.
		float dx = x - Math.max(rect.left + rayon, Math.min(x, rect.right - rayon));
		float dy = y - Math.max(rect.top + rayon, Math.min(y, rect.bottom - rayon));
		return dx * dx + dy * dy <= rayon * rayon;
	}
}
