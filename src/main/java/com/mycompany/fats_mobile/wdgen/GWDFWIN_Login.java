/*
 * Runs a three-plane login window. The sign-in and sign-up buttons check their fields and internet
 * access, then store the e-mail and the transaction kind (1 sign-in, 2 sign-up) in the project
 * singleton GWDPFATS_Mobile before calling GWDCPGlobalProcedures.fWD_connect. fWD_pINEmailSend
 * mails a code built from the tbl_smtp settings, and fWD_timer_send opens the PIN pad and starts a
 * countdown on chrono 1, which a timed procedure redraws. Digits from CELL_PIN build up in
 * gsCodeInput until four are present, and then fWD_pINValidate compares them with gsCodePIN. Each
 * failure puts its text in the shared myConnectionError and shows it in STC_Message.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIChrono;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampCellule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * First window: plane 1 signs in, plane 2 signs up, plane 3 is the PIN pad for the code sent by
 * e-mail to myAccountEmail. A correct PIN after sign-up stores the account in tbl_accounts; after
 * either it connects to the account's database and opens WIN_Main.
 */
public class GWDFWIN_Login extends WDFenetre {
	/**
	 * Control fields are null until creerChamps creates them; initialiserObjet then configures
	 * each one and registers it under its window name.
	 */
	public GWDSTC_Message mWD_STC_Message;
	public GWDIMG_Logo mWD_IMG_Logo;
	public GWDSTC_SignIn mWD_STC_SignIn;
	public GWDEDT_Email_SignIn mWD_EDT_Email_SignIn;
	public GWDEDT_Password_SignIn mWD_EDT_Password_SignIn;
	public GWDBTN_Sign_In mWD_BTN_Sign_In;
	public GWDBTN_Open_SignUp mWD_BTN_Open_SignUp;
	public GWDIMG_Back2 mWD_IMG_Back2;
	public GWDSTC_SignUp mWD_STC_SignUp;
	public GWDEDT_Email_SignUp mWD_EDT_Email_SignUp;
	public GWDEDT_Password_SignUp mWD_EDT_Password_SignUp;
	public GWDBTN_Sign_Up mWD_BTN_Sign_Up;
	public GWDSTC_OTP mWD_STC_OTP;
	public GWDSTC_Timer mWD_STC_Timer;
	public GWDCELL_PIN mWD_CELL_PIN;
	/**
	 * Each window variable starts as the framework's unallocated placeholder, and declarerGlobale
	 * replaces it with a typed value. nsCodePIN becomes an integer, gsCodePIN and gsCodeInput
	 * strings, and duDuration and myDuration durations.
	 */
	public WDObjet vWD_nsCodePIN=WDVarNonAllouee.ref;
	/**
	 * The expected code as text. It is set when the mail is sent and emptied on expiry or after a
	 * correct entry, so a later four-digit entry cannot match an empty code.
	 */
	public WDObjet vWD_gsCodePIN=WDVarNonAllouee.ref;
	/**
	 * The digits typed so far, from zero to four characters, appended by fWD_inputNumber and
	 * emptied by fWD_pINInitialize.
	 */
	public WDObjet vWD_gsCodeInput=WDVarNonAllouee.ref;
	/**
	 * Holds the elapsed time read from chrono 1 on each tick, and whatever chronoFin returns when
	 * the countdown is stopped.
	 */
	public WDObjet vWD_duDuration=WDVarNonAllouee.ref;
	/**
	 * The countdown length in minutes, taken from otp_duration in fWD_timer_send.
	 */
	public WDObjet vWD_myDuration=WDVarNonAllouee.ref;
	/**
	 * Shows whatever myConnectionError holds, so a caller must set that text before calling.
	 */
	public void fWD_message_show()  {
		initExecProcLocale("message_show");
		try {
			{
				mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
				mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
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
	 * Called first by each button and on each press in an edit field, so an old error disappears
	 * as soon as the user acts again.
	 */
	public void fWD_message_hide()  {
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
	 * The common failure exit for this window. It zeroes the shared connection value, empties the
	 * connection string, shows myConnectionError, and closes the wait window that fenAttenteDebut
	 * opened. Each caller sets the error text first and returns right after.
	 */
	public void fWD_resetConnection()  {
		initExecProcLocale("resetConnection");
		try {
			{
				GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
				GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
				mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
				mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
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
	/**
	 * Stores the current internet state in the shared myInternetConnected flag; callers test that
	 * flag right after this call, so this call must come first.
	 */
	public void fWD_set_InternetConnection()  {
		initExecProcLocale("set_InternetConnection");
		try {
			{
				GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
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
	 * Mails a new verification code through the SMTP account in tbl_smtp, then hands over to
	 * fWD_timer_send. Each check or step that fails reports its own error text through
	 * fWD_resetConnection and stops, so the PIN pad opens only after the mail is sent.
	 */
	public void fWD_pINEmailSend()  {
		initExecProcLocale("PINEmailSend");
		try {
			WDVarNonAllouee ref=WDVarNonAllouee.ref;
			WDObjet sSender=new WDChaineU();
			WDObjet sPassword=new WDChaineU();
			WDObjet sHost=new WDChaineU();
			WDObjet sPort=new WDChaineU();
			WDObjet sSubject=new WDChaineU();
			try {
				{
					// Loads the first tbl_smtp record; every later smtp_* and otp_duration read
					// comes from this current record.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp"));
					if(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP Error: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// Each required setting is checked in turn, and the first empty one picks the
					// tag in the error: -E for smtp_email, -P for smtp_pword, -A for smtp_address
					// and -PO for smtp_port.
					if(WDAPIChaine.taille(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_email")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-E: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					if(WDAPIChaine.taille(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_pword")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-P: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					if(WDAPIChaine.taille(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_address")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-A: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					if(WDAPIChaine.taille(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_port")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-PO: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// otp_duration is compared as a number, so zero or a negative value stops the
					// send, unlike the string checks above that test only length.
					if(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration").opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-D: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// The code is drawn between 1000 and 9999 before the session opens. gsCodePIN
					// keeps the text form that the mail body and fWD_pINValidate both use.
					vWD_nsCodePIN.setValeur(WDAPICrypt.hasardCryptoEntier(1000,9999));
					vWD_gsCodePIN.setValeur(vWD_nsCodePIN);
					WDObjet email=new WDInstance(new WDEmail());
					WDAPIEmail.emailRAZ(email);
					// The timeout is set to 10 before the session is opened, so the session uses
					// it.
					WDAPIEmail.emailChangeTimeOut(new WDEntier4(10));
					// Every setting is passed through sansEspace before use, and the port is
					// converted to an integer with getInt when the session opens.
					sSender.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_email")));
					sPassword.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_pword")));
					sHost.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_address")));
					sPort.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_port")));
					if(WDAPIEmail.emailOuvreSessionSMTP(sSender.getString(),sPassword.getString(),sHost.getString(),sPort.getInt(),false,2).opEgal(false,0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP Session: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// With myTransactionString set to "Sign-Up", the subject reads "FATS Sign-Up
					// Verification Code".
					WDChaineU subjectPrefix=new WDChaineU("FATS ");
					sSubject.setValeur(subjectPrefix.opPlus(GWDPFATS_Mobile.getInstance().vWD_myTransactionString).opPlus(" Verification Code"));
					email.setProp(EWDPropriete.PROP_EXPEDITEUR,sSender);
					// The first recipient is set to the address that the sign-in or sign-up button
					// stored.
					WDObjet recipient=email.getProp(EWDPropriete.PROP_DESTINATAIRE).get(1);
					recipient.setValeur(GWDPFATS_Mobile.getInstance().vWD_myAccountEmail);
					email.setProp(EWDPropriete.PROP_SUJET,sSubject);
					// The body repeats the subject, then the code, then the expiry notice with the
					// same otp_duration minutes that the countdown later uses.
					email.setProp(EWDPropriete.PROP_MESSAGE,sSubject.opPlus("\r\n").opPlus("\r\n").opPlus(vWD_gsCodePIN).opPlus("\r\n").opPlus("\r\n").opPlus("This code expires in ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration")).opPlus(" minutes.").opPlus("\r\n").opPlus("If you did not request this code,please Secure your email and contact your company").opPlus("\r\n").opPlus("\r\n").opPlus("Regards,").opPlus("\r\n").opPlus("Brightfield"));
					// A failed send also closes the session before reporting the error, just as
					// the success path does.
					if(WDAPIEmail.emailEnvoieMessage(sSender,email).opEgal(false,0)) {
						WDAPIEmail.emailFermeSession(sSender);
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Verification Code: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					WDAPIEmail.emailFermeSession(sSender);
					// The wait window closes before the PIN pad appears and the countdown starts.
					WDAPIDivers.fenAttenteFin();
					fWD_timer_send();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shows the countdown label, sets its length, switches to plane 3 and starts chrono 1.
	 * myDuration is set before the chrono and the timer start, so the first tick measures against
	 * the full length; otp_duration 5 gives 5 minutes.
	 */
	public void fWD_timer_send()  {
		initExecProcLocale("timer_send");
		try {
			{
				mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,true);
				vWD_myDuration.setProp(EWDPropriete.PROP_MINUTE,WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration"));
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,3);
				WDAPIChrono.chronoDebut(new WDEntier4(1));
				fWD_duration();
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
	 * The body of the "duration" procedure, run on each timer tick. The time left is myDuration
	 * minus the elapsed time on chrono 1, shown as MM:SS: with 5 minutes and 4 min 20 s elapsed,
	 * the label reads 00:40.
	 */
	public void fWD_duration_autoWX()  {
		initExecProcLocale("duration");
		try {
			WDObjet duree=new WDDuree();
			try {
				{
					vWD_duDuration.setValeur(WDAPIChrono.chronoValeur(new WDEntier4(1)));
					duree.setValeur(vWD_myDuration.opMoins(vWD_duDuration));
					mWD_STC_Timer.setValeur(WDAPIDate.dureeVersChaine(duree,new WDChaineU("MM:SS")));
					// Expiry acts only while the timer label is visible. The branch hides the
					// label, so it runs once per countdown, and it is skipped once a correct PIN
					// or the Back image has already hidden the label.
					if(duree.opInfEgal(0) && mWD_STC_Timer.getProp(EWDPropriete.PROP_VISIBLE).getBoolean()) {
						// Emptying the code before leaving plane 3 makes any entry after expiry
						// fail.
						vWD_gsCodePIN.setValeur("");
						mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,false);
						vWD_duDuration.setValeur(WDAPIChrono.chronoFin(new WDEntier4(1)));
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
					}
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Gives the "duration" procedure to the framework's timer executor with this window as owner;
	 * fWD_duration_autoWX is the body that runs under that name.
	 */
	public void fWD_duration()   {
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("duration",0,50L,0,this, 1,new WDObjet[0]);
	}
	@Override
	public void declarerGlobale(WDObjet[] objets)   {
		super.declarerGlobale(objets,0,0);
		if (objets != null) {
			int length = objets.length;
		}
		try {
			{
				super.ajouterVariableGlobale("nsCodePIN",vWD_nsCodePIN=new WDEntier4());
				super.ajouterVariableGlobale("gsCodePIN",vWD_gsCodePIN=new WDChaineU());
				super.ajouterVariableGlobale("gsCodeInput",vWD_gsCodeInput=new WDChaineU());
				super.ajouterVariableGlobale("duDuration",vWD_duDuration=new WDDuree());
				super.ajouterVariableGlobale("myDuration",vWD_myDuration=new WDDuree());
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		}
	}
	/**
	 * The activity finds its window through the login window instance that the project singleton
	 * holds.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPFATS_Mobile.getInstance().mWD_WIN_Login;
		}
	}
	@Override
	protected void creerChamps()   {
		mWD_STC_Message=new GWDSTC_Message();
		mWD_IMG_Logo=new GWDIMG_Logo();
		mWD_STC_SignIn=new GWDSTC_SignIn();
		mWD_EDT_Email_SignIn=new GWDEDT_Email_SignIn();
		mWD_EDT_Password_SignIn=new GWDEDT_Password_SignIn();
		mWD_BTN_Sign_In=new GWDBTN_Sign_In();
		mWD_BTN_Open_SignUp=new GWDBTN_Open_SignUp();
		mWD_IMG_Back2=new GWDIMG_Back2();
		mWD_STC_SignUp=new GWDSTC_SignUp();
		mWD_EDT_Email_SignUp=new GWDEDT_Email_SignUp();
		mWD_EDT_Password_SignUp=new GWDEDT_Password_SignUp();
		mWD_BTN_Sign_Up=new GWDBTN_Sign_Up();
		mWD_STC_OTP=new GWDSTC_OTP();
		mWD_STC_Timer=new GWDSTC_Timer();
		mWD_CELL_PIN=new GWDCELL_PIN();
	}
	/**
	 * Sets the window's own properties (name WIN_Login, initial size 360 by 625, title Login),
	 * then initialises each control before adding it under its name. terminerInitialisation comes
	 * last, after every control is registered.
	 */
	public void initialiserObjet()  {
		super.setNom("WIN_Login");
		super.setType(1);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(360,625);
		super.setTitre("Login");
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setCopieEcranAutorisee(true);
		activerEcoute();
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		mWD_IMG_Logo.initialiserObjet();
		super.ajouter("IMG_Logo",mWD_IMG_Logo);
		mWD_STC_SignIn.initialiserObjet();
		super.ajouter("STC_SignIn",mWD_STC_SignIn);
		mWD_EDT_Email_SignIn.initialiserObjet();
		super.ajouter("EDT_Email_SignIn",mWD_EDT_Email_SignIn);
		mWD_EDT_Password_SignIn.initialiserObjet();
		super.ajouter("EDT_Password_SignIn",mWD_EDT_Password_SignIn);
		mWD_BTN_Sign_In.initialiserObjet();
		super.ajouter("BTN_Sign_In",mWD_BTN_Sign_In);
		mWD_BTN_Open_SignUp.initialiserObjet();
		super.ajouter("BTN_Open_SignUp",mWD_BTN_Open_SignUp);
		mWD_IMG_Back2.initialiserObjet();
		super.ajouter("IMG_Back2",mWD_IMG_Back2);
		mWD_STC_SignUp.initialiserObjet();
		super.ajouter("STC_SignUp",mWD_STC_SignUp);
		mWD_EDT_Email_SignUp.initialiserObjet();
		super.ajouter("EDT_Email_SignUp",mWD_EDT_Email_SignUp);
		mWD_EDT_Password_SignUp.initialiserObjet();
		super.ajouter("EDT_Password_SignUp",mWD_EDT_Password_SignUp);
		mWD_BTN_Sign_Up.initialiserObjet();
		super.ajouter("BTN_Sign_Up",mWD_BTN_Sign_Up);
		mWD_STC_OTP.initialiserObjet();
		super.ajouter("STC_OTP",mWD_STC_OTP);
		mWD_STC_Timer.initialiserObjet();
		super.ajouter("STC_Timer",mWD_STC_Timer);
		mWD_CELL_PIN.initialiserObjet();
		super.ajouter("CELL_PIN",mWD_CELL_PIN);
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
	 * The shared error line. It is placed on all three planes, starts hidden, and only
	 * fWD_message_show, fWD_message_hide, fWD_resetConnection and fWD_pINValidate change its
	 * visibility.
	 */
	class GWDSTC_Message extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("STC_Message");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344,42);
			super.setPlans(new int []{1,2,3});
			super.setVisibleInitial(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	class GWDIMG_Logo extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("IMG_Logo");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(130, 60);
			super.setTailleInitiale(100,100);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Logo.png");
			// The logo shows on the sign-in and sign-up planes only, so it leaves room for the PIN
			// pad on plane 3.
			super.setPlans(new int []{1,2});
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	class GWDSTC_SignIn extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("STC_SignIn");
			super.setType(3);
			super.setLibelle("Sign-In to your Account");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 170);
			super.setTailleInitiale(263,33);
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
	 * The sign-in e-mail field turns on its click listener only so that a press can hide a
	 * leftover error.
	 */
	class GWDEDT_Email_SignIn extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("EDT_Email_SignIn");
			super.setType(20001);
			super.setLibelle("Email");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 207);
			super.setTailleInitiale(263,68);
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setValeurInitiale("");
			super.setMotDePasse(false);
			super.setIndication("Email");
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
		public void appuiSurBoutonGauche()   {
			super.appuiSurBoutonGauche();
			try {
				{
					fWD_message_hide();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDEDT_Password_SignIn extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("EDT_Password_SignIn");
			super.setType(20001);
			super.setLibelle("Password");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 283);
			super.setTailleInitiale(263,68);
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setValeurInitiale("");
			// Password entry is masked, unlike the e-mail field.
			super.setMotDePasse(true);
			super.setIndication("Password");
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
		public void appuiSurBoutonGauche()   {
			super.appuiSurBoutonGauche();
			try {
				{
					fWD_message_hide();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDBTN_Sign_In extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("BTN_Sign_In");
			super.setType(4);
			super.setLibelle("Sign-In");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 367);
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
					WDAPIDivers.clavierVisible(false);
					if(WDAPIChaine.taille(mWD_EDT_Email_SignIn).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Email_SignIn.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
						fWD_message_show();
					}
					else {
						if(WDAPIChaine.taille(mWD_EDT_Password_SignIn).opInfEgal(0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Password_SignIn.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
							fWD_message_show();
						}
						else {
							fWD_set_InternetConnection();
							if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
								GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
								fWD_message_show();
							}
							else {
								// The trimmed e-mail, transaction value 1 and text "Sign-In" are
								// all set before fWD_connect runs. The value 1 is what lets
								// fWD_pINValidate skip account creation.
								GWDPFATS_Mobile.getInstance().vWD_myAccountEmail.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Email_SignIn));
								GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(1);
								GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Sign-In");
								GWDCPGlobalProcedures.fWD_connect();
							}
						}
					}
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDBTN_Open_SignUp extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("BTN_Open_SignUp");
			super.setType(4);
			super.setLibelle("Create an Account");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 417);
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
					WDAPIDivers.clavierVisible(false);
					mWD_EDT_Email_SignUp.setValeur("");
					mWD_EDT_Password_SignUp.setValeur("");
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDIMG_Back2 extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("IMG_Back2");
			super.setType(30001);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\ExampleCorp\\Projects\\FAMS Mobile\\Images\\back.png");
			// The Back image shows on the sign-up plane and the PIN pad plane, each of which
			// returns to plane 1.
			super.setPlans(new int []{2,3});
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
					WDAPIDivers.clavierVisible(false);
					mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,false);
					vWD_duDuration.setValeur(WDAPIChrono.chronoFin(new WDEntier4(1)));
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_SignUp extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("STC_SignUp");
			super.setType(3);
			super.setLibelle("Create an Account");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 170);
			super.setTailleInitiale(263,33);
			super.setPlan(2);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	class GWDEDT_Email_SignUp extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("EDT_Email_SignUp");
			super.setType(20001);
			super.setLibelle("Email");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 207);
			super.setTailleInitiale(263,68);
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setValeurInitiale("");
			super.setMotDePasse(false);
			super.setIndication("Email");
			super.setPlan(2);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()   {
			super.appuiSurBoutonGauche();
			try {
				{
					fWD_message_hide();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDEDT_Password_SignUp extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("EDT_Password_SignUp");
			super.setType(20001);
			super.setLibelle("Password");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 283);
			super.setTailleInitiale(263,68);
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setValeurInitiale("");
			super.setMotDePasse(true);
			super.setIndication("Password");
			super.setPlan(2);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		@Override
		public void appuiSurBoutonGauche()   {
			super.appuiSurBoutonGauche();
			try {
				{
					fWD_message_hide();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDBTN_Sign_Up extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("BTN_Sign_Up");
			super.setType(4);
			super.setLibelle("Sign-Up");
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 367);
			super.setTailleInitiale(263,42);
			super.setPlan(2);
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
					WDAPIDivers.clavierVisible(false);
					if(WDAPIChaine.taille(mWD_EDT_Email_SignUp).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Email_SignUp.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
						fWD_message_show();
					}
					else {
						if(WDAPIChaine.taille(mWD_EDT_Password_SignUp).opInfEgal(0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Password_SignUp.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
							fWD_message_show();
						}
						else {
							fWD_set_InternetConnection();
							if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
								GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
								fWD_message_show();
							}
							else {
								GWDPFATS_Mobile.getInstance().vWD_myAccountEmail.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Email_SignUp));
								GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(2);
								GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Sign-Up");
								GWDCPGlobalProcedures.fWD_connect();
							}
						}
					}
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	class GWDSTC_OTP extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("STC_OTP");
			super.setType(3);
			super.setLibelle("Enter your OTP");
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 62);
			super.setTailleInitiale(316,38);
			super.setPlan(3);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Its text is rewritten as MM:SS on every tick, and its visibility marks whether a countdown
	 * is running.
	 */
	class GWDSTC_Timer extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("STC_Timer");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 100);
			super.setTailleInitiale(316,38);
			super.setPlan(3);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * The PIN pad holds four indicator labels and eleven keypad buttons. Every button calls
	 * fWD_inputNumber: BTN_1 to BTN_9 send their digit, BTN_10 sends 0 and BTN_11 sends -1.
	 */
	class GWDCELL_PIN extends WDChampCellule {
		public GWDPIN1 mWD_PIN1=new GWDPIN1();
		public GWDPIN2 mWD_PIN2=new GWDPIN2();
		public GWDPIN3 mWD_PIN3=new GWDPIN3();
		public GWDPIN4 mWD_PIN4=new GWDPIN4();
		public GWDBTN_1 mWD_BTN_1=new GWDBTN_1();
		public GWDBTN_2 mWD_BTN_2=new GWDBTN_2();
		public GWDBTN_3 mWD_BTN_3=new GWDBTN_3();
		public GWDBTN_4 mWD_BTN_4=new GWDBTN_4();
		public GWDBTN_5 mWD_BTN_5=new GWDBTN_5();
		public GWDBTN_6 mWD_BTN_6=new GWDBTN_6();
		public GWDBTN_7 mWD_BTN_7=new GWDBTN_7();
		public GWDBTN_8 mWD_BTN_8=new GWDBTN_8();
		public GWDBTN_9 mWD_BTN_9=new GWDBTN_9();
		public GWDBTN_10 mWD_BTN_10=new GWDBTN_10();
		public GWDBTN_11 mWD_BTN_11=new GWDBTN_11();
		/**
		 * Adds one keypad press to gsCodeInput and redraws the indicators. Pressing 1, 2, 3, 4
		 * builds "1234", and the fourth digit starts validation, after which the input is always
		 * cleared, whether the code matched or not.
		 */
		public void fWD_inputNumber(WDObjet param)  {
			initExecProcLocale("InputNumber");
			try {
				WDObjet nsLength=new WDEntier4();
				WDObjet nsNumber=WDParametre.traiterParametre(param,1,8,0);
				{
					fWD_message_hide();
					// The length is recomputed from gsCodeInput on each press, so it stays right
					// after a reset from another method.
					nsLength.setValeur(WDAPIChaine.taille(vWD_gsCodeInput));
					// -1 means backspace: drop the last digit
					if(nsNumber.opEgal(-1,0)) {
						if(nsLength.opSup(0)) {
							// Keeping the first length-1 characters removes the last digit: "123"
							// becomes "12". A backspace on empty input does nothing.
							vWD_gsCodeInput.setValeur(vWD_gsCodeInput.extraireDebutElement(nsLength.opMoins(1).getInt()));
							nsLength.opDec();
						}
					}
					else {
						// A press beyond four digits is ignored, so the input never exceeds four
						// characters.
						if(nsLength.opInf(4)) {
							// The digit is appended as text: "12" plus 3 gives "123".
							vWD_gsCodeInput.opPlusEgal(nsNumber);
							nsLength.opInc();
						}
					}
					// The indicators are redrawn before the pause, so the fourth one changes state
					// before validation starts.
					fWD_pINDisplay();
					if(nsLength.opEgal(4,0)) {
						// A short pause after the fourth digit, then the code is checked and the
						// pad cleared for another try.
						WDAPIVM.multitache(new WDDuree("0000000500"));
						fWD_pINValidate();
						fWD_pINInitialize();
					}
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
		 * Sets indicator k to state 4 while fewer than k digits are entered and to state 0
		 * otherwise. With two digits, PIN1 and PIN2 are 0 and PIN3 and PIN4 are 4. An empty input
		 * matches their initial state of 4.
		 */
		public void fWD_pINDisplay()  {
			initExecProcLocale("PINDisplay");
			try {
				WDObjet nsLength=new WDEntier4();
				{
					nsLength.setValeur(WDAPIChaine.taille(vWD_gsCodeInput));
					mWD_CELL_PIN.mWD_PIN1.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(1)?new WDEntier4(4):new WDEntier4(0));
					mWD_CELL_PIN.mWD_PIN2.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(2)?new WDEntier4(4):new WDEntier4(0));
					mWD_CELL_PIN.mWD_PIN3.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(3)?new WDEntier4(4):new WDEntier4(0));
					mWD_CELL_PIN.mWD_PIN4.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(4)?new WDEntier4(4):new WDEntier4(0));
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
		 * Clears the typed digits and redraws; it runs after every four-digit attempt.
		 */
		public void fWD_pINInitialize()  {
			initExecProcLocale("PINInitialize");
			try {
				{
					vWD_gsCodeInput.setValeur("");
					fWD_pINDisplay();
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
		 * Checks the four typed digits against gsCodePIN. A match creates the account when the
		 * transaction is a sign-up, sets up the user and opens WIN_Main; a mismatch shows an error
		 * for a while and leaves the countdown and the code in place for another try.
		 */
		public void fWD_pINValidate()  {
			initExecProcLocale("PINValidate");
			try {
				{
					// This wait window is closed by fenAttenteFin on success or by
					// fWD_resetConnection on each failure path.
					WDAPIDivers.fenAttenteDebut("Please Wait");
					if(vWD_gsCodeInput.opEgal(vWD_gsCodePIN,0)) {
						// On a match the countdown stops, the timer label is hidden and the code
						// is emptied, so it can be used only once.
						vWD_duDuration.setValeur(WDAPIChrono.chronoFin(new WDEntier4(1)));
						mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,false);
						vWD_gsCodePIN.setValeur("");
						fWD_set_InternetConnection();
						if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Check Your Internet Connection");
							fWD_resetConnection();
							return;
						}
						// A new account is stored once its e-mail is verified, then it signs in
						if(GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.opEgal(2,0)) {
							// The three fields are written into the tbl_accounts record buffer
							// before hAjoute adds the record. The password stored is whatever
							// fWD_hash_password returns for the sign-up field, and the account
							// starts enabled.
							WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts").getRubriqueSansCasseNiAccent("account_email").setValeur(GWDPFATS_Mobile.getInstance().vWD_myAccountEmail);
							WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts").getRubriqueSansCasseNiAccent("account_pword").setValeur(GWDCPGlobalProcedures.fWD_hash_password("", mWD_EDT_Password_SignUp));
							WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts").getRubriqueSansCasseNiAccent("account_enable").setValeur(true);
							if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")).opEgal(false,0)) {
								GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Failed to create Account");
								fWD_resetConnection();
								return;
							}
						}
						// Runs for both sign-in and sign-up, and myConnected is tested right after
						// it.
						GWDCPGlobalProcedures.fWD_set_param_user();
						if(GWDPFATS_Mobile.getInstance().vWD_myConnected.opEgal(false,0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Connection Error");
							fWD_resetConnection();
							return;
						}
						// The window goes back to plane 1 before WIN_Main opens as a child window.
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
						WDAPIDivers.fenAttenteFin();
						WDAPIFenetre.ouvreFille(GWDPFATS_Mobile.getInstance().mWD_WIN_Main);
					}
					else {
						// The error appears through fWD_resetConnection, is hidden again after the
						// pause, and gsCodePIN stays unchanged so the same code can still be
						// entered until the countdown ends.
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Incorrect Verification Code");
						fWD_resetConnection();
						WDAPIVM.multitache(new WDDuree("0000001500"));
						mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
					}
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
		 * Initialises and registers each indicator and key under its name; initialiserObjet calls
		 * this before terminerInitialisation.
		 */
		@Override
		public void initialiserSousObjets()   {
			super.initialiserSousObjets();
			mWD_PIN1.initialiserObjet();
			super.ajouter("PIN1",mWD_PIN1);
			mWD_PIN2.initialiserObjet();
			super.ajouter("PIN2",mWD_PIN2);
			mWD_PIN3.initialiserObjet();
			super.ajouter("PIN3",mWD_PIN3);
			mWD_PIN4.initialiserObjet();
			super.ajouter("PIN4",mWD_PIN4);
			mWD_BTN_1.initialiserObjet();
			super.ajouter("BTN_1",mWD_BTN_1);
			mWD_BTN_2.initialiserObjet();
			super.ajouter("BTN_2",mWD_BTN_2);
			mWD_BTN_3.initialiserObjet();
			super.ajouter("BTN_3",mWD_BTN_3);
			mWD_BTN_4.initialiserObjet();
			super.ajouter("BTN_4",mWD_BTN_4);
			mWD_BTN_5.initialiserObjet();
			super.ajouter("BTN_5",mWD_BTN_5);
			mWD_BTN_6.initialiserObjet();
			super.ajouter("BTN_6",mWD_BTN_6);
			mWD_BTN_7.initialiserObjet();
			super.ajouter("BTN_7",mWD_BTN_7);
			mWD_BTN_8.initialiserObjet();
			super.ajouter("BTN_8",mWD_BTN_8);
			mWD_BTN_9.initialiserObjet();
			super.ajouter("BTN_9",mWD_BTN_9);
			mWD_BTN_10.initialiserObjet();
			super.ajouter("BTN_10",mWD_BTN_10);
			mWD_BTN_11.initialiserObjet();
			super.ajouter("BTN_11",mWD_BTN_11);
		}
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
			super.setNom("CELL_PIN");
			super.setType(50014);
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 138);
			super.setTailleInitiale(316,479);
			super.setPlan(3);
			super.setVisibleInitial(true);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
		/**
		 * The four indicators sit 70 apart at x 23, 93, 163 and 233, and all start in state 4,
		 * which fWD_pINDisplay uses for a slot with no digit.
		 */
		class GWDPIN1 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("PIN1");
				super.setType(3);
				super.setLibelle("\u25CF");
				super.setEtatInitial(4);
				super.setPositionInitiale(23, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setVisibleInitial(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		class GWDPIN2 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("PIN2");
				super.setType(3);
				super.setLibelle("\u25CF");
				super.setEtatInitial(4);
				super.setPositionInitiale(93, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setVisibleInitial(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		class GWDPIN3 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("PIN3");
				super.setType(3);
				super.setLibelle("\u25CF");
				super.setEtatInitial(4);
				super.setPositionInitiale(163, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setVisibleInitial(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		class GWDPIN4 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("PIN4");
				super.setType(3);
				super.setLibelle("\u25CF");
				super.setEtatInitial(4);
				super.setPositionInitiale(233, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setVisibleInitial(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Keys 1 to 9 form a three-by-three grid, with columns at x 44, 126 and 208 and rows at y
		 * 112, 204 and 296; the bottom row at y 388 holds 0 in the middle and the arrow on the
		 * right.
		 */
		class GWDBTN_1 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_1");
				super.setType(4);
				super.setLibelle("1");
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						// Each digit key passes its own value as a WDEntier4.
						fWD_inputNumber(new WDEntier4(1));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_2 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_2");
				super.setType(4);
				super.setLibelle("2");
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(2));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_3 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_3");
				super.setType(4);
				super.setLibelle("3");
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(3));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_4 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_4");
				super.setType(4);
				super.setLibelle("4");
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(4));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_5 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_5");
				super.setType(4);
				super.setLibelle("5");
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(5));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_6 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_6");
				super.setType(4);
				super.setLibelle("6");
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(6));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_7 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_7");
				super.setType(4);
				super.setLibelle("7");
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(7));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_8 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_8");
				super.setType(4);
				super.setLibelle("8");
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(8));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_9 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_9");
				super.setType(4);
				super.setLibelle("9");
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						fWD_inputNumber(new WDEntier4(9));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_10 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_10");
				super.setType(4);
				super.setLibelle("0");
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 388);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						// BTN_10 carries the label "0" and sends the digit 0.
						fWD_inputNumber(new WDEntier4(0));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		class GWDBTN_11 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Login.this.getWDFenetreThis());
				super.setNom("BTN_11");
				super.setType(4);
				super.setLibelle("\u2190");
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 388);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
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
						// The arrow key sends the backspace value.
						fWD_inputNumber(new WDEntier4(-1));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
	}
}
