/*
 * Runs the whole launch under Robolectric with native graphics, for a person to inspect the
 * result. Nothing is asserted, so the test fails only if the launch or the capture throws.
 */
package com.fendenex.evbibmob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendenex.evbibmob.wdgen.GWDPEvBibMob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric: `mvn -B test -Dtest=LancerEvBibMob`.
 * Prints the open window's title and the globals, and writes target/evbibmob.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LancerEvBibMob
{
	@Test
	public void lancer() throws Exception {
		// setup drives the activity through create, start and resume, so onCreate has already
		// started the project and opened its first window.
		Activity activite = Robolectric.buildActivity(GWDPEvBibMob.WDLanceur.class).setup().get();
		System.out.println("Fenêtre ouverte : " + activite.getTitle());
		for (String nom : new String[] { "VG_BaseDate", "VG_BaseHeure", "VG_ExecutableNom", "VG_ExecutableDate", "VG_ExecutableHeure", "VG_ImageAffiche" }) {
			// A name that was never registered prints as "null", since getVariableGlobale returns
			// null and string concatenation writes it.
			System.out.println(nom + " = \"" + GWDPEvBibMob.getInstance().getVariableGlobale(nom) + "\"");
		}
		ecrirePng(activite.getWindow().getDecorView(), new File("target/evbibmob.png"));
	}

	/**
	 * Draws the view into a PNG file.
	 */
	public static void ecrirePng(View vue, File fichier) throws Exception {
		// The view must already be laid out; a width or height of zero makes createBitmap throw.
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			// PNG is lossless, so the quality of 100 has no effect on the output.
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Écran : " + fichier.getAbsolutePath());
	}
}
