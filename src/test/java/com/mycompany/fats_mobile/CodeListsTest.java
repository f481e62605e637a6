/*
 * Covers WIN_Main's tiles for asset class, category, type, location and cost code. Each test opens
 * a list, adds an entry through its form, and checks the title count, the list rows and the stored
 * columns. Before each test the user is signed in and the user's database is seeded with a class,
 * a category and one asset row, so counts start at one where that row refers to the entry. The
 * messages helper walks one add form through its checks in a fixed order, including a save with no
 * active network, and for most forms returns to WIN_Main so the next call can open its tile.
 */
package com.mycompany.fats_mobile;

import static com.mycompany.fats_mobile.Ecran.clic;
import static com.mycompany.fats_mobile.Ecran.clicLigne;
import static com.mycompany.fats_mobile.Ecran.lignes;
import static com.mycompany.fats_mobile.Ecran.tape;
import static com.mycompany.fats_mobile.Ecran.texte;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Jobs 3 to 12: WIN_Main's tiles open the five code lists; each add form saves through its transaction. */
@RunWith(RobolectricTestRunner.class)
public class CodeListsTest {
	private Activity main;
	private SQLiteDatabase base;

	@Before
	public void signIn() throws Exception {
		main = Ecran.connecter("user@example.com");
		base = WDHF_Connexion.ouvrirBase("user@example.com");
		base.execSQL("INSERT INTO tbl_class (class_code, class_name) VALUES (?, ?)", new Object[] { "FUR", "Furniture" });
		base.execSQL("INSERT INTO tbl_category (class_code, category_code, category_name) VALUES (?, ?, ?)", new Object[] { "FUR", "CHR", "Chairs" });
		// This single asset row gives Furniture a count of 1, and later gives the OFC type and HQ
		// location a count of 1.
		base.execSQL("INSERT INTO tbl_master (class_code, category_code, type_code, location_code) VALUES (?, ?, ?, ?)", new Object[] { "FUR", "CHR", "OFC", "HQ" });
	}

	private Activity ouvrir(String tuile, String fenetre) {
		clic(main, tuile);
		Activity w = AppStart.suivre();
		assertEquals(fenetre, WDFenetre.getFenetreEnCours().getNom());
		return w;
	}

	@Test
	public void assetClassesAreListedWithCountsAndAdded() {
		Activity w = ouvrir("IMG_Class", "WIN_AssetClass");
		assertEquals("Asset Class (1)", texte(w, "STC_TitleClass"));
		assertEquals(Arrays.asList("Furniture | 1 | FUR"), lignes(w, "LOOP_Class"));
		clic(w, "IMG_AddClass");
		tape(w, "EDT_ClassCode", "TECH");
		tape(w, "EDT_ClassName", "Technology");
		clic(w, "BTN_Save1");
		assertEquals("Asset Class (2)", texte(w, "STC_TitleClass"));
		// The new class is listed first, with a count of 0.
		assertEquals(Arrays.asList("Technology | 0 | TECH", "Furniture | 1 | FUR"), lignes(w, "LOOP_Class"));
		clic(w, "IMG_Logout1");
		assertEquals("WIN_Main", WDFenetre.getFenetreEnCours().getNom());
	}

	@Test
	public void assetCategoryTakesItsClassFromThePicker() {
		Activity w = ouvrir("IMG_Category", "WIN_AssetCategory");
		assertEquals("Asset Category (1)", texte(w, "STC_TitleCategory"));
		clic(w, "IMG_AddCategory");
		clic(w, "EDT_Category_SelectClass");
		// The picker shows the class name in the field, while the stored class_code is FUR, as
		// checked below.
		clicLigne(w, "LOOP_Class", 1);
		assertEquals("Furniture", texte(w, "EDT_Category_SelectClass"));
		tape(w, "EDT_CategoryCode", "DSK");
		tape(w, "EDT_CategoryName", "Desks");
		clic(w, "BTN_Save2");
		assertEquals("Asset Category (2)", texte(w, "STC_TitleCategory"));
		assertEquals("FUR", DatabaseUtils.stringForQuery(base, "SELECT class_code FROM tbl_category WHERE category_code = ?", new String[] { "DSK" }));
	}

	@Test
	public void assetTypeTakesCategoryClassAndSerializeFromThePickers() {
		Activity w = ouvrir("IMG_Type", "WIN_AssetType");
		// No tbl_type row is seeded in this test, hence 0.
		assertEquals("Asset Type (0)", texte(w, "STC_TitleType"));
		clic(w, "IMG_AddType");
		clic(w, "EDT_Type_SelectCategory");
		clicLigne(w, "LOOP_Category", 1);
		assertEquals("Chairs", texte(w, "EDT_Type_SelectCategory"));
		// Picking the category also fills in its class.
		assertEquals("Furniture", texte(w, "EDT_Type_AssetClass"));
		clic(w, "EDT_SelectSerialize");
		// Row 1 of the serialize picker is stored as is_serial 1, as the query below shows.
		clicLigne(w, "LOOP_Serialize", 1);
		tape(w, "EDT_TypeCode", "OFC");
		tape(w, "EDT_TypeName", "Office Chair");
		clic(w, "BTN_Save3");
		assertEquals(Arrays.asList("Office Chair | 1 | OFC"), lignes(w, "LOOP_Type"));
		assertEquals("FUR CHR 1", DatabaseUtils.stringForQuery(base, "SELECT class_code || ' ' || category_code || ' ' || is_serial FROM tbl_type", null));
	}

