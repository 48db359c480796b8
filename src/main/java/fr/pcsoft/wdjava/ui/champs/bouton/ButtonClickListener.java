package fr.pcsoft.wdjava.ui.champs.bouton;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.ChampFocusable;
import fr.pcsoft.wdjava.ui.utils.FocusUtils;

class ButtonClickListener implements View.OnClickListener
{
	final WDBouton bouton;

	ButtonClickListener(WDBouton wdbouton)
	{
		bouton = wdbouton;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored entirely while touch events are blocked.
		if (bouton.isBloqueTouchEvent())
			return;
		boolean focusChanged = false;
		if (bouton.takeFocusOnClick && !bouton.buttonView.hasFocus())
		{
			FocusUtils.requestFocus(bouton.buttonView);
			focusChanged = true;
		}
		if (bouton.keepPressedState)
		{
			// Each click flips pressedDown and forces a redraw.
			bouton.pressedDown = !bouton.pressedDown;
			bouton.buttonView.invalidate();
		}
		// Runs the click code directly only when deferredClick is unset and focus did not just move;
		// otherwise it is posted as a PCodeRunnable through MainThread.post.
		if (!bouton.deferredClick && !focusChanged)
		{
			bouton.appelPCode_TLM(18, 1);
		} else
		{
			MainThread.post(new PCodeRunnable(this));
		}
	    // Focus moves back to the previous field of the window
	    if (!bouton.isReleased() && bouton.buttonView.isFocused() && !bouton.keepFocus)
	    {
	        String champ = bouton.window.getChampPrecedent();
	        if ((champ != null) && !champ.equals("")) {
	          WDObjet nextChamp = bouton.window.getFils(champ);
	          if ((nextChamp != null) && (nextChamp.isChamp())) {
	              ((ChampFocusable)nextChamp).prendreFocus();
	          }
	        }
	    }
    }
}
