/*
 * Builds the signed-in menu window: a title and account label, nine image tiles with captions, a
 * "My Assets" button and a hidden message label that overlays the top of the window. Six tiles
 * store a transaction number and loading text in the shared project object and then call
 * fWD_connect, which takes no arguments. Capture, User Mapping and the button instead run
 * fWD_set_param_user, read vWD_myConnected and either open their child window or report
 * "Connection Error" through fWD_resetConnection. Every click handler first hides the message
 * label, so an error from an earlier attempt never stays on screen. The project singleton from
 * GWDPFATS_Mobile.getInstance() holds all state that is shared with the rest of the program.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Main menu, opened over WIN_Login once signed in. Each tile sets the transaction and runs
 * fWD_connect, or connects to the account's database and opens its window; Logout closes the menu
 * and so returns to WIN_Login.
 */
public class GWDFWIN_Main extends WDFenetre {
	/**
	 * Each control field is null until creerChamps assigns it, and initialiserObjet dereferences
	 * every one of them, so creerChamps must run before initialiserObjet.
	 */
	public GWDSTC_Title mWD_STC_Title;
	public GWDSTC_Account mWD_STC_Account;
	public GWDIMG_Class mWD_IMG_Class;
	public GWDSTC_Class mWD_STC_Class;
	public GWDIMG_Category mWD_IMG_Category;
	public GWDSTC_Category mWD_STC_Category;
	public GWDIMG_Type mWD_IMG_Type;
	public GWDSTC_Type mWD_STC_Type;
	public GWDIMG_Location mWD_IMG_Location;
	public GWDSTC_Location mWD_STC_Location;
	public GWDIMG_CostCode mWD_IMG_CostCode;
	public GWDSTC_CostCode mWD_STC_CostCode;
	public GWDIMG_Capture mWD_IMG_Capture;
	public GWDSTC_Capture mWD_STC_Capture;
	public GWDIMG_Devices mWD_IMG_Devices;
	public GWDSTC_Devices mWD_STC_Devices;
	public GWDIMG_UserMapping mWD_IMG_UserMapping;
	public GWDSTC_UserMapping mWD_STC_UserMapping;
	public GWDIMG_Logout mWD_IMG_Logout;
	public GWDSTC_Logout mWD_STC_Logout;
	public GWDBTN_AssetList mWD_BTN_AssetList;
	/**
	 * Feedback label shared by the window-level procedures: fWD_message_hide makes it invisible
	 * and fWD_resetConnection fills it and makes it visible.
	 */
	public GWDSTC_Message mWD_STC_Message;
	/**
	 * Makes STC_Message invisible; each click handler below calls it first so a message left by an
	 * earlier failed attempt is cleared before the new action starts.
	 */
	public void fWD_message_hide()  {
		// Opens a local procedure frame under this name; the matching finExecProcLocale sits in
		// finally so the frame is closed even when a caught error interrupts the body.
		initExecProcLocale("message_hide");
		try {
			{
				mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Clears the stored connection and shows the current error text; the three gated handlers call
	 * it after setting vWD_myConnectionError, and then return without opening their window.
	 */
	public void fWD_resetConnection()  {
		initExecProcLocale("resetConnection");
		try {
			{
				// The value is reset to 0 and the string to empty, so any later reader of these
				// project variables sees no connection until something sets them again.
				GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
				GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
				// Copies whatever vWD_myConnectionError holds at call time, so a caller must store
				// its error text before calling; the gated handlers store "Connection Error"
				// first.
				mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
				mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
				// Runs last, after the message is already visible, so the message appears before
				// the wait-window call is made.
				WDAPIDivers.fenAttenteFin();
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}
	@Override
	public void init()   {
		super.init();
		try {
			{
				// STC_Account is created with empty text, so the signed-in email shown here comes
				// only from this copy of the project's vWD_myAccountEmail.
				mWD_STC_Account.setValeur(GWDPFATS_Mobile.getInstance().vWD_myAccountEmail);
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		}
	}
	/**
	 * Activity bound to this window: getFenetre returns the window instance held by the project
	 * singleton rather than creating a new one, so the activity and the rest of the program share
	 * one WIN_Main object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPFATS_Mobile.getInstance().mWD_WIN_Main;
		}
	}
	@Override
	protected void creerChamps()   {
		mWD_STC_Title=new GWDSTC_Title();
		mWD_STC_Account=new GWDSTC_Account();
		mWD_IMG_Class=new GWDIMG_Class();
		mWD_STC_Class=new GWDSTC_Class();
		mWD_IMG_Category=new GWDIMG_Category();
		mWD_STC_Category=new GWDSTC_Category();
		mWD_IMG_Type=new GWDIMG_Type();
		mWD_STC_Type=new GWDSTC_Type();
		mWD_IMG_Location=new GWDIMG_Location();
		mWD_STC_Location=new GWDSTC_Location();
		mWD_IMG_CostCode=new GWDIMG_CostCode();
		mWD_STC_CostCode=new GWDSTC_CostCode();
		mWD_IMG_Capture=new GWDIMG_Capture();
		mWD_STC_Capture=new GWDSTC_Capture();
		mWD_IMG_Devices=new GWDIMG_Devices();
		mWD_STC_Devices=new GWDSTC_Devices();
		mWD_IMG_UserMapping=new GWDIMG_UserMapping();
		mWD_STC_UserMapping=new GWDSTC_UserMapping();
		mWD_IMG_Logout=new GWDIMG_Logout();
		mWD_STC_Logout=new GWDSTC_Logout();
		mWD_BTN_AssetList=new GWDBTN_AssetList();
		mWD_STC_Message=new GWDSTC_Message();
	}
	/**
	 * Configures the window itself, then for each control calls its own initialiserObjet before
	 * registering it under its name with ajouter, and finishes with terminerInitialisation once
	 * all 22 are added.
	 */
	public void initialiserObjet()  {
		super.setNom("WIN_Main");
		super.setType(1);
		super.setPositionInitiale(0,0);
		// The window is 360 wide by 625 high. The control coordinates below fit inside it: the
		// lowest control, the button, ends at 480 + 42 = 522.
		super.setTailleInitiale(360,625);
		super.setTitre("Main");
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setCopieEcranAutorisee(true);
		// Empty at window level, so the window registers no listeners of its own; clicks are
		// handled only by controls whose activerEcoute enables a click listener.
		activerEcoute();
		mWD_STC_Title.initialiserObjet();
		super.ajouter("STC_Title",mWD_STC_Title);
		mWD_STC_Account.initialiserObjet();
		super.ajouter("STC_Account",mWD_STC_Account);
		mWD_IMG_Class.initialiserObjet();
		super.ajouter("IMG_Class",mWD_IMG_Class);
		mWD_STC_Class.initialiserObjet();
		super.ajouter("STC_Class",mWD_STC_Class);
		mWD_IMG_Category.initialiserObjet();
		super.ajouter("IMG_Category",mWD_IMG_Category);
		mWD_STC_Category.initialiserObjet();
		super.ajouter("STC_Category",mWD_STC_Category);
		mWD_IMG_Type.initialiserObjet();
		super.ajouter("IMG_Type",mWD_IMG_Type);
		mWD_STC_Type.initialiserObjet();
		super.ajouter("STC_Type",mWD_STC_Type);
		mWD_IMG_Location.initialiserObjet();
		super.ajouter("IMG_Location",mWD_IMG_Location);
		mWD_STC_Location.initialiserObjet();
		super.ajouter("STC_Location",mWD_STC_Location);
		mWD_IMG_CostCode.initialiserObjet();
		super.ajouter("IMG_CostCode",mWD_IMG_CostCode);
		mWD_STC_CostCode.initialiserObjet();
		super.ajouter("STC_CostCode",mWD_STC_CostCode);
		mWD_IMG_Capture.initialiserObjet();
		super.ajouter("IMG_Capture",mWD_IMG_Capture);
		mWD_STC_Capture.initialiserObjet();
		super.ajouter("STC_Capture",mWD_STC_Capture);
		mWD_IMG_Devices.initialiserObjet();
		super.ajouter("IMG_Devices",mWD_IMG_Devices);
		mWD_STC_Devices.initialiserObjet();
		super.ajouter("STC_Devices",mWD_STC_Devices);
		mWD_IMG_UserMapping.initialiserObjet();
		super.ajouter("IMG_UserMapping",mWD_IMG_UserMapping);
		mWD_STC_UserMapping.initialiserObjet();
		super.ajouter("STC_UserMapping",mWD_STC_UserMapping);
		mWD_IMG_Logout.initialiserObjet();
		super.ajouter("IMG_Logout",mWD_IMG_Logout);
		mWD_STC_Logout.initialiserObjet();
		super.ajouter("STC_Logout",mWD_STC_Logout);
		mWD_BTN_AssetList.initialiserObjet();
		super.ajouter("BTN_AssetList",mWD_BTN_AssetList);
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		// Called only after every ajouter, so initialisation is finished with the full set of
		// controls registered.
		super.terminerInitialisation();
	}
	public void activerEcoute()  {
	}
	@Override
	public boolean isAvecBarreDeTitre()   {
		return false;
	}
	@Override
	public WDProjet getProjet()   {
		return GWDPFATS_Mobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()   {
		return GWDPFATS_Mobile.getInstance();
	}
	/**
	 * Static heading label with no click listener. It spans y 8 to 38, and STC_Account sits
	 * directly below it from 38 to 62.
	 */
	class GWDSTC_Title extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Title");
			super.setType(3);
			super.setLibelle("FATS Mobile");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Created with empty text; init fills it with the account email after the window is set up.
	 */
	class GWDSTC_Account extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Account");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 38);
			super.setTailleInitiale(344,24);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * First tile of the 3-by-3 grid. An image control that listens for clicks, while its caption
	 * STC_Class beneath it has no listener, so only the picture reacts.
	 */
	class GWDIMG_Class extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Class");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			// Columns are at x 38, 148 and 258, 110 apart; with width 64 their centres are 70, 180
			// and 290. Each caption is 100 wide at x 20, 130 and 240, so its centre is also 70,
			// 180 or 290.
			super.setPositionInitiale(38, 80);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\class.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			// Without this call clicSurBoutonGauche would never fire; the plain labels leave
			// activerEcoute empty for that reason.
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			// The base click behaviour runs before the tile's own steps.
			super.clicSurBoutonGauche();
			try {
				{
					// Any earlier error text is hidden before the new attempt starts.
					fWD_message_hide();
					// fWD_connect takes no arguments, so the transaction number and its loading
					// text reach it only through these two project variables; both must be set
					// before the call. This tile uses 3.
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(3);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading Asset Class");
					// The connection work and whatever follows it run inside fWD_connect; this
					// handler does nothing after the call returns.
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Class extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Class");
			super.setType(3);
			super.setLibelle("Asset Class");
			super.setEtatInitial(0);
			// Caption rows sit 68 below their image row: 80 + 64 image height + 4 gap = 148. The
			// same rule gives 278 and 408 for the later rows.
			super.setPositionInitiale(20, 148);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Same pattern as the Class tile, with transaction 5 and text "Loading Asset Category".
	 */
	class GWDIMG_Category extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Category");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(148, 80);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\category.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(5);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading Asset Category");
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Category extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Category");
			super.setType(3);
			super.setLibelle("Asset Category");
			super.setEtatInitial(0);
			super.setPositionInitiale(130, 148);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Same pattern with transaction 7; it is the third column of the first row.
	 */
	class GWDIMG_Type extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Type");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(258, 80);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\type.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(7);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading Asset Type");
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Type extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Type");
			super.setType(3);
			super.setLibelle("Asset Type");
			super.setEtatInitial(0);
			super.setPositionInitiale(240, 148);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Second row starts at y 210, which is 130 below the first row at 80; the third row at 340
	 * keeps the same step. This tile uses transaction 9.
	 */
	class GWDIMG_Location extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Location");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(38, 210);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\location.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(9);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading Asset Location");
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Location extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Location");
			super.setType(3);
			super.setLibelle("Asset Location");
			super.setEtatInitial(0);
			super.setPositionInitiale(20, 278);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Same pattern with transaction 11 and text "Loading Cost Code".
	 */
	class GWDIMG_CostCode extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_CostCode");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(148, 210);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\costcode.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(11);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading Cost Code");
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_CostCode extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_CostCode");
			super.setType(3);
			super.setLibelle("Cost Code");
			super.setEtatInitial(0);
			super.setPositionInitiale(130, 278);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Unlike the fWD_connect tiles, this one sets no transaction; it checks the connection state
	 * and opens the capture window itself.
	 */
	class GWDIMG_Capture extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Capture");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(258, 210);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\capture.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					// vWD_myConnected is read right after this call, so the check depends on the
					// state this call leaves behind.
					GWDCPGlobalProcedures.fWD_set_param_user();
					if(GWDPFATS_Mobile.getInstance().vWD_myConnected.opEgal(false,0)) {
						// The text is stored before fWD_resetConnection because that procedure
						// copies vWD_myConnectionError into the message label.
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Connection Error");
						fWD_resetConnection();
						// The return skips opening the child window, so the capture screen never
						// opens after a failed connection check.
						return;
					}
					// Opens the window instance held by the project singleton as a child of this
					// menu.
					WDAPIFenetre.ouvreFille(GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCapture);
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Capture extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Capture");
			super.setType(3);
			super.setLibelle("Asset Capture");
			super.setEtatInitial(0);
			super.setPositionInitiale(240, 278);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Third row, first column, with transaction 16 and text "Loading My Devices"; otherwise the
	 * same as the other fWD_connect tiles.
	 */
	class GWDIMG_Devices extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Devices");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(38, 340);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\devices.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(16);
					GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Loading My Devices");
					GWDCPGlobalProcedures.fWD_connect();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Devices extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Devices");
			super.setType(3);
			super.setLibelle("My Devices");
			super.setEtatInitial(0);
			super.setPositionInitiale(20, 408);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Uses the same gated path as Capture: fWD_set_param_user, then the vWD_myConnected check,
	 * then either the error path or opening WIN_UserMapping.
	 */
	class GWDIMG_UserMapping extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_UserMapping");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(148, 340);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\usermapping.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDCPGlobalProcedures.fWD_set_param_user();
					if(GWDPFATS_Mobile.getInstance().vWD_myConnected.opEgal(false,0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Connection Error");
						fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille(GWDPFATS_Mobile.getInstance().mWD_WIN_UserMapping);
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_UserMapping extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_UserMapping");
			super.setType(3);
			super.setLibelle("User Mapping");
			super.setEtatInitial(0);
			super.setPositionInitiale(130, 408);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * The only tile that neither connects nor sets a transaction; it hides the message and closes
	 * this window.
	 */
	class GWDIMG_Logout extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("IMG_Logout");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(258, 340);
			super.setTailleInitiale(64,64);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\logout.png");
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					// Called with no argument, so it acts on the current window, which is this
					// menu when the click comes from its own tile.
					WDAPIFenetre.ferme();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_Logout extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Logout");
			super.setType(3);
			super.setLibelle("Logout");
			super.setEtatInitial(0);
			super.setPositionInitiale(240, 408);
			super.setTailleInitiale(100,30);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * The only button control. Its handler repeats the gated path of Capture and User Mapping,
	 * ending at WIN_AssetList.
	 */
	class GWDBTN_AssetList extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("BTN_AssetList");
			super.setType(4);
			super.setLibelle("My Assets");
			super.setEtatInitial(0);
			// It is centred horizontally: 49 + 263 / 2 ≈ 180, the middle of the 360-wide window
			// and the centre of the middle tile column.
			super.setPositionInitiale(49, 480);
			super.setTailleInitiale(263,42);
			super.setPlan(1);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					GWDCPGlobalProcedures.fWD_set_param_user();
					// If the flag read here is false, the error is stored, fWD_resetConnection
					// shows it, and the asset list is not opened.
					if(GWDPFATS_Mobile.getInstance().vWD_myConnected.opEgal(false,0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Connection Error");
						fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille(GWDPFATS_Mobile.getInstance().mWD_WIN_AssetList);
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	/**
	 * Sits at 8,8 with size 344 by 42, so it covers y 8 to 50: the whole title label (8 to 38) and
	 * most of the account label (38 to 62) when shown.
	 */
	class GWDSTC_Message extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Main.this.getWDFenetreThis());
			super.setNom("STC_Message");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344,42);
			super.setPlan(1);
			// It starts hidden and appears only when fWD_resetConnection sets it visible.
			super.setVisibleInitial(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
}