	@Test
	public void locationsAndCostCodesAreAdded() {
		Activity w = ouvrir("IMG_Location", "WIN_AssetLocation");
		// The location window's add control has the same name as the class window's.
		clic(w, "IMG_AddClass");
		tape(w, "EDT_LocationCode", "HQ");
		tape(w, "EDT_LocationName", "Head Office");
		clic(w, "BTN_Save1");
		assertEquals(Arrays.asList("Head Office | 1 | HQ"), lignes(w, "LOOP_Location"));
		clic(w, "IMG_Logout1");
		w = ouvrir("IMG_CostCode", "WIN_CostCode");
		clic(w, "IMG_AddCostCode");
		tape(w, "EDT_CostCode", "CC1");
		tape(w, "EDT_CostName", "Admin");
		clic(w, "BTN_Save1");
		assertEquals("Cost Code (1)", texte(w, "STC_TitleClass"));
		// The cost code list shows name and code only, with no count column.
		assertEquals(Arrays.asList("Admin | CC1"), lignes(w, "LOOP_CostCode"));
	}

	@Test
	public void eachFormShowsItsCheckedMessages() {
		// These rows are what the "exists" checks in messages collide with.
		base.execSQL("INSERT INTO tbl_type (class_code, category_code, type_code, type_name, is_serial) VALUES (?, ?, ?, ?, ?)", new Object[] { "FUR", "CHR", "OFC", "Office Chair", 0 });
		base.execSQL("INSERT INTO tbl_location (location_code, location_name) VALUES (?, ?)", new Object[] { "HQ", "Head Office" });
		base.execSQL("INSERT INTO tbl_costcode (cost_code, cost_name) VALUES (?, ?)", new Object[] { "CC1", "Admin" });
		messages("IMG_Class", "WIN_AssetClass", "IMG_AddClass", "BTN_Save1", "EDT_ClassCode", "FUR", "Class Code", "EDT_ClassName", "Furniture", "Class Name");
		messages("IMG_Category", "WIN_AssetCategory", "IMG_AddCategory", "BTN_Save2", "EDT_CategoryCode", "CHR", "Category Code", "EDT_CategoryName", "Chairs", "Category Name");
		messages("IMG_Location", "WIN_AssetLocation", "IMG_AddClass", "BTN_Save1", "EDT_LocationCode", "HQ", "Location Code", "EDT_LocationName", "Head Office", "Location Name");
		messages("IMG_CostCode", "WIN_CostCode", "IMG_AddCostCode", "BTN_Save1", "EDT_CostCode", "CC1", "Cost Code", "EDT_CostName", "Admin", "Cost Name");
		Activity w = messages("IMG_Type", "WIN_AssetType", "IMG_AddType", "BTN_Save3", "EDT_TypeCode", "OFC", "Asset Type Code", "EDT_TypeName", "Office Chair", "Asset Type Name");
		// The type form's next check after the two required fields is Serialize.
		assertEquals("Serialize is required", texte(w, "STC_Message"));
	}

	/** Required fields, then code exists and name exists; for the type form, what it checks next. */
	private Activity messages(String tuile, String fenetre, String ajout, String enregistre, String code, String codeExistant, String libelleCode,
			String nom, String nomExistant, String libelleNom) {
		// Saving an empty form must first report the code, then, once the code is typed, the name.
		Activity w = ouvrir(tuile, fenetre);
		clic(w, ajout);
		clic(w, enregistre);
		assertEquals(libelleCode + " is required", texte(w, "STC_Message"));
		tape(w, code, codeExistant);
		clic(w, enregistre);
		assertEquals(libelleNom + " is required", texte(w, "STC_Message"));
		tape(w, nom, "New");
		// The type form returns after a third save and does not run the network or exists checks.
		if (fenetre.equals("WIN_AssetType")) { clic(w, enregistre); return w; }
		// The current network is kept so it can be restored after the offline save.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo reseau = cm.getActiveNetworkInfo();
		// With no active network the save stops at the connection message.
		shadowOf(cm).setActiveNetworkInfo(null);
		clic(w, enregistre);
		assertEquals("Please check your Internet Connection", texte(w, "STC_Message"));
		shadowOf(cm).setActiveNetworkInfo(reseau);
		clic(w, enregistre);
		// With the existing code and the name "New", the code check fails first. With code "NEW"
		// and an existing name, the name check fails.
		assertEquals(libelleCode + " exists", texte(w, "STC_Message"));
		tape(w, code, "NEW");
		tape(w, nom, nomExistant);
		clic(w, enregistre);
		assertEquals(libelleNom + " exists", texte(w, "STC_Message"));
		// The category form uses different logout control names from the others for these two
		// closing clicks.
		clic(w, fenetre.equals("WIN_AssetCategory") ? "IMG_Logout4" : "IMG_Logout2");
		clic(w, fenetre.equals("WIN_AssetCategory") ? "IMG_Logout3" : "IMG_Logout1");
		return w;
	}
}
