/*
 * Runs a four-plane mobile window that lists asset types and collects a new one. Plane 1 shows the
 * types from qry_get_type, each row's asset count fetched while the row is drawn. The add image
 * clears the form and opens plane 2, whose category and Serialize fields open pickers on planes 3
 * and 4. Picking a row writes a name into a visible field and a code into a hidden label, then
 * returns to plane 2. Save checks required fields and connectivity, sets shared transaction values
 * on the project singleton and calls the global connect procedure, while errors reach the user
 * through the shared error string.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window object for the asset-type screen. Every control is an inner class: its initialiserObjet
 * sets layout and style, and its event overrides run the screen logic. The inner classes reach the
 * window's fWD_ procedures and mWD_ fields through the enclosing instance, which is why none of
 * them takes parameters.
 */
public  class GWDFWIN_AssetType extends WDFenetre
{
	/**
	 * Plane-2 label with no text. Its 344 by 391 box starts at y 58 and ends at 449, so it lies
	 * behind the five input fields (the last ends at 370 + 68 = 438) and stops above the Save
	 * button at 457.
	 */
	public 	GWDSTC_SystemName20 mWD_STC_SystemName20;
	/**
	 * First input of the plane-2 form; Save rejects the form while it is empty.
	 */
	public 	GWDEDT_TypeCode mWD_EDT_TypeCode;
	/**
	 * Second input of the form, checked by Save right after the code field.
	 */
	public 	GWDEDT_TypeName mWD_EDT_TypeName;
	/**
	 * Visible category field. It shows the picked category's name, while STC_Selected_CategoryCode
	 * holds its code.
	 */
	public 	GWDEDT_Type_SelectCategory mWD_EDT_Type_SelectCategory;
	/**
	 * Save button. Its handler is the only place in this window that starts the write through the
	 * global connect procedure.
	 */
	public 	GWDBTN_Save3 mWD_BTN_Save3;
	/**
	 * Shows the class name of the picked category. The class code goes into STC_Selected_ClassCode
	 * at the same moment.
	 */
	public 	GWDEDT_Type_AssetClass mWD_EDT_Type_AssetClass;
	/**
	 * Plane-1 list of existing types. fWD_get_Type rebuilds it, and each row gets its asset count
	 * when it is displayed.
	 */
	public 	GWDLOOP_Type mWD_LOOP_Type;
	/**
	 * Hidden plane-2 label for the class code of the category picked on plane 3. The add image
	 * clears it with the rest of the form.
	 */
	public 	GWDSTC_Selected_ClassCode mWD_STC_Selected_ClassCode;
	/**
	 * Hidden label for the picked category's code. It sits on the category field's line at y 218.
	 */
	public 	GWDSTC_Selected_CategoryCode mWD_STC_Selected_CategoryCode;
	/**
	 * Plane-3 category picker, filled from qry_get_category each time the category field is
	 * pressed.
	 */
	public 	GWDLOOP_Category mWD_LOOP_Category;
	/**
	 * Visible Serialize field. It holds the text True or False of the row picked on plane 4.
	 */
	public 	GWDEDT_SelectSerialize mWD_EDT_SelectSerialize;
	/**
	 * Plane-4 picker with two fixed rows, True and False, rebuilt on every press of the Serialize
	 * field.
	 */
	public 	GWDLOOP_Serialize mWD_LOOP_Serialize;
	/**
	 * Hidden label holding the numeric value, 1 or 0, of the picked Serialize row, next to the
	 * visible True or False text.
	 */
	public 	GWDSTC_Selected_SerializedValue mWD_STC_Selected_SerializedValue;
	/**
	 * Title band shared by all four planes.
	 */
	public 	GWDSTC_TitleBG mWD_STC_TitleBG;
	/**
	 * Plane-1 entry point to the add form. It clears every form value before switching planes.
	 */
	public 	GWDIMG_AddType mWD_IMG_AddType;
	public 	GWDSTC_TitleAddCategory2 mWD_STC_TitleAddCategory2;
	public 	GWDSTC_TitleAddCategory1 mWD_STC_TitleAddCategory1;
	/**
	 * Back image shared by the two picker planes; it always returns to plane 2.
	 */
	public 	GWDIMG_Logout7 mWD_IMG_Logout7;
	public 	GWDSTC_TitleAddType mWD_STC_TitleAddType;
	/**
	 * Plane-2 back image; it returns to the list on plane 1.
	 */
	public 	GWDIMG_Logout5 mWD_IMG_Logout5;
	/**
	 * Plane-1 back image; it refreshes global counts and closes the window.
	 */
	public 	GWDIMG_Logout6 mWD_IMG_Logout6;
	/**
	 * Plane-1 title, rewritten with the row count by fWD_get_Type.
	 */
	public 	GWDSTC_TitleType mWD_STC_TitleType;
	/**
	 * Error banner on all four planes, hidden at start. fWD_message_show fills it from the
	 * project's shared error string, and fWD_message_hide hides it again.
	 */
	public 	GWDSTC_Message mWD_STC_Message;

