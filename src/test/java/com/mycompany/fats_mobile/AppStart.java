package com.mycompany.fats_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.mycompany.fats_mobile.wdgen.GWDPFATS_Mobile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Starts the app as a phone would (the host's part, in Robolectric): builds the launcher, follows the
 * activities it starts, prints the window shown with its visible controls, saves target/screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
	@Test
	public void start() throws IOException {
		Activity a = demarrer();
		WDFenetre f = WDFenetre.getFenetreEnCours();
		System.out.println("Window: " + f.getNom());
		afficher(f, "  ");
		File png = new File("target/screen.png");
		capturer(a, png);
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/** Builds the launcher (in a fresh process: no project running) and follows what it starts; gives the activity shown. */
	public static Activity demarrer() {
		if (WDProjet.getInstanceProjet() != null) WDProjet.getInstanceProjet().terminer();
		Robolectric.buildActivity(GWDPFATS_Mobile.WDLanceur.class).setup();
		return suivre();
	}

	/** Creates each activity started since the last call, as Android would; gives the last one. */
	public static Activity suivre() {
		Activity derniere = null;
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			try {
				Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
				derniere = Robolectric.buildActivity(c, i).setup().get();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return derniere;
	}

	private static void afficher(WDChamp parent, String marge) {
		for (WDChamp c : parent.getChamps()) {
			if (!c.estAffiche() || c.getVue() == null || !c.getVue().isShown()) continue;
			String texte = c instanceof WDChampSaisieSimple ? c.getProp(EWDPropriete.PROP_LIBELLE) + ": [" + c.getString() + "]"
					: c instanceof WDChampImage ? "image " + c.getString().replaceAll(".*\\\\", "") : c.getString();
			System.out.println(marge + c.getNom() + "  " + texte);
			afficher(c, marge + "  ");
		}
	}

	private static void capturer(Activity a, File png) throws IOException {
		View v = a.getWindow().getDecorView();
		int l = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
		v.measure(View.MeasureSpec.makeMeasureSpec(l, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, l, h);
		Bitmap b = Bitmap.createBitmap(l, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		canvas.drawColor(Color.WHITE);
		v.draw(canvas);
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
