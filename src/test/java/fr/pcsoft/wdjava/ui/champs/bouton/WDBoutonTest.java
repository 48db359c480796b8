/*
 * Checks the button control under Robolectric against the first window of the launched app. The
 * tests cover immediate or posted click code, toggling, focus on click, inactive states, touch
 * hit-testing on rounded frames, icon placement, state-driven frames, sprite frames and one-shot
 * animations. Every button comes from bouton(), whose click code only increments clics, so the
 * assertions count executed clicks. Rendering checks draw the view into a bitmap with rendu() and
 * inspect its centre pixel or the bounds that zone() finds for a colour.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fendenex.evbibmob.R;
import com.fendenex.evbibmob.wdgen.GWDPEvBibMob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import fr.pcsoft.wdjava.ui.cadre.FrameDrawable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.image.drawable.AnimatedStateDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDBoutonTest
{
	private static final int JAUNE = 0xFFFFC107; // R.drawable.cherche4_9
	private Activity activite;
	private WDFenetre fenetre;
	/**
	 * A one-element array lets the click lambdas increment a count that stays reachable from the
	 * test; JUnit builds a fresh instance for each test, so every test starts at 0.
	 */
	private final int[] clics = { 0 };

	@Before
	public void lancer() {
		activite = Robolectric.buildActivity(GWDPEvBibMob.WDLanceur.class).setup().get();
		fenetre = GWDPEvBibMob.getInstance().getFen_Bouquinrepetee();
	}

	private WDBouton bouton(String nom) {
		WDBouton bouton = new WDBouton(nom, fenetre);
		// The code registered under 18 is the one a click runs in these tests; it only counts.
		bouton.setPCode(18, () -> clics[0]++);
		return bouton;
	}

	private static void attendre(long ms) {
		// Advances the main looper's clock by ms and runs every task that comes due, so 0 still
		// runs tasks already posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Bitmap rendu(WDBouton bouton) {
		// Drains the looper first so that layout has run; the bitmap uses the view's measured
		// width and height, and those must be nonzero.
		attendre(0);
		Bitmap image = Bitmap.createBitmap(bouton.buttonView.getWidth(), bouton.buttonView.getHeight(), Bitmap.Config.ARGB_8888);
		bouton.buttonView.draw(new Canvas(image));
		return image;
	}

	private static int centre(Bitmap image) {
		return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
	}

	/** Bounds of the pixels of that colour, or of the dark text pixels when couleur is 0. */
	private static Rect zone(Bitmap image, int couleur) {
		// The rectangle starts inverted, so it is empty; Rect.union replaces an empty rectangle
		// with the first matching pixel and grows it afterwards. If no pixel matches, the inverted
		// bounds are returned unchanged.
		Rect zone = new Rect(image.getWidth(), image.getHeight(), -1, -1);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int p = image.getPixel(x, y);
				// A pixel counts as text when it is mostly opaque (alpha above 128) and dark (R +
				// G + B below 200).
				if (couleur != 0 ? p == couleur : Color.alpha(p) > 128 && Color.red(p) + Color.green(p) + Color.blue(p) < 200) {
					zone.union(x, y, x + 1, y + 1);
				}
			}
		}
		return zone;
	}

	@Test
	public void clicExecuteLeCodeAussitotOuPosteSiDiffere() {
		WDBouton bouton = bouton("BTN_Clic");
		bouton.buttonView.performClick();
		assertEquals(1, clics[0]);
		// Once clicks are deferred, the click is posted rather than run, so the count stays at 1
		// until the looper drains.
		bouton.setClicDiffere(true);
		bouton.buttonView.performClick();
		assertEquals(1, clics[0]);
		attendre(0);
		assertEquals(2, clics[0]);
	}

	@Test
	public void interrupteurBasculeEtSeMontreEnfonce() {
		WDBouton bouton = bouton("BTN_Interrupteur");
		bouton.setInterrupteur(true);
		bouton.setCadres(new FrameDrawable(Color.WHITE, Color.BLACK, 0), new FrameDrawable(Color.RED, Color.BLACK, 0), null, 1);
		bouton.buttonView.performClick();
		assertTrue(bouton.pressedDown);
		// The toggle renders its second frame while it is down and its first once it is released.
		assertEquals(Color.RED, centre(rendu(bouton)));
		bouton.buttonView.performClick();
		assertFalse(bouton.pressedDown);
		assertEquals(Color.WHITE, centre(rendu(bouton)));
		assertEquals(2, clics[0]);
	}

	@Test
	public void focusPrisAuClicRenduAuChampPrecedentSaufSiGarde() {
		WDBouton precedent = bouton("BTN_Precedent");
		WDBouton bouton = bouton("BTN_Focus");
		bouton.setPriseFocusAuClic(true);
		// The focus starts on another control so the test can show whether the click gives it
		// back.
		precedent.prendreFocus();
		bouton.buttonView.performClick();
		assertTrue(precedent.buttonView.isFocused());
		// The focus moved: the click code is posted.
		assertEquals(0, clics[0]);
		attendre(0);
		assertEquals(1, clics[0]);
		// With the focus kept, it stays on the clicked button.
		bouton.setGardeFocus(true);
		bouton.buttonView.performClick();
		assertTrue(bouton.buttonView.isFocused());
	}

	@Test
	public void boutonNonActifNeRecoitRienEtNExecuteRien() {
		WDBouton bouton = bouton("BTN_Inactif");
		// State 1 refuses touch and key events, yet the view is not checked as disabled; state 2
		// leaves the view disabled. Neither state runs the click code.
		bouton.setEtat(1);
		assertFalse(bouton.buttonView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		assertFalse(bouton.buttonView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		bouton.buttonView.performClick();
		bouton.setEtat(2);
		assertFalse(bouton.buttonView.isEnabled());
		bouton.buttonView.performClick();
		assertEquals(0, clics[0]);
	}

	@Test
	public void toucherHorsDeLaFormeArrondieIgnore() {
		WDBouton bouton = bouton("BTN_Arrondi");
		bouton.setCadres(new FrameDrawable(Color.BLUE, Color.BLACK, 20), null, null, null);
		// Layout must run first so that the hit test works on real bounds: (2, 2) lies in the
		// corner cut off by the 20 px radius, while (30, 20) lies inside the shape.
		attendre(0);
		assertFalse(bouton.buttonView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0)));
		assertTrue(bouton.buttonView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 20, 0)));
	}

	@Test
	public void iconePlaceeSelonSonAlignementEtLibelleDecale() {
		WDBouton bouton = bouton("BTN_Icone");
		bouton.setLibelle("Rechercher");
		// The left edge of the text alone is the reference for measuring how far the icon shifts
		// the label.
		int texteSeul = zone(rendu(bouton), 0).left;
		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 3L << 16, false);
		Bitmap image = rendu(bouton);
		Rect icone = zone(image, JAUNE);
		assertEquals(bouton.buttonView.getPaddingLeft(), icone.left);
		// A left icon pushes the text right by half the icon's width, and a right icon pushes it
		// left by the same amount.
		assertEquals(texteSeul + icone.width() / 2, zone(image, 0).left);

		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 5L << 16, false);
		image = rendu(bouton);
		assertEquals(image.getWidth() - bouton.buttonView.getPaddingRight(), zone(image, JAUNE).right);
		assertEquals(texteSeul - icone.width() / 2, zone(image, 0).left);

		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 1L << 16, false);
		image = rendu(bouton);
		// 1L << 16 puts the icon at the top padding, and 7L << 16 below the top of the text.
		assertEquals(bouton.buttonView.getPaddingTop(), zone(image, JAUNE).top);

		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 7L << 16, false);
		image = rendu(bouton);
		assertTrue(zone(image, JAUNE).top > zone(image, 0).top);

		// With the flag set, the icon ends at or before the left edge of the text.
		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 0, true);
		image = rendu(bouton);
		assertTrue(zone(image, JAUNE).right <= zone(image, 0).left);
	}

	@Test
	public void cadresDessinesSelonLEtatEtContenuDecoupe() {
		WDBouton bouton = bouton("BTN_Cadre");
		bouton.setCadres(new FrameDrawable(Color.BLUE, Color.BLACK, 20), new FrameDrawable(Color.RED, Color.BLACK, 20), new FrameDrawable(Color.GREEN, Color.BLACK, 20), null);
		// The first, second and third frames are drawn for the normal, pressed and hovered states.
		assertEquals(Color.BLUE, centre(rendu(bouton)));
		bouton.buttonView.setPressed(true);
		assertEquals(Color.RED, centre(rendu(bouton)));
		bouton.buttonView.setPressed(false);
		bouton.buttonView.setHovered(true);
		assertEquals(Color.GREEN, centre(rendu(bouton)));
		bouton.buttonView.setBackgroundColor(Color.YELLOW);
		Bitmap image = rendu(bouton);
		assertEquals(Color.YELLOW, centre(image));
		// The yellow background is clipped to the rounded frame, so the corner pixel stays
		// transparent.
		assertEquals(0, image.getPixel(1, 1));

		// A square frame is drawn only with a frame style.
		bouton.setCadres(new FrameDrawable(Color.BLUE, Color.BLACK, 0), null, null, null);
		assertEquals(0, centre(rendu(bouton)));
		bouton.setCadres(new FrameDrawable(Color.BLUE, Color.BLACK, 0), null, null, 1);
		assertEquals(Color.BLUE, centre(rendu(bouton)));
	}

	@Test
	public void spriteMontreLImageDeLEtat() {
		WDBouton bouton = bouton("BTN_Sprite");
		// Drawing the icon alone into a 24 px canvas isolates one sprite frame, whose centre shows
		// the state's colour.
		bouton.setImage(ExempleBoutons.sprite(activite), 4L << 32, false);
		Bitmap image = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
		bouton.iconDrawable.draw(new Canvas(image));
		assertEquals(Color.GREEN, centre(image));
		bouton.buttonView.setPressed(true);
		bouton.iconDrawable.draw(new Canvas(image));
		assertEquals(Color.RED, centre(image));
		bouton.buttonView.setPressed(false);
		// State 2 shows the grey third frame, and focus shows the blue fourth.
		bouton.setEtat(2);
		bouton.iconDrawable.draw(new Canvas(image));
		assertEquals(Color.GRAY, centre(image));
		bouton.setEtat(0);
		bouton.prendreFocus();
		bouton.iconDrawable.draw(new Canvas(image));
		assertEquals(Color.BLUE, centre(image));
	}

	@Test
	public void animationUneFoisJoueeParChangementDEtat() {
		AnimatedStateDrawable animation = new AnimatedStateDrawable();
		animation.addFrame(new ColorDrawable(Color.RED), 50);
		animation.addFrame(new ColorDrawable(Color.GREEN), 50);
		animation.setOneShot(true);
		WDBouton bouton = bouton("BTN_Anime");
		bouton.setImage(animation, 0, false);
		// Waiting 500 ms lets any start-up playback end before the press.
		attendre(500);
		// A state change starts the one-shot play and attaches the button's release listener.
		bouton.buttonView.setPressed(true);
		assertTrue(animation.isPlayed() && animation.isRunning());
		assertTrue(animation.getListener() instanceof BoutonReleaseListener);
		// 500 ms is well past the two 50 ms frames.
		attendre(500);
		// Ended: reset, the state applied again, and stopped on its last frame.
		assertFalse(animation.isPlayed() || animation.isRunning());
		assertNull(animation.getListener());
		assertEquals(1, bouton.lastInternalState);
		assertTrue(animation.getCurrent() == animation.getFrame(1));
		// Refreshing without a state change does not restart the animation; releasing the button,
		// a real change, plays it again.
		bouton.buttonView.refreshDrawableState();
		assertFalse(animation.isRunning());
		bouton.buttonView.setPressed(false);
		assertTrue(animation.isRunning());
	}

	@Test
	public void invalidationDeLIconeAtteintLaVue() {
		WDBouton bouton = bouton("BTN_Invalide");
		bouton.setImage(activite.getDrawable(R.drawable.cherche4_9), 0, false);
		attendre(0);
		// The record is cleared after layout so that only the icon's own invalidation can set it,
		// which shows that the icon's callback reaches the view.
		shadowOf(bouton.buttonView).clearWasInvalidated();
		bouton.iconDrawable.invalidateSelf();
		assertTrue(shadowOf(bouton.buttonView).wasInvalidated());
	}
}
