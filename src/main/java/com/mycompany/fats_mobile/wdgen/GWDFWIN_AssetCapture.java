/*
 * Drives an asset capture screen with three panes switched through PROP_PLAN: pane 1 is the form,
 * pane 2 lists asset types and pane 3 lists locations. Tapping a picker field stores a transaction
 * code and label in static fields of GWDPFATS_Mobile and calls fWD_connect, while fWD_get_Type and
 * fWD_get_Location run a query, fill a repeating zone and show its pane. Selecting a row copies
 * its code and name into the form and returns to pane 1. Save validates the form before its own
 * fWD_connect call. Messages pass through the shared vWD_myConnectionError, which must be set
 * before it is displayed.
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
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window class whose nested classes each define one field; the mWD_ members at the end hold the
 * single instance of each, created in creerChamps and set up in initialiserObjet.
 */
public class GWDFWIN_AssetCapture extends WDFenetre
{
	// Clears the shared connection state and shows the last connection error
	public void fWD_resetConnection()
	{
		// Opens the procedure context; the finally block below closes it with finExecProcLocale on
		// every exit, whether the body completes or an error is caught.
		initExecProcLocale("resetConnection");
		try
		{
			// The returned instance is not kept: vWD_myConnectionValue and vWD_myConnectionString
			// are static and are reached through the class name on the next lines.
			GWDPFATS_Mobile.getInstance();
			// Zeroes the connection value and empties the connection string, while
			// vWD_myConnectionError is left untouched because the message label shows it next.
			GWDPFATS_Mobile.vWD_myConnectionValue.setValeur((0));
			GWDPFATS_Mobile.getInstance();
			GWDPFATS_Mobile.vWD_myConnectionString.setValeur("");
			// Callers store the reason before calling, for example "Asset Type Failed" in
			// fWD_get_Type, so the label shows why the reset happened.
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			// STC_Message starts hidden, so it must be made visible explicitly for the text to
			// appear.
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
			// fenAttenteFin is called here on the failure path, which lets fWD_get_Type and
			// fWD_get_Location return straight after calling this method without a call of their
			// own.
			WDAPIDivers.fenAttenteFin();
		}
		catch(WDErreurNonFatale __e__)
		{
			// Non-fatal framework errors and general framework errors are both routed to
			// catch_GEN.
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Hides STC_Message. Every click or press handler on the form and back images calls this
	 * first, so a message left from an earlier action is cleared before the next one runs.
	 */
	public void fWD_message_hide()
	{
		// Same context pairing as the other procedures: initExecProcLocale here, finExecProcLocale
		// in finally.
		initExecProcLocale("message_hide");
		try
		{
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Displays whatever vWD_myConnectionError currently holds and, unlike fWD_resetConnection,
	 * leaves the connection value and string alone. The caller sets the text first; Save, for
	 * instance, stores "Quantity is required" and then calls this.
	 */
	public void fWD_message_show()
	{
		initExecProcLocale("message_show");
		try
		{
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			// STC_Message is placed on panes 1, 2 and 3, so the message appears on whichever pane
			// is showing.
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Copies the result of internetConnecte() into the shared vWD_myInternetConnected flag. Save
	 * calls this immediately before testing the flag, so the test sees connectivity at the moment
	 * of saving rather than a value stored earlier.
	 */
	public void fWD_set_InternetConnection()
	{
		initExecProcLocale("set_InternetConnection");
		try
		{
			GWDPFATS_Mobile.getInstance();
			GWDPFATS_Mobile.vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	// Fills the asset type list from the query and shows its pane
	public void fWD_get_Type()
	{
		// Clears existing rows first, so calling this again replaces the list instead of appending
		// a second copy of every type.
		initExecProcLocale("get_Type");
		try
		{
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Type);
			// A false result from hExecuteRequete means the query did not run: the error text is
			// stored, fWD_resetConnection displays it and resets the connection state, and the
			// return skips both the fill and the switch to pane 2. The outer finally still runs
			// finExecProcLocale.
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type"),new WDEntier4((0))).opEgal(false,(0)))
			{
				GWDPFATS_Mobile.getInstance();
				GWDPFATS_Mobile.vWD_myConnectionError.setValeur("Asset Type Failed");
				fWD_resetConnection();
				return;
			}
			{
			// Declared outside the try so the finally block can see it; it stays null if pourTout
			// itself throws, hence the null check there.
			IWDParcours locParcours = null;
			
			try
			{
				// Walks every record of the result produced by the hExecuteRequete call above; an
				// empty result adds no rows and the pane still switches, showing an empty list.
				locParcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type"),null,true);
				while(locParcours.testParcours())
				{
					// Values are positional: type_code, type_name, category_code, class_code and
					// is_serial go into TypeCode, TypeName, CategoryCode, ClassCode and IsSerial
					// in the order initialiserSousObjets registers them. TypeNameCount, the sixth
					// attribute, gets no value here and is filled by affichageLigne. Reordering
					// either list shifts every column.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Type,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("type_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("type_name"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("category_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("class_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_type").getRubriqueSansCasseNiAccent("is_serial")});
				}
				
			}
			finally
			{
				// Ends the traversal even when adding a row throws, so the query is not left
				// part-way through.
				if(locParcours!=null)
				{
					locParcours.finParcours();
				}
			}
			}
			// Switches the window held by the project singleton to pane 2, where LOOP_Type and the
			// "Select Asset Type" title are placed.
			GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCapture.setProp(EWDPropriete.PROP_PLAN, 2);
			// fenAttenteFin on the success path; the failure path reaches the same call inside
			// fWD_resetConnection.
			WDAPIDivers.fenAttenteFin();
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	// Fills the location list from the query and shows its pane
	public void fWD_get_Location()
	{
		// Same structure as fWD_get_Type, applied to qry_get_location and LOOP_Location.
		initExecProcLocale("get_Location");
		try
		{
			// Clears old rows so a second call does not duplicate locations.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Location);
			// On failure stores "Asset Location Failed", lets fWD_resetConnection display it, and
			// returns while the current pane stays showing.
			if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location"),new WDEntier4((0))).opEgal(false,(0)))
			{
				GWDPFATS_Mobile.getInstance();
				GWDPFATS_Mobile.vWD_myConnectionError.setValeur("Asset Location Failed");
				fWD_resetConnection();
				return;
			}
			{
			// Handle kept outside the try so the finally block can end the traversal.
			IWDParcours locParcours_1 = null;
			
			try
			{
				// Iterates the records of the query just executed; with no records the list is
				// empty but pane 3 still opens.
				locParcours_1 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location"),null,true);
				while(locParcours_1.testParcours())
				{
					// Two positional values fill LocationCode and LocationName, the first two
					// attributes registered in LOOP_Location; LocationNameCount is left for
					// affichageLigne.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Location,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_location").getRubriqueSansCasseNiAccent("location_code"),WDAPIHF.getFichierSansCasseNiAccent("qry_get_location").getRubriqueSansCasseNiAccent("location_name")});
				}
				
			}
			finally
			{
				// Ends the traversal even if adding a row fails.
				if(locParcours_1!=null)
				{
					locParcours_1.finParcours();
				}
			}
			}
			// Pane 3 holds LOOP_Location and the "Select Location" title.
			GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCapture.setProp(EWDPropriete.PROP_PLAN, 3);
			// Same fenAttenteFin call as the success path of fWD_get_Type.
			WDAPIDivers.fenAttenteFin();
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * param is not read. Sets the current window to pane 1, the form holding the two picker
	 * fields, quantity, serial number and Save.
	 */
	public void declarerGlobale(WDObjet[] param)
	{
		try
		{
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
		}
		catch(WDErreurNonFatale __e__)
		{
			__e__.catch_GEN();
		}
		catch(WDException __e2__)
		{
			__e2__.catch_GEN();
		}
	}
	/**
	 * Repeating zone of asset types on pane 2. Each row carries six attributes bound to labels
	 * declared inside this class; IsSerial, CategoryCode and ClassCode are bound to hidden labels
	 * and only carry row data.
	 */
	class GWDLOOP_Type extends WDZoneRepetee
	{
		/**
		 * Attributes are initialised and registered before the labels, then creerAttributAuto
		 * runs. The attribute registration order is the column order that zoneRepeteeAjouteLigne
		 * in fWD_get_Type fills by position.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// mWD_STC_TypeCode already exists here because the field initialisers below construct
			// every label when the zone object is created; only the label's own initialiserObjet
			// runs later in this method.
			mWD_TypeCode.initialiserObjet();
			super.ajouterAttributZR(mWD_TypeCode);
			mWD_TypeName.initialiserObjet();
			super.ajouterAttributZR(mWD_TypeName);
			mWD_CategoryCode.initialiserObjet();
			super.ajouterAttributZR(mWD_CategoryCode);
			mWD_ClassCode.initialiserObjet();
			super.ajouterAttributZR(mWD_ClassCode);
			mWD_IsSerial.initialiserObjet();
			super.ajouterAttributZR(mWD_IsSerial);
			mWD_TypeNameCount.initialiserObjet();
			super.ajouterAttributZR(mWD_TypeNameCount);
			mWD_STC_TypeName.initialiserObjet();
			// Labels are added by name, the names the attributes' bound labels are found under
			// within the row.
			super.ajouterChamp("STC_TypeName",mWD_STC_TypeName);
			mWD_STC_TypeNameCount.initialiserObjet();
			super.ajouterChamp("STC_TypeNameCount",mWD_STC_TypeNameCount);
			mWD_STC_TypeCode.initialiserObjet();
			super.ajouterChamp("STC_TypeCode",mWD_STC_TypeCode);
			mWD_STC_IsSerial.initialiserObjet();
			super.ajouterChamp("STC_IsSerial",mWD_STC_IsSerial);
			mWD_STC_CategoryCode.initialiserObjet();
			super.ajouterChamp("STC_CategoryCode",mWD_STC_CategoryCode);
			mWD_STC_ClassCode.initialiserObjet();
			super.ajouterChamp("STC_ClassCode",mWD_STC_ClassCode);
			creerAttributAuto();
		}
		/**
		 * Sets layout and behaviour, then calls activerEcoute, initialiserSousObjets and
		 * terminerInitialisation in that order; activerEcoute is also called again from every
		 * attribute's initialiserObjet.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			// The 344 by 48 row rectangle matches setParamAffichage below and holds the row
			// labels, whose bottoms reach 44 (17 + 27 for STC_TypeName, 4 + 40 for
			// STC_TypeNameCount).
			super.setRectCompPrincipal(1, 1, 344, 48);
			super.setQuid(3010930332740311988l);
			super.setChecksum("-2009559292");
			super.setNom("LOOP_Type");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At 7,58 with height 561 the list starts under the 58-high STC_TitleBG header and
			// ends at 619, inside the 625-high window.
			super.setPositionInitiale(7, 58);
			super.setTailleInitiale(346, 561);
			super.setValeurInitiale("");
			// Pane 2 only, the pane fWD_get_Type switches to after filling.
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setNumTab(3);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 344, 48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6, 6, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 12237498, -1);
			super.setImagePlusMoins("E:\\ExampleSoft\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Turns on the selection and row-display listeners behind selectionLigne and
		 * affichageLigne below.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
			super.activerEcouteurAffichageLigne();
		}
		// Shows the asset count for the type of the displayed row
		public void affichageLigne()
		{
			super.affichageLigne();
			try
			{
				// Runs qry_get_count_per_type once for each row being drawn, with that row's
				// TypeCode as the parameter; indexing MoiMeme by itself addresses the row being
				// displayed. Each displayed row costs one query, so a longer list means more
				// queries.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_type"),new WDEntier4((0)),new WDObjet[]{WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("TypeCode")});
				// Copies count_1 of the query's current record into TypeNameCount, which is bound
				// to STC_TypeNameCount; that label keeps zero visible because it uses
				// setMiseABlancSiZero(false).
				WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("TypeNameCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_type").getRubriqueSansCasseNiAccent("count_1"));
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		/**
		 * Handles a row choice: the row's code and name go back to the form, the serial and
		 * quantity fields are set from IsSerial, and the window returns to pane 1.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			try
			{
				// mWD_TypeCode and mWD_TypeName are row attributes, so they yield the values of
				// the selected row; the code lands in the hidden STC_Selected_TypeCode.
				mWD_STC_Selected_TypeCode.setValeur(mWD_TypeCode);
				mWD_EDT_SelectedTypeName.setValeur(mWD_TypeName);
				// Serialised types are captured one at a time with a serial number
				if(mWD_IsSerial.opEgal((0),(0)))
				{
					// IsSerial 0: the serial field is greyed and the quantity emptied, leaving the
					// user to type one; Save rejects a quantity of 0 or less.
					mWD_EDT_SerialNumber.setProp(EWDPropriete.PROP_GRISE, true);
					mWD_EDT_Quantity.setValeur("");
					// State 0 is the state EDT_Quantity starts in (setEtatInitial(0)).
					mWD_EDT_Quantity.setProp(EWDPropriete.PROP_ETAT, (0));
				}
				else
				{
					// IsSerial 1: the serial field is ungreyed and quantity is fixed at 1 with
					// state 1, the state both picker fields start in. A value other than 0 or 1
					// matches neither branch and leaves both fields as they were.
					if(mWD_IsSerial.opEgal((1),(0)))
					{
						mWD_EDT_SerialNumber.setProp(EWDPropriete.PROP_GRISE, false);
						mWD_EDT_Quantity.setValeur((1));
						mWD_EDT_Quantity.setProp(EWDPropriete.PROP_ETAT, (1));
					}
				}
				// Returns to the form once the chosen type has been copied into it.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		/**
		 * Row attributes; each is tied to one label below through setChampAssocie on PROP_VALEUR,
		 * so a value set on an attribute for a row becomes that label's value in the row.
		 */
		public GWDTypeCode mWD_TypeCode = new GWDTypeCode();
		public GWDTypeName mWD_TypeName = new GWDTypeName();
		public GWDCategoryCode mWD_CategoryCode = new GWDCategoryCode();
		public GWDClassCode mWD_ClassCode = new GWDClassCode();
		public GWDIsSerial mWD_IsSerial = new GWDIsSerial();
		public GWDTypeNameCount mWD_TypeNameCount = new GWDTypeNameCount();
		/**
		 * Named "TypeCode", the name affichageLigne passes to get() for its query parameter;
		 * renaming it breaks that lookup.
		 */
		class GWDTypeCode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("TypeCode");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_TypeCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Bound to STC_TypeName; selectionLigne copies this attribute into EDT_SelectedTypeName.
		 */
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
		/**
		 * Bound to STC_CategoryCode, which is hidden and placed on pane 0, so category_code
		 * travels with the row without being shown.
		 */
		class GWDCategoryCode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("CategoryCode");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_CategoryCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Bound to the hidden STC_ClassCode; holds class_code for the row.
		 */
		class GWDClassCode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ClassCode");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_ClassCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Bound to the hidden STC_IsSerial; selectionLigne branches on its value 0 or 1.
		 */
		class GWDIsSerial extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("IsSerial");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_IsSerial);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Named "TypeNameCount", the name affichageLigne writes through get(); fWD_get_Type
		 * supplies no value for it.
		 */
		class GWDTypeNameCount extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("TypeNameCount");
				super.setChampAssocie(GWDLOOP_Type.this.mWD_STC_TypeNameCount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Type.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDSTC_TypeName mWD_STC_TypeName = new GWDSTC_TypeName();
		/**
		 * Main row text at 8,17, under the smaller type code at 8,4 (font size 10 against 8).
		 */
		class GWDSTC_TypeName extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010930332740574132l);
				super.setChecksum("-2009310661");
				super.setNom("STC_TypeName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("TypeName");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 17);
				super.setTailleInitiale(211, 27);
				super.setPlan(2);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)10, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_TypeNameCount mWD_STC_TypeNameCount = new GWDSTC_TypeNameCount();
		/**
		 * Count label at x 219 with width 117, ending at 336 inside the 344-wide row; it is
		 * right-aligned (setCadrageHorizontal(2)) and numeric (setTypeSaisie(1)) with mask "999
		 * 999".
		 */
		class GWDSTC_TypeNameCount extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010930332740639668l);
				super.setChecksum("-2009245125");
				super.setNom("STC_TypeNameCount");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219, 4);
				super.setTailleInitiale(117, 40);
				super.setPlan(2);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)10, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					// Zero stays visible here, so a type with no assets shows 0 instead of a blank
					// cell.
					super.setMiseABlancSiZero(false);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_TypeCode mWD_STC_TypeCode = new GWDSTC_TypeCode();
		/**
		 * Code label at the top of the row, 14 high, above STC_TypeName.
		 */
		class GWDSTC_TypeCode extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010930332740705204l);
				super.setChecksum("-2009179589");
				super.setNom("STC_TypeCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("TypeCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 4);
				super.setTailleInitiale(211, 14);
				super.setPlan(2);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", (float)8, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_IsSerial mWD_STC_IsSerial = new GWDSTC_IsSerial();
		/**
		 * Hidden label (setVisibleInitial(false), pane 0) that carries is_serial for
		 * selectionLigne.
		 */
		class GWDSTC_IsSerial extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010935517347759521l);
				super.setChecksum("-1427650337");
				super.setNom("STC_IsSerial");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(94, 4);
				super.setTailleInitiale(74, 40);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)10, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_CategoryCode mWD_STC_CategoryCode = new GWDSTC_CategoryCode();
		/**
		 * Hidden label carrying category_code.
		 */
		class GWDSTC_CategoryCode extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010953541394157531l);
				super.setChecksum("935977854");
				super.setNom("STC_CategoryCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("CategoryCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(133, 4);
				super.setTailleInitiale(73, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(5);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", (float)8, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_ClassCode mWD_STC_ClassCode = new GWDSTC_ClassCode();
		/**
		 * Hidden label carrying class_code.
		 */
		class GWDSTC_ClassCode extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010953571460377489l);
				super.setChecksum("937426747");
				super.setNom("STC_ClassCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("ClassCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(133, 26);
				super.setTailleInitiale(73, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
				super.setAltitude(6);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", (float)8, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * Repeating zone of locations on pane 3 with three attributes: LocationCode and LocationName
	 * filled by fWD_get_Location, LocationNameCount filled per displayed row.
	 */
	class GWDLOOP_Location extends WDZoneRepetee
	{
		/**
		 * Registration order LocationCode, LocationName, LocationNameCount must line up with the
		 * two-value arrays fWD_get_Location adds; the third is left for affichageLigne.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LocationCode.initialiserObjet();
			super.ajouterAttributZR(mWD_LocationCode);
			mWD_LocationName.initialiserObjet();
			super.ajouterAttributZR(mWD_LocationName);
			mWD_LocationNameCount.initialiserObjet();
			super.ajouterAttributZR(mWD_LocationNameCount);
			mWD_STC_LocationName.initialiserObjet();
			super.ajouterChamp("STC_LocationName",mWD_STC_LocationName);
			mWD_STC_LocationNameCount.initialiserObjet();
			super.ajouterChamp("STC_LocationNameCount",mWD_STC_LocationNameCount);
			mWD_STC_LocationCode.initialiserObjet();
			super.ajouterChamp("STC_LocationCode",mWD_STC_LocationCode);
			creerAttributAuto();
		}
		/**
		 * Same setup sequence as LOOP_Type: layout, activerEcoute, initialiserSousObjets,
		 * terminerInitialisation.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 344, 48);
			super.setQuid(3010932046629793927l);
			super.setChecksum("-1812028058");
			super.setNom("LOOP_Location");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Same footprint as LOOP_Type (7,58 and 346 by 561); the two never show together
			// because that one is on pane 2 and this one on pane 3.
			super.setPositionInitiale(7, 58);
			super.setTailleInitiale(346, 561);
			super.setValeurInitiale("");
			// Pane 3 only, the pane fWD_get_Location switches to.
			super.setPlan(3);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setNumTab(4);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 344, 48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6, 6, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 12237498, -1);
			super.setImagePlusMoins("E:\\ExampleSoft\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Enables the listeners behind selectionLigne and affichageLigne below.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
			super.activerEcouteurAffichageLigne();
		}
		// Shows the asset count for the location of the displayed row
		public void affichageLigne()
		{
			super.affichageLigne();
			try
			{
				// Same per-row lookup as LOOP_Type, keyed by the row's LocationCode against
				// qry_get_count_per_location.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_location"),new WDEntier4((0)),new WDObjet[]{WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("LocationCode")});
				// Writes count_1 into LocationNameCount, bound to STC_LocationNameCount.
				WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("LocationNameCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_location").getRubriqueSansCasseNiAccent("count_1"));
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		/**
		 * Copies the row's LocationCode into the hidden STC_Selected_LocationCode and LocationName
		 * into EDT_SelectedLocationName, the field Save checks by length, then returns to pane 1;
		 * quantity and serial fields are not touched.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			try
			{
				mWD_STC_Selected_LocationCode.setValeur(mWD_LocationCode);
				mWD_EDT_SelectedLocationName.setValeur(mWD_LocationName);
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		/**
		 * Row attributes, each tied to the location label of the same role below.
		 */
		public GWDLocationCode mWD_LocationCode = new GWDLocationCode();
		public GWDLocationName mWD_LocationName = new GWDLocationName();
		public GWDLocationNameCount mWD_LocationNameCount = new GWDLocationNameCount();
		/**
		 * Named "LocationCode", the name affichageLigne looks up for its query parameter.
		 */
		class GWDLocationCode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("LocationCode");
				super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Location.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Bound to STC_LocationName; selectionLigne copies it into the form.
		 */
		class GWDLocationName extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("LocationName");
				super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Location.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Named "LocationNameCount", the name affichageLigne writes the count through.
		 */
		class GWDLocationNameCount extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("LocationNameCount");
				super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationNameCount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Location.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		public GWDSTC_LocationName mWD_STC_LocationName = new GWDSTC_LocationName();
		/**
		 * Location name text at 8,17, under the smaller location code at 8,4.
		 */
		class GWDSTC_LocationName extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010932046629990535l);
				super.setChecksum("-1811844963");
				super.setNom("STC_LocationName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("LocationName");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 17);
				super.setTailleInitiale(211, 27);
				super.setPlan(4);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)10, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_LocationNameCount mWD_STC_LocationNameCount = new GWDSTC_LocationNameCount();
		/**
		 * Right-aligned numeric count label at 219,4 with mask "999 999".
		 */
		class GWDSTC_LocationNameCount extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010932046630056071l);
				super.setChecksum("-1811779427");
				super.setNom("STC_LocationNameCount");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(219, 4);
				super.setTailleInitiale(117, 40);
				super.setPlan(4);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)10, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					// Keeps a zero count visible instead of blanking it.
					super.setMiseABlancSiZero(false);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
		public GWDSTC_LocationCode mWD_STC_LocationCode = new GWDSTC_LocationCode();
		/**
		 * Location code label at the top of the row.
		 */
		class GWDSTC_LocationCode extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
				super.setQuid(3010932046630121607l);
				super.setChecksum("-1811713891");
				super.setNom("STC_LocationCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("LocationCode");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 4);
				super.setTailleInitiale(211, 14);
				super.setPlan(4);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", (float)8, 0, 0, 1, 0), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 100);  {
					super.setMiseABlancSiZero(true);
					super.setOpacite(100);
					activerEcoute();
					super.terminerInitialisation(); }
			}
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * Empty label on pane 1 drawn as a card behind the form: at 8,58 and 344 by 316 it spans y 58
	 * to 374, around the fields from 66 to 362, with altitude 1 below them.
	 */
	class GWDSTC_SystemName18 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010926204894425235l);
			super.setChecksum("1903078233");
			super.setNom("STC_SystemName18");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 58);
			super.setTailleInitiale(344, 316);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223, 16777215, creerPolice_GEN("Poppins", (float)11, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 8, 8, 1, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Quantity entry on pane 1, numeric input and first in the tab order. LOOP_Type's
	 * selectionLigne empties it or sets it to 1 from IsSerial, and Save rejects values of 0 or
	 * less.
	 */
	class GWDEDT_Quantity extends WDChampSaisieSimple
	{
		/**
		 * A press only clears any shown message; the value is read later by Save.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
				fWD_message_hide();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 312, 26);
			super.setRectCompPrincipal(0, 26, 312, 40);
			super.setQuid(3010926204894490771l);
			super.setChecksum("1903189774");
			super.setNom("EDT_Quantity");
			super.setType(20004);
			super.setBulle("");
			// Save builds its error from this label, giving "Quantity is required"; changing the
			// label changes that message.
			super.setLibelle("Quantity");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(24, 218);
			super.setTailleInitiale(312, 68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 3, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), 14, 0, 0, 0);
			super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0));
			super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16, 16, 1, 1, 0, null), 16024898, -16777215, "", 1);
			super.setParamSaisieObligatoire(false, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 100);
			super.setParamBoutonActionGauche("", 1, 0, 0, false);
			super.setParamBoutonActionDroit("", 1, 0, 0, false);
			super.setMargeBoutonActionGauche(2, 2, 2, 2);
			super.setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Location picker on pane 1: not navigable, outside the tab order (setNumTab(-1)) and starting
	 * in state 1. LOOP_Location's selectionLigne fills it.
	 */
	class GWDEDT_SelectedLocationName extends WDChampSaisieSimple
	{
		// Starts loading the location list through the global connection procedure
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
				fWD_message_hide();
				GWDPFATS_Mobile.getInstance();
				// Transaction 14 and its label "Asset Location" are stored in the shared statics
				// before fWD_connect is called; the type picker uses 13 and Save uses 15.
				GWDPFATS_Mobile.vWD_myTransactionValue.setValeur((14));
				GWDPFATS_Mobile.getInstance();
				GWDPFATS_Mobile.vWD_myTransactionString.setValeur("Asset Location");
				GWDCPGlobalProcedures.fWD_connect();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 312, 26);
			super.setRectCompPrincipal(0, 26, 312, 40);
			super.setQuid(3010926204894556307l);
			super.setChecksum("1903208849");
			super.setNom("EDT_SelectedLocationName");
			super.setType(20001);
			super.setBulle("");
			// Save reads this label, producing "Select Location is required" when the field is
			// empty.
			super.setLibelle("Select Location");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(24, 142);
			super.setTailleInitiale(312, 68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("Example: GROUND, FIRST, SECOND");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 3, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), 14, 0, 0, 0);
			super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0));
			super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16, 16, 1, 1, 0, null), 16024898, -16777215, "", 1);
			super.setParamSaisieObligatoire(false, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 100);
			super.setParamBoutonActionGauche("", 1, 0, 0, false);
			super.setParamBoutonActionDroit("", 1, 0, 0, false);
			super.setMargeBoutonActionGauche(2, 2, 2, 2);
			super.setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Save button on pane 1, second in the tab order.
	 */
	class GWDBTN_Save1 extends WDBouton
	{
		// Validates the form, then sends the capture through the global connection procedure
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				fWD_message_hide();
				// Hides the on-screen keyboard before any check or message.
				WDAPIDivers.clavierVisible(false);
				// Checks run in a fixed order and each returns at its first failure, so only one
				// message shows: quantity of 0 or less, then an empty location, then no
				// connection. Example: quantity 0 with no location shows only "Quantity is
				// required".
				if(mWD_EDT_Quantity.opInfEgal((0)))
				{
					GWDPFATS_Mobile.getInstance();
					// The message is the field's label plus " is required"; it is stored before
					// fWD_message_show, which displays whatever the shared field holds.
					GWDPFATS_Mobile.vWD_myConnectionError.setValeur(mWD_EDT_Quantity.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					fWD_message_show();
					return ;
				}
				// taille gives the text length, so 0 means no location has been chosen from pane
				// 3.
				if(WDAPIChaine.taille(mWD_EDT_SelectedLocationName).opInfEgal((0)))
				{
					GWDPFATS_Mobile.getInstance();
					GWDPFATS_Mobile.vWD_myConnectionError.setValeur(mWD_EDT_SelectedLocationName.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					fWD_message_show();
					return ;
				}
				// Refreshes the flag right before it is tested on the next lines.
				fWD_set_InternetConnection();
				GWDPFATS_Mobile.getInstance();
				if(GWDPFATS_Mobile.vWD_myInternetConnected.opEgal(false,(0)))
				{
					GWDPFATS_Mobile.getInstance();
					GWDPFATS_Mobile.vWD_myConnectionError.setValeur("Please check your Internet Connection");
					fWD_message_show();
					return ;
				}
				GWDPFATS_Mobile.getInstance();
				// Transaction 15 "Capturing Asset" is set only after every check above has passed.
				GWDPFATS_Mobile.vWD_myTransactionValue.setValeur((15));
				GWDPFATS_Mobile.getInstance();
				GWDPFATS_Mobile.vWD_myTransactionString.setValeur("Capturing Asset");
				GWDCPGlobalProcedures.fWD_connect();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010926204894621843l);
			super.setChecksum("1903275297");
			super.setNom("BTN_Save1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Save");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Top at 382 is 8 below the form card's bottom edge at 374 (58 + 316).
			super.setPositionInitiale(22, 382);
			super.setTailleInitiale(316, 42);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6, 6, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6, 6, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6, 6, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6, 6, 1, 1, 0, null));
			super.setImageFond("", 1, 0, 2, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 100);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Serial number entry on pane 1, starting in state 4 and outside the tab order; LOOP_Type's
	 * selectionLigne greys it when IsSerial is 0 and ungreys it when IsSerial is 1.
	 */
	class GWDEDT_SerialNumber extends WDChampSaisieSimple
	{
		/**
		 * A press only clears any shown message.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
				fWD_message_hide();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 312, 26);
			super.setRectCompPrincipal(0, 26, 312, 40);
			super.setQuid(3010936101574269700l);
			super.setChecksum("-1316692734");
			super.setNom("EDT_SerialNumber");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Serial Number");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(4);
			super.setPositionInitiale(24, 294);
			super.setTailleInitiale(312, 68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("Example: 1234657890");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 3, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), 14, 0, 0, 0);
			super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0));
			super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16, 16, 1, 1, 0, null), 16024898, -16777215, "", 1);
			super.setParamSaisieObligatoire(false, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 100);
			super.setParamBoutonActionGauche("", 1, 0, 0, false);
			super.setParamBoutonActionDroit("", 1, 0, 0, false);
			super.setMargeBoutonActionGauche(2, 2, 2, 2);
			super.setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Hidden holder (setVisibleInitial(false)) for the chosen location's code, set by
	 * LOOP_Location's selectionLigne; it sits at 180,142, the same row as
	 * EDT_SelectedLocationName.
	 */
	class GWDSTC_Selected_LocationCode extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010933124757538390l);
			super.setChecksum("-1721088153");
			super.setNom("STC_Selected_LocationCode");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Location Code");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(180, 142);
			super.setTailleInitiale(156, 24);
			super.setPlan(1);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223, -1, creerPolice_GEN("Poppins Medium", (float)9, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Message banner at the same 8,8 origin as the back images, 344 by 42, with altitude 18, the
	 * highest in this window, so it covers the header when shown.
	 */
	class GWDSTC_Message extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010926204894818451l);
			super.setChecksum("1903471449");
			super.setNom("STC_Message");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344, 42);
			// Shown on all three panes
			int [] locPlans = {1,2,3};
			super.setPlans(locPlans);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			// Starts hidden; fWD_message_show and fWD_resetConnection show it and fWD_message_hide
			// hides it.
			super.setVisibleInitial(false);
			super.setAltitude(18);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 3158064, 6, 6, 1, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Header background on all three panes: 360 wide, the window's full width, and 58 high, the y
	 * where both lists begin.
	 */
	class GWDSTC_TitleBG extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3013893493800942882l);
			super.setChecksum("984695460");
			super.setNom("STC_TitleBG");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(360, 58);
			int [] locPlans = {1,2,3};
			super.setPlans(locPlans);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, 15724527, creerPolice_GEN("Poppins Medium", (float)11, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, 15724527, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Back image on pane 1 that leaves the window.
	 */
	class GWDIMG_Logout1 extends WDChampImage
	{
		// Back: refreshes the counters and closes the window
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				// Counts are refreshed before ferme closes this window.
				GWDCPGlobalProcedures.fWD_get_Counts();
				WDAPIFenetre.ferme();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010926204894687379l);
			super.setChecksum("1903342657");
			super.setNom("IMG_Logout1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32, 42);
			super.setValeurInitiale("E:\\ExampleSoft\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4, 4, 1, 1, 6, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pane 1 title "Asset Capture" at x 40, right after the 32-wide back image starting at 8.
	 */
	class GWDSTC_TitleClass extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010926204894294163l);
			super.setChecksum("1902947161");
			super.setNom("STC_TitleClass");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Asset Capture");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(272, 42);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)11, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Back image on pane 3, the location list.
	 */
	class GWDIMG_Logout3 extends WDChampImage
	{
		// Back from the location pane to the form pane
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010929731406477430l);
			super.setChecksum("-2047983783");
			super.setNom("IMG_Logout3");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32, 42);
			super.setValeurInitiale("E:\\ExampleSoft\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(3);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4, 4, 1, 1, 6, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Pane 2 title "Select Asset Type", beside the pane 2 back image.
	 */
	class GWDSTC_TitleClass1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010929731406739605l);
			super.setChecksum("-2047723888");
			super.setNom("STC_TitleClass1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Asset Type");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(272, 42);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)11, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Pane 3 title "Select Location", 312 wide against 272 for the other titles.
	 */
	class GWDSTC_Title4 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3010932115350860292l);
			super.setChecksum("-1810451926");
			super.setNom("STC_Title4");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Select Location");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(312, 42);
			super.setPlan(3);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", (float)11, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Asset type picker at the top of the form (24,66), starting in state 1 like the location
	 * picker and outside the tab order; LOOP_Type's selectionLigne fills it.
	 */
	class GWDEDT_SelectedTypeName extends WDChampSaisieSimple
	{
		// Starts loading the asset type list through the global connection procedure
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			try
			{
				fWD_message_hide();
				GWDPFATS_Mobile.getInstance();
				// Transaction 13 with label "Asset Types" is stored before fWD_connect is called.
				GWDPFATS_Mobile.vWD_myTransactionValue.setValeur((13));
				GWDPFATS_Mobile.getInstance();
				GWDPFATS_Mobile.vWD_myTransactionString.setValeur("Asset Types");
				GWDCPGlobalProcedures.fWD_connect();
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 312, 26);
			super.setRectCompPrincipal(0, 26, 312, 40);
			super.setQuid(3013894864122452888l);
			super.setChecksum("1211637905");
			super.setNom("EDT_SelectedTypeName");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Select Asset Type");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(24, 66);
			super.setTailleInitiale(312, 68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("Example: OFFICE CHAIR, OFFICE TABLE, DELL COMPUTER");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 3, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2, 2, 1, 1, 0, null), 14, 0, 0, 0);
			super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", (float)10, 0, 0, 1, 0));
			super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", (float)9, 0, 0, 1, 0), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16, 16, 1, 1, 0, null), 16024898, -16777215, "", 1);
			super.setParamSaisieObligatoire(false, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 100);
			super.setParamBoutonActionGauche("", 1, 0, 0, false);
			super.setParamBoutonActionDroit("", 1, 0, 0, false);
			super.setMargeBoutonActionGauche(2, 2, 2, 2);
			super.setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Hidden holder for the chosen type's code, set by LOOP_Type's selectionLigne; at 180,66 it
	 * shares the row of EDT_SelectedTypeName.
	 */
	class GWDSTC_Selected_TypeCode extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3013894864122583960l);
			super.setChecksum("1211769433");
			super.setNom("STC_Selected_TypeCode");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Type Code");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(180, 66);
			super.setTailleInitiale(156, 24);
			super.setPlan(1);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(16);
			super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(6375223, -1, creerPolice_GEN("Poppins Medium", (float)9, 0, 0, 1, 0), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2, 2, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);  {
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation(); }
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Back image on pane 2, the asset type list.
	 */
	class GWDIMG_Logout4 extends WDChampImage
	{
		// Back from the asset type pane to the form pane
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			}
			catch(WDErreurNonFatale __e__)
			{
				__e__.catch_GEN();
			}
			catch(WDException __e2__)
			{
				__e2__.catch_GEN();
			}
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetCapture.this.getWDFenetreThis());
			super.setQuid(3013897591849176376l);
			super.setChecksum("1634131804");
			super.setNom("IMG_Logout4");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32, 42);
			super.setValeurInitiale("E:\\ExampleSoft\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", (float)-8, 2, 0, 1, 0), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4, 4, 1, 1, 6, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Activity wrapper for this window; getFenetre returns the window held by the GWDPFATS_Mobile
	 * singleton, the same object fWD_get_Type and fWD_get_Location switch panes on.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
				return GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCapture;
		}
	}
	/**
	 * Instantiates every field object. initialiserObjet dereferences each of them, so this must
	 * run first or that method fails with a NullPointerException. A new field needs an entry here,
	 * in initialiserObjet and as a member below.
	 */
	protected void creerChamps()
	{
		mWD_STC_SystemName18 = new GWDSTC_SystemName18();
		mWD_EDT_Quantity = new GWDEDT_Quantity();
		mWD_EDT_SelectedLocationName = new GWDEDT_SelectedLocationName();
		mWD_BTN_Save1 = new GWDBTN_Save1();
		mWD_LOOP_Type = new GWDLOOP_Type();
		mWD_LOOP_Location = new GWDLOOP_Location();
		mWD_EDT_SerialNumber = new GWDEDT_SerialNumber();
		mWD_STC_Selected_LocationCode = new GWDSTC_Selected_LocationCode();
		mWD_STC_TitleBG = new GWDSTC_TitleBG();
		mWD_IMG_Logout1 = new GWDIMG_Logout1();
		mWD_STC_TitleClass = new GWDSTC_TitleClass();
		mWD_IMG_Logout3 = new GWDIMG_Logout3();
		mWD_STC_TitleClass1 = new GWDSTC_TitleClass1();
		mWD_STC_Title4 = new GWDSTC_Title4();
		mWD_EDT_SelectedTypeName = new GWDEDT_SelectedTypeName();
		mWD_STC_Selected_TypeCode = new GWDSTC_Selected_TypeCode();
		mWD_IMG_Logout4 = new GWDIMG_Logout4();
		mWD_STC_Message = new GWDSTC_Message();
	}
	/**
	 * Sets window properties, then initialises each field and registers it by name with ajouter,
	 * in the same order as creerChamps, before terminerInitialisation.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3010926204893704339l);
		super.setChecksum("1908965978");
		super.setNom("WIN_AssetCapture");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(15724527);
		super.setPositionInitiale(0, 0);
		// 360 by 625 design size; the lists at y 58 with height 561 end at 619, and STC_TitleBG
		// covers the full 360 width.
		super.setTailleInitiale(360, 625);
		super.setTitre("AssetCapture");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(6841183);
		super.setCouleurBarreSysteme(15724527);
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		activerEcoute();
		// Each field is initialised before it is added under its name.
		mWD_STC_SystemName18.initialiserObjet();
		super.ajouter("STC_SystemName18",mWD_STC_SystemName18);
		mWD_EDT_Quantity.initialiserObjet();
		super.ajouter("EDT_Quantity",mWD_EDT_Quantity);
		mWD_EDT_SelectedLocationName.initialiserObjet();
		super.ajouter("EDT_SelectedLocationName",mWD_EDT_SelectedLocationName);
		mWD_BTN_Save1.initialiserObjet();
		super.ajouter("BTN_Save1",mWD_BTN_Save1);
		mWD_LOOP_Type.initialiserObjet();
		super.ajouter("LOOP_Type",mWD_LOOP_Type);
		mWD_LOOP_Location.initialiserObjet();
		super.ajouter("LOOP_Location",mWD_LOOP_Location);
		mWD_EDT_SerialNumber.initialiserObjet();
		super.ajouter("EDT_SerialNumber",mWD_EDT_SerialNumber);
		mWD_STC_Selected_LocationCode.initialiserObjet();
		super.ajouter("STC_Selected_LocationCode",mWD_STC_Selected_LocationCode);
		mWD_STC_TitleBG.initialiserObjet();
		super.ajouter("STC_TitleBG",mWD_STC_TitleBG);
		mWD_IMG_Logout1.initialiserObjet();
		super.ajouter("IMG_Logout1",mWD_IMG_Logout1);
		mWD_STC_TitleClass.initialiserObjet();
		super.ajouter("STC_TitleClass",mWD_STC_TitleClass);
		mWD_IMG_Logout3.initialiserObjet();
		super.ajouter("IMG_Logout3",mWD_IMG_Logout3);
		mWD_STC_TitleClass1.initialiserObjet();
		super.ajouter("STC_TitleClass1",mWD_STC_TitleClass1);
		mWD_STC_Title4.initialiserObjet();
		super.ajouter("STC_Title4",mWD_STC_Title4);
		mWD_EDT_SelectedTypeName.initialiserObjet();
		super.ajouter("EDT_SelectedTypeName",mWD_EDT_SelectedTypeName);
		mWD_STC_Selected_TypeCode.initialiserObjet();
		super.ajouter("STC_Selected_TypeCode",mWD_STC_Selected_TypeCode);
		mWD_IMG_Logout4.initialiserObjet();
		super.ajouter("IMG_Logout4",mWD_IMG_Logout4);
		// STC_Message is initialised and added last.
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		super.terminerInitialisation();
	}
	/**
	 * Returns the project singleton, the same object that holds the static connection and
	 * transaction state used by this window.
	 */
	public WDProjet getProjet()
	{
		return GWDPFATS_Mobile.getInstance();
	}
	/**
	 * Same singleton as getProjet.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFATS_Mobile.getInstance();
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	public boolean isGabaritSombre()
	{
		return false;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public int getModeActionBar()
	{
		return 0;
	}
	public int getModeBarreSysteme()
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
	 * No title bar; STC_TitleBG and the pane title labels provide the heading instead.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	/**
	 * The window registers no listeners of its own; events are handled inside the field classes.
	 */
	public void activerEcoute()
	{
	}
	/**
	 * Field references, null until creerChamps runs; the nested classes reach them through the
	 * outer window instance.
	 */
	public GWDSTC_SystemName18 mWD_STC_SystemName18;
	public GWDEDT_Quantity mWD_EDT_Quantity;
	public GWDEDT_SelectedLocationName mWD_EDT_SelectedLocationName;
	public GWDBTN_Save1 mWD_BTN_Save1;
	public GWDLOOP_Type mWD_LOOP_Type;
	public GWDLOOP_Location mWD_LOOP_Location;
	public GWDEDT_SerialNumber mWD_EDT_SerialNumber;
	public GWDSTC_Selected_LocationCode mWD_STC_Selected_LocationCode;
	public GWDSTC_TitleBG mWD_STC_TitleBG;
	public GWDIMG_Logout1 mWD_IMG_Logout1;
	public GWDSTC_TitleClass mWD_STC_TitleClass;
	public GWDIMG_Logout3 mWD_IMG_Logout3;
	public GWDSTC_TitleClass1 mWD_STC_TitleClass1;
	public GWDSTC_Title4 mWD_STC_Title4;
	public GWDEDT_SelectedTypeName mWD_EDT_SelectedTypeName;
	public GWDSTC_Selected_TypeCode mWD_STC_Selected_TypeCode;
	public GWDIMG_Logout4 mWD_IMG_Logout4;
	/**
	 * Used by fWD_message_show, fWD_message_hide and fWD_resetConnection.
	 */
	public GWDSTC_Message mWD_STC_Message;
}
