/*
 * Drives a sign-in window that switches between four planes. Plane 1 takes an email and password,
 * plane 2 shows a four-digit PIN pad with a countdown, plane 3 is reached after a correct code,
 * and plane 4 (selected when the globals are declared) offers a Logout row. Sign-in checks the
 * fields and the internet connection, stores the email and a transaction label on the project
 * singleton, and hands off to the global connect procedure. fWD_pINEmailSend mails a random code
 * read back by fWD_inputNumber, and a timer-driven procedure clears that code when chrono 1 runs
 * past the configured minutes. Every error text goes into vWD_myConnectionError on the project,
 * which fWD_message_show and fWD_resetConnection copy into STC_Message.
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
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.email.WDEmail;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampCellule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;

/**
 * Window class. Its controls are constructed in creerChamps and then configured and registered by
 * name in initialiserObjet, so adding or removing a control means editing both lists, plus the
 * field list below.
 */
public class GWDFWIN_UserMapping extends WDFenetre {
	/**
	 * Control fields stay null until creerChamps runs. The inner control classes and the
	 * procedures reach them through the enclosing window instance.
	 */
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_Sign_In mWD_BTN_Sign_In;
	public GWDCELL_PIN mWD_CELL_PIN;
	public GWDEDT_Employee_Email mWD_EDT_Employee_Email;
	public GWDEDT_Password_SignIn mWD_EDT_Password_SignIn;
	/**
	 * The only control kept as a plain WDGroupe with no generated subclass. It is set up by name
	 * through init("GR_Update") in initialiserObjet rather than through initialiserObjet().
	 */
	public WDGroupe mWD_GR_Update;
	public GWDIMG_Back2 mWD_IMG_Back2;
	public GWDIMG_Back3 mWD_IMG_Back3;
	public GWDMZ_NoName5 mWD_MZ_NoName5;
	public GWDSTC_Message mWD_STC_Message;
	public GWDSTC_SystemName11 mWD_STC_SystemName11;
	public GWDSTC_SystemName12 mWD_STC_SystemName12;
	public GWDSTC_SystemName17 mWD_STC_SystemName17;
	public GWDSTC_SystemName5 mWD_STC_SystemName5;
	public GWDSTC_SystemName6 mWD_STC_SystemName6;
	public GWDSTC_SystemName9 mWD_STC_SystemName9;
	public GWDSTC_Timer mWD_STC_Timer;
	/**
	 * Each window global starts as the shared WDVarNonAllouee placeholder and gets its typed
	 * object (integer, string or duration) in declarerGlobale. Code that reads them before
	 * declarerGlobale has run would see the placeholder, not a value.
	 */
	public WDObjet vWD_nsCodePIN=WDVarNonAllouee.ref;
	/**
	 * String copy of the last mailed code. fWD_pINValidate compares the typed digits against it,
	 * and fWD_duration_autoWX empties it when the countdown reaches zero. A four-character entry
	 * can then never match, so a late attempt ends in "Incorrect Verification Code".
	 */
	public WDObjet vWD_gsCodePIN=WDVarNonAllouee.ref;
	/**
	 * Digits typed on the keypad so far, from 0 to 4 characters. fWD_inputNumber appends or trims
	 * it, and fWD_pINInitialize empties it after each four-digit attempt.
	 */
	public WDObjet vWD_gsCodeInput=WDVarNonAllouee.ref;
	public WDObjet vWD_currSelect=WDVarNonAllouee.ref;
	public WDObjet vWD_prevSelect=WDVarNonAllouee.ref;
	/**
	 * Last reading taken from chrono 1, or the value returned when that chrono is ended.
	 * vWD_myDuration holds the total validity, and the remaining time is myDuration minus this.
	 */
	public WDObjet vWD_duDuration=WDVarNonAllouee.ref;
	/**
	 * Total validity of the code. fWD_timer_send sets its minute property from the otp_duration
	 * field of tbl_smtp.
	 */
	public WDObjet vWD_myDuration=WDVarNonAllouee.ref;
	/**
	 * Shows whatever text the caller last placed in vWD_myConnectionError. Callers must assign
	 * that text first, because the label copies it at call time.
	 */
	public void fWD_message_show()  {
		initExecProcLocale("message_show");
		try {
			{
				// The value is assigned before the label is made visible, so the new text is in
				// place when it appears rather than the previous error.
				mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			}
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Hides the error label only and leaves its text untouched. The edit fields, the keypad and
	 * the back images call it first so an old error disappears as soon as the user acts again.
	 */
	public void fWD_message_hide()  {
		initExecProcLocale("message_hide");
		try {
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Common failure exit for the mail and validation paths. It zeroes the project's connection
	 * value and string, shows vWD_myConnectionError, and ends the wait window. Callers set the
	 * error text just before calling, since it is read here.
	 */
	public void fWD_resetConnection()  {
		initExecProcLocale("resetConnection");
		try {
			{
				GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
				GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
				mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			}
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,true);
			// Ends the wait window. On the validation paths, this closes the one fWD_pINValidate
			// opened with fenAttenteDebut, so each failure there removes the "Please Wait" screen.
			WDAPIDivers.fenAttenteFin();
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Resets the sign-in plane: hides the error and the keyboard, and blanks both edit fields.
	 * BTN_Cancel runs it before closing the window.
	 */
	public void fWD_empty_ctrls()  {
		initExecProcLocale("empty_ctrls");
		try {
			{
				fWD_message_hide();
				WDAPIDivers.clavierVisible(false);
				mWD_EDT_Employee_Email.setValeur("");
				mWD_EDT_Password_SignIn.setValeur("");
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
	 * Samples internetConnecte once and stores the result on the project. Each caller tests
	 * vWD_myInternetConnected right after the call, so the decision uses the state at that moment.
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
	 * Sends the verification mail. The caller must already have set vWD_myEmployeeEmail and
	 * vWD_myTransactionString on the project, because the recipient and the subject come from
	 * them. Any missing SMTP setting, failed session or failed send stops here with a distinct
	 * error text. Only a successful send starts the countdown through fWD_timer_send.
	 */
	public void fWD_pINEmailSend()  {
		initExecProcLocale("PINEmailSend");
		try {
			WDVarNonAllouee ref=WDVarNonAllouee.ref;
			// Local holders for the trimmed SMTP settings and for the subject, which is reused as
			// the first line of the body.
			WDObjet sSender=new WDChaineU();
			WDObjet sPassword=new WDChaineU();
			WDObjet sHost=new WDChaineU();
			WDObjet sPort=new WDChaineU();
			WDObjet sSubject=new WDChaineU();
			try {
				{
					// Loads the first record of tbl_smtp. All later field reads come from this
					// current record, so only one SMTP configuration is ever used.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp"));
					// An empty table, that is zero records, stops before any field check, with the
					// generic SMTP error.
					if(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp")).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP Error: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// The fields are checked in a fixed order: email, password, address, port,
					// duration. The first empty one decides the message. For example, a record
					// with an email but an empty password stops with "SMTP-P: ..." and never
					// checks the address.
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
					// The duration is compared as a number, not by its text length. Zero or a
					// negative value is refused because it becomes the countdown minutes and the
					// expiry figure quoted in the mail.
					if(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration").opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP-D: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// The inclusive range 1000 to 9999 always gives exactly four digits, with no
					// leading zero. This matches the four-slot keypad: fWD_inputNumber validates
					// only at length 4.
					vWD_nsCodePIN.setValeur(WDAPICrypt.hasardCryptoEntier(1000,9999));
					// Copies the integer into the string global, so fWD_pINValidate compares
					// string with string. For example, 4821 becomes "4821", which equals the typed
					// input "4821".
					vWD_gsCodePIN.setValeur(vWD_nsCodePIN);
					// A fresh email object is created and reset on every call, so no recipient or
					// body carries over from an earlier send.
					WDObjet email=new WDInstance(new WDEmail());
					WDAPIEmail.emailRAZ(email);
					// The timeout of 10 is set before the session is opened.
					WDAPIEmail.emailChangeTimeOut(new WDEntier4(10));
					// sansEspace strips spaces from each stored setting, so padding in the table
					// record does not reach the login, host or port.
					sSender.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_email")));
					sPassword.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_pword")));
					sHost.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_address")));
					sPort.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("smtp_port")));
					// The port text is converted with getInt for the session call. A session that
					// fails to open stops here, before any message is built.
					if(WDAPIEmail.emailOuvreSessionSMTP(sSender.getString(),sPassword.getString(),sHost.getString(),sPort.getInt(),false,2).opEgal(false,0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("SMTP Session: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					WDChaineU subjectPrefix=new WDChaineU("FATS ");
					// The subject is the fixed prefix, then the project's transaction label, then
					// " Verification Code". With the label set by BTN_Sign_In it ends in "Employee
					// Sign-In Verification Code".
					sSubject.setValeur(subjectPrefix.opPlus(GWDPFATS_Mobile.getInstance().vWD_myTransactionString).opPlus(" Verification Code"));
					email.setProp(EWDPropriete.PROP_EXPEDITEUR,sSender);
					// Fills the first recipient slot of the message with the email saved at
					// sign-in.
					WDObjet recipient=email.getProp(EWDPropriete.PROP_DESTINATAIRE).get(1);
					recipient.setValeur(GWDPFATS_Mobile.getInstance().vWD_myEmployeeEmail);
					email.setProp(EWDPropriete.PROP_SUJET,sSubject);
					// The body repeats the subject, then gives the code, then the expiry read from
					// the same otp_duration field that fWD_timer_send uses. The stated minutes and
					// the on-screen countdown therefore agree. For example, otp_duration 5 yields
					// "This code expires in 5 minutes."
					email.setProp(EWDPropriete.PROP_MESSAGE,sSubject.opPlus("\r\n").opPlus("\r\n").opPlus(vWD_gsCodePIN).opPlus("\r\n").opPlus("\r\n").opPlus("This code expires in ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration")).opPlus(" minutes.").opPlus("\r\n").opPlus("If you did not request this code,please Secure your email and contact your company").opPlus("\r\n").opPlus("\r\n").opPlus("Regards,").opPlus("\r\n").opPlus("Brightfield"));
					// A failed send closes the session before reporting, so the session is not
					// left open on the error path.
					if(WDAPIEmail.emailEnvoieMessage(sSender,email).opEgal(false,0)) {
						WDAPIEmail.emailFermeSession(sSender);
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Verification Code: Please Contact System Administrator");
						fWD_resetConnection();
						return;
					}
					// Success order: close the session, end the wait window, then start the
					// countdown. The timer therefore begins only after the mail has gone out.
					WDAPIEmail.emailFermeSession(sSender);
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
	 * Starts the code's lifetime. It shows STC_Timer, loads the validity in minutes, switches to
	 * the keypad plane, starts chrono 1, and registers the repeating "duration" procedure that
	 * updates the countdown.
	 */
	public void fWD_timer_send()  {
		initExecProcLocale("timer_send");
		try {
			{
				mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,true);
				// Sets only the minute part of the duration from the table. For example,
				// otp_duration 5 gives a five-minute total for fWD_duration_autoWX to count down
				// from.
				vWD_myDuration.setProp(EWDPropriete.PROP_MINUTE,WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp").getRubriqueSansCasseNiAccent("otp_duration"));
				// Plane 2 holds the keypad cell, the "Enter your OTP" label, STC_Timer and the
				// back image.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
				// Chrono 1 is the clock shared by the countdown and both back images.
				// fWD_pINValidate ends it on a correct code, and the back images end it when the
				// user leaves plane 2.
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
	 * One countdown tick, run under the procedure name "duration". Remaining time equals
	 * vWD_myDuration minus the current reading of chrono 1. For example, with a five-minute total
	 * and 72 seconds elapsed, 3 min 48 s remain and STC_Timer shows "03:48".
	 */
	public void fWD_duration_autoWX()  {
		initExecProcLocale("duration");
		try {
			WDObjet duree=new WDDuree();
			try {
				{
					vWD_duDuration.setValeur(WDAPIChrono.chronoValeur(new WDEntier4(1)));
					// The difference can go to zero or below once the elapsed time passes the
					// total. The check below relies on that.
					duree.setValeur(vWD_myDuration.opMoins(vWD_duDuration));
					mWD_STC_Timer.setValeur(WDAPIDate.dureeVersChaine(duree,new WDChaineU("MM:SS")));
					// The visibility test lets the expiry block run only once, because the block
					// hides STC_Timer itself. The back images hide the timer before returning to
					// plane 1, so leaving early never clears the code from here.
					if(duree.opInfEgal(0) && mWD_STC_Timer.getProp(EWDPropriete.PROP_VISIBLE).getBoolean()) {
						// Emptying the expected code makes every later four-digit entry fail in
						// fWD_pINValidate until a new code is mailed.
						vWD_gsCodePIN.setValeur("");
						mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,false);
						vWD_duDuration.setValeur(WDAPIChrono.chronoFin(new WDEntier4(1)));
						// On expiry the window returns to the sign-in plane, so the user must sign
						// in again to receive a new code.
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
	 * Registers the procedure "duration" with the timer executor, passing this window and no
	 * arguments. The name matches the local procedure name that fWD_duration_autoWX declares. The
	 * 50L and the other integer arguments are passed through unchanged to
	 * initExecAutoProcedure_GEN.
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
				// Plane 4, which holds the Profile label and the Logout row, is selected when the
				// globals are declared.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,4);
				super.ajouterVariableGlobale("nsCodePIN",vWD_nsCodePIN=new WDEntier4());
				super.ajouterVariableGlobale("gsCodePIN",vWD_gsCodePIN=new WDChaineU());
				super.ajouterVariableGlobale("gsCodeInput",vWD_gsCodeInput=new WDChaineU());
				super.ajouterVariableGlobale("currSelect",vWD_currSelect=new WDEntier4());
				(vWD_prevSelect=new WDEntier4()).setValeur(0);
				super.ajouterVariableGlobale("prevSelect",vWD_prevSelect);
				super.ajouterVariableGlobale("duDuration",vWD_duDuration=new WDDuree());
				super.ajouterVariableGlobale("myDuration",vWD_myDuration=new WDDuree());
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		}
	}
	@Override
	public void init()   {
		super.init();
		try {
			{
				WDErreurManager.erreurGeneration("Erreur sur l'objet: WIN_UserMapping\r\n\tTraitement : End of initialization of WIN_UserMapping (34)\r\n\tCode: 301\r\n\tMessage: 'check_updates' is unknown or inaccessible.\r\n\tLigne : 0, Colonne : 0\r\n\r\n");
			}
		} catch(WDErreurNonFatale e) {
			e.catch_GEN();
		} catch(WDException e) {
			e.catch_GEN();
		}
	}
	/**
	 * Activity bridge for the window. It returns the window instance held by the project singleton
	 * rather than a new one, so the activity and the event handlers work on the same object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPFATS_Mobile.getInstance().mWD_WIN_UserMapping;
		}
	}
	@Override
	protected void creerChamps()   {
		mWD_GR_Update=new WDGroupe();
		mWD_STC_SystemName17=new GWDSTC_SystemName17();
		mWD_STC_SystemName5=new GWDSTC_SystemName5();
		mWD_IMG_Back2=new GWDIMG_Back2();
		mWD_CELL_PIN=new GWDCELL_PIN();
		mWD_STC_SystemName9=new GWDSTC_SystemName9();
		mWD_STC_SystemName11=new GWDSTC_SystemName11();
		mWD_BTN_Sign_In=new GWDBTN_Sign_In();
		mWD_EDT_Password_SignIn=new GWDEDT_Password_SignIn();
		mWD_EDT_Employee_Email=new GWDEDT_Employee_Email();
		mWD_BTN_Cancel=new GWDBTN_Cancel();
		mWD_STC_Timer=new GWDSTC_Timer();
		mWD_STC_SystemName12=new GWDSTC_SystemName12();
		mWD_MZ_NoName5=new GWDMZ_NoName5();
		mWD_STC_Message=new GWDSTC_Message();
		mWD_IMG_Back3=new GWDIMG_Back3();
		mWD_STC_SystemName6=new GWDSTC_SystemName6();
	}
	/**
	 * Sets the window's own properties, then configures and registers each control under its name.
	 * terminerInitialisation comes last, after every ajouter.
	 */
	public void initialiserObjet()  {
		super.setQuid(3014218937425461467L);
		super.setChecksum("2058978651");
		super.setNom("WIN_UserMapping");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(15724527);
		super.setPositionInitiale(0,0);
		// Design size of 360 by 625. Controls on plane 4 are placed at y 837 and 861, beyond this
		// height.
		super.setTailleInitiale(360,625);
		super.setTitre("UserMapping");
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
		// The window's activerEcoute is empty, so the window registers no listeners of its own;
		// each control enables its own.
		activerEcoute();
		// The group uses init plus ajouter, while every other control uses initialiserObjet plus
		// super.ajouter.
		mWD_GR_Update.init("GR_Update");
		ajouter("GR_Update",mWD_GR_Update);
		mWD_STC_SystemName17.initialiserObjet();
		super.ajouter("STC_SystemName17",mWD_STC_SystemName17);
		mWD_STC_SystemName5.initialiserObjet();
		super.ajouter("STC_SystemName5",mWD_STC_SystemName5);
		mWD_IMG_Back2.initialiserObjet();
		super.ajouter("IMG_Back2",mWD_IMG_Back2);
		// initialiserObjet on CELL_PIN also configures and registers its sixteen children, so the
		// keypad is complete before the cell is added here.
		mWD_CELL_PIN.initialiserObjet();
		super.ajouter("CELL_PIN",mWD_CELL_PIN);
		mWD_STC_SystemName9.initialiserObjet();
		super.ajouter("STC_SystemName9",mWD_STC_SystemName9);
		mWD_STC_SystemName11.initialiserObjet();
		super.ajouter("STC_SystemName11",mWD_STC_SystemName11);
		mWD_BTN_Sign_In.initialiserObjet();
		super.ajouter("BTN_Sign_In",mWD_BTN_Sign_In);
		mWD_EDT_Password_SignIn.initialiserObjet();
		super.ajouter("EDT_Password_SignIn",mWD_EDT_Password_SignIn);
		mWD_EDT_Employee_Email.initialiserObjet();
		super.ajouter("EDT_Employee_Email",mWD_EDT_Employee_Email);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_STC_Timer.initialiserObjet();
		super.ajouter("STC_Timer",mWD_STC_Timer);
		mWD_STC_SystemName12.initialiserObjet();
		super.ajouter("STC_SystemName12",mWD_STC_SystemName12);
		mWD_MZ_NoName5.initialiserObjet();
		super.ajouter("MZ_NoName5",mWD_MZ_NoName5);
		mWD_STC_Message.initialiserObjet();
		super.ajouter("STC_Message",mWD_STC_Message);
		mWD_IMG_Back3.initialiserObjet();
		super.ajouter("IMG_Back3",mWD_IMG_Back3);
		mWD_STC_SystemName6.initialiserObjet();
		super.ajouter("STC_SystemName6",mWD_STC_SystemName6);
		// Called after every control has been added, so initialisation ends with the full set of
		// controls registered.
		super.terminerInitialisation();
	}
	public void activerEcoute()  {
	}
	@Override
	public int getModeBarreSysteme()   {
		return 1;
	}
	@Override
	public String getNomGabarit()   {
		return "250 PHOENIX#WM";
	}
	@Override
	public boolean isAvecAscenseurAuto()   {
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()   {
		return false;
	}
	@Override
	public int getModeContexteHF()   {
		return 1;
	}
	@Override
	public boolean isGabaritSombre()   {
		return false;
	}
	@Override
	public boolean isIgnoreModeNuit()   {
		return false;
	}
	@Override
	public int getModeActionBar()   {
		return 0;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()   {
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique()   {
		return false;
	}
	@Override
	public boolean isMaximisee()   {
		return true;
	}
	/**
	 * Returns the same project singleton that the procedures use for shared state, such as
	 * vWD_myConnectionError and vWD_myEmployeeEmail.
	 */
	@Override
	public WDProjet getProjet()   {
		return GWDPFATS_Mobile.getInstance();
	}
	/**
	 * The element set is that same project singleton.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()   {
		return GWDPFATS_Mobile.getInstance();
	}
	/**
	 * Error banner at the top of the window. It starts hidden and is only filled and shown through
	 * fWD_message_show or fWD_resetConnection.
	 */
	class GWDSTC_Message extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937428476123L);
			super.setChecksum("2055384666");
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
			super.setTailleInitiale(344,42);
			// Listed on both planes 1 and 2, so one banner serves both the sign-in form and the
			// keypad.
			super.setPlans(new int []{1,2});
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Hidden at start, so nothing shows until an error occurs.
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(1000,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,3158064,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,3158064,6.000000,6.000000,1,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Email field on plane 1. Its text is checked for emptiness and then stored on the project by
	 * BTN_Sign_In.
	 */
	class GWDEDT_Employee_Email extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			// Label strip 26 high above an input 40 high that starts at y 26. Together they fill
			// 66 of the field's 68-unit height.
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setQuid(3014218937428017371L);
			super.setChecksum("2054925458");
			super.setNom("EDT_Employee_Email");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Employee Email");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 119);
			super.setTailleInitiale(263,68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			// Plain text entry, unlike the password field, which sets this to true.
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setIndication("");
			// First in the tab order: email 1, password 2, Sign-In 3, Cancel 4.
			super.setNumTab(1);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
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
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),3,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),14,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.000000f,0,0,1.0f,0.000000f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.000000,16.000000,1,1,0,null),16024898,-16777215,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			// Enabling the click listener is what makes appuiSurBoutonGauche below receive
			// presses.
			super.activerEcouteurClic();
		}
		/**
		 * Pressing the field hides any error, for example "Employee Email is required", while the
		 * user corrects the input.
		 */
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
		@Override
		public void init()   {
			super.init();
			try {
				{
					// At init the field's label is copied into its indication, so "Employee Email"
					// also appears as the hint inside the empty field. This overrides the empty
					// indication set during initialiserObjet.
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_INDICATION,WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIBELLE));
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	/**
	 * Password field on plane 1, placed directly below the email field at y 195. BTN_Sign_In
	 * checks it for emptiness.
	 */
	class GWDEDT_Password_SignIn extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setRectLibelle(0,0,263,26);
			super.setRectCompPrincipal(0,26,263,40);
			super.setQuid(3014218937427951835L);
			super.setChecksum("2054860009");
			super.setNom("EDT_Password_SignIn");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Password");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 195);
			super.setTailleInitiale(263,68);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			// Masks the typed characters.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setIndication("");
			// Second in the tab order, after the email field.
			super.setNumTab(2);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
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
			super.setStyleLibelle(6375223,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),3,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),WDCadreFactory.creerCadre_GEN(27,15461355,7039851,16448250,6.000000,6.000000,1,1,0,null),8,0,0,0);
			super.setStyleSaisie(6375223,creerPolice_GEN("Poppins",10.000000f,0,0,1.0f,0.000000f));
			super.setStyleTexteIndication(9143936,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16024898,7603456,16777215,16.000000,16.000000,1,1,0,null),16024898,-16777215,"",1);
			super.setParamSaisieObligatoire(false,true);
			super.setParamErreurSaisieInvalide("",true,false,false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null,null,255,255);
			super.setStyleLibelleErreurSaisieInvalide(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoErreurSaisieInvalide(21,141);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,100);
			super.setParamBoutonActionGauche("",1,0,0,false);
			super.setParamBoutonActionDroit("",1,0,0,false);
			super.setMargeBoutonActionGauche(2,2,2,2);
			super.setMargeBoutonActionDroit(2,2,2,2);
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
		@Override
		public void init()   {
			super.init();
			try {
				{
					// Copies the "Password" label into the hint, as the email field does with its
					// label.
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_INDICATION,WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIBELLE));
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	/**
	 * Countdown label on plane 2. fWD_duration_autoWX writes its text in MM:SS form, and its
	 * visibility acts as the flag that allows the expiry block to run once.
	 */
	class GWDSTC_Timer extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937428148443L);
			super.setChecksum("2055056986");
			super.setNom("STC_Timer");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 100);
			super.setTailleInitiale(316,38);
			// Plane 2 only, so the countdown is not seen on the sign-in form.
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.000000f,0,1,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Large backing panel on plane 1, 316 by 385 at (22, 95). It has altitude 1, the lowest among
	 * the plane 1 controls, which sit at altitudes 6 to 10.
	 */
	class GWDSTC_SystemName17 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937425658075L);
			super.setChecksum("2052566618");
			super.setNom("STC_SystemName17");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(4);
			super.setPositionInitiale(22, 95);
			super.setTailleInitiale(316,385);
			super.setPlan(1);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(12693061,16777215,creerPolice_GEN("Poppins Medium",10.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,12.000000,12.000000,1,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Heading on plane 2. It starts at x 40, just right of IMG_Back2, which spans x 8 to 40 with a
	 * width of 32.
	 */
	class GWDSTC_SystemName5 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937425789147L);
			super.setChecksum("2052697690");
			super.setNom("STC_SystemName5");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Sign-In");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(298,42);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Back arrow on plane 2. Tapping it abandons the code entry and returns to the sign-in plane.
	 */
	class GWDIMG_Back2 extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937425985755L);
			super.setChecksum("2052896578");
			super.setNom("IMG_Back2");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\Brightfield\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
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
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f),-1,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.000000,4.000000,1,1,6,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			// Enables clicks on an image that is otherwise not navigable, so clicSurBoutonGauche
			// below fires.
			super.activerEcouteurClic();
		}
		/**
		 * Leaves the keypad. It hides the error and the keyboard, hides STC_Timer so that a later
		 * tick of the duration procedure skips the expiry block, ends chrono 1, and shows plane 1.
		 */
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					WDAPIDivers.clavierVisible(false);
					mWD_STC_Timer.setProp(EWDPropriete.PROP_VISIBLE,false);
					// Ending the chrono stops the clock the countdown reads. The returned value
					// overwrites vWD_duDuration.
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
	/**
	 * Keypad cell on plane 2. It holds four dot labels and eleven buttons, and the procedures that
	 * turn taps into a four-digit code and check it.
	 */
	class GWDCELL_PIN extends WDChampCellule {
		/**
		 * The cell's children are constructed when the cell object is created. Window-level
		 * controls, by contrast, are built in creerChamps.
		 */
		public GWDPIN1 mWD_PIN1=new GWDPIN1();
		/**
		 * This is the cell's own nested class. It is separate from the window-level
		 * STC_SystemName11 on plane 1, even though both are registered under the same name in
		 * different containers.
		 */
		public GWDSTC_SystemName11 mWD_STC_SystemName11=new GWDSTC_SystemName11();
		public GWDBTN_1 mWD_BTN_1=new GWDBTN_1();
		public GWDPIN4 mWD_PIN4=new GWDPIN4();
		public GWDPIN2 mWD_PIN2=new GWDPIN2();
		public GWDPIN3 mWD_PIN3=new GWDPIN3();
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
		 * Handles one keypad tap. A value of -1 removes the last digit; any other value is
		 * appended while fewer than four digits are present. After a change the dots are redrawn.
		 * Reaching four digits triggers validation followed by a reset, so each attempt starts
		 * from an empty entry.
		 */
		public void fWD_inputNumber(WDObjet param)  {
			initExecProcLocale("InputNumber");
			try {
				WDObjet nsLength=new WDEntier4();
				// The incoming value is passed through traiterParametre as parameter 1 before it
				// is used as a digit or as the backspace marker.
				WDObjet nsNumber=WDParametre.traiterParametre(param,1,8,0);
				try {
					{
						fWD_message_hide();
						// Length is recomputed from the string on every tap, so it cannot drift
						// from the actual input.
						nsLength.setValeur(WDAPIChaine.taille(vWD_gsCodeInput));
						// -1 means backspace: drop the last digit
						if(nsNumber.opEgal(-1,0)) {
							if(nsLength.opSup(0)) {
								// Keeps the first length minus one characters. For example, "482"
								// with length 3 becomes "48", then length is decremented to 2.
								// With length 0 nothing changes, so backspace on an empty entry
								// does nothing.
								vWD_gsCodeInput.setValeur(vWD_gsCodeInput.extraireDebutElement(nsLength.opMoins(1).getInt()));
								nsLength.opDec();
							}
						}
						else {
							// Caps the entry at four digits. A fifth tap is ignored, although the
							// reset at four digits normally prevents that case.
							if(nsLength.opInf(4)) {
								// Appends the digit's text. For example, "48" plus 2 becomes
								// "482".
								vWD_gsCodeInput.opPlusEgal(nsNumber);
								nsLength.opInc();
							}
						}
						// Redraws the dots after every tap, including ignored ones, so the display
						// always follows the current length.
						fWD_pINDisplay();
						if(nsLength.opEgal(4,0)) {
							// Yields once through multitache after the fourth dot has been set and
							// before validation begins.
							WDAPIVM.multitache(new WDDuree("0000000500"));
							// Validation must run before fWD_pINInitialize, which empties
							// vWD_gsCodeInput. In the opposite order an empty string would be
							// compared with the code.
							fWD_pINValidate();
							fWD_pINInitialize();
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
		 * Sets each dot from the current input length. Slot k shows the empty style, state 4 and
		 * background -1, while the length is below k; otherwise it shows the filled style, state 0
		 * and the other background.
		 */
		public void fWD_pINDisplay()  {
			initExecProcLocale("PINDisplay");
			try {
				WDObjet nsLength=new WDEntier4();
				try {
					{
						nsLength.setValeur(WDAPIChaine.taille(vWD_gsCodeInput));
						// Example with two digits typed: length 2 is not below 1 or 2, so PIN1 and
						// PIN2 get state 0, while PIN3 and PIN4 stay at state 4.
						mWD_CELL_PIN.mWD_PIN1.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(1)?new WDEntier4(4):new WDEntier4(0));
						mWD_CELL_PIN.mWD_PIN2.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(2)?new WDEntier4(4):new WDEntier4(0));
						mWD_CELL_PIN.mWD_PIN3.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(3)?new WDEntier4(4):new WDEntier4(0));
						mWD_CELL_PIN.mWD_PIN4.setProp(EWDPropriete.PROP_ETAT,nsLength.opInf(4)?new WDEntier4(4):new WDEntier4(0));
						// Background follows the same threshold as the state: -1 for an empty slot
						// and a fixed colour once the slot is filled.
						mWD_CELL_PIN.mWD_PIN1.setProp(EWDPropriete.PROP_COULEURFOND,nsLength.opInf(1)?new WDEntier4(-1):new WDEntier4(16777215));
						mWD_CELL_PIN.mWD_PIN2.setProp(EWDPropriete.PROP_COULEURFOND,nsLength.opInf(2)?new WDEntier4(-1):new WDEntier4(16777215));
						mWD_CELL_PIN.mWD_PIN3.setProp(EWDPropriete.PROP_COULEURFOND,nsLength.opInf(3)?new WDEntier4(-1):new WDEntier4(16777215));
						mWD_CELL_PIN.mWD_PIN4.setProp(EWDPropriete.PROP_COULEURFOND,nsLength.opInf(4)?new WDEntier4(-1):new WDEntier4(16777215));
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
		 * Empties the entry and redraws, which returns all four dots to their empty style. It runs
		 * after every four-digit attempt, correct or not.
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
		 * Checks the four typed digits against vWD_gsCodePIN behind a "Please Wait" window. A
		 * correct code also requires internet access and a successful call to the global
		 * fWD_set_param_user before plane 3 is shown. Each failure goes through
		 * fWD_resetConnection, pauses, then hides the banner again.
		 */
		public void fWD_pINValidate()  {
			initExecProcLocale("PINValidate");
			try {
				{
					// The wait window opened here is closed by fWD_resetConnection on every
					// failure, or by fenAttenteFin just before plane 3.
					WDAPIDivers.fenAttenteDebut("Please Wait");
					// Exact string comparison. After expiry vWD_gsCodePIN is empty, so this fails
					// for any four-digit entry.
					if(vWD_gsCodeInput.opEgal(vWD_gsCodePIN,0)) {
						// The chrono is ended only on a match. On a wrong code the countdown keeps
						// running and the user can retry within the remaining time.
						vWD_duDuration.setValeur(WDAPIChrono.chronoFin(new WDEntier4(1)));
						fWD_set_InternetConnection();
						if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Check Your Internet Connection");
							fWD_resetConnection();
							// fWD_resetConnection has just shown the error. The pause keeps it on
							// screen before the next line hides it.
							WDAPIVM.multitache(new WDDuree("0000001500"));
							mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
						}
						else {
							// The project flag vWD_myConnected is tested right after this call.
							// Plane 3 is shown only when that flag is true.
							GWDCPGlobalProcedures.fWD_set_param_user();
							if(GWDPFATS_Mobile.getInstance().vWD_myConnected.opEgal(false,0)) {
								GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Connection Error");
								fWD_resetConnection();
								WDAPIVM.multitache(new WDDuree("0000001500"));
								mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE,false);
							}
							else {
								// Plane 3 holds the Employee Name header and IMG_Back3.
								WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,3);
								WDAPIDivers.fenAttenteFin();
							}
						}
					}
					else {
						// A wrong code shows this text briefly and leaves the countdown and the
						// expected code unchanged.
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
		 * Configures each of the cell's sixteen children and registers it on the cell by name:
		 * four dots, the backing label and eleven buttons.
		 */
		@Override
		public void initialiserSousObjets()   {
			super.initialiserSousObjets();
			mWD_PIN1.initialiserObjet();
			super.ajouter("PIN1",mWD_PIN1);
			mWD_STC_SystemName11.initialiserObjet();
			super.ajouter("STC_SystemName11",mWD_STC_SystemName11);
			mWD_BTN_1.initialiserObjet();
			super.ajouter("BTN_1",mWD_BTN_1);
			mWD_PIN4.initialiserObjet();
			super.ajouter("PIN4",mWD_PIN4);
			mWD_PIN2.initialiserObjet();
			super.ajouter("PIN2",mWD_PIN2);
			mWD_PIN3.initialiserObjet();
			super.ajouter("PIN3",mWD_PIN3);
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
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937426051291L);
			super.setChecksum("2053024586");
			super.setNom("CELL_PIN");
			super.setType(50014);
			super.setBulle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 138);
			super.setTailleInitiale(316,479);
			super.setPlan(2);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(5);
			super.setTauxParallaxe(0,0,false);
			super.setParamCellule(false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,12.000000,12.000000,1,1,0,null),0,0,0,0);
			activerEcoute();
			// Children are set up after the cell's own properties and before
			// terminerInitialisation, so the cell finishes initialising with all its children
			// attached.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
		/**
		 * First code dot. The four dots sit at x 23, 93, 163 and 233, which is a 70-unit step for
		 * 60-unit-wide labels.
		 */
		class GWDPIN1 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426116827L);
				super.setChecksum("2053025370");
				super.setNom("PIN1");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("\u25CF");
				super.setNote("","");
				super.setCurseurSouris(0);
				// Starts at state 4, the same value fWD_pINDisplay gives an empty slot, so before
				// any tap the display matches an empty entry.
				super.setEtatInitial(4);
				super.setPositionInitiale(23, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12693061,-1,creerPolice_GEN("Poppins Medium",18.000000f,0,1,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,14737632,6316128,-1,12.000000,12.000000,1,1,0,null),0,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Backing panel behind the key grid, 298 by 381 at (9, 98). At altitude 2 it sits below
		 * the buttons, which use altitudes 3 and 7 to 16.
		 */
		class GWDSTC_SystemName11 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426182363L);
				super.setChecksum("2053090906");
				super.setNom("STC_SystemName11");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(4);
				super.setPositionInitiale(9, 98);
				super.setTailleInitiale(298,381);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12693061,16777215,creerPolice_GEN("Poppins Medium",10.000000f,0,0,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,12.000000,12.000000,1,1,0,null),0,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Digit key "1". The keys form a grid with columns at x 44, 126 and 208 and rows at y 112,
		 * 204 and 296. The bottom row at y 388 holds "0" in the middle column and the backspace
		 * key on the right.
		 */
		class GWDBTN_1 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426247899L);
				super.setChecksum("2053156898");
				super.setNom("BTN_1");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("1");
				super.setMenuContextuel(null);
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				// Enables the click listener, without which the key would never call
				// fWD_inputNumber.
				super.activerEcouteurClic();
			}
			/**
			 * Top-left key. It sends digit 1 to fWD_inputNumber, which appends it while fewer than
			 * four digits are present.
			 */
			@Override
			public void clicSurBoutonGauche()   {
				super.clicSurBoutonGauche();
				try {
					{
						fWD_inputNumber(new WDEntier4(1));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		/**
		 * Fourth code dot at x 233. It becomes filled once the length reaches 4, just before
		 * validation.
		 */
		class GWDPIN4 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426313435L);
				super.setChecksum("2053221978");
				super.setNom("PIN4");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("\u25CF");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(4);
				super.setPositionInitiale(233, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12693061,-1,creerPolice_GEN("Poppins Medium",18.000000f,0,1,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,14737632,6316128,-1,12.000000,12.000000,1,1,0,null),0,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Second code dot at x 93. It is filled once the length reaches 2.
		 */
		class GWDPIN2 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426378971L);
				super.setChecksum("2053287514");
				super.setNom("PIN2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("\u25CF");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(4);
				super.setPositionInitiale(93, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(4,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12693061,-1,creerPolice_GEN("Poppins Medium",18.000000f,0,1,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,14737632,6316128,-1,12.000000,12.000000,1,1,0,null),0,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Third code dot at x 163. It is filled once the length reaches 3.
		 */
		class GWDPIN3 extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426444507L);
				super.setChecksum("2053353050");
				super.setNom("PIN3");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("\u25CF");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(4);
				super.setPositionInitiale(163, 9);
				super.setTailleInitiale(60,76);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(4,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12693061,-1,creerPolice_GEN("Poppins Medium",18.000000f,0,1,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,14737632,6316128,-1,12.000000,12.000000,1,1,0,null),0,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		class GWDBTN_2 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426510043L);
				super.setChecksum("2053419042");
				super.setNom("BTN_2");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("2");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Top-middle key. It sends digit 2.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426575579L);
				super.setChecksum("2053484578");
				super.setNom("BTN_3");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("3");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 112);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(3);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Top-right key. It sends digit 3.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426641115L);
				super.setChecksum("2053550114");
				super.setNom("BTN_4");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("4");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(4);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Middle-left key at y 204. It sends digit 4.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426706651L);
				super.setChecksum("2053615650");
				super.setNom("BTN_5");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("5");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(5);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Centre key. It sends digit 5.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426772187L);
				super.setChecksum("2053681186");
				super.setNom("BTN_6");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("6");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 204);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(6);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Middle-right key. It sends digit 6.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426837723L);
				super.setChecksum("2053746722");
				super.setNom("BTN_7");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("7");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(44, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(7);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Bottom-left key of the grid at y 296. It sends digit 7.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426903259L);
				super.setChecksum("2053812258");
				super.setNom("BTN_8");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("8");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(8);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Sends digit 8 from the centre column at y 296.
			 */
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
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937426968795L);
				super.setChecksum("2053877794");
				super.setNom("BTN_9");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("9");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 296);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(9);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Sends digit 9 from the right column at y 296.
			 */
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
		/**
		 * Key labelled "0", in the middle column of the bottom row at (126, 388), below the 8 key.
		 */
		class GWDBTN_10 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937427034331L);
				super.setChecksum("2053943330");
				super.setNom("BTN_10");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("0");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(126, 388);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(10);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",12.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Sends 0. It is appended as the text "0", so a code such as "1023" can be typed even
			 * though the mailed code never starts with 0.
			 */
			@Override
			public void clicSurBoutonGauche()   {
				super.clicSurBoutonGauche();
				try {
					{
						fWD_inputNumber(new WDEntier4(0));
					}
				} catch(WDErreurNonFatale e) {
					e.catch_GEN();
				} catch(WDException e) {
					e.catch_GEN();
				}
			}
		}
		/**
		 * Backspace key at (208, 388), with a larger 22-point arrow label than the 12-point digit
		 * keys.
		 */
		class GWDBTN_11 extends WDBouton {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937427099867L);
				super.setChecksum("2054008866");
				super.setNom("BTN_11");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("\u2190");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(208, 388);
				super.setTailleInitiale(64,74);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(5,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setNumTab(11);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setOpacite(100);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins Medium",22.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins Medium",22.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins Medium",22.000000f,0,1,1.0f,0.000000f),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,12.000000,12.000000,1,1,0,null));
				super.setImageFond("",1,0,2,1);
				super.setParamAnimationChamp(41,32,300);
				super.setParamAnimationChamp(42,1,100);
				super.setMarges(3,3,2);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
				super.activerEcouteurClic();
			}
			/**
			 * Sends -1, the value fWD_inputNumber treats as "drop the last digit" rather than as a
			 * digit.
			 */
			@Override
			public void clicSurBoutonGauche()   {
				super.clicSurBoutonGauche();
				try {
					{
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
	/**
	 * Prompt on plane 2 at (22, 62). It occupies the same position as the window-level
	 * STC_SystemName11 on plane 1; only one plane is shown at a time.
	 */
	class GWDSTC_SystemName9 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937427165403L);
			super.setChecksum("2054073946");
			super.setNom("STC_SystemName9");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Enter your OTP");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 62);
			super.setTailleInitiale(316,38);
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.000000f,0,1,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Plane 1 title "Sign-In to your Account" at (22, 62), in the spot where the keypad prompt
	 * appears on plane 2.
	 */
	class GWDSTC_SystemName11 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937427296475L);
			super.setChecksum("2054205018");
			super.setNom("STC_SystemName11");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Sign-In to your Account");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(22, 62);
			super.setTailleInitiale(316,33);
			super.setPlan(1);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Sign-In button on plane 1. Its handler validates the form and starts the connection flow.
	 */
	class GWDBTN_Sign_In extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937427558619L);
			super.setChecksum("2054467618");
			super.setNom("BTN_Sign_In");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Sign-In");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 279);
			super.setTailleInitiale(263,42);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Poppins",10.000000f,0,0,1.0f,0.000000f),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Poppins",10.000000f,0,0,1.0f,0.000000f),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Poppins",10.000000f,0,0,1.0f,0.000000f),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.000000,6.000000,1,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.000000,6.000000,1,1,0,null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.000000,6.000000,1,1,0,null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,-1,-1,12693061,6.000000,6.000000,1,1,0,null));
			super.setImageFond("",1,0,2,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,100);
			super.setMarges(3,3,2);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		/**
		 * Checks the form in a fixed order: email, then password, then internet. The first failure
		 * shows its message and stops. Only when all three pass are the project values set and
		 * fWD_connect called.
		 */
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_message_hide();
					WDAPIDivers.clavierVisible(false);
					// taille on the control measures its current text. An empty email produces the
					// field label plus " is required", that is "Employee Email is required".
					if(WDAPIChaine.taille(mWD_EDT_Employee_Email).opInfEgal(0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Employee_Email.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
						fWD_message_show();
					}
					else {
						if(WDAPIChaine.taille(mWD_EDT_Password_SignIn).opInfEgal(0)) {
							// Same rule for the password, giving "Password is required". It is
							// reached only when the email is non-empty.
							GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur(mWD_EDT_Password_SignIn.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" is required"));
							fWD_message_show();
						}
						else {
							fWD_set_InternetConnection();
							// Reuses the fresh sample stored by fWD_set_InternetConnection just
							// above.
							if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
								GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
								fWD_message_show();
							}
							else {
								// Saves the typed email on the project. fWD_pINEmailSend later
								// sends the code to this address.
								GWDPFATS_Mobile.getInstance().vWD_myEmployeeEmail.setValeur(mWD_EDT_Employee_Email);
								GWDPFATS_Mobile.getInstance().vWD_myTransactionValue.setValeur(17);
								// This label is inserted into the verification mail's subject and
								// first body line by fWD_pINEmailSend.
								GWDPFATS_Mobile.getInstance().vWD_myTransactionString.setValeur("Employee Sign-In");
								// Hands off to the global connect procedure once the email and
								// transaction values are in place on the project.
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
	/**
	 * Text-style Cancel button on plane 1, placed under the Sign-In button at (149, 337).
	 */
	class GWDBTN_Cancel extends WDBouton {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937428082907L);
			super.setChecksum("2054991906");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(149, 337);
			super.setTailleInitiale(63,33);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(3158064,creerPolice_GEN("Poppins",10.000000f,0,4,1.0f,0.000000f),0,0);
			super.setStyleLibelleSurvol(3158064,creerPolice_GEN("Poppins",10.000000f,0,4,1.0f,0.000000f),0,0);
			super.setStyleLibelleEnfonce(3158064,creerPolice_GEN("Poppins",10.000000f,0,4,1.0f,0.000000f),0,0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null));
			super.setImageFond("",1,0,2,1);
			super.setParamAnimationChamp(42,1,100);
			super.setMarges(3,3,2);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		/**
		 * Clears the form, the error and the keyboard through fWD_empty_ctrls, then closes the
		 * current window with ferme.
		 */
		@Override
		public void clicSurBoutonGauche()   {
			super.clicSurBoutonGauche();
			try {
				{
					fWD_empty_ctrls();
					WDAPIFenetre.ferme();
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
	}
	/**
	 * "Profile" caption on plane 4, placed just above the Logout row at y 837.
	 */
	class GWDSTC_SystemName12 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014218937428213979L);
			super.setChecksum("2055122522");
			super.setNom("STC_SystemName12");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Profile");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 837);
			super.setTailleInitiale(320,24);
			super.setPlan(4);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(5263440,-1,creerPolice_GEN("Poppins",9.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
	/**
	 * Single-row list on plane 4 whose only row holds the Logout label. Selecting that row sends
	 * the user back to the sign-in plane.
	 */
	class GWDMZ_NoName5 extends WDZoneMultiligne {
		public GWDSTC_Logout mWD_STC_Logout=new GWDSTC_Logout();
		public GWDMZ_NoName5_Ligne1 mWD_MZ_NoName5_Ligne1=new GWDMZ_NoName5_Ligne1();
		/**
		 * Adds the one static row. The zone has no dynamic rows here.
		 */
		@Override
		public void initialiserSousObjets()   {
			super.initialiserSousObjets();
			mWD_MZ_NoName5_Ligne1.initialiserObjet();
			super.ajouterLigne(mWD_MZ_NoName5_Ligne1);
		}
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setPresenceLibelle(false);
			super.setQuid(3014218937428279515L);
			super.setChecksum("2055230922");
			super.setNom("MZ_NoName5");
			super.setType(97);
			super.setBulle("");
			super.setLibelle("Multiline zone");
			super.setMenuContextuelSysteme();
			super.setCurseurSouris(0);
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 861);
			super.setTailleInitiale(344,50);
			super.setPlan(4);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setNumTab(6);
			super.setAltitude(13);
			super.setAncrageInitial(8,1000,1000,1000,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setIndiceModeleLigneDynamique(0);
			super.setTauxParallaxe(0,0,false);
			super.setOpacite(100);
			super.setCouleurTexteAutomatique(-16777215);
			super.setStyleLibelle(2500134,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f),-1,0,8421504);
			super.setCouleurSeparateur(-1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,16777215,6.000000,6.000000,1,1,0,null),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000,2.000000,0,1,0,null));
			super.setStyleSelection(WDCadreFactory.creerCadre_GEN(1,-1,-1,12693061,2.000000,2.000000,0,1,0,null));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			// Registers a selection listener, so selectionLigne below runs when a row is chosen.
			super.activerEcouteurSelection();
		}
		/**
		 * Requires internet access even for this row: without it the banner reports the problem
		 * and the plane does not change.
		 */
		@Override
		public void selectionLigne()   {
			super.selectionLigne();
			try {
				{
					fWD_set_InternetConnection();
					if(GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.opEgal(false,0)) {
						GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Please check your Internet Connection");
						fWD_message_show();
					}
					else {
						// Compares the zone's value with 1, the first and only row. When it
						// matches, the error and the keyboard are hidden and plane 1 is shown.
						if(opEgal(1,0)) {
							fWD_message_hide();
							WDAPIDivers.clavierVisible(false);
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
						}
					}
				}
			} catch(WDErreurNonFatale e) {
				e.catch_GEN();
			} catch(WDException e) {
				e.catch_GEN();
			}
		}
		/**
		 * Text of the single row. The instance is held by the zone and added to the row by the
		 * row's initialiserSousObjets.
		 */
		class GWDSTC_Logout extends WDLibelle {
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
				super.setQuid(3014218937428410587L);
				super.setChecksum("2055319130");
				super.setNom("STC_Logout");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Logout");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(14, 3);
				super.setTailleInitiale(312,40);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setParamAccessibilite(false,"","");
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",10.000000f,0,0,1.0f,0.000000f),3,0,0,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),4,0,0,0);
				super.setParamAnimationChamp(42,1,100);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Static row that carries the Logout label. It is 48 high, within the zone's 50-unit
		 * height.
		 */
		class GWDMZ_NoName5_Ligne1 extends WDZoneMultiligne.LigneZMLStatique {
			GWDMZ_NoName5_Ligne1() {
				super();
			}
			/**
			 * The label field belongs to the enclosing zone. The row configures it and attaches it
			 * with ajouterChamp.
			 */
			@Override
			public void initialiserSousObjets()   {
				super.initialiserSousObjets();
				GWDMZ_NoName5.this.mWD_STC_Logout.initialiserObjet();
				super.ajouterChamp(GWDMZ_NoName5.this.mWD_STC_Logout);
			}
			@Override
			public void initialiserObjet()  {
				super.initialiserObjet();
				super.setHauteurInitiale(48);
				super.setVisibleInitial(true);
				super.setModeSelection(-1);
				// The row's children are set up before the row calls terminerInitialisation.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
	}
	/**
	 * Back arrow on plane 3, at the same spot as IMG_Back2 on plane 2. It runs the same
	 * return-to-sign-in steps.
	 */
	class GWDIMG_Back3 extends WDChampImage {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014231376184160994L);
			super.setChecksum("-1709181799");
			super.setNom("IMG_Back3");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(32,42);
			super.setValeurInitiale("E:\\Brightfield\\Projects\\FAMS Mobile\\Images\\back.png");
			super.setPlan(3);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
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
			super.setStyleLibelle(6841183,creerPolice_GEN("Roboto",-8.000000f,2,0,1.0f,0.000000f),-1,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,-1,-1,-1,4.000000,4.000000,1,1,6,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
			super.activerEcouteurClic();
		}
		/**
		 * Same steps as IMG_Back2: hide the error, the keyboard and STC_Timer, end chrono 1, and
		 * show plane 1. Hiding the timer keeps the expiry block in fWD_duration_autoWX from
		 * running afterwards.
		 */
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
	/**
	 * Header on plane 3 to the right of IMG_Back3. It starts at x 40, past the arrow's 32-unit
	 * width at x 8, and its "Employee Name" text is fixed here.
	 */
	class GWDSTC_SystemName6 extends WDLibelle {
		@Override
		public void initialiserObjet()  {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_UserMapping.this.getWDFenetreThis());
			super.setQuid(3014231376184554272L);
			super.setChecksum("-1708790801");
			super.setNom("STC_SystemName6");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Employee Name");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(40, 8);
			super.setTailleInitiale(312,42);
			super.setPlan(3);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8,1000,1000,500,500,0,false);
			super.setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064,-1,creerPolice_GEN("Poppins Medium",11.000000f,0,0,1.0f,0.000000f),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2.000000,2.000000,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,100);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()  {
		}
	}
}
