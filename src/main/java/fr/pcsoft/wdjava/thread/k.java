package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public final class k
{
	/**
	 * Posts the runnable to the main thread.
	 */
	public static void c(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
