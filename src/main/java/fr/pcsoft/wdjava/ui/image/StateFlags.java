package fr.pcsoft.wdjava.ui.image;

/**
 * An image's flags: 16-bit fields packed in a long (at 16 the alignment, at 32 the frame count).
 */
public final class StateFlags
{
	/**
	 * @return The 16-bit field at that shift.
	 */
	public static int extract(long flags, int shift) {
		return (int) ((flags >> shift) & 0xFFFF);
	}
}
