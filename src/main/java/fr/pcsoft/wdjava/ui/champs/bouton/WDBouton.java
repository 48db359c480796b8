package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.FrameDrawable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.ChampFocusable;
import fr.pcsoft.wdjava.ui.image.StateFlags;
import fr.pcsoft.wdjava.ui.utils.FocusUtils;

/**
 * Button control, created in an open window under a name. Its ButtonView, click listener and
 * drawables read the fields below; the window's code sets them through the public setters.
 */
public class WDBouton extends WDObjet implements ChampFocusable
{
	/** Gap in px between the text and an icon beside it. */
	static int iconTextGap = 4;
	/** Gap in px between the last line of text and an icon under it. */
	static int iconBottomMargin = 4;

	final WDFenetre window;
	final ButtonView buttonView;
	/** Takes the focus on click. */
	boolean takeFocusOnClick;
	/** Its click code is posted instead of run at once. */
	boolean deferredClick;
	/** Keeps the focus after the click. */
	boolean keepFocus;
	boolean keepPressedState;
	boolean pressedDown;
	boolean inKeyUp;
	int lastInternalState = -1;
	String caption = "";
	boolean showTitle = true;
	boolean iconBesideText;
	Drawable iconDrawable;
	long imageFlags;
	FrameDrawable normalFrame;
	FrameDrawable pressedFrame;
	FrameDrawable hoverFrame;
	Integer frameStyle;
	Path clipPath;
	private int m_nEtat;
	private final DrawableHost m_drawableHost = new DrawableHost(this);
	private final Map<Integer, Runnable> m_mapPCode = new HashMap<>();

	public WDBouton(String nom, WDFenetre fenetre) {
		window = fenetre;
		buttonView = new ButtonView(this, fenetre.getActivite());
		buttonView.setOnClickListener(new ButtonClickListener(this));
		fenetre.ajouterChamp(nom, this, buttonView);
	}

	/**
	 * The window's code for an event (18: click).
	 */
	public void setPCode(int evenement, Runnable code) {
		m_mapPCode.put(evenement, code);
	}

	public void setLibelle(String libelle) {
		caption = libelle;
		buttonView.setText(libelle);
	}

	/**
	 * @param flags At 16 the alignment (3 left, 5 right, 1 top, 7 under the text, else centred), at
	 * 32 the number of frames: an image of several frames is a sprite of a bitmap.
	 * @param aCoteDuTexte A centred icon stands beside the text.
	 */
	public void setImage(Drawable image, long flags, boolean aCoteDuTexte) {
		imageFlags = flags;
		iconBesideText = aCoteDuTexte;
		if (StateFlags.extract(flags, 32) > 1) {
			image = new SpriteStateDrawable(this, ((BitmapDrawable) image).getBitmap());
		}
		image.setCallback(m_drawableHost);
		image.setState(buttonView.getDrawableState());
		image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		iconDrawable = image;
		buttonView.invalidate();
	}

	/**
	 * @param etat 0 active, 1 inactive (no touch or key reaches it), 2 greyed.
	 */
	public void setEtat(int etat) {
		m_nEtat = etat;
		buttonView.setEnabled(etat != 2);
	}

	/**
	 * The frames replace the view's background; a rounded normal frame clips the content.
	 */
	public void setCadres(FrameDrawable normal, FrameDrawable enfonce, FrameDrawable survol, Integer style) {
		normalFrame = normal;
		pressedFrame = enfonce;
		hoverFrame = survol;
		frameStyle = style;
		clipPath = hasCustomShape() ? new Path() : null;
		buttonView.setBackground(null);
	}

	/**
	 * On/off button: each click turns it on or off.
	 */
	public void setInterrupteur(boolean interrupteur) {
		keepPressedState = interrupteur;
	}

	public void setPriseFocusAuClic(boolean priseFocus) {
		takeFocusOnClick = priseFocus;
	}

	public void setClicDiffere(boolean differe) {
		deferredClick = differe;
	}

	public void setGardeFocus(boolean gardeFocus) {
		keepFocus = gardeFocus;
	}

	/**
	 * Runs the control's code for the event.
	 */
	public void appelPCode_TLM(int evenement, int n) {
		Runnable code = m_mapPCode.get(evenement);
		if (code != null) {
			code.run();
		}
	}

	public int _getEtat() {
		return m_nEtat;
	}

	boolean isBloqueTouchEvent() {
		return m_nEtat != 0;
	}

	/**
	 * @return 3 greyed, 1 pressed, 2 focused, 0 otherwise.
	 */
	int calculerEtatInterne(int etat) {
		if (etat == 2) {
			return 3;
		}
		if (buttonView.isPressed() || (keepPressedState && pressedDown)) {
			return 1;
		}
		return buttonView.isFocused() ? 2 : 0;
	}

	/**
	 * @return <code>true</code> once its window is no longer open.
	 */
	boolean isReleased() {
		return !window.isOuverte();
	}

	boolean isMaterialDesign() {
		return WDProjet.getProjetCourant().isActiveThemeMaterialDesign();
	}

	boolean hasCustomShape() {
		return normalFrame != null && normalFrame.usesClipPath();
	}

	/**
	 * The view's outline follows the normal frame's rounded shape at the view's size.
	 */
	void updateShape() {
		final float rayon = normalFrame.getRayon();
		buttonView.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), rayon);
			}
		});
	}

	@Override
	public boolean isChamp() {
		return true;
	}

	@Override
	public void prendreFocus() {
		FocusUtils.requestFocus(buttonView);
	}
}
