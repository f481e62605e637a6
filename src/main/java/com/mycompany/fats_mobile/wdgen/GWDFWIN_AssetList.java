/*
 * Shows the user's assets in a window that switches between three views through its plan property.
 * Plan 1 holds the asset list, plan 2 a list of filter choices and plan 3 a per-location list with
 * counts. When the window initialises, init calls get_Assets. On success, get_Assets runs
 * qry_get_assets, writes the resulting row count into the plan 1 caption and shows plan 1. On
 * failure, it stores an error text in the project singleton and calls resetConnection, which
 * clears the shared connection value and string and shows that text in the message banner.
 * creerChamps assigns the control fields, and initialiserObjet then configures each one and
 * registers it with the window.
 */
package com.mycompany.fats_mobile.wdgen;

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
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

/**
 * source de la mainwindow de la page 
 */
public class GWDFWIN_AssetList extends WDFenetre
{
	// variables globales

	/**
	 * controle de page 
	 */
	public GWDLOOP_Assets mWD_LOOP_Assets;

	/**
	 * controle de page 
	 */
	public GWDSTC_TitleBG mWD_STC_TitleBG;

	/**
	 * controle de page 
	 */
	public GWDIMG_Logout1 mWD_IMG_Logout1;

	/**
	 * controle de page 
	 */
	public GWDSTC_TitleAssets mWD_STC_TitleAssets;

	/**
	 * controle de page 
	 */
	public GWDIMG_AddCategory mWD_IMG_AddCategory;

	/**
	 * controle de page 
	 */
	public GWDSTC_Message mWD_STC_Message;

	/**
	 * controle de page 
	 */
	public GWDLOOP_Location mWD_LOOP_Location;

	/**
	 * controle de page 
	 */
	public GWDIMG_Logout2 mWD_IMG_Logout2;

	/**
	 * controle de page 
	 */
	public GWDSTC_TitleAssets1 mWD_STC_TitleAssets1;

	/**
	 * controle de page 
	 */
	public GWDLOOP_Filter mWD_LOOP_Filter;

	// methodes

