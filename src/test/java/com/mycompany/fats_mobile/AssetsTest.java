/*
 * Drives the asset capture, asset list, my devices and user mapping windows through the Ecran
 * helpers, and checks what they show and what they store. Before each test the user is signed in,
 * the user's database is opened and seeded with one non-serial type, one location, an enabled
 * employee and a disabled one. ouvrir taps a tile on the main activity, follows the activities
 * that tap started, and asserts which window is current. Tests then tap controls by name, compare
 * list rows as " | "-joined strings, and query the database to see the saved rows.
 */
package com.mycompany.fats_mobile;

import static com.mycompany.fats_mobile.Ecran.clic;
import static com.mycompany.fats_mobile.Ecran.clicLigne;
import static com.mycompany.fats_mobile.Ecran.lignes;
import static com.mycompany.fats_mobile.Ecran.tape;
import static com.mycompany.fats_mobile.Ecran.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Jobs 13 to 17: asset capture with its pickers, the asset list, my devices, user mapping. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	private Activity main;
	private SQLiteDatabase base;

	@Before
	public void signIn() throws Exception {
		// The activity returned here is the one ouvrir taps tiles on in every test.
		main = Ecran.connecter("user@example.com");
		base = WDHF_Connexion.ouvrirBase("user@example.com");
		// is_serial 0, so the capture form accepts a quantity greater than one for this type.
		base.execSQL("INSERT INTO tbl_type (class_code, category_code, type_code, type_name, is_serial) VALUES (?, ?, ?, ?, ?)", new Object[] { "FUR", "CHR", "OFC", "Office Chair", 0 });
		base.execSQL("INSERT INTO tbl_location (location_code, location_name) VALUES (?, ?)", new Object[] { "HQ", "Head Office" });
		base.execSQL("INSERT INTO tbl_employee (emp_email, emp_pword, emp_enable) VALUES (?, ?, ?)", new Object[] { "emp@example.com", "epw", 1 });
		// emp_enable 0 gives the "Account disabled" message in the user mapping test.
		base.execSQL("INSERT INTO tbl_employee (emp_email, emp_pword, emp_enable) VALUES (?, ?, ?)", new Object[] { "off@example.com", "epw", 0 });
	}

	private Activity ouvrir(String tuile, String fenetre) {
		clic(main, tuile);
		Activity w = AppStart.suivre();
		assertEquals(fenetre, WDFenetre.getFenetreEnCours().getNom());
		return w;
	}

	@Test
	public void threeAssetsCapturedFromThePickersAreListed() {
		Activity w = ouvrir("IMG_Capture", "WIN_AssetCapture");
		clic(w, "EDT_SelectedTypeName");
		assertEquals(Arrays.asList("Office Chair | 0 | OFC"), lignes(w, "LOOP_Type"));
		// Row 1 is the only row here, the seeded type.
		clicLigne(w, "LOOP_Type", 1);
		clic(w, "EDT_SelectedLocationName");
		assertEquals(Arrays.asList("Head Office | 0 | HQ"), lignes(w, "LOOP_Location"));
		clicLigne(w, "LOOP_Location", 1);
		assertEquals("Office Chair", texte(w, "EDT_SelectedTypeName"));
		assertEquals("Head Office", texte(w, "EDT_SelectedLocationName"));
		// A quantity of 3 creates three assets. Their codes join class, category, type and a
		// sequence number, for example "FUR" + "CHR" + "OFC" + "3" gives FURCHROFC3, and
		// type_count becomes 3.
		tape(w, "EDT_Quantity", "3");
		clic(w, "BTN_Save1");
		assertEquals("Capture Successful", texte(w, "STC_Message"));
		// The success text stays in STC_Message but the control is not shown.
		assertFalse(Ecran.vue(w, "STC_Message").isShown());
		assertEquals("3", DatabaseUtils.stringForQuery(base, "SELECT type_count FROM tbl_type", null));
		base.execSQL("INSERT INTO tbl_type (class_code, category_code, type_code, type_name, is_serial) VALUES (?, ?, ?, ?, ?)", new Object[] { "TEC", "LAP", "NB", "Notebook", 1 });
		clic(w, "EDT_SelectedTypeName");
		clicLigne(w, "LOOP_Type", 1);
		// Picking the serialised Notebook type (is_serial 1) sets the quantity to 1.
		assertEquals("a serialised type is captured one at a time", "1", texte(w, "EDT_Quantity"));
		tape(w, "EDT_SerialNumber", "SN-7");
		clic(w, "BTN_Save1");
		// The code follows the same rule: TEC + LAP + NB + 1.
		assertEquals("TECLAPNB1 SN-7", DatabaseUtils.stringForQuery(base, "SELECT asset_code || ' ' || asset_serial FROM tbl_master WHERE type_code = ?", new String[] { "NB" }));
		clic(w, "IMG_Logout1");
		w = ouvrir("BTN_AssetList", "WIN_AssetList");
		assertEquals("My Assets (4)", texte(w, "STC_TitleAssets"));
		// Four assets in all, listed in reverse order of capture.
		assertEquals(Arrays.asList("Notebook | TECLAPNB1 | SN-7 | Head Office", "Office Chair | FURCHROFC3 | Head Office", "Office Chair | FURCHROFC2 | Head Office", "Office Chair | FURCHROFC1 | Head Office"),
				lignes(w, "LOOP_Assets"));
	}

	@Test
	public void captureShowsEachCheckedMessage() {
		Activity w = ouvrir("IMG_Capture", "WIN_AssetCapture");
		// The checks come in order: quantity, then location, then type.
		clic(w, "BTN_Save1");
		assertEquals("Quantity is required", texte(w, "STC_Message"));
		tape(w, "EDT_Quantity", "2");
		clic(w, "BTN_Save1");
		assertEquals("Select Location is required", texte(w, "STC_Message"));
		clic(w, "EDT_SelectedLocationName");
		clicLigne(w, "LOOP_Location", 1);
		clic(w, "BTN_Save1");
		assertEquals("no type picked", "Type Code not found", texte(w, "STC_Message"));
		// None of the failed saves wrote an asset row.
		assertEquals(0L, DatabaseUtils.queryNumEntries(base, "tbl_master"));
	}

	@Test
	public void myDevicesListsTheAccountsDevicesAndMarksThisOne() {
		String id = "a1b2c3";
		// The device row whose identifier equals this ANDROID_ID is the one listed as "(this
		// device)".
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
		SQLiteDatabase p = WDHF_Connexion.ouvrirBase("fats_p");
		p.execSQL("INSERT INTO tbl_devices (dev_sys_identifier, dev_sys_model, dev_sys_manu, account_email) VALUES (?, ?, ?, ?)", new Object[] { id, "Pixel", "Google", "user@example.com" });
		p.execSQL("INSERT INTO tbl_devices (dev_sys_identifier, dev_sys_model, dev_sys_manu, account_email) VALUES (?, ?, ?, ?)", new Object[] { "tab-2", "Tab", "Acme", "user@example.com" });
		// Devices live in the separate fats_p base, and this row belongs to another account, so it
		// is not listed.
		p.execSQL("INSERT INTO tbl_devices (dev_sys_identifier, dev_sys_model, dev_sys_manu, account_email) VALUES (?, ?, ?, ?)", new Object[] { "x-9", "X", "Other", "other@example.com" });
		Activity w = ouvrir("IMG_Devices", "WIN_MyDevices");
		assertEquals(Arrays.asList("Google, Pixel (this device) | " + id, "Acme, Tab | tab-2"), lignes(w, "LOOP_Devices"));
	}

	@Test
	public void employeeIsMappedAfterTheMailedPin() throws Exception {
		Activity w = ouvrir("IMG_UserMapping", "WIN_UserMapping");
		((ViewGroup) Ecran.vue(w, "MZ_NoName5")).getChildAt(0).performClick();
		// Each failing sign-in sets one message, in this order: email required, password required,
		// unknown email, disabled account, wrong password.
		clic(w, "BTN_Sign_In");
		assertEquals("Employee Email is required", texte(w, "STC_Message"));
		tape(w, "EDT_Employee_Email", "nobody@example.com");
		clic(w, "BTN_Sign_In");
		assertEquals("Password is required", texte(w, "STC_Message"));
		tape(w, "EDT_Password_SignIn", "epw");
		clic(w, "BTN_Sign_In");
		assertEquals("Enter valid Employee Email", texte(w, "STC_Message"));
		tape(w, "EDT_Employee_Email", "off@example.com");
		clic(w, "BTN_Sign_In");
		assertEquals("Account disabled", texte(w, "STC_Message"));
		tape(w, "EDT_Employee_Email", "emp@example.com");
		tape(w, "EDT_Password_SignIn", "bad");
		clic(w, "BTN_Sign_In");
		assertEquals("Invalid Employee Password", texte(w, "STC_Message"));
		tape(w, "EDT_Password_SignIn", "epw");
		clic(w, "BTN_Sign_In");
		assertTrue(Ecran.dernierMail().contains("To: emp@example.com"));
		// Taken from the mail sent on the successful sign-in.
		String pin = Ecran.dernierPin();
		assertEquals(2, WDFenetre.getFenetreEnCours().getPlan());
		// Choosing "2222" when the real PIN is "1111", and "1111" otherwise, guarantees a wrong
		// code.
		Ecran.saisirPin(w, pin.equals("1111") ? "2222" : "1111");
		assertEquals("Incorrect Verification Code", texte(w, "STC_Message"));
		Ecran.saisirPin(w, pin);
		assertEquals("the employee is signed in", 3, WDFenetre.getFenetreEnCours().getPlan());
	}
}
