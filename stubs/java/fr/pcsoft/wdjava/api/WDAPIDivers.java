// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the wait window and the soft keyboard.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIDivers {
	/** The wait window is not drawn. */
	public static void fenAttenteDebut(String message) {}
	public static void fenAttenteFin() {}

	public static void clavierVisible(boolean visible) {
		WDFenetre f = WDFenetre.getFenetreEnCours();
		Activity a = f == null ? null : f.getActivite();
		if (a == null || a.getWindow().getDecorView() == null) return;
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible) imm.showSoftInput(a.getWindow().getDecorView(), 0);
		else imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
	}
}