	/**
	 * procedure locale de la page
	 */
	public void fWD_resetConnection( )
	{
		// Clears the shared connection state held by the project singleton and shows the error
		// text it holds. initExecProcLocale opens the procedure context and finExecProcLocale in
		// the finally block closes it, so the context ends on a normal exit, after a caught error
		// and when any other exception escapes.
		initExecProcLocale("resetConnection");
		try
		{
			// Writes 0 and an empty string into the project's shared connection fields, so any
			// code that reads them after this call sees no connection.
			GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
			GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
			// The banner receives whatever myConnectionError holds at this moment. get_Assets
			// stores "Assets Failed" there just before calling this procedure, so that is the text
			// shown on a query failure.
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			// The banner starts hidden (setVisibleInitial(false) in its class), so it stays
			// invisible until this line or message_show makes it visible.
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
			// Ends the wait indicator on the failure path. get_Assets ends it on its own success
			// path, so both outcomes of the query clear it.
			WDAPIDivers.fenAttenteFin();
		}
		catch( WDErreurNonFatale a_e )
		{
			// Non-fatal errors are passed to catch_GEN. The same two handlers close each try block
			// in this file, so errors are reported rather than rethrown to the caller.
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * procedure locale de la page
	 */
	public void fWD_message_hide( )
	{
		// Hides the error banner. Both back images call this first, so an error shown on one plan
		// does not stay on top of the next view or remain after the window closes.
		initExecProcLocale("message_hide");
		try
		{
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
		}
		catch( WDErreurNonFatale a_e )
		{
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * procedure locale de la page
	 */
	public void fWD_message_show( )
	{
		// Puts the shared error text in the banner and shows it, like the last steps of
		// resetConnection, but leaves the shared connection value and string untouched.
		initExecProcLocale("message_show");
		try
		{
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
		}
		catch( WDErreurNonFatale a_e )
		{
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * procedure locale de la page
	 */
	public void fWD_set_InternetConnection( )
	{
		// Stores the result of the internet-connection test in the project's shared
		// myInternetConnected variable, where code outside this window can read it.
		initExecProcLocale("set_InternetConnection");
		try
		{
			GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
		}
		catch( WDErreurNonFatale a_e )
		{
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * procedure locale de la page
	 */
	public void fWD_get_Assets( )
	{
		// Runs the asset query, updates the plan 1 caption and selects plan 1. init calls it, and
		// it uses the same open/close procedure context pattern as the other page procedures.
		initExecProcLocale("get_Assets");
		try
		{
			// The query is looked up by name without regard to case or accents and run with mode
			// 0. opEgal(false,0) is true when hExecuteRequete returns false, which means the query
			// could not run.
			if( WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_assets"),new WDEntier4(0)).opEgal(false,0) )
			{
				// The error text must be stored before resetConnection is called, because that
				// procedure copies it straight into the banner.
				GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Assets Failed");
				fWD_resetConnection();
				// Returning here skips the caption and plan updates, so after a failure the
				// caption keeps its design text "Asset List". The finally block still runs
				// finExecProcLocale.
				return ;
			}
			// The caption is built from the occurrence count of LOOP_Assets, so 12 rows give "My
			// Assets (12)" and an empty result gives "My Assets (0)". LOOP_Assets takes its rows
			// from the same qry_get_assets query that was just run.
			mWD_STC_TitleAssets.setValeur(new WDChaineU("My Assets (").opPlus(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Assets)).opPlus(")"));
			// Plan 1 shows LOOP_Assets, STC_TitleAssets, IMG_Logout1 and IMG_AddCategory. The plan
			// is set on the window reference held by the project, not on this.
			GWDPFATS_Mobile.getInstance().mWD_WIN_AssetList.setProp(EWDPropriete.PROP_PLAN,1);
			// Ends the wait indicator once the caption and plan are set, matching the call made on
			// the failure path in resetConnection.
			WDAPIDivers.fenAttenteFin();
		}
		catch( WDErreurNonFatale a_e )
		{
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * evenement GLOBAL declare pour la page
	 */
	public void declarerGlobale( WDObjet ...a_woExecutant )
	{
		// Starting Plan
		try
		{
			// Opérations exécutées à l'initialisation de la page.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
		}
		catch( WDErreurNonFatale a_e )
		{
			// An error while choosing the starting plan is reported through catch_GEN instead of
			// propagating out of the global declaration event.
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
	}

	/**
	 * Evenement d'initialisation pour la page
	 */
	public void init()
	{
		// The base class init runs before the asset query. The query, the caption update and the
		// plan change therefore happen after the base window setup has finished.
		super.init();
		try
		{
			// Opérations exécutées à l'initialisation de la page.
			this.fWD_get_Assets();
		}
		catch( WDErreurNonFatale a_e )
		{
			a_e.catch_GEN();
		}
		catch( WDException e )
		{
			e.catch_GEN();
		}
	}

	/**
	 * methode generee pour la page
	 */
	@Override
	protected void creerChamps( )
	{
		// creation des controles
		mWD_LOOP_Assets = new GWDLOOP_Assets();
		// All ten control fields are assigned here. initialiserObjet calls initialiserObjet on
		// each of them, so it would throw a NullPointerException if it ran before this method had
		// assigned them.
		mWD_STC_TitleBG = new GWDSTC_TitleBG();
		mWD_IMG_Logout1 = new GWDIMG_Logout1();
		mWD_STC_TitleAssets = new GWDSTC_TitleAssets();
		mWD_IMG_AddCategory = new GWDIMG_AddCategory();
		mWD_STC_Message = new GWDSTC_Message();
		mWD_LOOP_Location = new GWDLOOP_Location();
		mWD_IMG_Logout2 = new GWDIMG_Logout2();
		mWD_STC_TitleAssets1 = new GWDSTC_TitleAssets1();
		mWD_LOOP_Filter = new GWDLOOP_Filter();
		
	}

	/**
	 * initialisation des caracteristiques de la fenetre
	 */
	@Override
	public void initialiserObjet()
	{
		// initialiser les proprietes de la page
		super.setQuid(3013922272985807543L);
		super.setChecksum("-399675034");
		super.setNom("WIN_AssetList");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(15724527);
		super.setPositionInitiale(0, 0);
		// The design size is 360 by 625, and child coordinates use this space. For example, each
		// repeating list sits at (7,58) with size 346 by 561, so it ends at x 353 and y 619,
		// inside the window.
		super.setTailleInitiale(360, 625);
		super.setTitre("AssetList");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		// Marks the window as persistent. The child lists separately call setPersistant(false) on
		// themselves.
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(6841183);
		super.setCouleurBarreSysteme(15724527);
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// The window's own activerEcoute has an empty body, so this call registers no listener for
		// the window itself.
		activerEcoute();

		// initialisation des enfants de la page
		mWD_LOOP_Assets.initialiserObjet();
		// Each child is first configured by its own initialiserObjet and then registered under a
		// key equal to the name it sets in setNom, for example "LOOP_Assets". Keeping the key and
		// setNom identical keeps name-based access consistent.
		super.ajouter("LOOP_Assets", mWD_LOOP_Assets);
		mWD_STC_TitleBG.initialiserObjet();
		super.ajouter("STC_TitleBG", mWD_STC_TitleBG);
		mWD_IMG_Logout1.initialiserObjet();
		super.ajouter("IMG_Logout1", mWD_IMG_Logout1);
		mWD_STC_TitleAssets.initialiserObjet();
		super.ajouter("STC_TitleAssets", mWD_STC_TitleAssets);
		mWD_IMG_AddCategory.initialiserObjet();
		super.ajouter("IMG_AddCategory", mWD_IMG_AddCategory);
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message", mWD_STC_Message);
		mWD_LOOP_Location.initialiserObjet();
		super.ajouter("LOOP_Location", mWD_LOOP_Location);
		mWD_IMG_Logout2.initialiserObjet();
		super.ajouter("IMG_Logout2", mWD_IMG_Logout2);
		mWD_STC_TitleAssets1.initialiserObjet();
		super.ajouter("STC_TitleAssets1", mWD_STC_TitleAssets1);
		mWD_LOOP_Filter.initialiserObjet();
		super.ajouter("LOOP_Filter", mWD_LOOP_Filter);

		// fin
		super.terminerInitialisation();
	}

	/**
	 * procedure pour l'activation des ecouteurs
	 */
	public void activerEcoute()
	{
	}

	/**
	 * @return le projet contenant cette page
	 */
	@Override
	public WDProjet getProjet()
	{
		// Returns the project singleton. It also holds the shared connection variables and the
		// mWD_WIN_AssetList reference used by get_Assets and WDActiviteFenetre.
		return GWDPFATS_Mobile.getInstance();
	}

	/**
	 * @return le projet contenant cette page
	 */
	@Override
	public  IWDEnsembleElement getEnsemble()
	{
		// Returns the same singleton as getProjet, here typed as the element set this window
		// belongs to.
		return GWDPFATS_Mobile.getInstance();
	}

	/**
	 * @return vrai
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	/**
	 * @return faux
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{
		// The window has no title bar, so the top of the window on plans 1, 2 and 3 is filled by
		// the 360 by 58 STC_TitleBG band at (0,0).
		return false;
	}

	/**
	 * @return le nom du gabarit
	 */
	@Override
	public String getNomGabarit()
	{
		return "250 PHOENIX#WM";
	}

	/**
	 * @return mode de contexte HF de la page
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * @return vrai
	 */
	@Override
	public boolean isMaximisee()
	{
		// The window opens maximised. Controls anchored to the edges follow the real screen size
		// rather than the 360 by 625 design size.
		return true;
	}

	/**
	 * @return faux
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * @return faux
	 */
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	/**
	 * @return 0
	 */
	@Override
	public  int getModeActionBar()
	{
		return 0;
	}

	/**
	 * @return faux
	 */
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 * @return faux
	 */
	@Override
	public  boolean isGabaritSombre()
	{
		return false;
	}

	/**
	 * @return mode barre système de la page
	 */
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	/**
	 * Error banner for the page procedures. It is hidden at start, filled and shown by
	 * resetConnection and message_show, and hidden by message_hide.
	 */
	class GWDSTC_Message extends WDLibelle {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013922272986659511L);
			super.setChecksum("-405431707");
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
			// Shown on plans 1, 2 and 3, like the title band. Altitude 6 places it
			// above the title band, altitude 2, which it overlaps at (8,8).
			super.setPlans(new int[] { 1, 2, 3, });
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Starts invisible. Only the window's own procedures change its PROP_VISIBLE.
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(8,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins",9.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,3158064,6.0,6.0,1,1,0,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Header caption of plan 1. Its design text "Asset List" stays until get_Assets succeeds and
	 * replaces it with the row count.
	 */
	class GWDSTC_TitleAssets extends WDLibelle {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013922272985873079L);
			super.setChecksum("-406218139");
			super.setNom("STC_TitleAssets");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Asset List");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Starts at x 40, where the 32-pixel-wide back image at x 8 ends (8 + 32 = 40), so
			// caption and image sit side by side. Its right edge at 312 (40 + 272) stays left of
			// the filter image at x 320.
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(272, 42);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			// Altitude 4 places the caption above the title band (altitude 2) and the back image
			// (altitude 3) next to it.
			super.setAltitude(4);
			super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",11.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Repeating list filled straight from qry_get_assets. Each row carries six attributes bound to
	 * query columns, and each attribute copies its value into one of the six labels drawn in the
	 * row.
	 */
	class GWDLOOP_Assets extends WDZoneRepeteeFichierAccesDirect {
		public GWDAssetCode mWD_AssetCode;
		public GWDAssetTypeCode mWD_AssetTypeCode;
		public GWDAssetLocationCode mWD_AssetLocationCode;
		public GWDAssetSerial mWD_AssetSerial;
		public GWDAssetTypeName mWD_AssetTypeName;
		public GWDAssetLocationName mWD_AssetLocationName;
		public GWDSTC_AssetTypeName mWD_STC_AssetTypeName;
		public GWDSTC_AssetCode mWD_STC_AssetCode;
		public GWDSTC_AssetSerial mWD_STC_AssetSerial;
		public GWDSTC_AssetLocationName mWD_STC_AssetLocationName;
		public GWDSTC_AssetLocationCode mWD_STC_AssetLocationCode;
		public GWDSTC_AssetTypeCode mWD_STC_AssetTypeCode;

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
		}

		/**
		 * Construction des attributs
		 */
		GWDLOOP_Assets() {
			// The labels are built in the constructor together with the attributes. The label
			// fields are therefore non-null when the attribute initialisers pass them to
			// setChampAssocie.
			mWD_AssetCode = new GWDAssetCode();
			mWD_AssetTypeCode = new GWDAssetTypeCode();
			mWD_AssetLocationCode = new GWDAssetLocationCode();
			mWD_AssetSerial = new GWDAssetSerial();
			mWD_AssetTypeName = new GWDAssetTypeName();
			mWD_AssetLocationName = new GWDAssetLocationName();
			mWD_STC_AssetTypeName = new GWDSTC_AssetTypeName();
			mWD_STC_AssetCode = new GWDSTC_AssetCode();
			mWD_STC_AssetSerial = new GWDSTC_AssetSerial();
			mWD_STC_AssetLocationName = new GWDSTC_AssetLocationName();
			mWD_STC_AssetLocationCode = new GWDSTC_AssetLocationCode();
			mWD_STC_AssetTypeCode = new GWDSTC_AssetTypeCode();
		}

		/**
		 * initialisation des attributs
		 */
		@Override
		public void initialiserSousObjets()
		{
			// Attributes are initialised and added first, then the labels are added as row
			// controls under their setNom names. creerAttributAuto runs last, after all explicit
			// attributes exist.
			super.initialiserSousObjets();
			mWD_AssetCode.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetCode);
			mWD_AssetTypeCode.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetTypeCode);
			mWD_AssetLocationCode.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetLocationCode);
			mWD_AssetSerial.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetSerial);
			mWD_AssetTypeName.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetTypeName);
			mWD_AssetLocationName.initialiserObjet();
			super.ajouterAttributZR(mWD_AssetLocationName);
			mWD_STC_AssetTypeName.initialiserObjet();
			super.ajouterChamp("STC_AssetTypeName", mWD_STC_AssetTypeName);
			mWD_STC_AssetCode.initialiserObjet();
			super.ajouterChamp("STC_AssetCode", mWD_STC_AssetCode);
			mWD_STC_AssetSerial.initialiserObjet();
			super.ajouterChamp("STC_AssetSerial", mWD_STC_AssetSerial);
			mWD_STC_AssetLocationName.initialiserObjet();
			super.ajouterChamp("STC_AssetLocationName", mWD_STC_AssetLocationName);
			mWD_STC_AssetLocationCode.initialiserObjet();
			super.ajouterChamp("STC_AssetLocationCode", mWD_STC_AssetLocationCode);
			mWD_STC_AssetTypeCode.initialiserObjet();
			super.ajouterChamp("STC_AssetTypeCode", mWD_STC_AssetTypeCode);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			// The row rectangle is 344 by 48 at (1,1), the same row size given to
			// setParamAffichage below.
			super.setRectCompPrincipal(1, 1, 344, 48);
			super.setQuid(3013922784182192336L);
			super.setChecksum("-310993474");
			super.setNom("LOOP_Assets");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The list starts at y 58, the bottom edge of the 58-high title band at y 0.
			// LOOP_Location and LOOP_Filter use the same rectangle, and only the plan decides
			// which of the three is shown.
			super.setPositionInitiale(7, 58);
			super.setTailleInitiale(346, 561);
			super.setValeurInitiale("");
			super.setPlan(1);
			// The list reads its rows from this query, the same one get_Assets runs before
			// counting the occurrences for the caption.
			super.setSourceRemplissage("qry_get_assets","","",true,"",false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 344, 48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 12237498, -1);
			super.setImagePlusMoins("E:\\Studio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			// Sub-objects are initialised after the list's own properties and listener are set,
			// and before terminerInitialisation ends the setup.
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Binds the asset_code column and copies each row's value into the value property of
		 * STC_AssetCode.
		 */
		class GWDAssetCode extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetCode");
				super.setLiaisonFichier("qry_get_assets","asset_code");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the list's activerEcoute, which has an empty body for LOOP_Assets, so no
				// listener is added.
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDAssetTypeCode extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetTypeCode");
				// The type_code column feeds STC_AssetTypeCode, a label that starts hidden.
				super.setLiaisonFichier("qry_get_assets","type_code");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetTypeCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDAssetLocationCode extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetLocationCode");
				// The location_code column feeds STC_AssetLocationCode, which also starts hidden.
				super.setLiaisonFichier("qry_get_assets","location_code");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetLocationCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDAssetSerial extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetSerial");
				// The asset_serial column feeds STC_AssetSerial on the right side of the row's top
				// line.
				super.setLiaisonFichier("qry_get_assets","asset_serial");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetSerial);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDAssetTypeName extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetTypeName");
				// The type_name column feeds STC_AssetTypeName, the largest text in the row, on
				// the lower left.
				super.setLiaisonFichier("qry_get_assets","type_name");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetTypeName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDAssetLocationName extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("AssetLocationName");
				// The location_name column feeds STC_AssetLocationName on the lower right of the
				// row.
				super.setLiaisonFichier("qry_get_assets","location_name");
				super.setChampAssocie(GWDLOOP_Assets.this.mWD_STC_AssetLocationName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Assets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetTypeName extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013922784182651088L);
				super.setChecksum("-310548235");
				super.setNom("STC_AssetTypeName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Lower-left cell spanning x 8 to 219 and y 17 to 44. Its right edge meets
				// STC_AssetLocationName at x 219.
				super.setPositionInitiale(8, 17);
				super.setTailleInitiale(211, 27);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				// The label is bound to the same column as the AssetTypeName attribute, which also
				// writes into its value.
				super.setLiaisonFichier("qry_get_assets","type_name");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",10.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetCode extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013922784182782160L);
				super.setChecksum("-310417163");
				super.setNom("STC_AssetCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Top-left cell, 143 wide, ending at x 151 where STC_AssetSerial begins.
				super.setPositionInitiale(8, 4);
				super.setTailleInitiale(143, 14);
				super.setPlan(1);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("qry_get_assets","asset_code");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(5263440, -1, creerPolice_GEN("Poppins Light",8.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetSerial extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013922784182913232L);
				super.setChecksum("-310286091");
				super.setNom("STC_AssetSerial");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Top-right cell from x 151 to 336 (151 + 185), right-aligned through
				// setCadrageHorizontal(2).
				super.setPositionInitiale(151, 4);
				super.setTailleInitiale(185, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("qry_get_assets","asset_serial");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4,1000,1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(5263440, -1, creerPolice_GEN("Poppins Light",8.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetLocationName extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013922784182978768L);
				super.setChecksum("-310220555");
				super.setNom("STC_AssetLocationName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Lower-right cell from x 219 to 336 (219 + 117), leaving 8 pixels to the edge of
				// the 344-wide row.
				super.setPositionInitiale(219, 17);
				super.setTailleInitiale(117, 27);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("qry_get_assets","location_name");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4,1000,1000, 1000, 1000, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(5263440, -1, creerPolice_GEN("Poppins Medium",9.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetLocationCode extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013926766296297374L);
				super.setChecksum("368415586");
				super.setNom("STC_AssetLocationCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Occupies x 190 to 228, inside the area of STC_AssetSerial, but starts hidden
				// through setVisibleInitial(false).
				super.setPositionInitiale(190, 4);
				super.setTailleInitiale(38, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("qry_get_assets","location_code");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(5);
				super.setAncrageInitial(4,1000,1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium",8.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_AssetTypeCode extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013927917405865895L);
				super.setChecksum("426749047");
				super.setNom("STC_AssetTypeCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Occupies x 219 to 257, also inside STC_AssetSerial, and also starts hidden. Its
				// altitude 6 is the highest in the row.
				super.setPositionInitiale(219, 4);
				super.setTailleInitiale(38, 14);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setLiaisonFichier("qry_get_assets","type_code");
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(6);
				super.setAncrageInitial(4,1000,1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium",8.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Full-width header band, 360 by 58 at the top, shown on plans 1, 2 and 3. Its altitude 2
	 * keeps it under each plan's caption and images.
	 */
	class GWDSTC_TitleBG extends WDLibelle {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013937615891955210L);
			super.setChecksum("876686253");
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
			super.setPlans(new int[] { 1, 2, 3, });
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, 15724527, creerPolice_GEN("Poppins Medium",11.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,15724527,2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Back image of plan 1. A click hides the banner and keyboard, runs the global count procedure
	 * and closes the window.
	 */
	class GWDIMG_Logout1 extends WDChampImage {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public void activerEcoute()
		{
			// Enables the click listener that drives clicSurBoutonGauche.
			super.activerEcouteurClic();
		}

		/**
		 * code associe sur clic gauche
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the window's own steps below.
			super.clicSurBoutonGauche();
			try
			{
				// Opérations exécutées lors d'un clic gauche sur le champ
				GWDFWIN_AssetList.this.fWD_message_hide();
				// Hides the soft keyboard before the window closes.
				WDAPIDivers.clavierVisible(false);
				// The global fWD_get_Counts runs while this window is still open, before ferme
				// closes it.
				GWDCPGlobalProcedures.fWD_get_Counts();
				// ferme with no argument closes the current window.
				WDAPIFenetre.ferme();
			}
			catch( WDErreurNonFatale a_e )
			{
				a_e.catch_GEN();
			}
			catch( WDException e )
			{
				e.catch_GEN();
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013922272985938615L);
			super.setChecksum("-406150323");
			super.setNom("IMG_Logout1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Same position (8,8) and size as IMG_Logout2. Plan 1 versus plan 2 decides which of
			// the two is shown.
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32, 42);
			super.setValeurInitiale("E:\\Studio\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Filter image of plan 1. A click fills LOOP_Filter with five fixed choices and switches to
	 * plan 2.
	 */
	class GWDIMG_AddCategory extends WDChampImage {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * code associe sur clic gauche
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the filter list is rebuilt.
			super.clicSurBoutonGauche();
			WDObjet[] a_woParames;
			
			try
			{
				// Opérations exécutées lors d'un clic gauche sur le champ
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFWIN_AssetList.this.mWD_LOOP_Filter);
				// The list was emptied just above, so each click leaves exactly five rows. Without
				// that step a second click would leave ten.
				a_woParames = new WDObjet[] {
						new WDChaineU("Default"),
					};
				// Each call adds one row whose single value fills FilterName, the only explicit
				// attribute of LOOP_Filter. Rows appear in call order, from "Default" to "Asset
				// Location".
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFWIN_AssetList.this.mWD_LOOP_Filter,a_woParames);
				a_woParames = new WDObjet[] {
						new WDChaineU("Asset Class"),
					};
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFWIN_AssetList.this.mWD_LOOP_Filter,a_woParames);
				a_woParames = new WDObjet[] {
						new WDChaineU("Asset Category"),
					};
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFWIN_AssetList.this.mWD_LOOP_Filter,a_woParames);
				a_woParames = new WDObjet[] {
						new WDChaineU("Asset Type"),
					};
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFWIN_AssetList.this.mWD_LOOP_Filter,a_woParames);
				a_woParames = new WDObjet[] {
						new WDChaineU("Asset Location"),
					};
				WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDFWIN_AssetList.this.mWD_LOOP_Filter,a_woParames);
				// Plan 2 shows LOOP_Filter, the "Filter" caption and IMG_Logout2.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			}
			catch( WDErreurNonFatale a_e )
			{
				a_e.catch_GEN();
			}
			catch( WDException e )
			{
				e.catch_GEN();
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013933002971290813L);
			super.setChecksum("750898966");
			super.setNom("IMG_AddCategory");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(320, 13);
			super.setTailleInitiale(32, 32);
			super.setValeurInitiale("E:\\Studio\\Projects\\FAMS Mobile\\Images\\filter.png");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Starts hidden when the window opens.
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,4.0,4.0,1,1,6,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Per-location list on plan 3. It has no fill source, and each row it draws runs a count query
	 * for that row's location.
	 */
	class GWDLOOP_Location extends WDZoneRepetee {
		public GWDLocationCode mWD_LocationCode;
		public GWDLocationName mWD_LocationName;
		public GWDLocationNameCount mWD_LocationNameCount;
		public GWDSTC_LocationName mWD_STC_LocationName;
		public GWDSTC_LocationNameCount mWD_STC_LocationNameCount;
		public GWDSTC_LocationCode mWD_STC_LocationCode;

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
			// Enables the row-display event that calls affichageLigne each time a row is drawn.
			super.activerEcouteurAffichageLigne();
		}

		/**
		 * code associe sur affichage de ligne
		 */
		@Override
		public void affichageLigne()
		{
			// The base row display runs first, so the row's attributes are in place before
			// LocationCode is read below.
			super.affichageLigne();
			WDObjet[] a_woParames;
			
			try
			{
				// Opérations exécutées lorsque la ligne est dessinée.
				a_woParames = new WDObjet[] {
						WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("LocationCode")
					};
				// Runs qry_get_count_per_location with the row's LocationCode as its single
				// parameter. This happens for every row drawn, so drawing 10 rows runs the query
				// 10 times.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_count_per_location"),new WDEntier4(0),a_woParames);
				// The count_1 column of the query's current record becomes the row's
				// LocationNameCount, which STC_LocationNameCount then displays.
				WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("LocationNameCount").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_get_count_per_location").getRubriqueSansCasseNiAccent("count_1"));
			}
			catch( WDErreurNonFatale a_e )
			{
				a_e.catch_GEN();
			}
			catch( WDException e )
			{
				e.catch_GEN();
			}
		}

		/**
		 * Construction des attributs
		 */
		GWDLOOP_Location() {
			// Labels are created here with the attributes, so the attribute initialisers can pass
			// the label fields to setChampAssocie.
			mWD_LocationCode = new GWDLocationCode();
			mWD_LocationName = new GWDLocationName();
			mWD_LocationNameCount = new GWDLocationNameCount();
			mWD_STC_LocationName = new GWDSTC_LocationName();
			mWD_STC_LocationNameCount = new GWDSTC_LocationNameCount();
			mWD_STC_LocationCode = new GWDSTC_LocationCode();
		}

		/**
		 * initialisation des attributs
		 */
		@Override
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
			super.ajouterChamp("STC_LocationName", mWD_STC_LocationName);
			mWD_STC_LocationNameCount.initialiserObjet();
			super.ajouterChamp("STC_LocationNameCount", mWD_STC_LocationNameCount);
			mWD_STC_LocationCode.initialiserObjet();
			super.ajouterChamp("STC_LocationCode", mWD_STC_LocationCode);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 344, 48);
			super.setQuid(3013938148522157181L);
			super.setChecksum("930957157");
			super.setNom("LOOP_Location");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(7, 58);
			super.setTailleInitiale(346, 561);
			super.setValeurInitiale("");
			// Plan 3, over the same rectangle as the other two lists. Its altitude 7 is above
			// LOOP_Assets, which has altitude 1.
			super.setPlan(3);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(10,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(3);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 344, 48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 12237498, -1);
			super.setImagePlusMoins("E:\\Studio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		class GWDLocationCode extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("LocationCode");
				// LocationCode has no column binding. Its value reaches STC_LocationCode only
				// through this association, and affichageLigne reads it as the query parameter.
				super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationCode);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Location.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDLocationName extends WDAttributZR {

			@Override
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

		class GWDLocationNameCount extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// LocationNameCount is not bound to any column. affichageLigne writes it from the
				// count query's count_1 field.
				super.setNom("LocationNameCount");
				super.setChampAssocie(GWDLOOP_Location.this.mWD_STC_LocationNameCount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Location.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_LocationName extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013938148522419325L);
				super.setChecksum("931205788");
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
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",10.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_LocationNameCount extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013938148522484861L);
				super.setChecksum("931271324");
				super.setNom("STC_LocationNameCount");
				super.setType(3);
				super.setBulle("");
				// Numeric display using the mask "999 999", unlike the other labels here, which
				// use mask "0".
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
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000, 1000, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",10.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				// Unlike the other labels in this file, it does not blank on zero, so a location
				// with no matching rows shows 0.
				super.setMiseABlancSiZero(false);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_LocationCode extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013938148522550397L);
				super.setChecksum("931336860");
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
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium",8.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Back image of plan 2. It returns to plan 1 instead of closing the window.
	 */
	class GWDIMG_Logout2 extends WDChampImage {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * code associe sur clic gauche
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the banner is hidden and the plan changes.
			super.clicSurBoutonGauche();
			try
			{
				// Opérations exécutées lors d'un clic gauche sur le champ
				GWDFWIN_AssetList.this.fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				// Plan 1 brings back the asset list. LOOP_Filter keeps its five rows until the
				// next filter click clears and refills it.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
			}
			catch( WDErreurNonFatale a_e )
			{
				a_e.catch_GEN();
			}
			catch( WDException e )
			{
				e.catch_GEN();
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013938423420640924L);
			super.setChecksum("951522787");
			super.setNom("IMG_Logout2");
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
			super.setValeurInitiale("E:\\Studio\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0,1000,1000, 500, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(true);
			super.setParamAnimation(1,1,false,300,true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(6841183, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.0,4.0,1,1,6,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * "Filter" caption of plan 2. Its right edge at 352 (40 + 312) matches the right edge of the
	 * message banner (8 + 344).
	 */
	class GWDSTC_TitleAssets1 extends WDLibelle {

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setQuid(3013938423420903100L);
			super.setChecksum("951782683");
			super.setNom("STC_TitleAssets1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Filter");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(312, 42);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			// Altitude 9 places it above IMG_Logout2 (altitude 8), the plan 2 back image it sits
			// beside.
			super.setAltitude(9);
			super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",11.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Filter choice list on plan 2. Only IMG_AddCategory's click fills it, adding one FilterName
	 * per row.
	 */
	class GWDLOOP_Filter extends WDZoneRepetee {
		public GWDFilterName mWD_FilterName;
		public GWDSTC_FilterName mWD_STC_FilterName;

		/**
		 * activation des ecouteurs generes
		 */
		@Override
		public  void activerEcoute()
		{
			// Enables the selection event that calls selectionLigne when a row is chosen.
			super.activerEcouteurSelection();
		}

		/**
		 * code associe sur selection d'une ligne
		 */
		@Override
		public void selectionLigne()
		{
			// The base selection handling runs before the window's own code.
			super.selectionLigne();
			try
			{
				// Opérations exécutées lors de la sélection d'une ligne.
				if (!opEgal(1,0) && !opEgal(2,0) && !opEgal(3,0))
				{
					opEgal(4,0);
				}
			}
			catch( WDErreurNonFatale a_e )
			{
				a_e.catch_GEN();
			}
			catch( WDException e )
			{
				e.catch_GEN();
			}
		}

		/**
		 * Construction des attributs
		 */
		GWDLOOP_Filter() {
			// The label is created alongside the attribute so it exists when FilterName links to
			// it.
			mWD_FilterName = new GWDFilterName();
			mWD_STC_FilterName = new GWDSTC_FilterName();
		}

		/**
		 * initialisation des attributs
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_FilterName.initialiserObjet();
			super.ajouterAttributZR(mWD_FilterName);
			mWD_STC_FilterName.initialiserObjet();
			super.ajouterChamp("STC_FilterName", mWD_STC_FilterName);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 344, 48);
			super.setQuid(3013938543690435143L);
			super.setChecksum("962243979");
			super.setNom("LOOP_Filter");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(7, 58);
			super.setTailleInitiale(346, 561);
			super.setValeurInitiale("");
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(10,1000,1000, 1000, 1000, 0, false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 344, 48);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2500134, creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.0,6.0,1,1,0,null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 12237498, -1);
			super.setImagePlusMoins("E:\\Studio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		class GWDFilterName extends WDAttributZR {

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("FilterName");
				// FilterName copies into STC_FilterName, which covers 328 of the 344-pixel row
				// width.
				super.setChampAssocie(GWDLOOP_Filter.this.mWD_STC_FilterName);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Filter.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDSTC_FilterName extends WDLibelle {

			/**
			 * activation des ecouteurs generes
			 */
			@Override
			public  void activerEcoute()
			{
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_AssetList.this.getWDFenetreThis());
				super.setQuid(3013938543690697287L);
				super.setChecksum("962492610");
				super.setNom("STC_FilterName");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 4);
				super.setTailleInitiale(328, 40);
				super.setPlan(4);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000, 500, 500, 0, false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium",10.0F,0,0,1.0F,0.0F), 3, 0, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.0,2.0,0,1,0,null), 4, 0, 0, 0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Activity class for this window. getFenetre returns the window instance held by the project
	 * singleton rather than building a new one.
	 */
	public static class WDActiviteFenetre extends WDActivite {

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFATS_Mobile.getInstance().mWD_WIN_AssetList;
		}
	}
}
