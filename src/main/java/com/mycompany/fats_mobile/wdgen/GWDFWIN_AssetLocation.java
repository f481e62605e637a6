/*
 * Builds a two-plane mobile window for asset locations: plane 1 lists locations in a looper with
 * an asset count per row, and plane 2 holds a form for a new location code and name. creerChamps
 * creates the field objects, initialiserObjet configures the window and then initialises and
 * registers each field in turn, and init fills the list through fWD_get_Location. Image clicks
 * move between the planes by setting the window's PROP_PLAN, while the Save button validates the
 * form and hands off to GWDCPGlobalProcedures.fWD_connect. Error text travels through the project
 * singleton's vWD_myConnectionError, which fWD_message_show copies into the STC_Message banner.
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
 * Window class. Each public field below holds one of the nested field classes and stays null until
 * creerChamps assigns it, so no code may touch these fields before that step.
 */
public class GWDFWIN_AssetLocation extends WDFenetre {
    public GWDBTN_Save1 mWD_BTN_Save1;
    public GWDEDT_LocationCode mWD_EDT_LocationCode;
    public GWDEDT_LocationName mWD_EDT_LocationName;
    public GWDIMG_AddClass mWD_IMG_AddClass;
    public GWDIMG_Logout1 mWD_IMG_Logout1;
    public GWDIMG_Logout2 mWD_IMG_Logout2;
    /**
     * The looper that holds the location list on plane 1. Rows are filled by fWD_get_Location, and
     * the count in each row by the looper's own affichageLigne.
     */
    public GWDLOOP_Location mWD_LOOP_Location;
    /**
     * Shared error banner. It starts hidden, fWD_message_show and fWD_resetConnection show it, and
     * fWD_message_hide hides it; fWD_message_hide is called at the start of most click handlers.
     */
    public GWDSTC_Message mWD_STC_Message;
    public GWDSTC_SystemName18 mWD_STC_SystemName18;
    public GWDSTC_TitleAddClass mWD_STC_TitleAddClass;
    public GWDSTC_TitleBG mWD_STC_TitleBG;
    public GWDSTC_TitleClass mWD_STC_TitleClass;

    /**
     * Looper listing the locations. Unlike the window's fields, its three attributes and three
     * labels are created by these field initialisers as soon as the looper is constructed, so they
     * already exist when initialiserObjet later calls initialiserSousObjets.
     */
    class GWDLOOP_Location extends WDZoneRepetee {
        public GWDLocationCode mWD_LocationCode = new GWDLocationCode();
        public GWDLocationName mWD_LocationName = new GWDLocationName();
        public GWDAssetCount mWD_AssetCount = new GWDAssetCount();
        public GWDSTC_LocationName mWD_STC_LocationName = new GWDSTC_LocationName();
        public GWDSTC_AssetCount mWD_STC_AssetCount = new GWDSTC_AssetCount();
        public GWDSTC_LocationCode mWD_STC_LocationCode = new GWDSTC_LocationCode();

