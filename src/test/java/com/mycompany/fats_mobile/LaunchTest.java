/*
 * Launches the app with AppStart.demarrer and checks that the current window is WIN_Login, showing
 * its email and password fields and its Sign-In button, each view found by the tag that carries
 * its control name.
 */
package com.mycompany.fats_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherOpensLoginWithItsSignInFields() {
		Activity a = AppStart.demarrer();
		assertEquals("WIN_Login", WDFenetre.getFenetreEnCours().getNom());
		// findViewWithTag gives null when no view has the tag, and null is not an EditText, so
		// this line fails both when the field is missing and when it has another type.
		assertTrue(a.getWindow().getDecorView().findViewWithTag("EDT_Email_SignIn") instanceof EditText);
		assertTrue(a.getWindow().getDecorView().findViewWithTag("EDT_Email_SignIn").isShown());
		assertTrue(a.getWindow().getDecorView().findViewWithTag("EDT_Password_SignIn").isShown());
		Button b = a.getWindow().getDecorView().findViewWithTag("BTN_Sign_In");
		assertTrue(b.isShown());
		// The button's label is compared as shown on screen.
		assertEquals("Sign-In", b.getText().toString());
	}
}
