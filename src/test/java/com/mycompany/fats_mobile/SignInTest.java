package com.mycompany.fats_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Jobs 1 and 2: sign up and sign in on WIN_Login, the PIN read from the outbox. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	private Activity login;

	@Before
	public void start() {
		login = AppStart.demarrer();
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_smtp VALUES ('fats@example.com', 'pw', 'smtp.example.com', 587, 5)");
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_accounts VALUES ('off@example.com', 'secret', 0)");
	}

	@Test
	public void signUpThenSignInReachMainWithTheMailedPin() throws Exception {
		clic("BTN_Open_SignUp");
		tape("EDT_Email_SignUp", "new@example.com");
		tape("EDT_Password_SignUp", "pw1");
		clic("BTN_Sign_Up");
		Activity main = saisirPin(dernierPin());
		assertEquals("Main", main.getTitle().toString());
		clic(main, "IMG_Logout");
		assertEquals("WIN_Login", WDFenetre.getFenetreEnCours().getNom());
		tape("EDT_Email_SignIn", "new@example.com");
		tape("EDT_Password_SignIn", "pw1");
		clic("BTN_Sign_In");
		main = saisirPin(dernierPin());
		assertEquals("new@example.com", ((TextView) vue(main, "STC_Account")).getText().toString());
	}

	@Test
	public void eachCheckedMessageShows() throws Exception {
		clic("BTN_Sign_In");
		assertEquals("Email is required", message());
		tape("EDT_Email_SignIn", "nobody@example.com");
		clic("BTN_Sign_In");
		assertEquals("Password is required", message());
		tape("EDT_Password_SignIn", "secret");
		clic("BTN_Sign_In");
		assertEquals("Enter valid Email", message());
		tape("EDT_Email_SignIn", "off@example.com");
		tape("EDT_Password_SignIn", "wrong");
		clic("BTN_Sign_In");
		assertEquals("Invalid Password", message());
		tape("EDT_Password_SignIn", "secret");
		clic("BTN_Sign_In");
		assertEquals("Account disabled", message());
		clic("BTN_Open_SignUp");
		tape("EDT_Email_SignUp", "off@example.com");
		tape("EDT_Password_SignUp", "x");
		clic("BTN_Sign_Up");
		assertEquals("Email exists", message());
		tape("EDT_Email_SignUp", "other@example.com");
		clic("BTN_Sign_Up");
		saisirPin(dernierPin().equals("1111") ? "2222" : "1111");
		assertEquals("Incorrect Verification Code", message());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		assertEquals("the PIN pad closes when the code expires", 1, WDFenetre.getFenetreEnCours().getPlan());
	}

	private Activity saisirPin(String pin) {
		for (char c : pin.toCharArray()) clic(c == '0' ? "BTN_10" : "BTN_" + c);
		return AppStart.suivre();
	}

	private static String dernierPin() throws Exception {
		File[] mails = new File(RuntimeEnvironment.getApplication().getFilesDir(), "outbox").listFiles();
		Arrays.sort(mails);
		Matcher m = Pattern.compile("(?m)^(\\d{4})\\r?$").matcher(new String(Files.readAllBytes(mails[mails.length - 1].toPath()), "UTF-8"));
		assertTrue(m.find());
		return m.group(1);
	}

	private String message() { return ((TextView) vue(login, "STC_Message")).getText().toString(); }
	private void tape(String tag, String texte) { ((TextView) vue(login, tag)).setText(texte); }
	private void clic(String tag) { clic(login, tag); }
	private static void clic(Activity a, String tag) { assertTrue(tag, vue(a, tag).isShown()); vue(a, tag).performClick(); }
	private static android.view.View vue(Activity a, String tag) { return a.getWindow().getDecorView().findViewWithTag(tag); }
}
