package fr.pcsoft.wdjava.graphics.layer;

import android.view.View;

/**
 * Chooses the layer that a view draws in.
 */
public final class HardwareLayerManager
{
	private static final HardwareLayerManager ms_instance = new HardwareLayerManager();

	public static HardwareLayerManager getInstance() {
		return ms_instance;
	}

	/**
	 * The view draws in a software layer.
	 */
	public void applySoftwareLayer(View view) {
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
}
