package com.mycompany.fats_mobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import com.mycompany.fats_mobile.wdgen.GWDCPGlobalProcedures;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/** What the tests do on screen: find a control's view by its name, type, tap, read the mailed PIN. */
final class Ecran {
	static View vue(Activity a, String nom) { return a.getWindow().getDecorView().findViewWithTag(nom); }
	static String texte(Activity a, String nom) { return ((TextView) vue(a, nom)).getText().toString(); }
	static void tape(Activity a, String nom, String texte) { ((TextView) vue(a, nom)).setText(texte); }
	static void clic(Activity a, String nom) { assertTrue(nom + " shown", vue(a, nom).isShown()); vue(a, nom).performClick(); }

	/** The texts shown in each row of a looper, joined by " | ". */
	static List<String> lignes(Activity a, String nom) {
		List<String> lignes = new ArrayList<>();
		ViewGroup liste = (ViewGroup) ((ViewGroup) vue(a, nom)).getChildAt(0);
		for (int i = 0; i < liste.getChildCount(); i++) {
			List<String> textes = new ArrayList<>();
			ViewGroup ligne = (ViewGroup) liste.getChildAt(i);
			for (int j = 0; j < ligne.getChildCount(); j++) {
				View v = ligne.getChildAt(j);
				if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) textes.add(((TextView) v).getText().toString());
			}
			lignes.add(String.join(" | ", textes));
		}
		return lignes;
	}

	/** Taps row i (1-based) of a looper. */
	static void clicLigne(Activity a, String nom, int i) { ((ViewGroup) ((ViewGroup) vue(a, nom)).getChildAt(0)).getChildAt(i - 1).performClick(); }

	static String dernierMail() throws Exception {
		File[] mails = new File(RuntimeEnvironment.getApplication().getFilesDir(), "outbox").listFiles();
		Arrays.sort(mails);
		return new String(Files.readAllBytes(mails[mails.length - 1].toPath()), "UTF-8");
	}

	static String dernierPin() throws Exception {
		Matcher m = Pattern.compile("(?m)^(\\d{4})\\r?$").matcher(dernierMail());
		assertTrue(m.find());
		return m.group(1);
	}

	/** Taps the PIN on the pad; gives the activity that opens. */
	static Activity saisirPin(Activity login, String pin) {
		for (char c : pin.toCharArray()) clic(login, c == '0' ? "BTN_10" : "BTN_" + c);
		return AppStart.suivre();
	}

	/** Starts the app with an SMTP setting and signs in an account: gives WIN_Main's activity. */
	static Activity connecter(String email) throws Exception {
		Activity login = AppStart.demarrer();
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_smtp VALUES (?, ?, ?, ?, ?)", new Object[] { "fats@example.com", "pw", "smtp.example.com", 587, 5 });
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_accounts VALUES (?, ?, ?)", new Object[] { email, GWDCPGlobalProcedures.fWD_hash_password("", "pw"), 1 });
		tape(login, "EDT_Email_SignIn", email);
		tape(login, "EDT_Password_SignIn", "pw");
		clic(login, "BTN_Sign_In");
		return saisirPin(login, dernierPin());
	}
}
