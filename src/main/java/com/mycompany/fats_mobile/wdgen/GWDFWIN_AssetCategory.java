/*
 * Runs a three-plan screen for asset categories: plan 1 lists categories, plan 2 is an add form
 * and plan 3 is a class picker, and handlers move between them by setting PROP_PLAN on the current
 * window. On open, init calls fWD_get_Category, which refills LOOP_Category from qry_get_category
 * and puts the row count in the plan 1 title, while each row's display handler runs
 * qry_get_count_per_category to fill that row's asset count. A press on the Select Class field
 * loads qry_get_class into LOOP_Class and shows plan 3, and picking a row there copies its code
 * and name back to the plan 2 form. Save checks that code and name are non-empty and that the
 * device is online, then sets project-wide transaction values and calls
 * GWDCPGlobalProcedures.fWD_connect. Messages reach the user through STC_Message, whose text
 * always comes from the project's vWD_myConnectionError.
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
 * The window owns each control as an inner class, so handlers reach sibling controls through the
 * outer mWD_ fields and the shared helpers fWD_message_hide and fWD_message_show. Controls are
 * created in creerChamps and configured in initialiserObjet, and that order is required because
 * initialiserObjet dereferences the fields creerChamps assigns.
 */
public class GWDFWIN_AssetCategory extends WDFenetre
{
	/**
	 * Category code input on plan 2; apart from its layout it only reacts to a press, which clears
	 * any visible message banner.
	 */
	class GWDEDT_CategoryCode extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			// The label takes the top 26 pixels and the input box the 40 below it, so 26 + 40 = 66
			// of the 68-pixel height set by setTailleInitiale.
			setRectLibelle(0,0,312,26);
			setRectCompPrincipal(0,26,312,40);
			setQuid(3010888969679562036L);
			setChecksum("-240305068");
			setNom("EDT_CategoryCode");
			setType(20001);
			setBulle("");
			setLibelle("Category Code");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// Y = 66 places the field 8 pixels under the 58-pixel header band drawn by
			// STC_TitleBG; the two inputs below step down by 76 pixels each, to 142 and 218.
			setPositionInitiale(24,66);
			setTailleInitiale(312,68);
			setValeurInitiale("");
			// Visible only while the window is on plan 2, which IMG_AddCategory and a LOOP_Class
			// selection switch to.
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			// 2147483647 is Integer.MAX_VALUE for both width and height, so no practical upper
			// size limit applies; the same bound is set on each control here.
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			// Hint text shown in the empty box; it is not a value, since setValeurInitiale stays
			// empty.
			setIndication("Example: TBL, CHR, COMP");
			// Tab order across the window: LOOP_Category is 1, then code 2, name 3, class 4, Save
			// 5 and LOOP_Class 6.
			setNumTab(2);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0,0,false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(6375223,creerPolice_GEN("Poppins",9f,0,0,1f,0f),3,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setCadreInterne(
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			14,0,0,0);
			setStyleSaisie(6375223,creerPolice_GEN("Poppins",10f,0,0,1f,0f));
			setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9f,0,0,1f,0f),0);
			setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),16024898,-16777215,"",1);
			// Emptiness of this field is checked by BTN_Save2's click handler, which reports it
			// through STC_Message.
			setParamSaisieObligatoire(false,true);
			setParamErreurSaisieInvalide("",true,false,false);
			setParamErreurSaisieObligatoire("",true,false,false);
			setParamIndicationSaisieObligatoire(true,false,false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null,null,255,255);
			setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieInvalide(21,141);
			setStyleChampErreurSaisieObligatoire(null,null,255,255);
			setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieObligatoire(21,141);
			setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoIndicationSaisieObligatoire(21,141);
			setParamAnimationChamp(42,1,100);
			setParamBoutonActionGauche("",1,0,0,false);
			setParamBoutonActionDroit("",1,0,0,false);
			setMargeBoutonActionGauche(2,2,2,2);
			setMargeBoutonActionDroit(2,2,2,2);
			// The listener is activated before terminerInitialisation so the press handler below
			// receives events once setup completes.
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			// The inherited handler runs first, then the banner is hidden so a stale validation or
			// connection message goes away as soon as the user returns to the form.
			super.appuiSurBoutonGauche();
				try { fWD_message_hide();
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			// Only a click listener is enabled, which is what routes presses to
			// appuiSurBoutonGauche.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Category name input, laid out and styled like the code field but 76 pixels lower at y 142
	 * with tab index 3; a press likewise hides the message banner.
	 */
	class GWDEDT_CategoryName extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setRectLibelle(0,0,312,26);
			setRectCompPrincipal(0,26,312,40);
			setQuid(3010888969679627572L);
			setChecksum("-240239532");
			setNom("EDT_CategoryName");
			setType(20001);
			setBulle("");
			setLibelle("Category Name");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(24,142);
			setTailleInitiale(312,68);
			setValeurInitiale("");
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			// The Save handler checks this field second, after the code field, so its
			// missing-value message only appears once a code is entered.
			setIndication("Example: TABLE, CHAIR, COMPUTER");
			setNumTab(3);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0,0,false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(6375223,creerPolice_GEN("Poppins",9f,0,0,1f,0f),3,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setCadreInterne(
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			14,0,0,0);
			setStyleSaisie(6375223,creerPolice_GEN("Poppins",10f,0,0,1f,0f));
			setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9f,0,0,1f,0f),0);
			setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),16024898,-16777215,"",1);
			setParamSaisieObligatoire(false,true);
			setParamErreurSaisieInvalide("",true,false,false);
			setParamErreurSaisieObligatoire("",true,false,false);
			setParamIndicationSaisieObligatoire(true,false,false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null,null,255,255);
			setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieInvalide(21,141);
			setStyleChampErreurSaisieObligatoire(null,null,255,255);
			setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieObligatoire(21,141);
			setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoIndicationSaisieObligatoire(21,141);
			setParamAnimationChamp(42,1,100);
			setParamBoutonActionGauche("",1,0,0,false);
			setParamBoutonActionDroit("",1,0,0,false);
			setMargeBoutonActionGauche(2,2,2,2);
			setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
				// Same banner reset as the code field, so touching either input clears whatever
				// message is showing.
				try { fWD_message_hide();
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Class field that opens the class picker: a press reloads LOOP_Class from qry_get_class and
	 * switches to plan 3, and a LOOP_Class selection writes the chosen class name back into this
	 * field.
	 */
	class GWDEDT_Category_SelectClass extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setRectLibelle(0,0,312,26);
			setRectCompPrincipal(0,26,312,40);
			setQuid(3010888969679758644L);
			setChecksum("-240108460");
			setNom("EDT_Category_SelectClass");
			setType(20001);
			setBulle("");
			setLibelle("Select Class");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			// Shares y = 218 with the hidden STC_Selected_ClassCode label at x = 180, which stores
			// the code of the class whose name appears here.
			setPositionInitiale(24,218);
			setTailleInitiale(312,68);
			setValeurInitiale("");
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setIndication("Example: FURNITURE, TECHNOLOGY,VEHICLE");
			setNumTab(4);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0,"");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0,0,false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(6375223,creerPolice_GEN("Poppins",9f,0,0,1f,0f),3,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setCadreInterne(
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			WDCadreFactory.creerCadre_GEN(15,15461355,7039851,-1,2.0,2.0,1,1,0,null),
			14,0,0,0);
			setStyleSaisie(6375223,creerPolice_GEN("Poppins",10f,0,0,1f,0f));
			setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9f,0,0,1f,0f),0);
			setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.0,16.0,1,1,0,null),16024898,-16777215,"",1);
			setParamSaisieObligatoire(false,true);
			setParamErreurSaisieInvalide("",true,false,false);
			setParamErreurSaisieObligatoire("",true,false,false);
			setParamIndicationSaisieObligatoire(true,false,false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null,null,255,255);
			setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieInvalide(21,141);
			setStyleChampErreurSaisieObligatoire(null,null,255,255);
			setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoErreurSaisieObligatoire(21,141);
			setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			setStylePictoIndicationSaisieObligatoire(21,141);
			setParamAnimationChamp(42,1,100);
			setParamBoutonActionGauche("",1,0,0,false);
			setParamBoutonActionDroit("",1,0,0,false);
			setMargeBoutonActionGauche(2,2,2,2);
			setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
				try { fWD_message_hide();
			     // The wait window opened here stays up through the query and row loading and is
			     // closed by fenAttenteFin after the plan switch.
			     WDAPIDivers.fenAttenteDebut("Asset Class");
			     // Clearing first makes the load repeatable: without it every press would append
			     // another copy of all classes.
			     WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Class);
			     WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_class"), new WDEntier4(0));
			     {
			     	IWDParcours parcours = null;
			     	// The try/finally makes finParcours run even when adding a row throws, so the
			     	// iteration over the query result is always ended.
			     	try {
			     		parcours =WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_class"), null,true);
			     		while (parcours.testParcours()) {
			     			// Each result record adds one row; values are assigned in attribute
			     			// registration order (ClassCode, ClassName, ClassNameCount), so
			     			// class_code lands in ClassCode and class_name in ClassName, and
			     			// ClassNameCount gets no value from this call. An empty result leaves
			     			// the picker with no rows.
			     			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Class, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_class").getRubriqueSansCasseNiAccent("class_code"),
			     			WDAPIHF.getFichierSansCasseNiAccent("qry_get_class").getRubriqueSansCasseNiAccent("class_name")});
			     		}
			     	} finally {
			     		// parcours stays null if pourTout itself throws, hence the guard before
			     		// finParcours.
			     		if (parcours != null) {
			     			parcours.finParcours();
			     		}
			     	}
			     }
			     // Plan 3 holds the class picker
			     WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 3);
			     // Closed after the plan switch, so the picker is already showing when the wait
			     // window goes away.
			     WDAPIDivers.fenAttenteFin();
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Save button on plan 2: validates the form, checks connectivity and hands off to
	 * GWDCPGlobalProcedures.fWD_connect.
	 */
	class GWDBTN_Save2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679693108L);
			setChecksum("-240173084");
			setNom("BTN_Save2");
			setType(4);
			setBulle("");
			setLibelle("Save");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Y = 307 sits just below the form panel STC_SystemName19, which ends at 58 + 241 =
			// 299.
			setPositionInitiale(22,307);
			setTailleInitiale(316,42);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(8,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0,false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2,1,null,null,null);
			setOpacite(100);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins",10f,0,0,1f,0f),0,8421504);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins",10f,0,0,1f,0f),0,8421504);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins",10f,0,0,1f,0f),0,8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.0,6.0,1,1,0,null));
			setImageFond("",1,0,2,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,100);
			setMarges(3,3,2);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// The old banner is hidden and the soft keyboard closed before validation, so only
				// the outcome of this attempt is shown.
				fWD_message_hide();
			    WDAPIDivers.clavierVisible(false);
				// taille returns the text length, so <= 0 means empty. Code is tested before name
				// in an if/else chain, so at most one message appears: with both empty the user
				// sees "Category Code is required", the field label from setLibelle plus " is
				// required". A value of only spaces has a length above 0 and passes.
				if (WDAPIChaine.taille(mWD_EDT_CategoryCode).opInfEgal(0)) {
					// The text goes into the shared vWD_myConnectionError because fWD_message_show
					// reads the banner text from there; changing the field's label changes this
					// message too.
					GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_CategoryCode.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					fWD_message_show() ;
				}
				else if (WDAPIChaine.taille(mWD_EDT_CategoryName).opInfEgal(0)) {
					GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_CategoryName.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					fWD_message_show() ;
				}
				else {
				  // The connectivity flag is refreshed right before it is read, so a value from an
				  // earlier check is not reused.
				  fWD_set_InternetConnection();
				  // opEgal(false, 0) compares the flag with false; when offline the form is kept
				  // as typed and fWD_connect is not called.
				  if (GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false, 0)) {
				    GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
				    fWD_message_show() ;
				}
				else {
				    // Both project-wide transaction values are set before fWD_connect is called,
				    // so they are in place when it runs.
				    GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(6);
				    GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Adding Asset Category");
				    GWDCPGlobalProcedures.fWD_connect() ;
				}
				}
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Add icon in the plan 1 header at x = 320; with its 32-pixel width it ends at 352, 8 pixels
	 * from the 360-pixel window edge. A click resets the add form and shows plan 2.
	 */
	class GWDIMG_AddCategory extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679299892L);
			setChecksum("-240564476");
			setNom("IMG_AddCategory");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(320,13);
			setTailleInitiale(32,32);
			setValeurInitiale("E:\\Sampleco\\Projects\\FAMS Mobile\\Images\\add.png");
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(12);
			setAncrageInitial(4,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(2097158,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,4.0,4.0,1,1,4,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// All four form values are cleared, including the hidden class code, so a new
				// entry never inherits earlier typed text or a previous class selection.
				mWD_EDT_CategoryCode.setValeur("");
				mWD_EDT_CategoryName.setValeur("");
				mWD_EDT_Category_SelectClass.setValeur("");
				mWD_STC_Selected_ClassCode.setValeur("");
			    // The plan switch comes after the clearing, so the form never appears with old
			    // values.
			    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Back arrow on plan 1: hides the banner and keyboard, calls
	 * GWDCPGlobalProcedures.fWD_get_Counts, then closes this window.
	 */
	class GWDIMG_Logout3 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679168820L);
			setChecksum("-240695548");
			setNom("IMG_Logout3");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(32,42);
			setValeurInitiale("E:\\Sampleco\\Projects\\FAMS Mobile\\Images\\back.png");
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(2097158,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				fWD_message_hide();
			    WDAPIDivers.clavierVisible(false);
			    // fWD_get_Counts runs before ferme, while this window is still open.
			    GWDCPGlobalProcedures.fWD_get_Counts() ;
			    // ferme with no argument closes the current window.
			    WDAPIFenetre.ferme();
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Back arrow on plan 2 at the same 8,8 spot as the plan 1 arrow; it returns to the list
	 * without clearing or saving the form, so typed values stay until IMG_AddCategory clears them.
	 */
	class GWDIMG_Logout4 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679365428L);
			setChecksum("-240498940");
			setNom("IMG_Logout4");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(32,42);
			setValeurInitiale("E:\\Sampleco\\Projects\\FAMS Mobile\\Images\\back.png");
			setPlan(2);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(13);
			setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(2097158,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				fWD_message_hide();
			    WDAPIDivers.clavierVisible(false);
			    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Back arrow on plan 3; it goes to plan 1, the list, not to the plan 2 form, and the form
	 * keeps its values.
	 */
	class GWDIMG_Logout5 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010906313748710849L);
			setChecksum("750909272");
			setNom("IMG_Logout5");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(32,42);
			setValeurInitiale("E:\\Sampleco\\Projects\\FAMS Mobile\\Images\\back.png");
			setPlan(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(16);
			setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(2097158,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				fWD_message_hide();
			    WDAPIDivers.clavierVisible(false);
			    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Plan 2 title; it shares the 40,8 position with the plan 1 and plan 3 titles, and only one
	 * shows at a time because each sits on a single plan.
	 */
	class GWDSTC_TitleAddCategory extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679430964L);
			setChecksum("-240435684");
			setNom("STC_TitleAddCategory");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Add Asset Category");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(40,8);
			setTailleInitiale(272,42);
			setPlan(2);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(14);
			setAncrageInitial(8,1000,1000,500,500,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Plan 3 title, 304 pixels wide against 272 for the other two titles.
	 */
	class GWDSTC_TitleAddCategory1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010906313748973040L);
			setChecksum("751169183");
			setNom("STC_TitleAddCategory1");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Select Class");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(40,8);
			setTailleInitiale(304,42);
			setPlan(3);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(15);
			setAncrageInitial(8,1000,1000,500,500,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Header band across the full 360-pixel window width and 58 pixels high, the height every
	 * plan's content starts below.
	 */
	class GWDSTC_TitleBG extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3013893485210088536L);
			setChecksum("983775704");
			setNom("STC_TitleBG");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(0,0);
			setTailleInitiale(360,58);
			// Listing all three plans keeps the band visible whichever plan is active.
			setPlans(new int[] { 1,2,3});
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064,15724527,creerPolice_GEN("Poppins Medium",11f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,15724527,2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Plan 1 title; its static text is replaced by fWD_get_Category with the loaded row count.
	 */
	class GWDSTC_TitleCategory extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679234356L);
			setChecksum("-240632292");
			setNom("STC_TitleCategory");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Asset Category");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(40,8);
			setTailleInitiale(272,42);
			setPlan(1);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(11);
			setAncrageInitial(8,1000,1000,500,500,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Banner used for every message on this window; it covers the header from 8,8 to 352,50 (8 +
	 * 344 and 8 + 42) on all three plans.
	 */
	class GWDSTC_Message extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010892887031631578L);
			setChecksum("101591890");
			setNom("STC_Message");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(344,42);
			setPlans(new int[] { 1,2,3});
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// Hidden at start; fWD_message_show and fWD_resetConnection make it visible and
			// fWD_message_hide hides it again.
			setVisibleInitial(false);
			// Altitude 17 is the highest value given to any control in this window.
			setAltitude(17);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(1000,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,3158064,creerPolice_GEN("Poppins",9f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,3158064,6.0,6.0,1,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Holder for the chosen class code: LOOP_Class.selectionLigne writes it and IMG_AddCategory
	 * clears it.
	 */
	class GWDSTC_Selected_ClassCode extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010906863541156664L);
			setChecksum("787539047");
			setNom("STC_Selected_ClassCode");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Class Code");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(180,218);
			setTailleInitiale(156,24);
			setPlan(2);
			setCadrageHorizontal(2);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// Starts invisible and nothing in this window makes it visible, so the code is stored
			// without being shown.
			setVisibleInitial(false);
			setAltitude(8);
			setAncrageInitial(4,1000,1000,1000,500,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(6375223,-1,creerPolice_GEN("Poppins Medium",9f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Plain white panel behind the form inputs at altitude 1, the lowest, spanning y 58 to 299; it
	 * has no text and an empty listener setup.
	 */
	class GWDSTC_SystemName19 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setQuid(3010888969679496500L);
			setChecksum("-240370148");
			setNom("STC_SystemName19");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8,58);
			setTailleInitiale(344,241);
			setPlan(2);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8,1000,1000,500,500,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(6375223,16777215,creerPolice_GEN("Poppins",11f,0,0,1f,0f),3,0,0,0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,8.0,8.0,1,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Category list on plan 1; fWD_get_Category fills it and each displayed row then looks up its
	 * own asset count.
	 */
	class GWDLOOP_Category extends WDZoneRepetee
	{
		/**
		 * Row attribute shown through STC_AssetCount's value; affichageLigne fills it per row, not
		 * the initial load.
		 */
		class GWDAssetCount extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("AssetCount");
				setChampAssocie(mWD_STC_AssetCount);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// The attribute activates its looper's listeners, here the row display listener
				// that drives affichageLigne.
				GWDLOOP_Category.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDCategoryCode extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("CategoryCode");
				// Setting this attribute on a row changes the value shown by that row's
				// STC_CategoryCode.
				setChampAssocie(mWD_STC_CategoryCode);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDCategoryName extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("CategoryName");
				setChampAssocie(mWD_STC_CategoryName);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Category.this.activerEcoute();
				terminerInitialisation();
			}
		}
		/**
		 * Right-aligned count cell at x 219 in each 344-pixel row.
		 */
		class GWDSTC_AssetCount extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010888969680676148L);
				setChecksum("-239190500");
				setNom("STC_AssetCount");
				setType(3);
				setBulle("");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("999 999"));
				setLibelle("");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(219,4);
				setTailleInitiale(117,40);
				setPlan(1);
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4,1000,1000,1000,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(false);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Small grey code line at the top of each row (y 4, 14 high), above the larger name line
		 * at y 17.
		 */
		class GWDSTC_CategoryCode extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010888969680741684L);
				setChecksum("-239124964");
				setNom("STC_CategoryCode");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("CategoryCode");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8,4);
				setTailleInitiale(211,14);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000,1000,500,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDSTC_CategoryName extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010888969680610612L);
				setChecksum("-239256036");
				setNom("STC_CategoryName");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("CategoryName");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8,17);
				setTailleInitiale(211,27);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000,1000,500,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * These members are built with the looper, but the attributes only link to the STC_ cells
		 * when initialiserSousObjets calls their initialiserObjet, by which point every cell field
		 * here exists.
		 */
		public GWDCategoryCode mWD_CategoryCode =  new GWDCategoryCode();
		public GWDCategoryName mWD_CategoryName =  new GWDCategoryName();
		public GWDAssetCount mWD_AssetCount =  new GWDAssetCount();
		public GWDSTC_CategoryName mWD_STC_CategoryName =  new GWDSTC_CategoryName();
		public GWDSTC_AssetCount mWD_STC_AssetCount =  new GWDSTC_AssetCount();
		public GWDSTC_CategoryCode mWD_STC_CategoryCode =  new GWDSTC_CategoryCode();
		/**
		 * Attribute order CategoryCode, CategoryName, AssetCount matches the value order
		 * fWD_get_Category passes to zoneRepeteeAjouteLigne; reordering these calls would swap
		 * what each column receives.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CategoryCode.initialiserObjet();
			ajouterAttributZR(mWD_CategoryCode);
			mWD_CategoryName.initialiserObjet();
			ajouterAttributZR(mWD_CategoryName);
			mWD_AssetCount.initialiserObjet();
			ajouterAttributZR(mWD_AssetCount);
			mWD_STC_CategoryName.initialiserObjet();
			ajouterChamp("STC_CategoryName",mWD_STC_CategoryName);
			mWD_STC_AssetCount.initialiserObjet();
			ajouterChamp("STC_AssetCount",mWD_STC_AssetCount);
			mWD_STC_CategoryCode.initialiserObjet();
			ajouterChamp("STC_CategoryCode",mWD_STC_CategoryCode);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setRectCompPrincipal(1,1,344,48);
			setQuid(3010888969680348468L);
			setChecksum("-239504667");
			setNom("LOOP_Category");
			setType(30);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7,58);
			// 553 pixels high from y 58 ends at 611, inside the 625-pixel window.
			setTailleInitiale(346,553);
			setValeurInitiale("");
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(10,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			// Row geometry of 344 by 48 matches the main rectangle set above.
			setParamAffichage(0,0,1,344,48);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0,"",false,false,"",false,false);
			setRecyclageChamp(true);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(false);
			setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null),0,0,0,0);
			setStyleSeparateurVerticaux(false,-1);
			setStyleSeparateurHorizontaux(0,-1);
			setDessinerLigneVide(false);
			setCouleurCellule(-1,-1,0,12237498,-1);
			setImagePlusMoins("E:\\Sampleco\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			// Sub-objects are set up after the listener is activated and before
			// terminerInitialisation, so attributes and cells exist when setup completes.
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * Runs each time a row is displayed, so N displayed rows issue N count queries and a row
		 * shown again queries again.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			// get(this) is the row being displayed: its CategoryCode is the query parameter and
			// count_1 of the result is written to that row's AssetCount.
			try {
				// Fetch the asset count of the category shown on this row
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_category"), new WDEntier4(0),
				new WDObjet[]{get(this).get("CategoryCode")});
				get(this).get("AssetCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_category").getRubriqueSansCasseNiAccent("count_1"));
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			// Only the row display listener is enabled, which is what calls affichageLigne.
			super.activerEcouteurAffichageLigne();
		}
	}
	/**
	 * Class picker on plan 3, filled by a press on the Select Class field; selecting a row
	 * completes the pick.
	 */
	class GWDLOOP_Class extends WDZoneRepetee
	{
		class GWDClassCode extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ClassCode");
				setChampAssocie(mWD_STC_ClassCode);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDClassName extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ClassName");
				setChampAssocie(mWD_STC_ClassName);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDClassNameCount extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ClassNameCount");
				setChampAssocie(mWD_STC_ClassNameCount);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}
		}
		class GWDSTC_ClassName extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010906232140643803L);
				setChecksum("747218551");
				setNom("STC_ClassName");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("ClassName");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8,17);
				setTailleInitiale(211,27);
				setPlan(3);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000,1000,500,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDSTC_ClassNameCount extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010906232140709339L);
				setChecksum("747284087");
				setNom("STC_ClassNameCount");
				setType(3);
				setBulle("");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("999 999"));
				setLibelle("");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(219,4);
				setTailleInitiale(117,40);
				setPlan(3);
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4,1000,1000,1000,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(false);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDSTC_ClassCode extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
				setQuid(3010906232140774875L);
				setChecksum("747349623");
				setNom("STC_ClassCode");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("ClassCode");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8,4);
				setTailleInitiale(211,14);
				setPlan(3);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(2147483647,2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000,1000,500,500,0,false);
				setParamAccessibilite(false,"","");
				setEllipse(0);
				setTauxParallaxe(0,0,false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504,-1,creerPolice_GEN("Poppins Medium",8f,0,0,1f,0f),3,0,0,0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null),4,0,0,0);
				setParamAnimationChamp(42,1,100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDClassCode mWD_ClassCode =  new GWDClassCode();
		public GWDClassName mWD_ClassName =  new GWDClassName();
		public GWDClassNameCount mWD_ClassNameCount =  new GWDClassNameCount();
		public GWDSTC_ClassName mWD_STC_ClassName =  new GWDSTC_ClassName();
		public GWDSTC_ClassNameCount mWD_STC_ClassNameCount =  new GWDSTC_ClassNameCount();
		public GWDSTC_ClassCode mWD_STC_ClassCode =  new GWDSTC_ClassCode();
		/**
		 * Order ClassCode, ClassName, ClassNameCount decides how zoneRepeteeAjouteLigne values
		 * map: the two values from qry_get_class fill the first two.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ClassCode.initialiserObjet();
			ajouterAttributZR(mWD_ClassCode);
			mWD_ClassName.initialiserObjet();
			ajouterAttributZR(mWD_ClassName);
			mWD_ClassNameCount.initialiserObjet();
			ajouterAttributZR(mWD_ClassNameCount);
			mWD_STC_ClassName.initialiserObjet();
			ajouterChamp("STC_ClassName",mWD_STC_ClassName);
			mWD_STC_ClassNameCount.initialiserObjet();
			ajouterChamp("STC_ClassNameCount",mWD_STC_ClassNameCount);
			mWD_STC_ClassCode.initialiserObjet();
			ajouterChamp("STC_ClassCode",mWD_STC_ClassCode);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetCategory.this.getWDFenetreThis());
			setRectCompPrincipal(1,1,344,48);
			setQuid(3010906232140381659L);
			setChecksum("746969920");
			setNom("LOOP_Class");
			setType(30);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(7,58);
			setTailleInitiale(346,559);
			setValeurInitiale("");
			// Plan 3 only; 58 + 559 = 617 stays within the 625-pixel window.
			setPlan(3);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(10,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(6);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,0,1,344,48);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0,"",false,false,"",false,false);
			setRecyclageChamp(true);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(false);
			setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null),0,0,0,0);
			setStyleSeparateurVerticaux(false,-1);
			setStyleSeparateurHorizontaux(0,-1);
			setDessinerLigneVide(false);
			setCouleurCellule(-1,-1,0,12237498,-1);
			setImagePlusMoins("E:\\Sampleco\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			setParamAnimationChamp(42,1,100);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * On selection, mWD_ClassCode and mWD_ClassName yield the selected row's values, e.g. a
		 * row with code X and name Y leaves STC_Selected_ClassCode = X and
		 * EDT_Category_SelectClass = Y before plan 2 returns.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			try {
				// The code goes to the hidden label and the name to the visible field, so the form
				// shows the name while keeping the code.
				mWD_STC_Selected_ClassCode.setValeur(mWD_ClassCode);
			    mWD_EDT_Category_SelectClass.setValeur(mWD_ClassName);
			    // The plan switch comes last, after both values are written.
			    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
			} catch( WDErreurNonFatale e ) {
				e.catch_GEN() ;
			} catch( WDException e ) {
				e.catch_GEN() ;
			}
		}
		@Override
		public void activerEcoute()
		{
			// Only the selection listener is enabled, which is what calls selectionLigne.
			super.activerEcouteurSelection();
		}
	}
  /**
   * Reloads the category list and shows plan 1; init calls it when the window opens, and it is
   * public so it can be called again to refresh.
   */
  public void fWD_get_Category()
  {
  // initExecProcLocale opens a named local procedure context that finExecProcLocale closes in the
  // finally block, whether or not the body fails.
  initExecProcLocale("get_Category");
   try {
   	    // Rows are cleared first so a reload replaces the list instead of appending to it.
   	    WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Category);
   	    WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_category"), new WDEntier4(0));
   	    {
   	    	IWDParcours parcours = null;
   	    	try {
   	    		parcours =WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_category"), null,true);
   	    		while (parcours.testParcours()) {
   	    			// category_code and category_name fill CategoryCode and CategoryName by
   	    			// attribute order; AssetCount is left for affichageLigne.
   	    			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Category, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_category").getRubriqueSansCasseNiAccent("category_code"),
   	    			WDAPIHF.getFichierSansCasseNiAccent("qry_get_category").getRubriqueSansCasseNiAccent("category_name")});
   	    		}
   	    	} finally {
   	    		// parcours is null when pourTout throws, so finParcours is only called on an
   	    		// iteration that was started.
   	    		if (parcours != null) {
   	    			parcours.finParcours();
   	    		}
   	    	}
   	    }
   	    // Title built from the row count after loading, e.g. 3 rows give "Asset Category (3)" and
   	    // an empty result gives "Asset Category (0)".
   	    mWD_STC_TitleCategory.setValeur(new WDChaineU("Asset Category (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Category)).opPlus(")"));
   	    // Plan 1 holds the category list
   	    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
   	    // The wait window ends after the list and plan are in place.
   	    WDAPIDivers.fenAttenteFin();
     } catch( WDErreurNonFatale e ) {
   e.catch_GEN() ;
   } catch( WDException e ) {
   e.catch_GEN() ;
   } finally {
     finExecProcLocale();
     }
  }
  /**
   * Clears the project's connection value and string, shows the current vWD_myConnectionError in
   * the banner and ends the wait window.
   */
  public void fWD_resetConnection()
  {
  initExecProcLocale("resetConnection");
   try {
   	    // 0 and the empty string reset the shared connection state before the error is displayed.
   	    GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
   	    GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
   	    // Text is set before visibility so the banner never shows earlier content.
   	    mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
   	    mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
   	    WDAPIDivers.fenAttenteFin();
     } catch( WDErreurNonFatale e ) {
   e.catch_GEN() ;
   } catch( WDException e ) {
   e.catch_GEN() ;
   } finally {
     finExecProcLocale();
     }
  }
  /**
   * Hides the banner; its text stays set until the next show overwrites it.
   */
  public void fWD_message_hide()
  {
  initExecProcLocale("message_hide");
   try {
   	    mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
     } catch( WDErreurNonFatale e ) {
   e.catch_GEN() ;
   } catch( WDException e ) {
   e.catch_GEN() ;
   } finally {
     finExecProcLocale();
     }
  }
  /**
   * Shows vWD_myConnectionError in the banner; callers set that project variable first, as each
   * branch of the Save handler does before calling this.
   */
  public void fWD_message_show()
  {
  initExecProcLocale("message_show");
   try {
   	    mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
   	    mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
     } catch( WDErreurNonFatale e ) {
   e.catch_GEN() ;
   } catch( WDException e ) {
   e.catch_GEN() ;
   } finally {
     finExecProcLocale();
     }
  }
  /**
   * Stores the result of WDAPINet.internetConnecte in the project-wide vWD_myInternetConnected
   * flag; the Save handler calls this immediately before reading that flag.
   */
  public void fWD_set_InternetConnection()
  {
  initExecProcLocale("set_InternetConnection");
   try {
   	    GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
     } catch( WDErreurNonFatale e ) {
   e.catch_GEN() ;
   } catch( WDException e ) {
   e.catch_GEN() ;
   } finally {
     finExecProcLocale();
     }
  }
	/**
	 * Control fields are null until creerChamps assigns them and unconfigured until
	 * initialiserObjet runs; handlers in the inner classes read them through the outer instance.
	 */
	public GWDSTC_SystemName19 mWD_STC_SystemName19;
	public GWDEDT_CategoryCode mWD_EDT_CategoryCode;
	public GWDEDT_CategoryName mWD_EDT_CategoryName;
	public GWDEDT_Category_SelectClass mWD_EDT_Category_SelectClass;
	public GWDLOOP_Category mWD_LOOP_Category;
	public GWDLOOP_Class mWD_LOOP_Class;
	public GWDSTC_Selected_ClassCode mWD_STC_Selected_ClassCode;
	public GWDSTC_TitleBG mWD_STC_TitleBG;
	public GWDBTN_Save2 mWD_BTN_Save2;
	public GWDIMG_Logout3 mWD_IMG_Logout3;
	public GWDSTC_TitleCategory mWD_STC_TitleCategory;
	public GWDIMG_AddCategory mWD_IMG_AddCategory;
	public GWDIMG_Logout4 mWD_IMG_Logout4;
	public GWDSTC_TitleAddCategory mWD_STC_TitleAddCategory;
	public GWDSTC_TitleAddCategory1 mWD_STC_TitleAddCategory1;
	public GWDIMG_Logout5 mWD_IMG_Logout5;
	public GWDSTC_Message mWD_STC_Message;

	/**
	 * After the inherited init, the category list is loaded so plan 1 opens populated.
	 */
	@Override
	public void init()
	{
		super.init();
		try {
			fWD_get_Category() ;
		} catch( WDErreurNonFatale e ) {
			e.catch_GEN() ;
		} catch( WDException e ) {
			e.catch_GEN() ;
		}
	}

	/**
	 * Creates each control without configuring it; this must run before initialiserObjet, which
	 * calls initialiserObjet on each field.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_STC_SystemName19 = new GWDSTC_SystemName19();
		mWD_EDT_CategoryCode = new GWDEDT_CategoryCode();
		mWD_EDT_CategoryName = new GWDEDT_CategoryName();
		mWD_BTN_Save2 = new GWDBTN_Save2();
		mWD_EDT_Category_SelectClass = new GWDEDT_Category_SelectClass();
		mWD_LOOP_Category = new GWDLOOP_Category();
		mWD_LOOP_Class = new GWDLOOP_Class();
		mWD_STC_Selected_ClassCode = new GWDSTC_Selected_ClassCode();
		mWD_STC_TitleBG = new GWDSTC_TitleBG();
		mWD_IMG_Logout3 = new GWDIMG_Logout3();
		mWD_STC_TitleCategory = new GWDSTC_TitleCategory();
		mWD_IMG_AddCategory = new GWDIMG_AddCategory();
		mWD_IMG_Logout4 = new GWDIMG_Logout4();
		mWD_STC_TitleAddCategory = new GWDSTC_TitleAddCategory();
		mWD_STC_TitleAddCategory1 = new GWDSTC_TitleAddCategory1();
		mWD_IMG_Logout5 = new GWDIMG_Logout5();
		mWD_STC_Message = new GWDSTC_Message();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3010888969678054708L);
		super.setChecksum("-235203299");
		super.setNom("WIN_AssetCategory");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(15724527);
		super.setPositionInitiale(0,0);
		// 360 by 625 is the design size the control coordinates assume, e.g. the 360-wide header
		// band and a list ending at y 611.
		super.setTailleInitiale(360,625);
		super.setTitre("AssetCategory");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(6841183);
		super.setCouleurBarreSysteme(15724527);
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// The window's own activerEcoute is empty, so only its controls register listeners.
		activerEcoute();
		// Each control is configured and then registered with the window under the name passed to
		// ajouter.
		mWD_STC_SystemName19.initialiserObjet();
		super.ajouter("STC_SystemName19",mWD_STC_SystemName19);
		mWD_EDT_CategoryCode.initialiserObjet();
		super.ajouter("EDT_CategoryCode",mWD_EDT_CategoryCode);
		mWD_EDT_CategoryName.initialiserObjet();
		super.ajouter("EDT_CategoryName",mWD_EDT_CategoryName);
		mWD_BTN_Save2.initialiserObjet();
		super.ajouter("BTN_Save2",mWD_BTN_Save2);
		mWD_EDT_Category_SelectClass.initialiserObjet();
		super.ajouter("EDT_Category_SelectClass",mWD_EDT_Category_SelectClass);
		mWD_LOOP_Category.initialiserObjet();
		super.ajouter("LOOP_Category",mWD_LOOP_Category);
		mWD_LOOP_Class.initialiserObjet();
		super.ajouter("LOOP_Class",mWD_LOOP_Class);
		mWD_STC_Selected_ClassCode.initialiserObjet();
		super.ajouter("STC_Selected_ClassCode",mWD_STC_Selected_ClassCode);
		mWD_STC_TitleBG.initialiserObjet();
		super.ajouter("STC_TitleBG",mWD_STC_TitleBG);
		mWD_IMG_Logout3.initialiserObjet();
		super.ajouter("IMG_Logout3",mWD_IMG_Logout3);
		mWD_STC_TitleCategory.initialiserObjet();
		super.ajouter("STC_TitleCategory",mWD_STC_TitleCategory);
		mWD_IMG_AddCategory.initialiserObjet();
		super.ajouter("IMG_AddCategory",mWD_IMG_AddCategory);
		mWD_IMG_Logout4.initialiserObjet();
		super.ajouter("IMG_Logout4",mWD_IMG_Logout4);
		mWD_STC_TitleAddCategory.initialiserObjet();
		super.ajouter("STC_TitleAddCategory",mWD_STC_TitleAddCategory);
		mWD_STC_TitleAddCategory1.initialiserObjet();
		super.ajouter("STC_TitleAddCategory1",mWD_STC_TitleAddCategory1);
		mWD_IMG_Logout5.initialiserObjet();
		super.ajouter("IMG_Logout5",mWD_IMG_Logout5);
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		// terminerInitialisation closes window setup once every control is added.
		super.terminerInitialisation();
	}
	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPFATS_Mobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFATS_Mobile.getInstance();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public String getNomGabarit()
	{
		return "250 PHOENIX#WM";
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	/**
	 * Activity wrapper that resolves its window through the project's mWD_WIN_AssetCategory field,
	 * so it uses whatever instance the project holds there.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre() {
			return GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCategory;
		}
	}
}
