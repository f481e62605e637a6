/*
 * Builds a mobile screen that lists asset classes and lets the user add one, using two planes of
 * one window. On opening, init runs fWD_get_Class, which fills the LOOP_Class looper from
 * qry_get_class and shows plane 1. As each row is displayed, the looper's affichageLigne runs
 * qry_get_count_per_class to fill that row's asset count. Tapping the add image clears the two
 * input fields and switches to plane 2, where Save validates them, checks the Internet connection
 * and hands off to GWDCPGlobalProcedures.fWD_connect. Error text travels through the project-wide
 * vWD_myConnectionError variable, which fWD_message_show copies into the STC_Message banner.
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
 * Window object for the asset class screen. creerChamps builds every control, initialiserObjet
 * configures them and registers them by name, and init loads the list. The nested control classes
 * reach this instance through GWDFWIN_AssetClass.this to read the input fields and call the
 * message and connection procedures.
 */
public class GWDFWIN_AssetClass extends WDFenetre {
	/**
	 * Looper whose rows each hold a class code, a class name and an asset count. fWD_get_Class
	 * adds rows with only two values. The count column is filled per row by affichageLigne as that
	 * row is drawn.
	 */
	class GWDLOOP_Class extends WDZoneRepetee {
		/**
		 * Row attribute bound to the value of the STC_ClassCode label in each row. affichageLigne
		 * reads it by the name ClassCode to build the count query's parameter.
		 */
		class GWDClassCode extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ClassCode");
				setChampAssocie(mWD_STC_ClassCode);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the looper's activerEcoute rather than the attribute's own, so the
				// looper's row-display listener is switched on and affichageLigne runs for drawn
				// rows.
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Row attribute bound to STC_ClassName's value; it receives the second value that
		 * fWD_get_Class passes for each row.
		 */
		class GWDClassName extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ClassName");
				setChampAssocie(mWD_STC_ClassName);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * Row attribute bound to STC_AssetCount's value. fWD_get_Class supplies no value for it,
		 * so only affichageLigne sets it, from the count query.
		 */
		class GWDAssetCount extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("AssetCount");
				setChampAssocie(mWD_STC_AssetCount);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Class.this.activerEcoute();
				terminerInitialisation();
			}

		}

		/**
		 * The attributes are created when the looper is constructed but linked to their labels
		 * only in initialiserObjet. The label fields declared below are constructed during the
		 * same field initialisation, so they already exist when initialiserSousObjets links them.
		 */
		public GWDClassCode mWD_ClassCode = new GWDClassCode();
		public GWDClassName mWD_ClassName = new GWDClassName();
		public GWDAssetCount mWD_AssetCount = new GWDAssetCount();

		/**
		 * These three labels form the row template. Their coordinates are relative to the 344 x 48
		 * row area set by setRectCompPrincipal in the looper's initialiserObjet.
		 */
		public GWDSTC_ClassName mWD_STC_ClassName = new GWDSTC_ClassName();
		public GWDSTC_AssetCount mWD_STC_AssetCount = new GWDSTC_AssetCount();
		public GWDSTC_ClassCode mWD_STC_ClassCode = new GWDSTC_ClassCode();

		/**
		 * Row label for the class name: x 8, y 17, 211 wide and 27 high. It ends at x 219, where
		 * the count label begins.
		 */
		class GWDSTC_ClassName extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
				setQuid(3010888591605239875L);
				setChecksum("-357504813");
				setNom("STC_ClassName");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("ClassName");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8, 17);
				setTailleInitiale(211, 27);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				setParamAccessibilite(false, "", "");
				setEllipse(0);
				setTauxParallaxe(0, 0, false);
				setPresenceLibelle(true);
				// Uses 10 pt against 8 pt on the class code label, which makes the name the larger
				// line of each row.
				setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 4,
						0, 0, 0);
				setParamAnimationChamp(42, 1, 100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}

			/**
			 * Overridden with an empty body, so this label registers no event listener and the
			 * activerEcoute call in initialiserObjet does nothing.
			 */
			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Row label for the asset count, placed at x 219 and 117 wide, so it reaches x 336 inside
		 * the 344-wide row. At 40 high from y 4 it spans the same 4 to 44 band that the code and
		 * name labels cover together.
		 */
		class GWDSTC_AssetCount extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
				setQuid(3010888591605305411L);
				setChecksum("-357439277");
				setNom("STC_AssetCount");
				setType(3);
				setBulle("");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("999 999"));
				// The caption is empty, so the shown number comes only from the AssetCount
				// attribute that affichageLigne fills.
				setLibelle("");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(219, 4);
				setTailleInitiale(117, 40);
				setPlan(1);
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
				setParamAccessibilite(false, "", "");
				setEllipse(0);
				setTauxParallaxe(0, 0, false);
				setPresenceLibelle(true);
				setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 4, 0, 0,
						0);
				setParamAnimationChamp(42, 1, 100);
				// The only row label that passes false here; the code and name labels pass true.
				setMiseABlancSiZero(false);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Row label for the class code: the small top line of the row at x 8, y 4, 211 by 14. It
		 * ends at y 18, one pixel past where the name label starts at y 17.
		 */
		class GWDSTC_ClassCode extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
				setQuid(3010888591605370947L);
				setChecksum("-357373741");
				setNom("STC_ClassCode");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("ClassCode");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8, 4);
				setTailleInitiale(211, 14);
				setPlan(1);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				setParamAccessibilite(false, "", "");
				setEllipse(0);
				setTauxParallaxe(0, 0, false);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 4, 0, 0,
						0);
				setParamAnimationChamp(42, 1, 100);
				setMiseABlancSiZero(true);
				setOpacite(100);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * The attributes are initialised and registered before the labels they point to. The
		 * labels are then added under their control names, while affichageLigne looks values up by
		 * the attribute names ClassCode and AssetCount.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ClassCode.initialiserObjet();
			ajouterAttributZR(mWD_ClassCode);
			mWD_ClassName.initialiserObjet();
			ajouterAttributZR(mWD_ClassName);
			mWD_AssetCount.initialiserObjet();
			ajouterAttributZR(mWD_AssetCount);
			mWD_STC_ClassName.initialiserObjet();
			ajouterChamp("STC_ClassName", mWD_STC_ClassName);
			mWD_STC_AssetCount.initialiserObjet();
			ajouterChamp("STC_AssetCount", mWD_STC_AssetCount);
			mWD_STC_ClassCode.initialiserObjet();
			ajouterChamp("STC_ClassCode", mWD_STC_ClassCode);
			// Called last, once both the declared attributes and the row controls are registered.
			creerAttributAuto();
		}

		/**
		 * Configures the looper itself. activerEcoute and initialiserSousObjets run before
		 * terminerInitialisation, so the row template and the row-display listener exist when
		 * initialisation is closed.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			// Each row occupies 344 x 48 inside a 346 x 561 control; setParamAffichage below
			// repeats the same 344 x 48 size.
			setRectCompPrincipal(1, 1, 344, 48);
			setQuid(3010888591604977731L);
			setChecksum("-357753444");
			setNom("LOOP_Class");
			setType(30);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Placed at y 58, directly under the 58-high STC_TitleBG header band. Since 58 + 561 =
			// 619, the looper fits inside the 625-high window.
			setPositionInitiale(7, 58);
			setTailleInitiale(346, 561);
			setValeurInitiale("");
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 0, 1, 344, 48);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0, "", false, false, "", false, false);
			setRecyclageChamp(true);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setStyleLibelle(2500134, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6.00, 6.00, 1, 1, 0, null), 0, 0, 0,
					0);
			setStyleSeparateurVerticaux(false, -1);
			setStyleSeparateurHorizontaux(0, -1);
			setDessinerLigneVide(false);
			setCouleurCellule(-1, -1, 0, 12237498, -1);
			setImagePlusMoins("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Runs for a row when it is displayed, enabled by activerEcoute below. It executes
		 * qry_get_count_per_class with that row's ClassCode as the only parameter and copies the
		 * query's count_1 column into the row's AssetCount. The query therefore runs once per
		 * displayed row, not once for the whole list.
		 */
		@Override
		public void affichageLigne() {
			super.affichageLigne();
			try {
				// The parameter array holds one value, the ClassCode attribute of the row returned
				// by get(this). count_1 is then read by name from the same query.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_class"),
						new WDEntier4(0),
						new WDObjet[] { get(this).get("ClassCode") });
				get(this).get("AssetCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_class")
						.getRubriqueSansCasseNiAccent("count_1"));
			} catch (WDErreurNonFatale | WDException ex) {
				// catch_GEN passes the error to the runtime's handling and the method returns. A
				// failed count query leaves this row's AssetCount unchanged, and other rows still
				// get their own affichageLigne call.
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurAffichageLigne();
		}

	}

	/**
	 * Title shown on plane 1. fWD_get_Class replaces its text through setValeur with the row
	 * count, so the static 'Asset Class' caption shows only until the first load ends.
	 */
	class GWDSTC_TitleClass extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605502019L);
			setChecksum("-357242669");
			setNom("STC_TitleClass");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Asset Class");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			// Shares position 40,8 and size 272 x 42 with STC_TitleAddClass. The two do not show
			// together because this one is on plane 1 and the other on plane 2.
			setPositionInitiale(40, 8);
			setTailleInitiale(272, 42);
			setPlan(1);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 0, 0,
					0, 0);
			setParamAnimationChamp(42, 1, 100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Add button on the list plane, 32 x 32 at x 320, so it ends at x 352 inside the 360-wide
	 * window.
	 */
	class GWDIMG_AddClass extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605436483L);
			setChecksum("-357305925");
			setNom("IMG_AddClass");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(320, 13);
			setTailleInitiale(32, 32);
			setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\add.png");
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 4.00, 4.00, 1, 1, 4, null), 0, 0, 0,
					0);
			setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Starts a new entry: it clears both input fields and then switches the window to plane 2,
		 * where the form lives. Clearing first stops values left from an earlier visit to the form
		 * from showing up.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			try {
				GWDFWIN_AssetClass.this.mWD_EDT_ClassCode.setValeur("");
				GWDFWIN_AssetClass.this.mWD_EDT_ClassName.setValeur("");
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Banner for validation and connection messages. It starts hidden and belongs to both planes,
	 * so it can appear on either. It covers the band from x 8 to 352 and y 8 to 50, where the
	 * titles and back images sit. Its text is set only from vWD_myConnectionError, in
	 * fWD_message_show and fWD_resetConnection.
	 */
	class GWDSTC_Message extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010892775357541260L);
			setChecksum("96651242");
			setNom("STC_Message");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8, 8);
			setTailleInitiale(344, 42);
			setPlans(new int[] { 1, 2 });
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(12);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(true);
			setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins", 9.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 3158064, 6.00, 6.00, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Back image on plane 2. It leaves the form for the list without saving and keeps the typed
	 * values in the fields; the add image clears them on the next visit.
	 */
	class GWDIMG_Logout2 extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605960771L);
			setChecksum("-356781637");
			setNom("IMG_Logout2");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8, 8);
			setTailleInitiale(32, 42);
			setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\back.png");
			setPlan(2);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.00, 4.00, 1, 1, 6, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			try {
				// Hides the banner and the soft keyboard before switching back to plane 1, so
				// neither carries over to the list.
				GWDFWIN_AssetClass.this.fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Save button of the add form on plane 2, placed below the inputs: the class name field ends
	 * at y 210 and the button starts at y 232.
	 */
	class GWDBTN_Save1 extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605829699L);
			setChecksum("-356914533");
			setNom("BTN_Save1");
			setType(4);
			setBulle("");
			setLibelle("Save");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(22, 232);
			setTailleInitiale(316, 42);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0, false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2, 1, null, null, null);
			setOpacite(100);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Poppins", 10.00f, 0, 0, 1.0f, 0.0f), 0, 8421504);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Poppins", 10.00f, 0, 0, 1.0f, 0.0f), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Poppins", 10.00f, 0, 0, 1.0f, 0.0f), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.00, 6.00, 1, 1, 0, null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.00, 6.00, 1, 1, 0, null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.00, 6.00, 1, 1, 0, null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.00, 6.00, 1, 1, 0, null));
			setImageFond("", 1, 0, 2, 1);
			setParamAnimationChamp(41, 32, 300);
			setParamAnimationChamp(42, 1, 100);
			setMarges(3, 3, 2);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Validates in a fixed order and stops at the first failure: Class Code, then Class Name,
		 * then the Internet connection. Each failure writes its text into the project's
		 * vWD_myConnectionError and calls fWD_message_show, which copies that variable into
		 * STC_Message. Only when all three checks pass are the transaction value 4 and the text
		 * 'Adding Asset Class' stored in project variables before fWD_connect is called.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			try {
				GWDFWIN_AssetClass.this.fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				// taille returns the text length, so opInfEgal(0) is true for an empty field. The
				// message is the field caption plus a suffix: an empty code field gives 'Class
				// Code is required'.
				if (WDAPIChaine.taille(GWDFWIN_AssetClass.this.mWD_EDT_ClassCode).opInfEgal(0)) {
					GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(GWDFWIN_AssetClass.this.mWD_EDT_ClassCode
							.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
					GWDFWIN_AssetClass.this.fWD_message_show();
				} else {
					if (WDAPIChaine.taille(GWDFWIN_AssetClass.this.mWD_EDT_ClassName).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(GWDFWIN_AssetClass.this.mWD_EDT_ClassName
								.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
						GWDFWIN_AssetClass.this.fWD_message_show();
					} else {
						// Refreshes vWD_myInternetConnected just before reading it, so the check
						// reflects the connection at the moment of the tap.
						GWDFWIN_AssetClass.this.fWD_set_InternetConnection();
						if (GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false, 0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError
									.setValeur("Please check your Internet Connection");
							GWDFWIN_AssetClass.this.fWD_message_show();
						} else {
							GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(4);
							GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Adding Asset Class");
							GWDCPGlobalProcedures.fWD_connect();
						}
					}
				}
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Full-width header background on both planes: 360 x 58 from the top-left corner, matching the
	 * window width.
	 */
	class GWDSTC_TitleBG extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3013893184547562966L);
			setChecksum("968960784");
			setNom("STC_TitleBG");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(360, 58);
			setPlans(new int[] { 1, 2 });
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064, 15724527, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0,
					0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, 15724527, 2.00, 2.00, 0, 1, 0, null), 0,
					0, 0, 0);
			setParamAnimationChamp(42, 1, 100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Input for the class code on plane 2, tab position 2. The caption takes the top 26 pixels,
	 * and the 40-high entry area sits beneath it inside the 312 x 68 control.
	 */
	class GWDEDT_ClassCode extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setRectLibelle(0, 0, 312, 26);
			setRectCompPrincipal(0, 26, 312, 40);
			setQuid(3010888591605698627L);
			setChecksum("-357046517");
			setNom("EDT_ClassCode");
			setType(20001);
			setBulle("");
			// The Save handler also reads this caption for its validation text, so changing it
			// changes 'Class Code is required'.
			setLibelle("Class Code");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(24, 66);
			setTailleInitiale(312, 68);
			setValeurInitiale("");
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setIndication("Example: FUR, TECH, VHCL, EQUIP, APPL");
			setNumTab(2);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0, 0, false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 0, 0,
					0, 0);
			setCadreInterne(
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					14, 0, 0, 0);
			setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10.00f, 0, 0, 1.0f, 0.0f));
			setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9.00f, 0, 0, 1.0f, 0.0f), 0);
			setStyleJeton(
					WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.00, 16.00, 1, 1, 0, null),
					16024898, -16777215, "", 1);
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieInvalide(21, 141);
			setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieObligatoire(21, 141);
			setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoIndicationSaisieObligatoire(21, 141);
			setParamAnimationChamp(42, 1, 100);
			setParamBoutonActionGauche("", 1, 0, 0, false);
			setParamBoutonActionDroit("", 1, 0, 0, false);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Any tap on the field hides the message banner, so a 'required' or connection error goes
		 * away once the user starts correcting input.
		 */
		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			try {
				GWDFWIN_AssetClass.this.fWD_message_hide();
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Input for the class name, laid out like the class code field but 76 pixels lower (y 142
	 * against 66), at tab position 3.
	 */
	class GWDEDT_ClassName extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setRectLibelle(0, 0, 312, 26);
			setRectCompPrincipal(0, 26, 312, 40);
			setQuid(3010888591605764163L);
			setChecksum("-356980981");
			setNom("EDT_ClassName");
			setType(20001);
			setBulle("");
			// The Save validation text also uses this caption: an empty field gives 'Class Name is
			// required'.
			setLibelle("Class Name");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(24, 142);
			setTailleInitiale(312, 68);
			setValeurInitiale("");
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setIndication("Example: FURNITURE, TECHNOLOGY,VEHICLE");
			setNumTab(3);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0, 0, false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 0, 0,
					0, 0);
			setCadreInterne(
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.00, 2.00, 1, 1, 0, null),
					14, 0, 0, 0);
			setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10.00f, 0, 0, 1.0f, 0.0f));
			setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9.00f, 0, 0, 1.0f, 0.0f), 0);
			setStyleJeton(
					WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.00, 16.00, 1, 1, 0, null),
					16024898, -16777215, "", 1);
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieInvalide(21, 141);
			setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieObligatoire(21, 141);
			setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f));
			setStylePictoIndicationSaisieObligatoire(21, 141);
			setParamAnimationChamp(42, 1, 100);
			setParamBoutonActionGauche("", 1, 0, 0, false);
			setParamBoutonActionDroit("", 1, 0, 0, false);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			try {
				GWDFWIN_AssetClass.this.fWD_message_hide();
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * Back image on plane 1 that leaves the screen. It hides the banner and the keyboard, calls
	 * GWDCPGlobalProcedures.fWD_get_Counts, and only then closes the window with ferme, so that
	 * procedure runs before the window goes away.
	 */
	class GWDIMG_Logout1 extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605895235L);
			setChecksum("-356847173");
			setNom("IMG_Logout1");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8, 8);
			setTailleInitiale(32, 42);
			setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\back.png");
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(true);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.00f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.00, 4.00, 1, 1, 6, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			try {
				GWDFWIN_AssetClass.this.fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				GWDCPGlobalProcedures.fWD_get_Counts();
				WDAPIFenetre.ferme();
			} catch (WDErreurNonFatale | WDException ex) {
				ex.catch_GEN();
			}
		}

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

	}

	/**
	 * White panel behind the add form on plane 2. It spans y 58 to 224 and so encloses both inputs
	 * (66 to 134 and 142 to 210).
	 */
	class GWDSTC_SystemName18 extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605633091L);
			setChecksum("-357111597");
			setNom("STC_SystemName18");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8, 58);
			setTailleInitiale(344, 166);
			setPlan(2);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(true);
			setStyleLibelle(6375223, 16777215, creerPolice_GEN("Poppins", 11.00f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 8.00, 8.00, 1, 1, 0, null), 0, 0, 0,
					0);
			setParamAnimationChamp(42, 1, 100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Title of the add form on plane 2. Its text is static, unlike STC_TitleClass, whose text
	 * fWD_get_Class rewrites.
	 */
	class GWDSTC_TitleAddClass extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_AssetClass.this.getWDFenetreThis());
			setQuid(3010888591605567555L);
			setChecksum("-357177133");
			setNom("STC_TitleAddClass");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Add Asset Class");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(40, 8);
			setTailleInitiale(272, 42);
			setPlan(2);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(11);
			setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			setEllipse(0);
			setTauxParallaxe(1000, 0, false);
			setPresenceLibelle(true);
			setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.00, 2.00, 0, 1, 0, null), 0, 0,
					0, 0);
			setParamAnimationChamp(42, 1, 100);
			setMiseABlancSiZero(true);
			setOpacite(100);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Control instances that creerChamps creates and initialiserObjet initialises. They are null
	 * until creerChamps runs, and the nested handlers reach them through GWDFWIN_AssetClass.this.
	 */
	public GWDLOOP_Class mWD_LOOP_Class;
	public GWDSTC_SystemName18 mWD_STC_SystemName18;
	public GWDEDT_ClassCode mWD_EDT_ClassCode;
	public GWDEDT_ClassName mWD_EDT_ClassName;
	public GWDBTN_Save1 mWD_BTN_Save1;
	public GWDSTC_TitleBG mWD_STC_TitleBG;
	public GWDIMG_Logout1 mWD_IMG_Logout1;
	public GWDSTC_TitleClass mWD_STC_TitleClass;
	public GWDIMG_AddClass mWD_IMG_AddClass;
	public GWDIMG_Logout2 mWD_IMG_Logout2;
	public GWDSTC_TitleAddClass mWD_STC_TitleAddClass;
	public GWDSTC_Message mWD_STC_Message;

	/**
	 * Activity entry for this window. getFenetre returns the window instance held by the project
	 * singleton, so the activity and the project's mWD_WIN_AssetClass refer to the same object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		public WDActiviteFenetre() {
			super();
		}

		@Override
		protected WDFenetre getFenetre() {
			return ((GWDPFATS_Mobile) GWDPFATS_Mobile.getInstance()).mWD_WIN_AssetClass;
		}

	}

	public GWDFWIN_AssetClass() {
		super();
	}

	/**
	 * Reloads the class list: it clears every row, runs qry_get_class, adds one row per record,
	 * updates the title with the row count and shows plane 1. The finally block pairs
	 * initExecProcLocale with finExecProcLocale even when an error is caught.
	 */
	public void fWD_get_Class() {
		initExecProcLocale("get_Class");
		try {

			// Clearing first keeps a repeated call from appending copies of rows already shown.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Class);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_class"), new WDEntier4(0));
			IWDParcours parcours = null;
			try {
				// The finally below ends the browse even if adding a row throws. If pourTout
				// itself fails, parcours stays null and there is nothing to end.
				parcours = WDParcoursFichier
						.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_class"), null, true);
				while (parcours.testParcours()) {
					// Only class_code and class_name are passed, in the order the attributes were
					// registered (ClassCode, ClassName). AssetCount is left for affichageLigne.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Class,
							new WDObjet[] {
								WDAPIHF.getFichierSansCasseNiAccent("qry_get_class")
										.getRubriqueSansCasseNiAccent("class_code"),
								WDAPIHF.getFichierSansCasseNiAccent("qry_get_class")
										.getRubriqueSansCasseNiAccent("class_name") });
				}
			} finally {
				if (parcours != null) {
					parcours.finParcours();
				}
			}
			// Builds the title from the row count after the loop. With 5 records the title becomes
			// 'Asset Class (5)'; with none it becomes 'Asset Class (0)'.
			mWD_STC_TitleClass.setValeur(new WDChaineU("Asset Class (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(
					mWD_LOOP_Class))
					.opPlus(")"));
			// Switching to plane 1 here means a successful reload lands on the list even when it
			// runs while the form plane is shown.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			// Ends the wait window once the list is loaded; a caught error earlier in the try
			// skips this call.
			WDAPIDivers.fenAttenteFin();

		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Clears the project's connection value and string, shows the current vWD_myConnectionError in
	 * the banner and ends the wait window. The banner part matches fWD_message_show; the reset and
	 * the wait window end are extra.
	 */
	public void fWD_resetConnection() {
		initExecProcLocale("resetConnection");
		try {
			((GWDPFATS_Mobile) getProjet()).vWD_myConnectionValue.setValeur(0);
			((GWDPFATS_Mobile) getProjet()).vWD_myConnectionString.setValeur("");
			mWD_STC_Message.setValeur(((GWDPFATS_Mobile) getProjet()).vWD_myConnectionError);
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
			WDAPIDivers.fenAttenteFin();

		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Hides the banner without clearing its text; the next fWD_message_show overwrites that text.
	 */
	public void fWD_message_hide() {
		initExecProcLocale("message_hide");
		try {
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Callers must set vWD_myConnectionError first, because this only copies that shared variable
	 * into the banner and makes the banner visible.
	 */
	public void fWD_message_show() {
		initExecProcLocale("message_show");
		try {
			mWD_STC_Message.setValeur(((GWDPFATS_Mobile) getProjet()).vWD_myConnectionError);
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Stores the result of internetConnecte in the project-wide vWD_myInternetConnected, where the
	 * Save handler reads it straight afterwards.
	 */
	public void fWD_set_InternetConnection() {
		initExecProcLocale("set_InternetConnection");
		try {
			// chercher s'il y a une connexion internet
			((GWDPFATS_Mobile) getProjet()).vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Runs when the window opens, once its controls exist. It loads the list, then calls
	 * fenAttenteFin again, so the wait window still ends if fWD_get_Class stopped on a caught
	 * error before its own call.
	 */
	@Override
	public void init() {
		super.init();
		try {

			this.fWD_get_Class();
			WDAPIDivers.fenAttenteFin();

		} catch (WDErreurNonFatale | WDException ex) {
			ex.catch_GEN();
		}
	}

	/**
	 * Only constructs the controls. It has to run before initialiserObjet, which uses every field
	 * without a null check.
	 */
	@Override
	protected void creerChamps() {
		mWD_LOOP_Class = new GWDLOOP_Class();
		mWD_STC_SystemName18 = new GWDSTC_SystemName18();
		mWD_EDT_ClassCode = new GWDEDT_ClassCode();
		mWD_EDT_ClassName = new GWDEDT_ClassName();
		mWD_BTN_Save1 = new GWDBTN_Save1();
		mWD_STC_TitleBG = new GWDSTC_TitleBG();
		mWD_IMG_Logout1 = new GWDIMG_Logout1();
		mWD_STC_TitleClass = new GWDSTC_TitleClass();
		mWD_IMG_AddClass = new GWDIMG_AddClass();
		mWD_IMG_Logout2 = new GWDIMG_Logout2();
		mWD_STC_TitleAddClass = new GWDSTC_TitleAddClass();
		mWD_STC_Message = new GWDSTC_Message();
	}

	/**
	 * Sets the window properties, then initialises each control and registers it under the name
	 * used for lookups, in the same order as creerChamps. terminerInitialisation comes after all
	 * registrations.
	 */
	@Override
	public void initialiserObjet() {
		setQuid(3010888591600128067L);
		setChecksum("-356007980");
		setNom("WIN_AssetClass");
		setType(1);
		setBulle("");
		setMenuContextuel(null);
		setCurseurSouris(0);
		setNote("", "");
		setCouleur(0);
		setCouleurFond(15724527);
		setPositionInitiale(0, 0);
		// 360 x 625 is the layout space that all control coordinates use. The looper's bottom edge
		// at 619 and the 360-wide header fit inside it.
		setTailleInitiale(360, 625);
		setTitre("AssetClass");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPositionFenetre(1);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 1, 0, 1);
		setCouleurTexteAutomatique(6841183);
		setCouleurBarreSysteme(15724527);
		setCopieEcranAutorisee(true);
		setAncrageAuContenu(1);
		activerEcoute();
		mWD_LOOP_Class.initialiserObjet();
		ajouter("LOOP_Class", mWD_LOOP_Class);
		mWD_STC_SystemName18.initialiserObjet();
		ajouter("STC_SystemName18", mWD_STC_SystemName18);
		mWD_EDT_ClassCode.initialiserObjet();
		ajouter("EDT_ClassCode", mWD_EDT_ClassCode);
		mWD_EDT_ClassName.initialiserObjet();
		ajouter("EDT_ClassName", mWD_EDT_ClassName);
		mWD_BTN_Save1.initialiserObjet();
		ajouter("BTN_Save1", mWD_BTN_Save1);
		mWD_STC_TitleBG.initialiserObjet();
		ajouter("STC_TitleBG", mWD_STC_TitleBG);
		mWD_IMG_Logout1.initialiserObjet();
		ajouter("IMG_Logout1", mWD_IMG_Logout1);
		mWD_STC_TitleClass.initialiserObjet();
		ajouter("STC_TitleClass", mWD_STC_TitleClass);
		mWD_IMG_AddClass.initialiserObjet();
		ajouter("IMG_AddClass", mWD_IMG_AddClass);
		mWD_IMG_Logout2.initialiserObjet();
		ajouter("IMG_Logout2", mWD_IMG_Logout2);
		mWD_STC_TitleAddClass.initialiserObjet();
		ajouter("STC_TitleAddClass", mWD_STC_TitleAddClass);
		mWD_STC_Message.initialiserObjet();
		ajouter("STC_Message", mWD_STC_Message);
		terminerInitialisation();
	}

	/**
	 * getProjet and getEnsemble both return the project singleton. It holds the shared variables
	 * this window reads and writes, such as vWD_myConnectionError and vWD_myInternetConnected.
	 */
	@Override
	public WDProjet getProjet() {
		return ((GWDPFATS_Mobile) GWDPFATS_Mobile.getInstance());
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return ((GWDPFATS_Mobile) GWDPFATS_Mobile.getInstance());
	}

	/**
	 * Empty: the window registers no listener of its own, and event handling lives in the nested
	 * control classes.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Fixed answers that the runtime reads for window behaviour. Each returns a constant, so
	 * changing one affects every opening of this window.
	 */
	@Override
	public int getModeActionBar() {
		return 0;
	}

	@Override
	public int getModeBarreSysteme() {
		return 1;
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

	@Override
	public String getNomGabarit() {
		return "250 PHOENIX#WM";
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	@Override
	public boolean isGabaritSombre() {
		return false;
	}

	@Override
	public boolean isIgnoreModeNuit() {
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	@Override
	public boolean isMaximisee() {
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

}
