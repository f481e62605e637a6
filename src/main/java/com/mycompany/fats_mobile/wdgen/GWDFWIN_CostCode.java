/*
 * Shows a scrollable list of cost codes read from the qry_get_costcode query, and on a second
 * plane a form for adding one; the window's PROP_PLAN value switches between the two. Opening the
 * window runs init, which fills the list through fWD_get_CostCode and leaves plane 1 showing. The
 * add image clears the form and switches to plane 2, and the two back images either return to
 * plane 1 or close the window. Saving checks both entries and the internet state, then writes a
 * transaction value and text into the project singleton from GWDPFATS_Mobile.getInstance() and
 * calls GWDCPGlobalProcedures.fWD_connect. Error text comes back through that singleton's
 * vWD_myConnectionError, which fWD_message_show copies into the hidden STC_Message banner.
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
 * The window object. Each control is a nested inner class, so its event handlers can reach the
 * window's fields and procedures such as fWD_message_hide through the enclosing instance without
 * passing references around.
 */
public class GWDFWIN_CostCode extends WDFenetre
{
  /**
   * Repeated zone with one row per cost code. Rows are 344 by 48 inside a zone 561 high, so 561 /
   * 48 gives eleven full rows on screen before the zone has to scroll.
   */
  class GWDLOOP_CostCode extends WDZoneRepetee
  {
    /**
     * Row attribute named CostCode. A value stored under this attribute for a row becomes the
     * value (PROP_VALEUR) of that row's STC_CostCode label.
     */
    class GWDCostCode extends WDAttributZR
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setNom("CostCode");
        // mWD_STC_CostCode is a field initializer of the enclosing zone. It is declared further
        // down, but it already exists when this method runs, because initialiserSousObjets calls
        // it only after the zone is constructed.
        setChampAssocie(mWD_STC_CostCode);
        setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        // The zone overrides activerEcoute with an empty body, so this call sets up no listeners.
        GWDLOOP_CostCode.this.activerEcoute();
        terminerInitialisation();
      }
    }

    /**
     * Constructed together with the zone. It is configured only later, when initialiserSousObjets
     * calls initialiserObjet on it.
     */
    public GWDCostCode mWD_CostCode = new GWDCostCode();

    /**
     * Row attribute named CostName, bound to the value of the row's STC_CostName label in the same
     * way CostCode is bound to STC_CostCode.
     */
    class GWDCostName extends WDAttributZR
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setNom("CostName");
        setChampAssocie(mWD_STC_CostName);
        setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDLOOP_CostCode.this.activerEcoute();
        terminerInitialisation();
      }
    }

    public GWDCostName mWD_CostName = new GWDCostName();

    /**
     * Main text line of a row. At y 17 with height 27 it spans y 17 to 44, just below
     * STC_CostCode, which spans y 4 to 18, so the two lines overlap by one pixel.
     */
    class GWDSTC_CostName extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
        setQuid(3010921836341439530l);
        setChecksum("1331831543");
        setNom("STC_CostName");
        setType(3);
        setBulle("");
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaineU("0"));
        setLibelle("CostName");
        setNote("","");
        setCurseurSouris(0);
        setEtatInitial(0);
        // x 8 plus width 211 ends at 219, which is exactly where STC_ClassNameCount starts in the
        // same row.
        setPositionInitiale(8, 17);
        setTailleInitiale(211, 27);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setTailleMin(0, 0);
        setTailleMax(2147483647, 2147483647);
        setVisibleInitial(true);
        setAltitude(1);
        setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
        setParamAccessibilite(false,"","");
        setEllipse(0);
        setTauxParallaxe(0, 0, false);
        setPresenceLibelle(true);
        setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
        setParamAnimationChamp(42, 1, 100);
        setMiseABlancSiZero(true);
        setOpacite(100);
        activerEcoute();
        terminerInitialisation();
      }

      /**
       * Empty override, so the label registers no event listeners.
       */
      @Override
      public void activerEcoute()
      {
      }
    }

    public GWDSTC_CostName mWD_STC_CostName = new GWDSTC_CostName();

    /**
     * Right-hand cell of each row, at x 219 with width 117. It ends at 336, which stays inside the
     * 344-wide row. No attribute is bound to it and fWD_get_CostCode supplies no value for it.
     */
    class GWDSTC_ClassNameCount extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
        setQuid(3010921836341505066l);
        setChecksum("1331897079");
        setNom("STC_ClassNameCount");
        setType(3);
        setBulle("");
        setTypeSaisie(1);
        setMasqueSaisie(new WDChaineU("999 999"));
        setLibelle("");
        setNote("","");
        setCurseurSouris(0);
        setEtatInitial(0);
        setPositionInitiale(219, 4);
        setTailleInitiale(117, 40);
        setPlan(1);
        setCadrageHorizontal(2);
        setCadrageVertical(1);
        setTailleMin(0, 0);
        setTailleMax(2147483647, 2147483647);
        setVisibleInitial(true);
        setAltitude(2);
        setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
        setParamAccessibilite(false,"","");
        setEllipse(0);
        setTauxParallaxe(0, 0, false);
        setPresenceLibelle(true);
        setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
        setParamAnimationChamp(42, 1, 100);
        // setMiseABlancSiZero is false here, while the other two row labels pass true.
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

    public GWDSTC_ClassNameCount mWD_STC_ClassNameCount = new GWDSTC_ClassNameCount();

    /**
     * Top caption line of a row. It is only 14 high and uses an 8-point font, against 10 points
     * for STC_CostName below it.
     */
    class GWDSTC_CostCode extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
        setQuid(3010921836341570602l);
        setChecksum("1331962615");
        setNom("STC_CostCode");
        setType(3);
        setBulle("");
        setTypeSaisie(0);
        setMasqueSaisie(new WDChaineU("0"));
        setLibelle("CostCode");
        setNote("","");
        setCurseurSouris(0);
        setEtatInitial(0);
        setPositionInitiale(8, 4);
        setTailleInitiale(211, 14);
        setPlan(1);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        setTailleMin(0, 0);
        setTailleMax(2147483647, 2147483647);
        setVisibleInitial(true);
        setAltitude(3);
        setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
        setParamAccessibilite(false,"","");
        setEllipse(0);
        setTauxParallaxe(0, 0, false);
        setPresenceLibelle(true);
        setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
        setParamAnimationChamp(42, 1, 100);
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

    public GWDSTC_CostCode mWD_STC_CostCode = new GWDSTC_CostCode();

    /**
     * Each child is configured by its initialiserObjet before it is registered. Attributes go
     * through ajouterAttributZR and visible labels through ajouterChamp under their names.
     * creerAttributAuto runs last, after all explicit attributes exist.
     */
    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      // The CostCode attribute is registered before CostName. fWD_get_CostCode passes its two row
      // values in the same order.
      mWD_CostCode.initialiserObjet();
      super.ajouterAttributZR(mWD_CostCode);
      mWD_CostName.initialiserObjet();
      super.ajouterAttributZR(mWD_CostName);
      mWD_STC_CostName.initialiserObjet();
      super.ajouterChamp("STC_CostName", mWD_STC_CostName);
      mWD_STC_ClassNameCount.initialiserObjet();
      super.ajouterChamp("STC_ClassNameCount", mWD_STC_ClassNameCount);
      mWD_STC_CostCode.initialiserObjet();
      super.ajouterChamp("STC_CostCode", mWD_STC_CostCode);
      creerAttributAuto();
    }

    /**
     * Configures the zone itself. The window's initialiserObjet calls it before registering the
     * zone under the name LOOP_CostCode.
     */
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      // A 344-wide row at offset 1 inside the 346-wide zone leaves one pixel on each side (1 + 344
      // + 1 = 346). setParamAffichage repeats the same 344 by 48 size.
      setRectCompPrincipal(1, 1, 344, 48);
      setQuid(3010921836341242922l);
      setChecksum("1331648448");
      setNom("LOOP_CostCode");
      setType(30);
      setBulle("");
      setLibelle("");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      // y 58 starts the list directly under the 58-high STC_TitleBG band.
      setPositionInitiale(7, 58);
      setTailleInitiale(346, 561);
      setValeurInitiale("");
      setPlan(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(1);
      setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setNumTab(1);
      setModeAscenseur(1, 1);
      setModeSelection(99);
      setSaisieEnCascade(false);
      setLettreAppel(65535);
      setEnregistrementSortieLigne(true);
      setPersistant(false);
      setParamAffichage(0, 0, 1, 344, 48);
      setBtnEnrouleDeroule(true);
      setScrollRapide(false,null);
      setDeplacementParDnd(0);
      setSwipe(0, "", false, false, "", false, false);
      setRecyclageChamp(true);
      setTauxParallaxe(0, 0, false);
      setPresenceLibelle(false);
      setStyleLibelle(2500134, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f), -1, 0, 8421504);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6.0, 6.0, 1, 1, 0, null), 0, 0, 0, 0);
      setStyleSeparateurVerticaux(false,-1);
      setStyleSeparateurHorizontaux(0, -1);
      setDessinerLigneVide(false);
      setCouleurCellule(-1, -1, 0, 12237498, -1);
      setImagePlusMoins("E:\\Examplesoft\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
      setParamAnimationChamp(42, 1, 100);
      // The order is listener setup, then initialiserSousObjets, then terminerInitialisation, so
      // the row controls and attributes exist before the zone finishes initialising.
      activerEcoute();
      initialiserSousObjets();
      terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }
  }

  /**
   * Assigned in creerChamps and null before that. The same holds for every control field of the
   * window below.
   */
  public GWDLOOP_CostCode mWD_LOOP_CostCode;

  /**
   * Backdrop card on plane 2. At (8,58) with size 344 by 166 it spans y 58 to 224. At altitude 2
   * it lies under both edit fields (altitudes 3 and 4), which end at y 134 and 210.
   */
  class GWDSTC_SystemName18 extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836341832746l);
      setChecksum("1332224759");
      setNom("STC_SystemName18");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(8, 58);
      setTailleInitiale(344, 166);
      setPlan(2);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(2);
      setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setTauxParallaxe(0, 0, false);
      setPresenceLibelle(true);
      setStyleLibelle(6375223, 16777215, creerPolice_GEN("Poppins", 11f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 8.0, 8.0, 1, 1, 0, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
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

  public GWDSTC_SystemName18 mWD_STC_SystemName18;

  /**
   * Entry field for the code on plane 2. BTN_Save1 reads its label text, Cost Code, to build the
   * "is required" message, so changing this label also changes that message.
   */
  class GWDEDT_CostCode extends WDChampSaisieSimple
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      // The caption occupies y 0 to 26 and the entry box y 26 to 66, which fits inside the 68-high
      // control set by setTailleInitiale.
      setRectLibelle(0, 0, 312, 26);
      setRectCompPrincipal(0, 26, 312, 40);
      setQuid(3010921836341898282l);
      setChecksum("1332289839");
      setNom("EDT_CostCode");
      setType(20001);
      setBulle("");
      setLibelle("Cost Code");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setTaille(0);
      setNavigable(true);
      setEtatInitial(0);
      // 24 + 312 = 336 keeps the field inside the 344-wide backdrop card, which starts at x 8.
      setPositionInitiale(24, 66);
      setTailleInitiale(312, 68);
      setValeurInitiale("");
      setPlan(2);
      setCadrageHorizontal(0);
      setMotDePasse(false);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(3);
      setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setIndication("Example: 75000, 75001, 75002");
      setNumTab(2);
      setModeAscenseur(2, 2);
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
      setTauxParallaxe(0, 0, false);
      setBoutonSuppression(0);
      setPresenceLibelle(true);
      setOpacite(100);
      setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), 14, 0, 0, 0);
      setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10f, 0, 0, 1.0f, 0.0f));
      setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9f, 0, 0, 1.0f, 0.0f), 0);
      setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.0, 16.0, 1, 1, 0, null), 16024898, -16777215,"", 1);
      setParamSaisieObligatoire(false, true);
      setParamErreurSaisieInvalide("",true, false, false);
      setParamErreurSaisieObligatoire("",true, false, false);
      setParamIndicationSaisieObligatoire(true, false, false);
      setVisualisationMarkdown(false);
      setStyleChampErreurSaisieInvalide(null, null, 255, 255);
      setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
      setStylePictoErreurSaisieInvalide(21, 141);
      setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
      setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
      setStylePictoErreurSaisieObligatoire(21, 141);
      setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
      setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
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
     * Pressing the field hides the message banner left by an earlier failed save, so that text
     * does not stay over the form while the user corrects it.
     */
    @Override
    public void appuiSurBoutonGauche()
    {
      super.appuiSurBoutonGauche();
      // Errors raised by the hide call are handed to catch_GEN, the same pattern every handler and
      // procedure in this window uses.
      try
      {
        fWD_message_hide();
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    /**
     * Turns on click listening for this field. The purely static labels skip this by leaving
     * activerEcoute empty.
     */
    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDEDT_CostCode mWD_EDT_CostCode;

  /**
   * Entry field for the name on plane 2. It is built like EDT_CostCode and checked second by
   * BTN_Save1.
   */
  class GWDEDT_CostName extends WDChampSaisieSimple
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setRectLibelle(0, 0, 312, 26);
      setRectCompPrincipal(0, 26, 312, 40);
      setQuid(3010921836341963818l);
      setChecksum("1332355375");
      setNom("EDT_CostName");
      setType(20001);
      setBulle("");
      setLibelle("Cost Name");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setTaille(0);
      setNavigable(true);
      setEtatInitial(0);
      // y 142 is 66 + 68 + 8, which leaves an 8-pixel gap below EDT_CostCode.
      setPositionInitiale(24, 142);
      setTailleInitiale(312, 68);
      setValeurInitiale("");
      setPlan(2);
      setCadrageHorizontal(0);
      setMotDePasse(false);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(4);
      setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setIndication("");
      // Tab order 3 follows EDT_CostCode at 2 and comes before BTN_Save1 at 4.
      setNumTab(3);
      setModeAscenseur(2, 2);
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
      setTauxParallaxe(0, 0, false);
      setBoutonSuppression(0);
      setPresenceLibelle(true);
      setOpacite(100);
      setStyleLibelle(6375223, creerPolice_GEN("Poppins", 9f, 0, 0, 1.0f, 0.0f), 3, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      setCadreInterne(WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), WDCadreFactory.creerCadre_GEN(15, 15461355, 7039851, -1, 2.0, 2.0, 1, 1, 0, null), 14, 0, 0, 0);
      setStyleSaisie(6375223, creerPolice_GEN("Poppins", 10f, 0, 0, 1.0f, 0.0f));
      setStyleTexteIndication(9143936, creerPolice_GEN("Poppins", 9f, 0, 0, 1.0f, 0.0f), 0);
      setStyleJeton(WDCadreFactory.creerCadre_GEN(27, 16024898, 7603456, 16777215, 16.0, 16.0, 1, 1, 0, null), 16024898, -16777215,"", 1);
      setParamSaisieObligatoire(false, true);
      setParamErreurSaisieInvalide("",true, false, false);
      setParamErreurSaisieObligatoire("",true, false, false);
      setParamIndicationSaisieObligatoire(true, false, false);
      setVisualisationMarkdown(false);
      setStyleChampErreurSaisieInvalide(null, null, 255, 255);
      setStyleLibelleErreurSaisieInvalide(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
      setStylePictoErreurSaisieInvalide(21, 141);
      setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
      setStyleLibelleErreurSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
      setStylePictoErreurSaisieObligatoire(21, 141);
      setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
      setStyleLibelleIndicationSaisieObligatoire(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f));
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
    public void appuiSurBoutonGauche()
    {
      super.appuiSurBoutonGauche();
      try
      {
        fWD_message_hide();
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDEDT_CostName mWD_EDT_CostName;

  /**
   * Save button on plane 2. At y 232 it sits below the backdrop card, which ends at y 224.
   */
  class GWDBTN_Save1 extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836342029354l);
      setChecksum("1332421823");
      setNom("BTN_Save1");
      setType(4);
      setBulle("");
      setLibelle("Save");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(22, 232);
      setTailleInitiale(316, 42);
      setPlan(2);
      setImageEtat(1);
      setImageFondEtat(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(5);
      setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setNumTab(4);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setTauxParallaxe(0, 0, false);
      setLibelleVAlign(1);
      setLibelleHAlign(1);
      setPresenceLibelle(true);
      setImage("", 0, 2, 1, null ,null ,null);
      setOpacite(100);
      setStyleLibelleRepos(16777215, creerPolice_GEN("Poppins", 10f, 0, 0, 1.0f, 0.0f), 0, 8421504);
      setStyleLibelleSurvol(16777215, creerPolice_GEN("Poppins", 10f, 0, 0, 1.0f, 0.0f), 0, 8421504);
      setStyleLibelleEnfonce(16777215, creerPolice_GEN("Poppins", 10f, 0, 0, 1.0f, 0.0f), 0, 8421504);
      setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0, 6.0, 1, 1, 0, null));
      setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0, 6.0, 1, 1, 0, null));
      setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0, 6.0, 1, 1, 0, null));
      setCadreGrise(WDCadreFactory.creerCadre_GEN(27, -1, -1, 12693061, 6.0, 6.0, 1, 1, 0, null));
      setImageFond("", 1, 0, 2, 1);
      setParamAnimationChamp(41, 32, 300);
      setParamAnimationChamp(42, 1, 100);
      setMarges(3, 3, 2);
      activerEcoute();
      terminerInitialisation();
    }

    /**
     * Validates, then hands off. Each failed check puts its text into the singleton's
     * vWD_myConnectionError, shows it through fWD_message_show, and returns. Only when every check
     * passes are the transaction fields set and fWD_connect called.
     */
    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // The banner is cleared first, so only the outcome of this attempt is visible afterwards.
        fWD_message_hide();
        WDAPIDivers.clavierVisible(false);
        // A length of 0 or less means the field is empty. For an empty code the banner reads "Cost
        // Code is required", built from this field's label. The return stops before the name is
        // checked, so at most one validation message appears.
        if (WDAPIChaine.taille(mWD_EDT_CostCode).opInfEgal(0))
        {
          GWDPFATS_Mobile.getInstance(). vWD_myConnectionError.setValeur(mWD_EDT_CostCode.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
          fWD_message_show();
          return;
        }
        // This check is reached only when the code is filled. An empty name then gives "Cost Name
        // is required".
        if (WDAPIChaine.taille(mWD_EDT_CostName).opInfEgal(0))
        {
          GWDPFATS_Mobile.getInstance(). vWD_myConnectionError.setValeur(mWD_EDT_CostName.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
          fWD_message_show();
          return;
        }
        // Refreshes vWD_myInternetConnected on the singleton just before it is read. The check
        // therefore uses the current state rather than whatever value the variable held before.
        fWD_set_InternetConnection();
        if (GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false, 0))
        {
          GWDPFATS_Mobile.getInstance(). vWD_myConnectionError.setValeur("Please check your Internet Connection");
          fWD_message_show();
          return;
        }
        // fWD_connect takes no arguments, so the transaction value 12 and the text "Adding Cost
        // Code" are placed on the shared singleton before the call.
        GWDPFATS_Mobile.getInstance(). vWD_myTransactionValue.setValeur(12);
        GWDPFATS_Mobile.getInstance(). vWD_myTransactionString.setValeur("Adding Cost Code");
        GWDCPGlobalProcedures.fWD_connect();
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDBTN_Save1 mWD_BTN_Save1;

  /**
   * Title band 360 wide, the full width of the window, and 58 high. setPlans {1, 2} keeps it on
   * both planes, so the header stays in place when the plane switches.
   */
  class GWDSTC_TitleBG extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3013892248229007848l);
      setChecksum("953275976");
      setNom("STC_TitleBG");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(0, 0);
      setTailleInitiale(360, 58);
      setPlans(new int[]{1, 2});
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(6);
      setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setTauxParallaxe(1000, 0, false);
      setPresenceLibelle(true);
      setStyleLibelle(3158064, 15724527, creerPolice_GEN("Poppins Medium", 11f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, 15724527, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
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

  public GWDSTC_TitleBG mWD_STC_TitleBG;

  /**
   * Back image on plane 1, in the top-left corner of the title band.
   */
  class GWDIMG_Logout1 extends WDChampImage
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836342094890l);
      setChecksum("1332489183");
      setNom("IMG_Logout1");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(8, 8);
      setTailleInitiale(32, 42);
      setValeurInitiale("E:\\Examplesoft\\Projects\\FAMS Mobile\\Images\\back.png");
      setPlan(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(7);
      setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false,"","");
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
      setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.0, 4.0, 1, 1, 6, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
      activerEcoute();
      terminerInitialisation();
    }

    /**
     * Leaves the list: hides the banner and the keyboard, calls
     * GWDCPGlobalProcedures.fWD_get_Counts, then closes the current window with ferme. The counts
     * call therefore runs while this window is still open.
     */
    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        fWD_message_hide();
        WDAPIDivers.clavierVisible(false);
        GWDCPGlobalProcedures.fWD_get_Counts();
        WDAPIFenetre.ferme();
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDIMG_Logout1 mWD_IMG_Logout1;

  /**
   * Plane 1 heading. fWD_get_CostCode replaces its initial Cost Code text with the same words
   * followed by the row count.
   */
  class GWDSTC_TitleClass extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836341701674l);
      setChecksum("1332093687");
      setNom("STC_TitleClass");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Cost Code");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(40, 8);
      setTailleInitiale(272, 42);
      setPlan(1);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(8);
      setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setTauxParallaxe(1000, 0, false);
      setPresenceLibelle(true);
      setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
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

  public GWDSTC_TitleClass mWD_STC_TitleClass;

  /**
   * Back image on plane 2, at the same spot as IMG_Logout1. Only one plane shows at a time, so the
   * two never appear together.
   */
  class GWDIMG_Logout2 extends WDChampImage
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836342160426l);
      setChecksum("1332554719");
      setNom("IMG_Logout2");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(8, 8);
      setTailleInitiale(32, 42);
      setValeurInitiale("E:\\Examplesoft\\Projects\\FAMS Mobile\\Images\\back.png");
      setPlan(2);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(9);
      setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false,"","");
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
      setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.0, 4.0, 1, 1, 6, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
      activerEcoute();
      terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        fWD_message_hide();
        WDAPIDivers.clavierVisible(false);
        // Returns to plane 1 without calling fWD_get_CostCode, so the list is not refreshed by
        // this path.
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDIMG_Logout2 mWD_IMG_Logout2;

  /**
   * Plane 2 heading, placed at the same (40,8) position as STC_TitleClass on plane 1.
   */
  class GWDSTC_TitleAddClass extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836341767210l);
      setChecksum("1332159223");
      setNom("STC_TitleAddClass");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Add Asset Location");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(40, 8);
      setTailleInitiale(272, 42);
      setPlan(2);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(10);
      setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setTauxParallaxe(1000, 0, false);
      setPresenceLibelle(true);
      setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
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

  public GWDSTC_TitleAddClass mWD_STC_TitleAddClass;

  /**
   * Banner on both planes at (8,8), 344 by 42, drawn over the title area. At altitude 11 it sits
   * above the title band (6) and both headings (8 and 10). It starts hidden and is shown or hidden
   * through PROP_VISIBLE by fWD_message_show, fWD_message_hide and fWD_resetConnection.
   */
  class GWDSTC_Message extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836342225962l);
      setChecksum("1332617975");
      setNom("STC_Message");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      setPositionInitiale(8, 8);
      setTailleInitiale(344, 42);
      setPlans(new int[]{1, 2});
      setCadrageHorizontal(1);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(false);
      setAltitude(11);
      setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setEllipse(0);
      setTauxParallaxe(1000, 0, false);
      setPresenceLibelle(true);
      setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins", 9f, 0, 0, 1.0f, 0.0f), 3, 0, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 3158064, 6.0, 6.0, 1, 1, 0, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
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

  public GWDSTC_Message mWD_STC_Message;

  /**
   * Add image on plane 1 at the top right. x 320 plus width 32 ends at 352, inside the 360-wide
   * window.
   */
  class GWDIMG_AddCostCode extends WDChampImage
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFWIN_CostCode.this.getWDFenetreThis());
      setQuid(3010921836341636138l);
      setChecksum("1332030431");
      setNom("IMG_AddCostCode");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuel(null);
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(320, 13);
      setTailleInitiale(32, 32);
      setValeurInitiale("E:\\Examplesoft\\Projects\\FAMS Mobile\\Images\\add.png");
      setPlan(1);
      setTailleMin(0, 0);
      setTailleMax(2147483647, 2147483647);
      setVisibleInitial(true);
      setAltitude(12);
      setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false,"","");
      setTransparence(1);
      setParamImage(2097158, 0, true, 100);
      setSymetrie(0);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setChargementEnTacheDeFond(false);
      setOrientationExif(true);
      setParamAnimation(1, 1, false, 300, true, false);
      setAnimationInitiale(false);
      setTauxParallaxe(0, 0, false);
      setPresenceLibelle(false);
      setOpacite(100);
      setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8f, 2, 0, 1.0f, 0.0f), -1, 0, 0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 4.0, 4.0, 1, 1, 4, null), 0, 0, 0, 0);
      setParamAnimationChamp(42, 1, 100);
      activerEcoute();
      terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // Both entries are emptied before the switch to plane 2, so the form opens blank instead
        // of showing text from a previous entry.
        mWD_EDT_CostCode.setValeur("");
        mWD_EDT_CostName.setValeur("");
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
      }
      catch(WDErreurNonFatale casted)
      {
        casted.catch_GEN();
      }
      catch(WDException casted)
      {
        casted.catch_GEN();
      }
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
  }

  public GWDIMG_AddCostCode mWD_IMG_AddCostCode;

  /**
   * Rebuilds the list from scratch. It empties the zone, runs qry_get_costcode, adds one row per
   * result, updates the heading with the row count, switches to plane 1 and ends the wait window.
   * init calls it, and it is public so other code can refresh the list too.
   */
  public void fWD_get_CostCode()
  {
    // Opens the local procedure context. The finally block below calls finExecProcLocale even when
    // an error is caught, so the two calls always pair up.
    initExecProcLocale("get_CostCode");
    try
    {
      // Nettoie la zone répétée
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_CostCode);
      // Executes the query so that the traversal below reads its result set.
      WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_costcode"), new WDEntier4(0));
      WDObjet[] tabChp = null;
      IWDParcours parcours = null;
      try
      {
        // Walks every record of the query. The inner finally calls finParcours even if adding a
        // row throws.
        parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_costcode"), tabChp, true);
        while(parcours.testParcours())
        {
          // Each row receives the cost_code and cost_namre columns, in the same order as the
          // CostCode and CostName attributes were registered. Swapping either order would put
          // codes in the name label and names in the code label.
          WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_CostCode, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("qry_get_costcode").getRubriqueSansCasseNiAccent("cost_code"), WDAPIHF.getFichierSansCasseNiAccent("qry_get_costcode").getRubriqueSansCasseNiAccent("cost_namre")});
        }
      }
      finally
      {
        if(parcours != null)
        {
          parcours.finParcours();
        }
      }
      // Builds the heading from the zone's row count after the loop. For example, 3 results give
      // "Cost Code (3)" and an empty result gives "Cost Code (0)".
      mWD_STC_TitleClass.setValeur(new WDChaineU("Cost Code (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_CostCode)).opPlus(")"));
      // Forces plane 1, so a refresh started while the form is open also returns the user to the
      // list.
      WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
      // Ends any wait window. init calls fenAttenteFin again right after this procedure returns.
      WDAPIDivers.fenAttenteFin();
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Clears the singleton's connection value to 0 and its connection string to empty, then shows
   * vWD_myConnectionError in the banner and ends the wait window. It performs the same display
   * steps as fWD_message_show.
   */
  public void fWD_resetConnection()
  {
    initExecProcLocale("resetConnection");
    try
    {
      GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
      GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
      mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
      mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
      WDAPIDivers.fenAttenteFin();
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Hides the banner. Every control handler in this window calls it first, so each interaction
   * starts with no message showing.
   */
  public void fWD_message_hide()
  {
    initExecProcLocale("message_hide");
    try
    {
      mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Copies the singleton's vWD_myConnectionError into the banner before making it visible, so the
   * text shown is whatever was last stored there.
   */
  public void fWD_message_show()
  {
    initExecProcLocale("message_show");
    try
    {
      // The value is copied at call time. Later changes to the singleton variable do not update
      // the banner until this is called again.
      mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
      mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Stores the result of internetConnecte in the singleton rather than returning it. Callers read
   * vWD_myInternetConnected afterwards, as BTN_Save1 does.
   */
  public void fWD_set_InternetConnection()
  {
    initExecProcLocale("set_InternetConnection");
    try
    {
      GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Activity wrapper. It locates its window through the project singleton's mWD_WIN_CostCode
   * instead of holding a reference of its own.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      return GWDPFATS_Mobile.getInstance().mWD_WIN_CostCode;
    }
  }

  /**
   * Runs super.init first, then loads the list. Errors from the loading step go to catch_GEN.
   */
  @Override
  public void init()
  {
    super.init();
    try
    {
      // fWD_get_CostCode catches its own errors and ends the wait window itself. The extra
      // fenAttenteFin call here runs whether or not loading succeeded.
      fWD_get_CostCode();
      WDAPIDivers.fenAttenteFin();
    }
    catch(WDErreurNonFatale casted)
    {
      casted.catch_GEN();
    }
    catch(WDException casted)
    {
      casted.catch_GEN();
    }
  }

  /**
   * Only constructs the controls; no setters run here. initialiserObjet must come afterwards to
   * configure and register each one, because until then the objects exist but have no name,
   * position or window.
   */
  @Override
  protected void creerChamps()
  {
    mWD_LOOP_CostCode = new GWDLOOP_CostCode();
    mWD_STC_SystemName18 = new GWDSTC_SystemName18();
    mWD_EDT_CostCode = new GWDEDT_CostCode();
    mWD_EDT_CostName = new GWDEDT_CostName();
    mWD_BTN_Save1 = new GWDBTN_Save1();
    mWD_STC_TitleBG = new GWDSTC_TitleBG();
    mWD_IMG_Logout1 = new GWDIMG_Logout1();
    mWD_STC_TitleClass = new GWDSTC_TitleClass();
    mWD_IMG_Logout2 = new GWDIMG_Logout2();
    mWD_STC_TitleAddClass = new GWDSTC_TitleAddClass();
    mWD_STC_Message = new GWDSTC_Message();
    mWD_IMG_AddCostCode = new GWDIMG_AddCostCode();
  }

  /**
   * Sets the window properties, then for each control calls its initialiserObjet and registers it
   * with ajouter under its name. Registration follows the altitudes 1 to 12 given to the controls,
   * from LOOP_CostCode (1) up to IMG_AddCostCode (12).
   */
  @Override
  public void initialiserObjet()
  {
    super.setQuid(3010921836341177386l);
    super.setChecksum("1338178040");
    super.setNom("WIN_CostCode");
    super.setType(1);
    super.setBulle("");
    super.setMenuContextuel(null);
    super.setCurseurSouris(0);
    super.setNote("","");
    super.setCouleur(0);
    super.setCouleurFond(15724527);
    super.setPositionInitiale(0, 0);
    // The window is 360 by 625. The 346-wide zone at x 7 and the 58-high title band both fit
    // inside this size.
    super.setTailleInitiale(360, 625);
    super.setTitre("CostCode");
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
    // The window's activerEcoute below is empty, so this call sets up no window-level listeners.
    activerEcoute();
    mWD_LOOP_CostCode.initialiserObjet();
    super.ajouter("LOOP_CostCode", mWD_LOOP_CostCode);
    mWD_STC_SystemName18.initialiserObjet();
    super.ajouter("STC_SystemName18", mWD_STC_SystemName18);
    mWD_EDT_CostCode.initialiserObjet();
    super.ajouter("EDT_CostCode", mWD_EDT_CostCode);
    mWD_EDT_CostName.initialiserObjet();
    super.ajouter("EDT_CostName", mWD_EDT_CostName);
    mWD_BTN_Save1.initialiserObjet();
    super.ajouter("BTN_Save1", mWD_BTN_Save1);
    mWD_STC_TitleBG.initialiserObjet();
    super.ajouter("STC_TitleBG", mWD_STC_TitleBG);
    mWD_IMG_Logout1.initialiserObjet();
    super.ajouter("IMG_Logout1", mWD_IMG_Logout1);
    mWD_STC_TitleClass.initialiserObjet();
    super.ajouter("STC_TitleClass", mWD_STC_TitleClass);
    mWD_IMG_Logout2.initialiserObjet();
    super.ajouter("IMG_Logout2", mWD_IMG_Logout2);
    mWD_STC_TitleAddClass.initialiserObjet();
    super.ajouter("STC_TitleAddClass", mWD_STC_TitleAddClass);
    mWD_STC_Message.initialiserObjet();
    super.ajouter("STC_Message", mWD_STC_Message);
    mWD_IMG_AddCostCode.initialiserObjet();
    super.ajouter("IMG_AddCostCode", mWD_IMG_AddCostCode);
    super.terminerInitialisation();
  }

  /**
   * getProjet and getEnsemble both return the same project singleton that the handlers use for
   * shared variables.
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

  /**
   * These fixed returns describe the window to the framework. Combined with isAvecBarreDeTitre
   * returning false and isMaximisee returning true, the window has no title bar, opens maximised,
   * and relies on STC_TitleBG as its visible header.
   */
  @Override
  public int getModeActionBar()
  {
    return 0;
  }

  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }

  @Override
  public int getModeContexteHF()
  {
    return 1;
  }

  /**
   * Template name. The loop's setImagePlusMoins path refers to the same template.
   */
  @Override
  public String getNomGabarit()
  {
    return "250 PHOENIX#WM";
  }

  /**
   * Automatic scrolling is enabled for the window as a whole, in addition to the zone's own
   * scrollbar mode.
   */
  @Override
  public boolean isAvecAscenseurAuto()
  {
    return true;
  }

  @Override
  public boolean isAvecBarreDeTitre()
  {
    return false;
  }

  @Override
  public boolean isGabaritSombre()
  {
    return false;
  }

  @Override
  public boolean isIgnoreModeNuit()
  {
    return false;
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
}