        /**
         * Row attribute named LocationCode, bound to the value of STC_LocationCode. affichageLigne
         * looks the attribute up by this exact name, so renaming it here breaks the per-row count
         * query.
         */
        class GWDLocationCode extends WDAttributZR {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setNom("LocationCode");
                // GWDLOOP_Location.this reaches the enclosing looper's label. The binding
                // therefore depends on the looper's field initialisers having created that label
                // first, which Java guarantees before any method runs.
                super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationCode);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                // Enables the enclosing looper's row-display listener, on which affichageLigne
                // depends. Each of the three attributes makes this call again during its own
                // setup.
                GWDLOOP_Location.this.activerEcoute();
                super.terminerInitialisation();
            }
        }

        /**
         * Second row attribute, bound to STC_LocationName. fWD_get_Location supplies its value as
         * the second item of each row it adds.
         */
        class GWDLocationName extends WDAttributZR {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setNom("LocationName");
                super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationName);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDLOOP_Location.this.activerEcoute();
                super.terminerInitialisation();
            }
        }

        /**
         * Third row attribute, bound to STC_AssetCount. fWD_get_Location supplies no value for it,
         * so it stays unset until affichageLigne writes the query result into it.
         */
        class GWDAssetCount extends WDAttributZR {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setNom("AssetCount");
                super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_AssetCount);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDLOOP_Location.this.activerEcoute();
                super.terminerInitialisation();
            }
        }

        /**
         * Row label that shows the location name, stacked under STC_LocationCode in the left part
         * of the 344 by 48 row.
         */
        class GWDSTC_LocationName extends WDLibelle {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // Attaches the label to the enclosing window instance through
                // GWDFWIN_AssetLocation.this. As a Java inner class, this label cannot exist
                // without a window object.
                super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
                super.setQuid(3010917202766443873L);
                super.setChecksum("2026547191");
                super.setNom("STC_LocationName");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("LocationName");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // The name sits at y 17 with height 27, below the code label at y 4 with height
                // 14, so the two text lines fill the row from 4 down to 44 inside its 48 pixels.
                super.setPositionInitiale(8, 17);
                // A width of 211 starting at x 8 ends at x 219, exactly where STC_AssetCount
                // begins.
                super.setTailleInitiale(211, 27);
                super.setPlan(1);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(1);
                super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10.0f, 0, 0, 1.0f, 0.0f), 3,
                        0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                        null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * Empty override: the label registers no event listeners, so the activerEcoute call in
             * initialiserObjet does nothing.
             */
            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Right-hand row label that shows AssetCount. It differs from the other two row labels in
         * setTypeSaisie(1), the "999 999" mask, horizontal setting 2 and the false passed to
         * setMiseABlancSiZero.
         */
        class GWDSTC_AssetCount extends WDLibelle {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
                super.setQuid(3010917202766509409L);
                super.setChecksum("2026612727");
                super.setNom("STC_AssetCount");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(1);
                super.setMasqueSaisie(new WDChaineU("999 999"));
                super.setLibelle("");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At x 219 with width 117 it spans 219 to 336, inside the 344-pixel row and right
                // after the 211-wide text labels that start at x 8. A height of 40 from y 4
                // reaches 44, the same bottom edge as the name label.
                super.setPositionInitiale(219, 4);
                super.setTailleInitiale(117, 40);
                super.setPlan(1);
                super.setCadrageHorizontal(2);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(2);
                super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10.0f, 0, 0, 1.0f, 0.0f), 3,
                        0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                        null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                // This is the only row label given false here; STC_LocationName and
                // STC_LocationCode both pass true.
                super.setMiseABlancSiZero(false);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * Empty listener hook, as for the other row labels.
             */
            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Top and smaller line of the row: height 14 with an 8-point font, where the other two row
         * labels use 10.
         */
        class GWDSTC_LocationCode extends WDLibelle {

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
                super.setQuid(3010917202766574945L);
                super.setChecksum("2026678263");
                super.setNom("STC_LocationCode");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("LocationCode");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(8, 4);
                // 14 pixels tall from y 4, ending at 18. The name label below it starts at 17.
                super.setTailleInitiale(211, 14);
                super.setPlan(1);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(3);
                super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8.0f, 0, 0, 1.0f, 0.0f), 3,
                        0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                        null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        /**
         * Each child is initialised before it is registered. The attributes go in first, in the
         * order LocationCode, LocationName, AssetCount, which matches the two values
         * fWD_get_Location passes per row (code, then name). The labels are added under the names
         * used in their setNom calls, and creerAttributAuto runs last, once all children exist.
         */
        @Override
        public void initialiserSousObjets() {
            // The base setup runs before any child is added.
            super.initialiserSousObjets();
            this.mWD_LocationCode.initialiserObjet();
            super.ajouterAttributZR(this.mWD_LocationCode);
            this.mWD_LocationName.initialiserObjet();
            super.ajouterAttributZR(this.mWD_LocationName);
            this.mWD_AssetCount.initialiserObjet();
            super.ajouterAttributZR(this.mWD_AssetCount);
            this.mWD_STC_LocationName.initialiserObjet();
            super.ajouterChamp("STC_LocationName", this.mWD_STC_LocationName);
            this.mWD_STC_AssetCount.initialiserObjet();
            super.ajouterChamp("STC_AssetCount", this.mWD_STC_AssetCount);
            this.mWD_STC_LocationCode.initialiserObjet();
            super.ajouterChamp("STC_LocationCode", this.mWD_STC_LocationCode);
            // Called only after all three attributes and labels are registered, so it sees the
            // complete set of children.
            creerAttributAuto();
        }

        /**
         * Enables the row-display listener. The looper's initialiserObjet calls this before
         * initialiserSousObjets, and each attribute calls it again.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurAffichageLigne();
        }

        // Fills the asset count of each displayed row from its location code
        @Override
        public void affichageLigne() {
            // The base row display runs first, then the count for that row is looked up.
            super.affichageLigne();
            try {
                // Runs qry_get_count_per_location with this row's LocationCode as its only
                // parameter, then copies column count_1 of the result into the row's AssetCount.
                // For a row whose code is GRND the query receives GRND, and if count_1 comes back
                // as 5 the row's STC_AssetCount shows 5. Each row display costs one query
                // execution.
                WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_location"), new WDEntier4(0), new WDObjet[]{get(this).get("LocationCode")});
                get(this).get("AssetCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_location").getRubriqueSansCasseNiAccent("count_1"));
            } catch (WDErreurNonFatale e) {
                // If the query or column lookup fails, the error goes to catch_GEN before
                // setValeur runs, so AssetCount keeps whatever value it held before.
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        /**
         * Empty constructor. Java still runs the field initialisers above, which create the six
         * children.
         */
        public GWDLOOP_Location() {
        }

        /**
         * Sets the looper's layout and behaviour, then calls activerEcoute and
         * initialiserSousObjets. terminerInitialisation runs only after the children are
         * registered.
         */
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            // Links the looper to the enclosing window instance through
            // GWDFWIN_AssetLocation.this.
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            // Each row is 344 by 48, the same size given to setParamAffichage below. The row
            // labels are positioned inside this box.
            super.setRectCompPrincipal(1, 1, 344, 48);
            super.setQuid(3010917202766181729L);
            super.setChecksum("2026298560");
            super.setNom("LOOP_Location");
            super.setType(30);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // At (7, 58) the looper starts right under the 58-pixel-high STC_TitleBG. A height of
            // 561 brings its bottom to 619, inside the window's 625.
            super.setPositionInitiale(7, 58);
            super.setTailleInitiale(346, 561);
            super.setValeurInitiale("");
            super.setPlan(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            // Tab order 1. The form fields and the Save button on plane 2 take 2, 3 and 4.
            super.setNumTab(1);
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
            // Row recycling is on. Row contents are set per display through affichageLigne rather
            // than kept per row object.
            super.setRecyclageChamp(true);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2500134, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f, 0.0f), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6.0d, 6.0d, 1, 1, 0, null),
                    0, 0, 0, 0);
            super.setStyleSeparateurVerticaux(false, -1);
            super.setStyleSeparateurHorizontaux(0, -1);
            super.setDessinerLigneVide(false);
            super.setCouleurCellule(-1, -1, 0, 12237498, -1);
            super.setImagePlusMoins("E:\\Pioneerway\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Pho" +
                    "enix_Break_Pict@dpi1x.png?E2_4O");
            super.setParamAnimationChamp(42, 1, 100);
            // The listener is enabled before the sub-objects are built, so row display is hooked
            // up before any attribute is added.
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
    }

    /**
     * Plane 1 title. fWD_get_Location replaces its design text, Asset Class, with Asset Location
     * followed by the row count in parentheses.
     */
    class GWDSTC_TitleClass extends WDLibelle {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202766706017L);
            super.setChecksum("2026809335");
            super.setNom("STC_TitleClass");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Asset Class");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            // Same position and size as STC_TitleAddClass on plane 2, so one title sits between
            // the back image at x 8 and the add image at x 320 on each plane. 40 plus 272 ends at
            // 312, clear of the image.
            super.setPositionInitiale(40, 8);
            super.setTailleInitiale(272, 42);
            super.setPlan(1);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0,
                    0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                    null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * No listeners: the title only displays text.
         */
        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Error banner shared by both planes through setPlans(1, 2). It is the only field in this
     * window whose visibility is changed with PROP_VISIBLE.
     */
    class GWDSTC_Message extends WDLibelle {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202767230305L);
            super.setChecksum("2027333623");
            super.setNom("STC_Message");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            // At (8, 8) and 344 by 42 it lies over the back image and the title row. Its altitude
            // of 12 is the highest of the twelve window fields.
            super.setPositionInitiale(8, 8);
            super.setTailleInitiale(344, 42);
            super.setPlans(new int[]{1, 2});
            super.setCadrageHorizontal(1);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            // Hidden at start. fWD_message_show and fWD_resetConnection turn it on.
            super.setVisibleInitial(false);
            super.setAltitude(12);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins", 9.0f, 0, 0, 1.0f, 0.0f), 3, 0,
                    0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 3158064, 6.0d, 6.0d, 1, 1, 0, null),
                    0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Plane 2 panel with no text, 344 by 166, from y 58 down to 224. It sits behind the two input
     * fields (altitude 2 against their 3 and 4). The fields span y 66 to 210 and fit inside it;
     * the Save button at y 232 lies below it.
     */
    class GWDSTC_SystemName18 extends WDLibelle {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202766837089L);
            super.setChecksum("2026940407");
            super.setNom("STC_SystemName18");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(8, 58);
            super.setTailleInitiale(344, 166);
            super.setPlan(2);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(6375223, 16777215, creerPolice_GEN("Poppins", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0,
                    0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 8.0d, 8.0d, 1, 1, 0, null),
                    0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Plane 2 input for the new location code. Save reads only its length and its caption.
     */
    class GWDEDT_LocationCode extends WDChampSaisieSimple {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            // The caption takes the top 26 pixels and the input the next 40, 66 in all within the
            // field's height of 68.
            super.setRectLibelle(0, 0, 312, 26);
            super.setRectCompPrincipal(0, 26, 312, 40);
            super.setQuid(3010917202766902625L);
            super.setChecksum("2027005487");
            super.setNom("EDT_LocationCode");
            super.setType(20001);
            super.setBulle("");
            // This caption is reused in the error text: when the field is empty, Save shows
            // "Location Code is required".
            super.setLibelle("Location Code");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // At y 66 with height 68 it ends at 134, leaving 8 pixels before EDT_LocationName at
            // 142.
            super.setPositionInitiale(24, 66);
            super.setTailleInitiale(312, 68);
            super.setValeurInitiale("");
            super.setPlan(2);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            // Hint text shown in the empty input. It is not a default value; setValeurInitiale
            // above is empty.
            super.setIndication("Example: GRND, FRST, SCND");
            super.setNumTab(2);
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
            super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                    null), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0,
                    null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null), 14, 0, 0,
                    0);
            super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10.0f, 0, 0, 1.0f, 0.0f));
            super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9.0f, 0, 0, 1.0f, 0.0f), 0);
            super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.0d, 16.0d, 1, 1,
                    0, null), 16024898, -16777215, "", 1);
            super.setParamSaisieObligatoire(false, true);
            super.setParamErreurSaisieInvalide("", true, false, false);
            super.setParamErreurSaisieObligatoire("", true, false, false);
            super.setParamIndicationSaisieObligatoire(true, false, false);
            super.setVisualisationMarkdown(false);
            super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
            super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoErreurSaisieInvalide(21, 141);
            super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
            super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoErreurSaisieObligatoire(21, 141);
            super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
            super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoIndicationSaisieObligatoire(21, 141);
            super.setParamAnimationChamp(42, 1, 100);
            super.setParamBoutonActionGauche("", 1, 0, 0, false);
            super.setParamBoutonActionDroit("", 1, 0, 0, false);
            super.setMargeBoutonActionGauche(2, 2, 2, 2);
            super.setMargeBoutonActionDroit(2, 2, 2, 2);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Pressing the field hides any error banner, so the message goes away as soon as the user
         * returns to the input.
         */
        @Override
        public void appuiSurBoutonGauche() {
            super.appuiSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.fWD_message_hide();
            } catch (WDErreurNonFatale e) {
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        /**
         * Enables the click listener through which the press handler above is wired up.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Set up like EDT_LocationCode except for its name, caption, hint, position, altitude and tab
     * order. It spans y 142 to 210 (142 plus 68).
     */
    class GWDEDT_LocationName extends WDChampSaisieSimple {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setRectLibelle(0, 0, 312, 26);
            super.setRectCompPrincipal(0, 26, 312, 40);
            super.setQuid(3010917202766968161L);
            super.setChecksum("2027071023");
            super.setNom("EDT_LocationName");
            super.setType(20001);
            super.setBulle("");
            // An empty value produces "Location Name is required", but only once the code field is
            // non-empty, because Save checks the code first.
            super.setLibelle("Location Name");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(24, 142);
            super.setTailleInitiale(312, 68);
            super.setValeurInitiale("");
            super.setPlan(2);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setIndication("Example: GROUND, FIRST, SECOND");
            super.setNumTab(3);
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
            super.setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9.0f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                    null), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0,
                    null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null),
                    WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0d, 2.0d, 1, 1, 0, null), 14, 0, 0,
                    0);
            super.setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10.0f, 0, 0, 1.0f, 0.0f));
            super.setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9.0f, 0, 0, 1.0f, 0.0f), 0);
            super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.0d, 16.0d, 1, 1,
                    0, null), 16024898, -16777215, "", 1);
            super.setParamSaisieObligatoire(false, true);
            super.setParamErreurSaisieInvalide("", true, false, false);
            super.setParamErreurSaisieObligatoire("", true, false, false);
            super.setParamIndicationSaisieObligatoire(true, false, false);
            super.setVisualisationMarkdown(false);
            super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
            super.setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoErreurSaisieInvalide(21, 141);
            super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
            super.setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoErreurSaisieObligatoire(21, 141);
            super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
            super.setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f,
                    0.0f));
            super.setStylePictoIndicationSaisieObligatoire(21, 141);
            super.setParamAnimationChamp(42, 1, 100);
            super.setParamBoutonActionGauche("", 1, 0, 0, false);
            super.setParamBoutonActionDroit("", 1, 0, 0, false);
            super.setMargeBoutonActionGauche(2, 2, 2, 2);
            super.setMargeBoutonActionDroit(2, 2, 2, 2);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Same press handling as EDT_LocationCode: the error banner is hidden.
         */
        @Override
        public void appuiSurBoutonGauche() {
            super.appuiSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.fWD_message_hide();
            } catch (WDErreurNonFatale e) {
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        /**
         * Click listener, needed for the press handler above.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Plane 2 Save button. Adding a location starts in its click handler.
     */
    class GWDBTN_Save1 extends WDBouton {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202767033697L);
            super.setChecksum("2027137471");
            super.setNom("BTN_Save1");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Save");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // At (22, 232) with height 42 it spans 232 to 274, below the panel that ends at 224.
            super.setPositionInitiale(22, 232);
            super.setTailleInitiale(316, 42);
            super.setPlan(2);
            super.setImageEtat(1);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setNumTab(4);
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
            super.setStyleLibelleRepos(16777215, creerPolice_GEN("Poppins", 10.0f, 0, 0, 1.0f, 0.0f), 0, 8421504);
            super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Poppins", 10.0f, 0, 0, 1.0f, 0.0f), 0, 8421504);
            super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Poppins", 10.0f, 0, 0, 1.0f, 0.0f), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0d, 6.0d, 1, 1, 0, null));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0d, 6.0d, 1, 1, 0, null));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0d, 6.0d, 1, 1, 0, null));
            super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0d, 6.0d, 1, 1, 0, null));
            super.setImageFond("", 1, 0, 2, 1);
            super.setParamAnimationChamp(41, 32, 300);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMarges(3, 3, 2);
            activerEcoute();
            super.terminerInitialisation();
        }

        // Validates both inputs and the Internet connection before starting the add transaction
        @Override
        public void clicSurBoutonGauche() {
            // Every click first hides the old banner and the keyboard, so an earlier error is not
            // left on screen while the new checks run.
            super.clicSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.fWD_message_hide();
                WDAPIDivers.clavierVisible(false);
                // The checks run in order: code length, then name length, then connectivity. The
                // first one that fails sets the shared error text and shows the banner, and the
                // later checks are skipped. A length of 0 or less counts as missing.
                if (WDAPIChaine.taille(GWDFWIN_AssetLocation.this.mWD_EDT_LocationCode).opInfEgal(0)) {
                    // The message is built from the field's PROP_LIBELLE, so the user sees
                    // "Location Code is required". Changing the caption changes the message.
                    GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(GWDFWIN_AssetLocation.this.mWD_EDT_LocationCode.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
                    GWDFWIN_AssetLocation.this.fWD_message_show();
                } else if (WDAPIChaine.taille(GWDFWIN_AssetLocation.this.mWD_EDT_LocationName).opInfEgal(0)) {
                    // Reached only when the code has a length above 0. The text becomes "Location
                    // Name is required".
                    GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(GWDFWIN_AssetLocation.this.mWD_EDT_LocationName.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
                    GWDFWIN_AssetLocation.this.fWD_message_show();
                } else {
                    // fWD_set_InternetConnection stores its result in a project value rather than
                    // returning it, so it must run right before the read on the next line.
                    GWDFWIN_AssetLocation.this.fWD_set_InternetConnection();
                    if (GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false, 0)) {
                        // Uses the same shared error value as the required-field messages, so the
                        // banner shows this text.
                        GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
                        GWDFWIN_AssetLocation.this.fWD_message_show();
                        // Returning here skips the transaction setup, so fWD_connect is not called
                        // while the check reports no connection.
                        return;
                    }
                    // Both transaction values are set on the project singleton before fWD_connect
                    // is called, not after. This class never passes the entered code or name to
                    // fWD_connect directly.
                    GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(10);
                    GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Adding Asset Location");
                    GWDCPGlobalProcedures.fWD_connect();
                }
            } catch (WDErreurNonFatale e) {
                // Errors from the checks or from fWD_connect are handed to catch_GEN instead of
                // leaving the click handler.
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Full-width strip, 360 by 58, at the top of both planes; 360 is also the window width. The
     * looper and the plane 2 panel both start at y 58, right below it.
     */
    class GWDSTC_TitleBG extends WDLibelle {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3013892716387630063L);
            super.setChecksum("960463036");
            super.setNom("STC_TitleBG");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(0, 0);
            super.setTailleInitiale(360, 58);
            super.setPlans(new int[]{1, 2});
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3158064, 15724527, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f),
                    3, 0, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, 15724527, 2.0d,
                    2.0d, 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Back image on plane 1, the list plane. Clicking it closes the window.
     */
    class GWDIMG_Logout1 extends WDChampImage {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202767099233L);
            super.setChecksum("2027204831");
            super.setNom("IMG_Logout1");
            super.setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            // Same spot and size as IMG_Logout2 on plane 2, so each plane shows one back image in
            // the top-left corner.
            super.setPositionInitiale(8, 8);
            super.setTailleInitiale(32, 42);
            super.setValeurInitiale("E:\\Pioneerway\\Projects\\FAMS Mobile\\Images\\back.png");
            super.setPlan(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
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
            super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.0d, 4.0d, 1, 1, 6, null),
                    0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Leaves the window. It hides the banner and the keyboard, then calls fWD_get_Counts, and
         * only after that does ferme close the window.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.fWD_message_hide();
                WDAPIDivers.clavierVisible(false);
                GWDCPGlobalProcedures.fWD_get_Counts();
                WDAPIFenetre.ferme();
            } catch (WDErreurNonFatale e) {
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Add image at the right end of the plane 1 title strip. Clicking it opens the add form on
     * plane 2.
     */
    class GWDIMG_AddClass extends WDChampImage {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202766640481L);
            super.setChecksum("2026746079");
            super.setNom("IMG_AddClass");
            super.setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            // At x 320 with width 32 it ends at 352, inside the 360-pixel window.
            super.setPositionInitiale(320, 13);
            super.setTailleInitiale(32, 32);
            super.setValeurInitiale("E:\\Pioneerway\\Projects\\FAMS Mobile\\Images\\add.png");
            super.setPlan(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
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
            super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 4.0d, 4.0d, 1, 1, 4,
                    null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Clears both inputs first, so a previous entry does not reappear in the form, then
         * switches the current window to plane 2.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.mWD_EDT_LocationCode.setValeur("");
                GWDFWIN_AssetLocation.this.mWD_EDT_LocationName.setValeur("");
                WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
            } catch (WDErreurNonFatale e) {
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Back image on plane 2. It returns to the list without reloading it.
     */
    class GWDIMG_Logout2 extends WDChampImage {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202767164769L);
            super.setChecksum("2027270367");
            super.setNom("IMG_Logout2");
            super.setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(8, 8);
            super.setTailleInitiale(32, 42);
            super.setValeurInitiale("E:\\Pioneerway\\Projects\\FAMS Mobile\\Images\\back.png");
            // Plane 2 only. It replaces IMG_Logout1 at the same coordinates while the form is
            // showing.
            super.setPlan(2);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
            super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.0f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.0d, 4.0d, 1, 1, 6, null),
                    0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Hides the banner and the keyboard and switches to plane 1. The looper keeps the rows
         * loaded earlier, because fWD_get_Location is not called here.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            try {
                GWDFWIN_AssetLocation.this.fWD_message_hide();
                WDAPIDivers.clavierVisible(false);
                WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
            } catch (WDErreurNonFatale e) {
                e.catch_GEN();
            } catch (WDException e) {
                e.catch_GEN();
            }
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Fixed title for the plane 2 form, drawn in the same box as STC_TitleClass on plane 1.
     */
    class GWDSTC_TitleAddClass extends WDLibelle {

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_AssetLocation.this.getWDFenetreThis());
            super.setQuid(3010917202766771553L);
            super.setChecksum("2026874871");
            super.setNom("STC_TitleAddClass");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Add Asset Location");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(40, 8);
            super.setTailleInitiale(272, 42);
            super.setPlan(2);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11.0f, 0, 0, 1.0f, 0.0f), 3, 0,
                    0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0d, 2.0d, 0, 1, 0,
                    null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Clears the project's connection value and string, shows the banner with the current
     * vWD_myConnectionError text and calls fenAttenteFin. It sets the banner the same way
     * fWD_message_show does, without calling it.
     */
    public void fWD_resetConnection() {
        // Each local procedure opens with initExecProcLocale under its own name and closes with
        // finExecProcLocale in finally, so the pair stays matched even if a catch handler lets an
        // error out.
        initExecProcLocale("resetConnection");
        try {
            GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
            GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
            // The banner takes its text from the project's error value, so that value must be set
            // before this procedure runs.
            this.mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
            this.mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
            WDAPIDivers.fenAttenteFin();
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        } finally {
            finExecProcLocale();
        }
    }

    // Reloads the location list and shows the count in the title
    public void fWD_get_Location() {
        initExecProcLocale("get_Location");
        try {
            // Removing every row first keeps a repeated call from appending duplicates to the rows
            // already shown.
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_LOOP_Location);
            // Executes qry_get_location with no parameters before its result is read row by row.
            WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location"), new WDEntier4(0));
            IWDParcours iWDParcours = null;
            try {
                // pourTout walks the records of the query result. The finally below calls
                // finParcours whenever a walk was started, even if adding a row fails.
                iWDParcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location"), null, true);
                while (iWDParcours.testParcours()) {
                    // Each record adds one row with location_code first and location_name second.
                    // The AssetCount attribute gets no value here and is filled later by
                    // affichageLigne.
                    WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_LOOP_Location, new WDObjet[]{
                            WDAPIHF.getFichierSansCasseNiAccent("qry_get_location").getRubriqueSansCasseNiAccent("location_code"),
                            WDAPIHF.getFichierSansCasseNiAccent("qry_get_location").getRubriqueSansCasseNiAccent("location_name")});
                }
            } finally {
                if (iWDParcours != null) {
                    iWDParcours.finParcours();
                }
            }
            // The title uses the number of rows after loading. With three locations it reads
            // "Asset Location (3)".
            this.mWD_STC_TitleClass.setValeur(new WDChaineU("Asset Location (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(this.mWD_LOOP_Location)).opPlus(")"));
            // Whichever plane was showing before, the window ends on plane 1 once the list is
            // rebuilt.
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
            WDAPIDivers.fenAttenteFin();
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Only hides the banner. Its text stays until the next fWD_message_show or fWD_resetConnection
     * overwrites it.
     */
    public void fWD_message_hide() {
        initExecProcLocale("message_hide");
        try {
            this.mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Callers must set vWD_myConnectionError first, because the banner text is read from that
     * project value rather than passed in.
     */
    public void fWD_message_show() {
        initExecProcLocale("message_show");
        try {
            this.mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
            this.mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Writes the result of WDAPINet.internetConnecte() into the project's vWD_myInternetConnected.
     * The Save handler reads that value right after calling this.
     */
    public void fWD_set_InternetConnection() {
        initExecProcLocale("set_InternetConnection");
        try {
            GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Runs super.init() first, then loads the list, so the window opens on plane 1 with its rows
     * filled. fenAttenteFin is then called once more.
     */
    public void init() {
        super.init();
        try {
            fWD_get_Location();
            WDAPIDivers.fenAttenteFin();
        } catch (WDErreurNonFatale e) {
            e.catch_GEN();
        } catch (WDException e) {
            e.catch_GEN();
        }
    }

    /**
     * Only creates the twelve field objects; their settings are applied later in initialiserObjet.
     * That method dereferences every one of these fields, so it depends on this having run first.
     */
    @Override
    protected void creerChamps() {
        this.mWD_LOOP_Location = new GWDLOOP_Location();
        this.mWD_STC_SystemName18 = new GWDSTC_SystemName18();
        this.mWD_EDT_LocationCode = new GWDEDT_LocationCode();
        this.mWD_EDT_LocationName = new GWDEDT_LocationName();
        this.mWD_BTN_Save1 = new GWDBTN_Save1();
        this.mWD_STC_TitleBG = new GWDSTC_TitleBG();
        this.mWD_IMG_Logout1 = new GWDIMG_Logout1();
        this.mWD_STC_TitleClass = new GWDSTC_TitleClass();
        this.mWD_IMG_AddClass = new GWDIMG_AddClass();
        this.mWD_IMG_Logout2 = new GWDIMG_Logout2();
        this.mWD_STC_TitleAddClass = new GWDSTC_TitleAddClass();
        this.mWD_STC_Message = new GWDSTC_Message();
    }

    /**
     * Sets the window's own properties, then for each field runs its initialiserObjet before
     * adding it under the same name it gave itself in setNom. terminerInitialisation comes last.
     */
    @Override
    public void initialiserObjet() {
        super.setQuid(3010917202766116193L);
        super.setChecksum("2032828152");
        super.setNom("WIN_AssetLocation");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuel(null);
        super.setCurseurSouris(0);
        super.setNote("", "");
        super.setCouleur(0);
        super.setCouleurFond(15724527);
        super.setPositionInitiale(0, 0);
        // Design size of 360 by 625, into which the field positions above fit: the title strip is
        // 360 wide and the looper ends at y 619.
        super.setTailleInitiale(360, 625);
        super.setTitre("AssetLocation");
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
        // The window's activerEcoute is empty, so no window-level listener is enabled.
        activerEcoute();
        // Fields are initialised and added in the order creerChamps created them, from the looper
        // first to the banner last.
        this.mWD_LOOP_Location.initialiserObjet();
        super.ajouter("LOOP_Location", this.mWD_LOOP_Location);
        this.mWD_STC_SystemName18.initialiserObjet();
        super.ajouter("STC_SystemName18", this.mWD_STC_SystemName18);
        this.mWD_EDT_LocationCode.initialiserObjet();
        super.ajouter("EDT_LocationCode", this.mWD_EDT_LocationCode);
        this.mWD_EDT_LocationName.initialiserObjet();
        super.ajouter("EDT_LocationName", this.mWD_EDT_LocationName);
        this.mWD_BTN_Save1.initialiserObjet();
        super.ajouter("BTN_Save1", this.mWD_BTN_Save1);
        this.mWD_STC_TitleBG.initialiserObjet();
        super.ajouter("STC_TitleBG", this.mWD_STC_TitleBG);
        this.mWD_IMG_Logout1.initialiserObjet();
        super.ajouter("IMG_Logout1", this.mWD_IMG_Logout1);
        this.mWD_STC_TitleClass.initialiserObjet();
        super.ajouter("STC_TitleClass", this.mWD_STC_TitleClass);
        this.mWD_IMG_AddClass.initialiserObjet();
        super.ajouter("IMG_AddClass", this.mWD_IMG_AddClass);
        this.mWD_IMG_Logout2.initialiserObjet();
        super.ajouter("IMG_Logout2", this.mWD_IMG_Logout2);
        this.mWD_STC_TitleAddClass.initialiserObjet();
        super.ajouter("STC_TitleAddClass", this.mWD_STC_TitleAddClass);
        this.mWD_STC_Message.initialiserObjet();
        super.ajouter("STC_Message", this.mWD_STC_Message);
        super.terminerInitialisation();
    }

    /**
     * getProjet and getEnsemble both return the same project singleton, which also holds the
     * shared error, connection and transaction values used above.
     */
    @Override
    public WDProjet getProjet() {
        return GWDPFATS_Mobile.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPFATS_Mobile.getInstance();
    }

    public void activerEcoute() {
    }

    /**
     * This override and the others down to getNomGabarit each return a fixed value, so these
     * window options do not change at run time.
     */
    @Override
    public boolean isMaximisee() {
        return true;
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public boolean isGabaritSombre() {
        return false;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return true;
    }

    @Override
    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    @Override
    public int getModeActionBar() {
        return 0;
    }

    @Override
    public boolean isIgnoreModeNuit() {
        return false;
    }

    @Override
    public int getModeContexteHF() {
        return 1;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return false;
    }

    @Override
    public int getModeBarreSysteme() {
        return 1;
    }

    @Override
    public String getNomGabarit() {
        return "250 PHOENIX#WM";
    }

    /**
     * Activity class whose window is the instance held in the project's mWD_WIN_AssetLocation;
     * getFenetre does not create a new GWDFWIN_AssetLocation.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPFATS_Mobile.getInstance().mWD_WIN_AssetLocation;
        }
    }
}
