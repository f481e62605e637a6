package com.mycompany.fats_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.mycompany.fats_mobile.wdgen.GWDCPGlobalProcedures;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Jobs 1 and 2: sign up and sign in on WIN_Login, the PIN read from the outbox. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	/**
	 * Set anew by start() before each test; every private helper below acts on it.
	 */
	private Activity login;

	@Before
	public void start() {
		login = AppStart.demarrer();
		// The VALUES are positional, so their order must follow the columns of tbl_smtp.
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_smtp VALUES (?, ?, ?, ?, ?)", new Object[] { "fats@example.com", "pw", "smtp.example.com", 587, 5 });
		// The last column is 0, so signing in with the right password gives "Account disabled"
		// below, and signing up with this address gives "Email exists".
		WDHF_Connexion.ouvrirBase("fats_p").execSQL("INSERT INTO tbl_accounts VALUES (?, ?, ?)", new Object[] { "off@example.com", GWDCPGlobalProcedures.fWD_hash_password("", "secret"), 0 });
	}

	@Test
	public void signUpThenSignInReachMainWithTheMailedPin() throws Exception {
		clic("BTN_Open_SignUp");
		tape("EDT_Email_SignUp", "new@example.com");
		tape("EDT_Password_SignUp", "pw1");
		clic("BTN_Sign_Up");
		Activity main = saisirPin(Ecran.dernierPin());
		assertEquals("Main", main.getTitle().toString());
		// The stored account_pword must differ from the typed pw1, so the plain password is not
		// what is stored.
		assertNotEquals("pw1", DatabaseUtils.stringForQuery(WDHF_Connexion.ouvrirBase("fats_p"), "SELECT account_pword FROM tbl_accounts WHERE account_email = ?", new String[] { "new@example.com" }));
		Ecran.clic(main, "IMG_Logout");
		assertEquals("WIN_Login", WDFenetre.getFenetreEnCours().getNom());
		tape("EDT_Email_SignIn", "new@example.com");
		tape("EDT_Password_SignIn", "pw1");
		clic("BTN_Sign_In");
		// dernierPin takes the last file by sorted name, so this second PIN comes from the newest
		// mail rather than the sign-up one.
		main = saisirPin(Ecran.dernierPin());
		assertEquals("new@example.com", Ecran.texte(main, "STC_Account"));
	}

	@Test
	public void eachCheckedMessageShows() throws Exception {
		// Order matters: each step fills only what the last message asked for, so the checks come
		// up one at a time: empty email, empty password, unknown email, wrong password, disabled
		// account.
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
		// Types whichever of 1111 and 2222 differs from the mailed PIN, so the code entered is
		// always wrong.
		saisirPin(Ecran.dernierPin().equals("1111") ? "2222" : "1111");
		assertEquals("Incorrect Verification Code", message());
		// Moves the main looper's clock on six minutes, so any callback posted for that span runs
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		assertEquals("the PIN pad closes when the code expires", 1, WDFenetre.getFenetreEnCours().getPlan());
	}

	private Activity saisirPin(String pin) { return Ecran.saisirPin(login, pin); }
	private String message() { return Ecran.texte(login, "STC_Message"); }
	private void tape(String nom, String texte) { Ecran.tape(login, nom, texte); }
	private void clic(String nom) { Ecran.clic(login, nom); }
}