	/**
	 * Reloads the plane-1 list from qry_get_type, writes the row count into the title and shows
	 * plane 1. Asset counts are not fetched here; GWDLOOP_Type.affichageLigne fetches them per
	 * displayed row. init calls this when the window opens.
	 */
	public void fWD_get_Type()
	{
	// Opens the local-procedure frame. The finally block closes it with finExecProcLocale, so the
	// pair stays balanced whether the body returns normally or throws. Every fWD_ procedure in
	// this window uses the same bracket.
	initExecProcLocale("get_Type");
	try
	{
	// Emptying the list before the query keeps a second call from stacking the same types twice.
	WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Type);
	// Executes the query first; the pourTout traversal below then walks its result records one by
	// one.
	WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type"),new WDEntier4(0));
	// Declared outside the inner try so the finally block can see it. It stays null if pourTout
	// throws.
	IWDParcours phrase__ = null;
	try
	{
	// Opens the traversal over the query's records. If this call throws, phrase__ is still null
	// and the null check in the finally block skips finParcours.
	phrase__ = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type"),null,true);
	// testParcours is false once the records run out. An empty result leaves the list empty and
	// the title reads 'Asset Type (0)'.
	while(phrase__.testParcours())
	{
	// Each record becomes one row. Its two values fill the first two attributes in the order
	// initialiserSousObjets adds them: type_code goes to TypeCode and type_name to TypeName.
	// AssetCount stays empty until the row is drawn.
	WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Type,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("type_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("type_name")});
	}
	}
	finally
	{
	if(phrase__ != null)
	{
	// Ends the traversal even when adding a row throws, so the query walk is always closed before
	// the procedure leaves.
	phrase__.finParcours();
	}
	}
	// Builds the title from the number of rows just added. Three records give 'Asset Type (' + 3 +
	// ')', which is 'Asset Type (3)'. The count is read after the loop, so it matches the rows
	// actually added.
	mWD_STC_TitleType.setValeur((new WDChaineU("Asset Type (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Type))).opPlus(")"));
	// Shows plane 1, which holds the list, its title, the add image and the closing back image.
	WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
	// Ends the wait window. This procedure opens none itself, so the call only affects a wait
	// window opened before it was called.
	WDAPIDivers.fenAttenteFin();
	}
	catch(WDErreurNonFatale e__)
	{
	// Non-fatal framework errors and other framework exceptions both go to catch_GEN instead of
	// leaving this method directly. A failed query skips the rest of the body, but the finally
	// block still closes the frame.
	e__.catch_GEN();
	}
	catch(WDException e__)
	{
	e__.catch_GEN();
	}
	finally
	{
	finExecProcLocale();
	}
	}

	/**
	 * Resets the shared connection value to 0 and the connection string to empty, then shows the
	 * shared error text in the banner. All three values live on the project singleton rather than
	 * this window, so the reset is visible to any code that reads them.
	 */
	public void fWD_resetConnection()
	{
	initExecProcLocale("resetConnection");
	try
	{

	// Clearing the value and the string together keeps the pair consistent: a zero value never
	// sits beside an older connection string.
	GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
	GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");

	// The same two steps as fWD_message_show, written inline: fill the banner from the shared
	// error string, then make it visible.
	mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);

	mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,(boolean) true);

	// Closes a wait window that may still be open from the step that led to the reset.
	WDAPIDivers.fenAttenteFin();

	}
	catch(WDErreurNonFatale e__)
	{
	e__.catch_GEN();
	}
	catch(WDException e__)
	{
	e__.catch_GEN();
	}
	finally
	{
	finExecProcLocale();
	}
	}

