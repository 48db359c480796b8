/*
 * Builds three buttons in the first window of the launched app, each with click code that prints
 * to standard output. The search button gets an icon and rounded frames, the toggle gets square
 * frames, and the sprite button gets a generated four-frame strip whose visible frame follows the
 * button state. Clicks and a press drive them, the main looper is drained so posted work runs, and
 * then the decor view is saved as a PNG.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.fendenex.evbibmob.LancerEvBibMob;
import com.fendenex.evbibmob.R;
import com.fendenex.evbibmob.wdgen.GWDPEvBibMob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import fr.pcsoft.wdjava.ui.cadre.FrameDrawable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Button example, under Robolectric: `mvn -B test -Dtest=ExempleBoutons`. Creates buttons in the
 * app's first window, clicks them, prints what they did and writes target/boutons.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExempleBoutons
{
	@Test
	public void exemple() throws Exception {
		// setup() takes the launcher activity through create, start and resume; its drawables
		// supply the icons below.
		Activity activite = Robolectric.buildActivity(GWDPEvBibMob.WDLanceur.class).setup().get();
		WDFenetre fenetre = GWDPEvBibMob.getInstance().getFen_Bouquinrepetee();

		WDBouton rechercher = new WDBouton("BTN_Rechercher", fenetre);
		rechercher.setLibelle("Rechercher");
		// With 3L << 16 the icon sits at the left padding, as the alignment test in WDBoutonTest
		// checks.
		rechercher.setImage(activite.getDrawable(R.drawable.cherche4_9), 3L << 16, false);
		rechercher.setCadres(new FrameDrawable(Color.rgb(33, 150, 243), Color.rgb(13, 71, 161), 24),
			new FrameDrawable(Color.rgb(13, 71, 161), Color.BLACK, 24), null, 1);
		rechercher.setPCode(18, () -> System.out.println("BTN_Rechercher : code de clic exécuté"));

		WDBouton interrupteur = new WDBouton("BTN_Interrupteur", fenetre);
		interrupteur.setLibelle("Interrupteur");
		interrupteur.setInterrupteur(true);
		interrupteur.setCadres(new FrameDrawable(Color.LTGRAY, Color.DKGRAY, 0), new FrameDrawable(Color.rgb(255, 193, 7), Color.DKGRAY, 0), null, 1);
		interrupteur.setPCode(18, () -> System.out.println("BTN_Interrupteur : " + (interrupteur.pressedDown ? "enfoncé" : "relâché")));

		WDBouton sprite4 = new WDBouton("BTN_Sprite", fenetre);
		sprite4.setLibelle("Sprite");
		// The tests show that 4L << 32 with this strip draws one 24 px frame per state; 3L << 16
		// again puts the icon on the left.
		sprite4.setImage(sprite(activite), 4L << 32 | 3L << 16, false);
		sprite4.setPCode(18, () -> {
			Bitmap image = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
			// The canvas is one frame wide, so the centre pixel (12, 12) shows the frame for the
			// current state.
			sprite4.iconDrawable.draw(new Canvas(image));
			// Masking with 0xFFFFFF drops the alpha so that %06X prints only the RGB; a red frame
			// prints FF0000.
			System.out.printf("BTN_Sprite : image affichée #%06X (enfoncé : rouge)%n", image.getPixel(12, 12) & 0xFFFFFF);
		});

		rechercher.buttonView.performClick();
		interrupteur.buttonView.performClick();
		// The tests show each click toggling pressedDown, so these three clicks leave the toggle
		// pressed down in the saved image.
		interrupteur.buttonView.performClick();
		interrupteur.buttonView.performClick();
		// The press comes before the click so that the click code draws the pressed red frame.
		sprite4.buttonView.setPressed(true);
		sprite4.buttonView.performClick();
		// Runs the work the clicks posted to the main looper before the window is captured.
		shadowOf(Looper.getMainLooper()).idle();
		LancerEvBibMob.ecrirePng(activite.getWindow().getDecorView(), new File("target/boutons.png"));
	}

	/**
	 * Sprite of four 24 px frames: normal green, pressed red, disabled grey, focused blue.
	 */
	static BitmapDrawable sprite(Activity activite) {
		int[] couleurs = { Color.GREEN, Color.RED, Color.GRAY, Color.BLUE };
		int[] pixels = new int[96 * 24];
		for (int i = 0; i < pixels.length; i++) {
			// Each row is 96 pixels, so i % 96 is the column and dividing by 24 picks the block; i
			// = 120 gives column 24, block 1, red.
			pixels[i] = couleurs[(i % 96) / 24];
		}
		return new BitmapDrawable(activite.getResources(), Bitmap.createBitmap(pixels, 96, 24, Bitmap.Config.ARGB_8888));
	}
}
