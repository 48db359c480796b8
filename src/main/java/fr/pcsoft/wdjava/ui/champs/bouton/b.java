package fr.pcsoft.wdjava.ui.champs.bouton;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.thread.k;
import fr.pcsoft.wdjava.ui.champs.j;
import fr.pcsoft.wdjava.ui.utils.q;

class b implements android.view.View.OnClickListener
{
	final WDBouton this$0;

	b(WDBouton wdbouton)
	{
		this$0 = wdbouton;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored entirely while touch events are blocked.
		if (this$0.isBloqueTouchEvent())
			return;
		boolean focusChanged = false;
		if (this$0.Zc && !this$0.Pc.hasFocus())
		{
			q.c(this$0.Pc);
			focusChanged = true;
		}
		if (this$0.cd)
		{
			// Each click flips ad and forces a redraw.
			this$0.ad = !this$0.ad;
			this$0.Pc.invalidate();
		}
		// Runs the click code directly only when ud is unset and focus did not just move;
		// otherwise it is posted as an h through k.c.
		if (!this$0.ud && !focusChanged)
		{
			this$0.appelPCode_TLM(18, 1);
		} else
		{
			k.c(new h(this));
		}
	    // Focus moves back to the previous field of the window
	    if (!this$0.isReleased() && this$0.Pc.isFocused() && !this$0.Q)
	    {
	        String champ = ((fr.pcsoft.wdjava.ui.champs.fenetre.c)this$0.k_2).getChampPrecedent();
	        if ((champ != null) && !champ.equals("")) {
	          WDObjet nextChamp = this$0.k_2.getFils(champ);
	          if ((nextChamp != null) && (nextChamp.isChamp())) {
	              ((j)nextChamp).prendreFocus();
	          }
	        }
	    }
    }
}
