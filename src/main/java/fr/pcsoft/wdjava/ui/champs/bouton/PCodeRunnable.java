/*
 * Runnable that calls appelPCode_TLM(18, 1) on the listener's bouton.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class PCodeRunnable implements Runnable {
	@Override
	public void run() {
		listener.bouton.appelPCode_TLM(18,1);
	}
	
	PCodeRunnable(ButtonClickListener listener) {
		this.listener = listener;
	}
	private final ButtonClickListener listener;
}