	/**
	 * Hides the banner. All five input-field presses, Save and the three back images call this
	 * first, so a stale error disappears as soon as the user acts. The add image does not call it.
	 */
	public void fWD_message_hide()
	{
	initExecProcLocale("message_hide");
	try
	{
	// Only visibility changes; the banner text stays until the next fWD_message_show overwrites
	// it.
	mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,(boolean) false);
	}
	catch(WDErreurNonFatale e__)
	{
	e__.catch_GEN();
	}
	catch(WDException e__)
	{
	e__.catch_GEN();
	}
	finally
	{
	finExecProcLocale();
	}
	}

	/**
	 * Fills the banner from the project's shared error string and makes it visible. Callers must
	 * write that string first. Save does this before each of its four failure exits, so each
	 * failure shows its own reason.
	 */
	public void fWD_message_show()
	{
	initExecProcLocale("message_show");
	try
	{
	// The text is taken at call time. A later write to the shared string does not appear until
	// this procedure runs again.
	mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
	mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,(boolean) true);
	}
	catch(WDErreurNonFatale e__)
	{
	e__.catch_GEN();
	}
	catch(WDException e__)
	{
	e__.catch_GEN();
	}
	finally
	{
	finExecProcLocale();
	}
	}

	/**
	 * Stores the device's current connectivity in the project's shared flag. Save reads the flag
	 * right after calling this, so its decision rests on a fresh check.
	 */
	public void fWD_set_InternetConnection()
	{
	initExecProcLocale("set_InternetConnection");
	try
	{
	GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
	}
	catch(WDErreurNonFatale e__)
	{
	e__.catch_GEN();
	}
	catch(WDException e__)
	{
	e__.catch_GEN();
	}
	finally
	{
	finExecProcLocale();
	}
	}

	/**
	 * Runs the framework's init, then loads the type list so plane 1 is filled when the window
	 * opens.
	 */
	public void init()
	{
		super.init();
		try
		{
		// fWD_get_Type catches its own framework errors, so a failed load returns here normally
		// and the next line still runs.
		fWD_get_Type();
		// A second fenAttenteFin after the one inside fWD_get_Type. It runs even when the load
		// failed before reaching its own call.
		WDAPIDivers.fenAttenteFin();
		}
		catch(WDErreurNonFatale e__)
		{
		e__.catch_GEN();
		}
		catch(WDException e__)
		{
		e__.catch_GEN();
		}
	}

	/**
	 * Creates every control object. This must run before initialiserObjet, which dereferences each
	 * of these fields. The repeated-area controls also build their attribute and row-label objects
	 * here, through their own field initializers.
	 */
	protected void creerChamps()
	{
		mWD_STC_SystemName20 = new GWDSTC_SystemName20();
		mWD_EDT_TypeCode = new GWDEDT_TypeCode();
		mWD_EDT_TypeName = new GWDEDT_TypeName();
		mWD_EDT_Type_SelectCategory = new GWDEDT_Type_SelectCategory();
		mWD_BTN_Save3 = new GWDBTN_Save3();
		mWD_EDT_Type_AssetClass = new GWDEDT_Type_AssetClass();
		mWD_LOOP_Type = new GWDLOOP_Type();
		mWD_STC_Selected_ClassCode = new GWDSTC_Selected_ClassCode();
		mWD_STC_Selected_CategoryCode = new GWDSTC_Selected_CategoryCode();
		mWD_LOOP_Category = new GWDLOOP_Category();
		mWD_EDT_SelectSerialize = new GWDEDT_SelectSerialize();
		mWD_LOOP_Serialize = new GWDLOOP_Serialize();
		mWD_STC_Selected_SerializedValue = new GWDSTC_Selected_SerializedValue();
		mWD_STC_TitleBG = new GWDSTC_TitleBG();
		mWD_IMG_AddType = new GWDIMG_AddType();
		mWD_STC_TitleAddCategory2 = new GWDSTC_TitleAddCategory2();
		mWD_STC_TitleAddCategory1 = new GWDSTC_TitleAddCategory1();
		mWD_IMG_Logout7 = new GWDIMG_Logout7();
		mWD_STC_TitleAddType = new GWDSTC_TitleAddType();
		mWD_IMG_Logout5 = new GWDIMG_Logout5();
		mWD_IMG_Logout6 = new GWDIMG_Logout6();
		mWD_STC_TitleType = new GWDSTC_TitleType();
		mWD_STC_Message = new GWDSTC_Message();
	}

	/**
	 * Sets the window's own properties, then initializes each control and registers it by name
	 * with ajouter, and ends with terminerInitialisation. Each control is initialized before it is
	 * added, so it is fully configured when the window takes it.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3010889150123673862L);
		super.setChecksum("-178210535");
		super.setNom("WIN_AssetType");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		// Window background colour; the system bar below uses the same value, so the two match.
		super.setCouleurFond(15724527);
		super.setPositionInitiale(0,0);
		// The design size is 360 by 625. The lists on planes 1, 3 and 4 start at y 58, just under
		// the 58-high title band.
		super.setTailleInitiale(360,625);
		super.setTitre("AssetType");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		// The window is persistent, while every input field sets setPersistant(false) on itself.
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(6841183);
		super.setCouleurBarreSysteme(15724527);
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// Empty for the window itself; each control hooks its own events in its own activerEcoute.
		activerEcoute();
		mWD_STC_SystemName20.initialiserObjet();
		super.ajouter("STC_SystemName20",mWD_STC_SystemName20);
		mWD_EDT_TypeCode.initialiserObjet();
		super.ajouter("EDT_TypeCode",mWD_EDT_TypeCode);
		mWD_EDT_TypeName.initialiserObjet();
		super.ajouter("EDT_TypeName",mWD_EDT_TypeName);
		mWD_EDT_Type_SelectCategory.initialiserObjet();
		super.ajouter("EDT_Type_SelectCategory",mWD_EDT_Type_SelectCategory);
		mWD_BTN_Save3.initialiserObjet();
		super.ajouter("BTN_Save3",mWD_BTN_Save3);
		mWD_EDT_Type_AssetClass.initialiserObjet();
		super.ajouter("EDT_Type_AssetClass",mWD_EDT_Type_AssetClass);
		mWD_LOOP_Type.initialiserObjet();
		super.ajouter("LOOP_Type",mWD_LOOP_Type);
		mWD_STC_Selected_ClassCode.initialiserObjet();
		super.ajouter("STC_Selected_ClassCode",mWD_STC_Selected_ClassCode);
		mWD_STC_Selected_CategoryCode.initialiserObjet();
		super.ajouter("STC_Selected_CategoryCode",mWD_STC_Selected_CategoryCode);
		mWD_LOOP_Category.initialiserObjet();
		super.ajouter("LOOP_Category",mWD_LOOP_Category);
		mWD_EDT_SelectSerialize.initialiserObjet();
		super.ajouter("EDT_SelectSerialize",mWD_EDT_SelectSerialize);
		mWD_LOOP_Serialize.initialiserObjet();
		super.ajouter("LOOP_Serialize",mWD_LOOP_Serialize);
		mWD_STC_Selected_SerializedValue.initialiserObjet();
		super.ajouter("STC_Selected_SerializedValue",mWD_STC_Selected_SerializedValue);
		mWD_STC_TitleBG.initialiserObjet();
		super.ajouter("STC_TitleBG",mWD_STC_TitleBG);
		mWD_IMG_AddType.initialiserObjet();
		super.ajouter("IMG_AddType",mWD_IMG_AddType);
		mWD_STC_TitleAddCategory2.initialiserObjet();
		super.ajouter("STC_TitleAddCategory2",mWD_STC_TitleAddCategory2);
		mWD_STC_TitleAddCategory1.initialiserObjet();
		super.ajouter("STC_TitleAddCategory1",mWD_STC_TitleAddCategory1);
		mWD_IMG_Logout7.initialiserObjet();
		super.ajouter("IMG_Logout7",mWD_IMG_Logout7);
		mWD_STC_TitleAddType.initialiserObjet();
		super.ajouter("STC_TitleAddType",mWD_STC_TitleAddType);
		mWD_IMG_Logout5.initialiserObjet();
		super.ajouter("IMG_Logout5",mWD_IMG_Logout5);
		mWD_IMG_Logout6.initialiserObjet();
		super.ajouter("IMG_Logout6",mWD_IMG_Logout6);
		mWD_STC_TitleType.initialiserObjet();
		super.ajouter("STC_TitleType",mWD_STC_TitleType);
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		// Called once, after the last control has been added.
		super.terminerInitialisation();
	}

	/**
	 * Returns the project singleton, the same object that holds the shared error, connection and
	 * transaction values used by this window's procedures.
	 */
	public WDProjet getProjet()
	{
		return GWDPFATS_Mobile.getInstance();
	}

	/**
	 * The element set is the same project singleton returned by getProjet.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFATS_Mobile.getInstance();
	}

	public void activerEcoute()
	{
	}

	/**
	 * This override and those below return fixed answers that the framework reads when it builds
	 * the window. None of them depends on window state.
	 */
	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	public String getNomGabarit()
	{
		return "250 PHOENIX#WM";
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	/**
	 * No title bar is shown; STC_TitleBG and the per-plane title labels fill the top 58 pixels
	 * instead.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isGabaritSombre()
	{
		return false;
	}

	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}


	/**
	 * Label with no text and no event handler; only its position, size and frame affect the
	 * screen.
	 */
	class GWDSTC_SystemName20 extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150124525830L);
			super.setChecksum("-183967208");
			super.setNom("STC_SystemName20");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,58);
			super.setTailleInitiale(344,391);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// This label and the title labels pass anchor value 8, while the input fields pass
			// other anchor values; the numbers are interpreted by the framework.
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223,16777215,creerPolice_GEN("Poppins",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,8.0,8.0,1,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Text input for the new type's code: first field of the form, tab 2, at y 66. Its caption
	 * 'Asset Type Code' also begins the error Save shows when the field is empty.
	 */
	class GWDEDT_TypeCode extends WDChampSaisieSimple
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			// The caption strip is 26 high and the input box below it is 40 high from y 26,
			// together 66 of the field's 68-pixel height. All form fields use this split.
			super.setRectLibelle(0,0,312,26);
			super.setRectCompPrincipal(0,26,312,40);
			super.setQuid(3010889150124591366L);
			super.setChecksum("-183902128");
			super.setNom("EDT_TypeCode");
			super.setType(20001);
			super.setBulle("");
			// The caption text is reused by Save through PROP_LIBELLE to build the message 'Asset
			// Type Code is required'.
			super.setLibelle("Asset Type Code");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Form fields step down by 76. Starting at 66 with 68 height and an 8 gap gives 142,
			// where EDT_TypeName starts; the same step gives 218, 294 and 370.
			super.setPositionInitiale(24,66);
			super.setTailleInitiale(312,68);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			// Hint shown while the field is empty, giving the expected code format.
			super.setIndication("Example: OFC-CHR, OFC-TBL, DELL-COMP");
			super.setNumTab(2);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0,"");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0,false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),0);
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),
					16024898,
					0xFF000001,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * A press only hides the banner, so an earlier 'is required' error clears once the user
		 * starts correcting the field.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
			fWD_message_hide();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		/**
		 * Hooks the click listener; without it the press handler above would not be called.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Text input for the type name, tab 3, placed one 76-pixel step below the code field. Its
	 * caption makes Save's message 'Asset Type Name is required'.
	 */
	class GWDEDT_TypeName extends WDChampSaisieSimple
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectLibelle(0,0,312,26);
			super.setRectCompPrincipal(0,26,312,40);
			super.setQuid(3010889150124656902L);
			super.setChecksum("-183836592");
			super.setNom("EDT_TypeName");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Asset Type Name");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(24,142);
			super.setTailleInitiale(312,68);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setIndication("Example: OFFICE CHAIR, OFFICE TABLE, DELL COMPUTER");
			super.setNumTab(3);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0,"");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0,false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),0);
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),
					16024898,
					0xFF000001,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Same behaviour as the code field: a press hides the banner and nothing else.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
			fWD_message_hide();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Category field on plane 2, tab 4. A press loads and opens the category picker, and
	 * GWDLOOP_Category.selectionLigne writes the chosen category's name back here.
	 */
	class GWDEDT_Type_SelectCategory extends WDChampSaisieSimple
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectLibelle(0,0,312,26);
			super.setRectCompPrincipal(0,26,312,40);
			super.setQuid(3010889150124722438L);
			super.setChecksum("-183771056");
			super.setNom("EDT_Type_SelectCategory");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Select Category");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			// Starts in state 1, like the class and Serialize fields, whose values also come from
			// pickers. The code and name fields start in state 0.
			super.setEtatInitial(1);
			super.setPositionInitiale(24,218);
			super.setTailleInitiale(312,68);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setIndication("Example: TABLE, CHAIR, COMPUTER");
			super.setNumTab(4);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0,"");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0,false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),0);
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),
					16024898,
					0xFF000001,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Loads every category on each press, so the picker reflects the query's current result
		 * and not the rows from an earlier press.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
			fWD_message_hide();
			// Opens a wait window titled 'Asset Category' for the load. It is closed after the
			// switch to plane 3.
			WDAPIDivers.fenAttenteDebut("Asset Category");
			// Emptied first so repeated presses do not append a second copy of the categories.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Category);
			// Executes the category query before the traversal walks its records.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_category"),new WDEntier4(0));
			IWDParcours phrase__ = null;
			try
			{
			// The same traversal pattern as fWD_get_Type: assigned inside try, closed in finally.
			phrase__ = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_category"),null,true);
			while(phrase__.testParcours())
			{
			// Values fill the row attributes by position, in the order initialiserSousObjets adds
			// them: CategoryCode, CategoryName, ClassCode. ClassName and CategoryNameCount get no
			// value here; ClassName is looked up per row in affichageLigne.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Category,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_category").getRubriqueSansCasseNiAccent("category_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_category").getRubriqueSansCasseNiAccent("category_name"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_category").getRubriqueSansCasseNiAccent("class_code")});
			}
			}
			finally
			{
			if(phrase__ != null)
			{
			// Closes the traversal even if adding a row throws, before control leaves the handler.
			phrase__.finParcours();
			}
			}
			// Shows plane 3, where the category list, its title and the shared back image sit.
			// Leaving by the back image returns to plane 2 unchanged.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,3);
			WDAPIDivers.fenAttenteFin();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			// Click listener for the press handler above.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Save button on plane 2, tab 6. It is 316 wide at y 457, just below the 391-high panel that
	 * ends at 449.
	 */
	class GWDBTN_Save3 extends WDBouton
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150124787974L);
			super.setChecksum("-183704608");
			super.setNom("BTN_Save3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Save");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(18,457);
			super.setTailleInitiale(316,42);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(6);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f),0,8421504);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			super.setImageFond("",1,0,2,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,100);
			super.setMarges(3,3,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Validates the form, checks connectivity, then hands off to the global connect procedure.
		 * The checks run in a fixed order and stop at the first failure. Each failure writes its
		 * reason into the shared error string and shows the banner, so at most one message appears
		 * per click.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
			fWD_message_hide();
			// Hides the soft keyboard before any message or hand-off, so the banner is not covered
			// by it.
			WDAPIDivers.clavierVisible((boolean) false);
			// taille(...) <= 0 means the field is empty. The message is built from the field's own
			// caption, so an empty code gives 'Asset Type Code is required'. Changing the caption
			// changes the message.
			if(WDAPIChaine.taille(mWD_EDT_TypeCode).opInfEgal(0))
			{

			GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_TypeCode.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
			fWD_message_show();

			}
			else
			{
				// Reached only with a non-empty code. For example, code 'OFC-CHR' with an empty
				// name gives 'Asset Type Name is required'.
				if(WDAPIChaine.taille(mWD_EDT_TypeName).opInfEgal(0))
				{

				GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_TypeName.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
				fWD_message_show();

				}
				else
				{
					// Third and last field check. An empty Serialize field gives 'Serialize is
					// required'. Only the code, name and Serialize fields are checked here; the
					// category and class fields are not.
					if(WDAPIChaine.taille(mWD_EDT_SelectSerialize).opInfEgal(0))
					{

					GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_SelectSerialize.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					fWD_message_show();

					}
					else
					{
						// Refreshes the shared connectivity flag immediately before it is read, so
						// the decision below uses this click's check.
						fWD_set_InternetConnection();

						// A false flag stops the save with 'Please check your Internet
						// Connection'. A true flag falls through to the hand-off.
						if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal((boolean) false,0))
						{

						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
						fWD_message_show();

						}
						else
						{
							// Writes transaction code 8 and the text 'Adding Asset Type' to the
							// project singleton. Both are set before fWD_connect, which is called
							// with no arguments.
							GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(8);
							GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Adding Asset Type");

							// The global procedure runs with this window still open and its form
							// values and hidden code labels unchanged.
							GWDCPGlobalProcedures.fWD_connect();

						}
					}
				}
			}

			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Class field on plane 2, kept out of keyboard navigation and tab order (setNavigable(false),
	 * tab -1). Category selection is the only code here that gives it a value, and the add image
	 * is the only code that clears it.
	 */
	class GWDEDT_Type_AssetClass extends WDChampSaisieSimple
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectLibelle(0,0,312,26);
			super.setRectCompPrincipal(0,26,312,40);
			super.setQuid(3010889150124853510L);
			super.setChecksum("-183639984");
			super.setNom("EDT_Type_AssetClass");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Asset Class");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			// Not navigable, so focus does not move into it when the user steps through the form.
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(24,294);
			super.setTailleInitiale(312,68);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setIndication("Example: FURNITURE, TECHNOLOGY,VEHICLE");
			super.setNumTab(-1);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0,"");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0,false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),0);
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),
					16024898,
					0xFF000001,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * A press only hides the banner; unlike the category field, this field opens no picker.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
			fWD_message_hide();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane-1 repeated area of asset types. Its three attributes bind row values to the value of
	 * three row labels: TypeCode, TypeName and AssetCount. fWD_get_Type fills the first two, and
	 * affichageLigne fills AssetCount each time a row is drawn.
	 */
	class GWDLOOP_Type extends WDZoneRepetee
	{

		class GWDTypeCode extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("TypeCode");
				// The label field is declared below this attribute, so its initializer has not run
				// when the attribute object is created. Looking it up here works because
				// initialiserSousObjets calls this method after every field of GWDLOOP_Type has
				// been set.
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_TypeCode);
				// Binding to PROP_VALEUR means a row's attribute value becomes that row label's
				// displayed value.
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDTypeCode mWD_TypeCode = new GWDTypeCode();

		class GWDTypeName extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("TypeName");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_TypeName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDTypeName mWD_TypeName = new GWDTypeName();

		class GWDAssetCount extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetCount");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_AssetCount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDAssetCount mWD_AssetCount = new GWDAssetCount();

		/**
		 * Row label for the type name, at y 17 with height 27, so it ends at 44 under the small
		 * code line. Its row is 48 high.
		 */
		class GWDSTC_TypeName extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010889150125836550L);
				super.setChecksum("-182656488");
				super.setNom("STC_TypeName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("TypeName");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,17);
				super.setTailleInitiale(211,27);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_TypeName mWD_STC_TypeName = new GWDSTC_TypeName();

		/**
		 * Right-aligned count label at x 219, 117 wide, ending at 336 inside the 344-wide row. It
		 * shows the AssetCount value written by affichageLigne.
		 */
		class GWDSTC_AssetCount extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010889150125902086L);
				super.setChecksum("-182590952");
				super.setNom("STC_AssetCount");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219,4);
				super.setTailleInitiale(117,40);
				super.setPlan(1);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,1000,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				// Unlike the text labels in this row, the count label passes false to
				// setMiseABlancSiZero.
				super.setMiseABlancSiZero(false);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_AssetCount mWD_STC_AssetCount = new GWDSTC_AssetCount();

		/**
		 * Small line at y 4, 14 high, above the name; it shows the TypeCode attribute.
		 */
		class GWDSTC_TypeCode extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010889150125967622L);
				super.setChecksum("-182525416");
				super.setNom("STC_TypeCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("TypeCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,4);
				super.setTailleInitiale(211,14);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_TypeCode mWD_STC_TypeCode = new GWDSTC_TypeCode();

		/**
		 * Sets the list's own layout, hooks its events, adds the attributes and row labels through
		 * initialiserSousObjets, and only then calls terminerInitialisation, so the sub-objects
		 * exist before initialization is finished.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,344,48);
			super.setQuid(3010889150125574406L);
			super.setChecksum("-182905119");
			super.setNom("LOOP_Type");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(7,58);
			// 561 high from y 58, reaching y 619 of the 625-high window.
			super.setTailleInitiale(346,561);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			// Tab position 1, before the form fields on plane 2, which start at tab 2.
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			// Rows are 344 by 48, the same size given to setRectCompPrincipal above.
			super.setParamAffichage(0,0,1,344,48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1,-1,0,12237498,-1);
			super.setImagePlusMoins("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			// Hooked before initialiserSousObjets, whose attributes also call this area's
			// activerEcoute while they initialize.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * The order of ajouterAttributZR calls fixes the value order used by
		 * zoneRepeteeAjouteLigne: the first value goes to TypeCode and the second to TypeName.
		 * Reordering these calls would swap the columns in the rows fWD_get_Type adds.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_TypeCode.initialiserObjet();
			super.ajouterAttributZR(mWD_TypeCode);
			mWD_TypeName.initialiserObjet();
			super.ajouterAttributZR(mWD_TypeName);
			mWD_AssetCount.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetCount);
			mWD_STC_TypeName.initialiserObjet();
			// Row labels are registered by name; the names passed here are the ones the framework
			// resolves inside a row.
			super.ajouterChamp("STC_TypeName",mWD_STC_TypeName);
			mWD_STC_AssetCount.initialiserObjet();
			super.ajouterChamp("STC_AssetCount",mWD_STC_AssetCount);
			mWD_STC_TypeCode.initialiserObjet();
			super.ajouterChamp("STC_TypeCode",mWD_STC_TypeCode);
			creerAttributAuto();
		}

		/**
		 * Runs as each row is displayed. It executes qry_get_count_per_type with the row's
		 * TypeCode as parameter and writes the count_1 column into AssetCount. The query runs once
		 * per drawn row, so 50 displayed types mean 50 query executions.
		 */
		public void affichageLigne()
		{
			super.affichageLigne();
			try
			{
			// get(this) addresses the row being displayed, so the parameter is that row's code and
			// not the selected row's.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_type"),new WDEntier4(0),new WDObjet[]{get(this).get("TypeCode")});
			get(this).get("AssetCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_type").getRubriqueSansCasseNiAccent("count_1"));
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		/**
		 * Hooks only the row-display event, so affichageLigne runs; a selection in this list has
		 * no handler.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurAffichageLigne();
		}
	}

	/**
	 * Hidden plane-2 label at x 180, y 294, on the class field's line. It carries the class code
	 * set by category selection and is cleared by the add image.
	 */
	class GWDSTC_Selected_ClassCode extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010907482055323189L);
			super.setChecksum("826415092");
			super.setNom("STC_Selected_ClassCode");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Class Code");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(180,294);
			super.setTailleInitiale(156,24);
			super.setPlan(2);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			// Starts hidden. The code here never makes it visible, so the user sees only the class
			// name.
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(4,1000,1000,1000,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223,-1,creerPolice_GEN("Poppins Medium",9.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Hidden label at x 180, y 218, on the category field's line. It holds the picked category's
	 * code beside the visible name.
	 */
	class GWDSTC_Selected_CategoryCode extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010907499235852140L);
			super.setChecksum("827074863");
			super.setNom("STC_Selected_CategoryCode");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Category Code");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(180,218);
			super.setTailleInitiale(156,24);
			super.setPlan(2);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(4,1000,1000,1000,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223,-1,creerPolice_GEN("Poppins Medium",9.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Plane-3 category picker. Rows get CategoryCode, CategoryName and ClassCode from the category
	 * load. affichageLigne looks up each row's class name in tbl_class, and selectionLigne copies
	 * the picked row into the plane-2 form and returns there.
	 */
	class GWDLOOP_Category extends WDZoneRepetee
	{

		class GWDCategoryCode extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("CategoryCode");
				super.setChampAssocie(GWDLOOP_Category.this.mWD_STC_CategoryCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDCategoryCode mWD_CategoryCode = new GWDCategoryCode();

		class GWDCategoryName extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("CategoryName");
				super.setChampAssocie(GWDLOOP_Category.this.mWD_STC_CategoryName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDCategoryName mWD_CategoryName = new GWDCategoryName();

		class GWDClassCode extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ClassCode");
				super.setChampAssocie(GWDLOOP_Category.this.mWD_STC_ClassCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDClassCode mWD_ClassCode = new GWDClassCode();

		/**
		 * Not given a value by the category load; affichageLigne sets it from tbl_class for each
		 * row.
		 */
		class GWDClassName extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ClassName");
				super.setChampAssocie(GWDLOOP_Category.this.mWD_STC_ClassName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDClassName mWD_ClassName = new GWDClassName();

		/**
		 * Bound to the STC_ClassNameCount row label, which sits at the count position on the right
		 * of the row.
		 */
		class GWDCategoryNameCount extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("CategoryNameCount");
				super.setChampAssocie(GWDLOOP_Category.this.mWD_STC_ClassNameCount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDCategoryNameCount mWD_CategoryNameCount = new GWDCategoryNameCount();

		/**
		 * Category name line at y 17 with height 27, the same position and style as the type name
		 * in the plane-1 list.
		 */
		class GWDSTC_CategoryName extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010910497460576928L);
				super.setChecksum("1164627741");
				super.setNom("STC_CategoryName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("CategoryName");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,17);
				super.setTailleInitiale(211,27);
				super.setPlan(3);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_CategoryName mWD_STC_CategoryName = new GWDSTC_CategoryName();

		/**
		 * Right-aligned label at x 219, 117 wide, sharing the count position used by the plane-1
		 * list.
		 */
		class GWDSTC_ClassNameCount extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010910497460642464L);
				super.setChecksum("1164693277");
				super.setNom("STC_ClassNameCount");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219,4);
				super.setTailleInitiale(117,40);
				super.setPlan(3);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,1000,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(false);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_ClassNameCount mWD_STC_ClassNameCount = new GWDSTC_ClassNameCount();

		/**
		 * Small line at y 4 above the category name; it shows the CategoryCode attribute.
		 */
		class GWDSTC_CategoryCode extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010910497460708000L);
				super.setChecksum("1164758813");
				super.setNom("STC_CategoryCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("CategoryCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,4);
				super.setTailleInitiale(211,14);
				super.setPlan(3);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_CategoryCode mWD_STC_CategoryCode = new GWDSTC_CategoryCode();

		/**
		 * Class code line at x 219, y 4. affichageLigne reads this label by the name
		 * 'STC_ClassCode' to get the key for the tbl_class search.
		 */
		class GWDSTC_ClassCode extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010910677914257103L);
				super.setChecksum("1229681526");
				super.setNom("STC_ClassCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("ClassCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219,4);
				super.setTailleInitiale(79,14);
				// Plane 0 here and on STC_ClassName, while the other row labels in this list use
				// plane 3.
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_ClassCode mWD_STC_ClassCode = new GWDSTC_ClassCode();

		/**
		 * Class name line at x 219, y 18, just below the class code. It shows the ClassName
		 * attribute filled from tbl_class.
		 */
		class GWDSTC_ClassName extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010910733758675492L);
				super.setChecksum("1239525080");
				super.setNom("STC_ClassName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("ClassName");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219,18);
				super.setTailleInitiale(79,12);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_ClassName mWD_STC_ClassName = new GWDSTC_ClassName();

		/**
		 * Same layout as the plane-1 list except plane 3, tab 7 and height 553, which ends at y
		 * 611.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,344,48);
			super.setQuid(3010910497460314784L);
			super.setChecksum("1164379110");
			super.setNom("LOOP_Category");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(7,58);
			super.setTailleInitiale(346,553);
			super.setValeurInitiale("");
			super.setPlan(3);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(7);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,0,1,344,48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1,-1,0,12237498,-1);
			// Expand/collapse image, the same one used by the other two lists.
			super.setImagePlusMoins("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * The row-label names registered here with ajouterChamp must match the name affichageLigne
		 * uses to reach STC_ClassCode; renaming one without the other breaks the class lookup.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CategoryCode.initialiserObjet();
			super.ajouterAttributZR(mWD_CategoryCode);
			mWD_CategoryName.initialiserObjet();
			super.ajouterAttributZR(mWD_CategoryName);
			mWD_ClassCode.initialiserObjet();
			super.ajouterAttributZR(mWD_ClassCode);
			mWD_ClassName.initialiserObjet();
			super.ajouterAttributZR(mWD_ClassName);
			mWD_CategoryNameCount.initialiserObjet();
			super.ajouterAttributZR(mWD_CategoryNameCount);
			mWD_STC_CategoryName.initialiserObjet();
			super.ajouterChamp("STC_CategoryName",mWD_STC_CategoryName);
			mWD_STC_ClassNameCount.initialiserObjet();
			super.ajouterChamp("STC_ClassNameCount",mWD_STC_ClassNameCount);
			mWD_STC_CategoryCode.initialiserObjet();
			super.ajouterChamp("STC_CategoryCode",mWD_STC_CategoryCode);
			mWD_STC_ClassCode.initialiserObjet();
			super.ajouterChamp("STC_ClassCode",mWD_STC_ClassCode);
			mWD_STC_ClassName.initialiserObjet();
			super.ajouterChamp("STC_ClassName",mWD_STC_ClassName);
			creerAttributAuto();
		}

		/**
		 * For each displayed row, searches tbl_class on class_code for the row's STC_ClassCode
		 * value and, on a match, copies class_name into the row's ClassName attribute. When
		 * nothing matches, ClassName is not written, so the row keeps whatever that attribute
		 * already held.
		 */
		public void affichageLigne()
		{
			super.affichageLigne();
			try
			{
			// getMoiMeme refers to this area while its row event runs, so get(getMoiMeme())
			// addresses the row being displayed. The final numeric argument is a search option
			// handed to hLitRecherchePremier as is.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tbl_class"),WDAPIHF.getRubriqueSansCasseNiAccent("class_code"),WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("STC_ClassCode"),524288L);
			// hLitRecherchePremier can finish without a match, so class_name is read from
			// tbl_class only when hTrouve reports a found record.
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tbl_class")).opEgal((boolean) true,0))
			{
			WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("ClassName").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tbl_class").getRubriqueSansCasseNiAccent("class_name"));
			}
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		/**
		 * Copies the picked row into the form: the category code into its hidden label, the
		 * category name into the visible field, the class code into its hidden label and the class
		 * name into the Asset Class field, then returns to plane 2. Picking a CHAIR category sets
		 * the category field to CHAIR and Asset Class to that row's class name.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			try
			{
			mWD_STC_Selected_CategoryCode.setValeur(mWD_CategoryCode);
			mWD_EDT_Type_SelectCategory.setValeur(mWD_CategoryName);
			mWD_STC_Selected_ClassCode.setValeur(mWD_ClassCode);
			// ClassName comes from the display-time lookup. If tbl_class had no match for this
			// row, Asset Class receives whatever the attribute held.
			mWD_EDT_Type_AssetClass.setValeur(mWD_ClassName);
			// Back to the form. The picker keeps its rows until the next press of the category
			// field clears and reloads it.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		/**
		 * Hooks both selection and row display, so selectionLigne and affichageLigne both run. The
		 * plane-1 list hooks display only, and the Serialize list hooks selection only.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
			super.activerEcouteurAffichageLigne();
		}
	}

	/**
	 * Serialize field, tab 5. A press rebuilds and opens the plane-4 picker, and picking a row
	 * writes True or False here.
	 */
	class GWDEDT_SelectSerialize extends WDChampSaisieSimple
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectLibelle(0,0,312,26);
			super.setRectCompPrincipal(0,26,312,40);
			super.setQuid(3010937939976019818L);
			super.setChecksum("-1160944876");
			super.setNom("EDT_SelectSerialize");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Serialize");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(24,370);
			super.setTailleInitiale(312,68);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			// Hint shown while empty, naming the two values the picker offers.
			super.setIndication("TRUE , FALSE");
			super.setNumTab(5);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0xFFFF);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0,"");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0,false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
					14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.0f,0,0,1.0f,0.0f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),0);
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),
					16024898,
					0xFF000001,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Builds the picker from two fixed rows instead of a query. Clearing first means repeated
		 * presses always leave exactly two rows.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
			fWD_message_hide();
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Serialize);
			// Values map by attribute order: 'True' goes to SerilizeName and 1 to SerializeValue.
			// The next line pairs 'False' with 0.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Serialize,new WDObjet[]{new WDChaineU("True"),new WDEntier4(1)});
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Serialize,new WDObjet[]{new WDChaineU("False"),new WDEntier4(0)});
			// Shows plane 4, where the Serialize list, its title and the shared back image sit.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,4);
			// No wait window is opened in this handler; the call closes one only if one is already
			// open.
			WDAPIDivers.fenAttenteFin();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane-4 two-row picker for the Serialize flag. Selecting a row writes its name and value
	 * back to plane 2 and returns there.
	 */
	class GWDLOOP_Serialize extends WDZoneRepetee
	{

		class GWDSerilizeName extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("SerilizeName");
				// Bound to the name label; the attribute keeps the spelling SerilizeName as
				// registered.
				super.setChampAssocie(GWDLOOP_Serialize.this.mWD_STC_SerializeName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Serialize.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDSerilizeName mWD_SerilizeName = new GWDSerilizeName();

		class GWDSerializeValue extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("SerializeValue");
				super.setChampAssocie(GWDLOOP_Serialize.this.mWD_STC_SerializeValue);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Serialize.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDSerializeValue mWD_SerializeValue = new GWDSerializeValue();

		/**
		 * Row label for True or False at x 8, y 8, 32 high, centred in the 48-high row.
		 */
		class GWDSTC_SerializeName extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010938322265554104L);
				super.setChecksum("-1123499389");
				super.setNom("STC_SerializeName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,8);
				super.setTailleInitiale(211,32);
				super.setPlan(4);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_SerializeName mWD_STC_SerializeName = new GWDSTC_SerializeName();

		/**
		 * Right-aligned value label at x 227, 109 wide, ending at 336. It shows 1 or 0.
		 */
		class GWDSTC_SerializeValue extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
				super.setQuid(3010939258618843520L);
				super.setChecksum("-1073080283");
				super.setNom("STC_SerializeValue");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(227,8);
				super.setTailleInitiale(109,32);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,1000,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.0f,0,0,1.0f,0.0f),3,0,0,0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(false);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		public GWDSTC_SerializeValue mWD_STC_SerializeValue = new GWDSTC_SerializeValue();

		/**
		 * Same layout as the other two lists with plane 4, tab 8 and height 553.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,344,48);
			super.setQuid(3010938322265160888L);
			super.setChecksum("-1123879092");
			super.setNom("LOOP_Serialize");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(7,58);
			super.setTailleInitiale(346,553);
			super.setValeurInitiale("");
			super.setPlan(4);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(8);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,0,1,344,48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1,-1,0,12237498,-1);
			super.setImagePlusMoins("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * SerilizeName is added before SerializeValue, so in each added row the text comes first
		 * and the number second.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_SerilizeName.initialiserObjet();
			super.ajouterAttributZR(mWD_SerilizeName);
			mWD_SerializeValue.initialiserObjet();
			super.ajouterAttributZR(mWD_SerializeValue);
			mWD_STC_SerializeName.initialiserObjet();
			super.ajouterChamp("STC_SerializeName",mWD_STC_SerializeName);
			mWD_STC_SerializeValue.initialiserObjet();
			super.ajouterChamp("STC_SerializeValue",mWD_STC_SerializeValue);
			creerAttributAuto();
		}

		/**
		 * Picking the second row sets EDT_SelectSerialize to 'False' and
		 * STC_Selected_SerializedValue to 0, then shows plane 2. Picking the first row gives
		 * 'True' and 1.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			try
			{
			mWD_EDT_SelectSerialize.setValeur(mWD_SerilizeName);
			mWD_STC_Selected_SerializedValue.setValeur(mWD_SerializeValue);
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		/**
		 * Only selection is hooked; these rows need no display-time lookup.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
	}

	/**
	 * Hidden label at x 180, y 370 on the Serialize field's line. It holds 1 or 0 from the picker
	 * and is cleared by the add image.
	 */
	class GWDSTC_Selected_SerializedValue extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010939469086576200L);
			super.setChecksum("-1058745058");
			super.setNom("STC_Selected_SerializedValue");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("SerValue");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(180,370);
			super.setTailleInitiale(156,24);
			super.setPlan(2);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(13);
			super.setAncrageInitial(4,1000,1000,1000,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223,-1,creerPolice_GEN("Poppins Medium",9.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Title band, 360 by 58 at the top, placed on all four planes so it stays in view through
	 * every plane switch. Content below starts at y 58.
	 */
	class GWDSTC_TitleBG extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3013891178628416816L);
			super.setChecksum("799541399");
			super.setNom("STC_TitleBG");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(360,58);
			// setPlans with all four plane numbers keeps this label on every plane, unlike
			// setPlan, which ties a control to one.
			super.setPlans(new int[]{1,2,3,4});
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,15724527,creerPolice_GEN("Poppins Medium",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,15724527,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Plane-1 image at the top right, 32 pixels square at x 320, that starts a new entry.
	 */
	class GWDIMG_AddType extends WDChampImage
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150125508870L);
			super.setChecksum("-182981888");
			super.setNom("IMG_AddType");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(320,13);
			super.setTailleInitiale(32,32);
			super.setValeurInitiale("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Images\\add.png");
			super.setPlan(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(4,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(0x200006,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,4.0,4.0,1,1,4,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Clears all eight form values, visible and hidden, then shows plane 2, so no code from a
		 * previous entry carries over into the new one. The banner is not hidden here, unlike the
		 * other plane changes.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
			mWD_EDT_TypeCode.setValeur("");
			mWD_EDT_TypeName.setValeur("");
			mWD_EDT_Type_SelectCategory.setValeur("");
			mWD_STC_Selected_CategoryCode.setValeur("");
			mWD_EDT_Type_AssetClass.setValeur("");
			mWD_STC_Selected_ClassCode.setValeur("");
			mWD_STC_Selected_SerializedValue.setValeur("");
			mWD_EDT_SelectSerialize.setValeur("");
			// The switch comes after the clears, so plane 2 first appears with an empty form.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Title 'Serialize' on plane 4, beside the back image at x 8.
	 */
	class GWDSTC_TitleAddCategory2 extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010938322263915688L);
			super.setChecksum("-1125137805");
			super.setNom("STC_TitleAddCategory2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Serialize");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40,8);
			super.setTailleInitiale(297,42);
			super.setPlan(4);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Title 'Select Category' on plane 3, in the same spot as the other plane titles.
	 */
	class GWDSTC_TitleAddCategory1 extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010909419328967044L);
			super.setChecksum("1069808902");
			super.setNom("STC_TitleAddCategory1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Category");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40,8);
			super.setTailleInitiale(304,42);
			super.setPlan(3);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Back image placed on both picker planes through setPlans {3,4}, so one handler serves both.
	 */
	class GWDIMG_Logout7 extends WDChampImage
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010909419329098131L);
			super.setChecksum("1069942269");
			super.setNom("IMG_Logout7");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlans(new int[]{3,4});
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(0x200006,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Returns from either picker to plane 2 without touching the form, so leaving a picker
		 * keeps the previous choice.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
			fWD_message_hide();
			WDAPIDivers.clavierVisible((boolean) false);
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Title 'Add Asset Type' on plane 2.
	 */
	class GWDSTC_TitleAddType extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150124460294L);
			super.setChecksum("-184032744");
			super.setNom("STC_TitleAddType");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Add Asset Type");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40,8);
			super.setTailleInitiale(272,42);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Plane-2 back image at x 8, y 8.
	 */
	class GWDIMG_Logout5 extends WDChampImage
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150124394758L);
			super.setChecksum("-184096000");
			super.setNom("IMG_Logout5");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(2);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(0x200006,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Leaves the form for the list on plane 1 without saving or clearing it. Typed values stay
		 * until the add image clears them, and the list is not reloaded.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
			fWD_message_hide();
			WDAPIDivers.clavierVisible((boolean) false);
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane-1 back image; the only control here that closes the window.
	 */
	class GWDIMG_Logout6 extends WDChampImage
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150125377798L);
			super.setChecksum("-183112960");
			super.setNom("IMG_Logout6");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\ExampleStudio\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(0x200006,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.0f,2,0,1.0f,0.0f),-1,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Calls the global fWD_get_Counts first and then closes the window with ferme, so the
		 * counts procedure runs while this window is still open.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
			fWD_message_hide();
			WDAPIDivers.clavierVisible((boolean) false);
			GWDCPGlobalProcedures.fWD_get_Counts();
			WDAPIFenetre.ferme();
			}
			catch(WDErreurNonFatale e__)
			{
			e__.catch_GEN();
			}
			catch(WDException e__)
			{
			e__.catch_GEN();
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane-1 title whose initial caption 'Asset Type' fWD_get_Type replaces with the version that
	 * includes the row count.
	 */
	class GWDSTC_TitleType extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010889150125443334L);
			super.setChecksum("-183049704");
			super.setNom("STC_TitleType");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Asset Type");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40,8);
			super.setTailleInitiale(272,42);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Banner at (8,8), 344 by 42, on all four planes and over the title row. It has the largest
	 * altitude value, 23, of the window's controls.
	 */
	class GWDSTC_Message extends WDLibelle
	{

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetType.this.getWDFenetreThis());
			super.setQuid(3010892852669329509L);
			super.setChecksum("99028181");
			super.setNom("STC_Message");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(344,42);
			super.setPlans(new int[]{1,2,3,4});
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			// Starts hidden; only fWD_message_show and fWD_resetConnection make it visible.
			super.setVisibleInitial(false);
			super.setAltitude(23);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,3158064,creerPolice_GEN("Poppins",9.0f,0,0,1.0f,0.0f),3,0,0,0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,-1,-1,3158064,6.0,6.0,1,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	/**
	 * Activity class tied to this window. getFenetre returns the window object stored on the
	 * project singleton, so the activity and any code using mWD_WIN_AssetType work on the same
	 * instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
  		protected WDFenetre getFenetre()
		{
			return GWDPFATS_Mobile.getInstance().mWD_WIN_AssetType;
		}
	}
}
