/*
 * Runs the database steps of the app from one entry point. fWD_connect reads the transaction
 * number held on the GWDPFATS_Mobile singleton and runs the matching branch: account sign-in or
 * sign-up checks, loading a reference table, adding a class, category, type, location or cost code
 * after duplicate checks, capturing assets, listing devices, or checking an employee. Every branch
 * first opens the shared vWD_myConnection through fWD_set_param_online or fWD_set_param_user and
 * tests vWD_myConnected; most then point the HF files they need at that connection. A failure
 * writes a message into vWD_myConnectionError and calls fWD_resetConnection on the window that
 * owns the step. fWD_hash_password supplies the salted PBKDF2 value that sign-in compares with
 * stored account passwords.
 */
package com.mycompany.fats_mobile.wdgen;

import android.util.Base64;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.k_2;
import fr.pcsoft.wdjava.database.hf.n_2;
import fr.pcsoft.wdjava.database.hf.requete.b_2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The procedures are static and all run against the single ms_instance. Each one brackets its body
 * with initExecProcGlobale and finExecProcGlobale, and the closing call sits in a finally block so
 * it still runs when a branch returns early or an error is caught.
 */
public class GWDCPGlobalProcedures extends WDCollProcAndroid
{
	/**
	 * The project and the element set both resolve to the same GWDPFATS_Mobile singleton.
	 */
	@Override
	public WDProjet getProjet() { return GWDPFATS_Mobile.getInstance(); }

	@Override
	public IWDEnsembleElement getEnsemble() { return GWDPFATS_Mobile.getInstance(); }

	/**
	 * Created eagerly when the class loads, so getInstance always returns this one object and
	 * never null.
	 */
	private static final GWDCPGlobalProcedures ms_instance = new GWDCPGlobalProcedures();
	public static final GWDCPGlobalProcedures getInstance() { return ms_instance; }

	/**
	 * Declaration phase: initDeclarationCollection on the instance comes before the static
	 * finDeclarationCollection, and the two form one pair.
	 */
	public static void init() 
	{
		ms_instance.initDeclarationCollection();

		finDeclarationCollection();

	}

	/**
	 * Termination phase, built the same way as init: initTerminaisonCollection on the instance,
	 * then the static finTerminaisonCollection.
	 */
	public static void term() 
	{
		ms_instance.initTerminaisonCollection();

		finTerminaisonCollection();

	}

	/**
	 * Branches on vWD_myTransactionValue, which holds 1 to 17. Any other value shows the wait
	 * window and does nothing more. Before the call, the caller must set the transaction value and
	 * whatever the chosen branch reads: the account or employee email, and the edit fields of the
	 * window concerned. WDErreurNonFatale and WDException are passed to catch_GEN. Other runtime
	 * exceptions, such as the IllegalStateException from fWD_hash_password, leave this method
	 * after finExecProcGlobale has run.
	 */
	public static void fWD_connect()
	{
		ms_instance.initExecProcGlobale("connect");
		try {
			// The wait window shows the text of vWD_myTransactionString. In this class
			// fenAttenteFin is called only inside the capture loop of transaction 15.
			WDAPIDivers.fenAttenteDebut((((GWDPFATS_Mobile.getInstance().vWD_myTransactionString).getString())));
			// Dispatch on the requested transaction
			WDObjet transactionValue = (GWDPFATS_Mobile.getInstance().vWD_myTransactionValue);
			// Transaction 1, sign-in, runs against the fixed online database and then works
			// through the account checks in order: email, password, enable flag.
			if (transactionValue.opEgal(1, 0)) {
					fWD_set_param_online();
					// fWD_set_param_online has just stored the result of hOuvreConnexion in
					// vWD_myConnected. A false value ends the branch before any file is touched.
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					// Only this branch asks HF to update the structure of all files ("*") before
					// the files are rebound to the connection.
					WDAPIHF.hModifieStructure(new WDChaineU("*"));
					// The four account-side files are pointed at vWD_myConnection so that the
					// reads and searches below go to the database that was just opened.
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_devices")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_payments")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					(GWDPFATS_Mobile.getInstance().vWD_myPlane).setValeur(1);
					// Reads the first tbl_accounts record whose account_email equals
					// vWD_myAccountEmail. hTrouve on the next line tells whether such a record
					// exists.
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("account_email")), (GWDPFATS_Mobile.getInstance().vWD_myAccountEmail), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Enter valid Email"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					// The stored account_pword is passed to fWD_hash_password with the typed
					// password, so the hash is rebuilt with the salt taken from the stored value.
					// With a stored value of "s:h", the result is "s:" plus the hash of the typed
					// password, and it equals the stored value only if the hashes match. A stored
					// value with no colon gets a new salt and a result that contains a colon, so
					// it can never match.
					if ((((((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")).getRubriqueSansCasseNiAccent(("account_pword")))).opDiff((fWD_hash_password(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")).getRubriqueSansCasseNiAccent("account_pword"), GWDPFATS_Mobile.getInstance().getWIN_Login().mWD_EDT_Password_SignIn))))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Invalid Password"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					// A found account with the right password is still refused while its
					// account_enable is false.
					if ((((((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")).getRubriqueSansCasseNiAccent(("account_enable")))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Account disabled"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					// Only when every check above has passed is the login window's
					// fWD_pINEmailSend called.
					GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_pINEmailSend();
			}
			else if (transactionValue.opEgal(2, 0)) {
					// Transaction 2, sign-up: the same connection and file rebinding as sign-in,
					// without hModifieStructure. Here the email must not exist yet.
					fWD_set_param_online();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_devices")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_payments")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_smtp")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					(GWDPFATS_Mobile.getInstance().vWD_myPlane).setValeur(2);
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("account_email")), (GWDPFATS_Mobile.getInstance().vWD_myAccountEmail), 524288);
					// A found record means the email is already registered, so the step stops with
					// "Email exists".
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_accounts"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Email exists"));
						GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_resetConnection();
						return;
					}
					GWDPFATS_Mobile.getInstance().getWIN_Login().fWD_pINEmailSend();
			}
			else if (transactionValue.opEgal(3, 0)) {
					// Transactions 3 to 15 and 17 connect through fWD_set_param_user, whose
					// database name is the account email. A connection failure resets WIN_Main
					// rather than the window of the asset table.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					// Transaction 3 loads asset classes: tbl_class is rebound, then qry_get_class
					// is run with mode 0.
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					// hExecuteRequete returning false stops the step with "Class Failed".
					// Otherwise the child window is opened next.
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_class")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Class Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetClass().fWD_resetConnection();
						return;
					}
					// Opened as a child window only after the query has succeeded.
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_AssetClass));
			}
			else if (transactionValue.opEgal(4, 0)) {
					// Transaction 4 adds an asset class after checking that neither its code nor
					// its name is in use.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					// Searches by the class code typed in WIN_AssetClass, and a found record
					// refuses the insert. The search by name follows only when the code is free.
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("class_code")), (GWDPFATS_Mobile.getInstance().getWIN_AssetClass().mWD_EDT_ClassCode), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Class Code exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetClass().fWD_resetConnection();
						return;
					}
					// Field values are assigned only after both searches, so no record read by a
					// search can replace them before hAjoute.
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("class_name")), (GWDPFATS_Mobile.getInstance().getWIN_AssetClass().mWD_EDT_ClassName), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Class Name exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetClass().fWD_resetConnection();
						return;
					}
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")).getRubriqueSansCasseNiAccent(("class_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetClass().mWD_EDT_ClassCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class")).getRubriqueSansCasseNiAccent(("class_name")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetClass().mWD_EDT_ClassName));
					// hAjoute writes the record built from the two assigned fields. False ends the
					// step with "Failed to add Asset Class".
					if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_class"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Failed to add Asset Class"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetClass().fWD_resetConnection();
						return;
					}
					// On success the window reloads its class list through fWD_get_Class.
					GWDPFATS_Mobile.getInstance().getWIN_AssetClass().fWD_get_Class();
			}
			else if (transactionValue.opEgal(5, 0)) {
					// Transaction 5 loads categories the same way transaction 3 loads classes,
					// using qry_get_category and WIN_AssetCategory.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_category")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Category Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_AssetCategory));
			}
			else if (transactionValue.opEgal(6, 0)) {
					// Transaction 6 adds a category. The same code and name checks as for classes
					// apply against tbl_category.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("category_code")), (GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().mWD_EDT_CategoryCode), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Category Code exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().fWD_resetConnection();
						return;
					}
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("category_name")), (GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().mWD_EDT_CategoryName), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Category Name exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().fWD_resetConnection();
						return;
					}
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")).getRubriqueSansCasseNiAccent(("category_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().mWD_EDT_CategoryCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")).getRubriqueSansCasseNiAccent(("category_name")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().mWD_EDT_CategoryName));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category")).getRubriqueSansCasseNiAccent(("class_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().mWD_STC_Selected_ClassCode));
					// Besides its own code and name, the new category stores the class code
					// selected in the window as class_code, which links it to its class.
					if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_category"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Failed to add Asset Category"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().fWD_resetConnection();
						return;
					}
					// Reloads the category list in WIN_AssetCategory after a successful add.
					GWDPFATS_Mobile.getInstance().getWIN_AssetCategory().fWD_get_Category();
			}
			else if (transactionValue.opEgal(7, 0)) {
					// Transaction 7 loads asset types into WIN_AssetType through qry_get_type.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Type Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetType().fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_AssetType));
			}
			else if (transactionValue.opEgal(8, 0)) {
					// Transaction 8 adds an asset type after the type code and type name have both
					// been found free in tbl_type.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("type_code")), (GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_EDT_TypeCode), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Type Code exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetType().fWD_resetConnection();
						return;
					}
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("type_name")), (GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_EDT_TypeName), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Type Name exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetType().fWD_resetConnection();
						return;
					}
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("type_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_EDT_TypeCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("type_name")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_EDT_TypeName));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("category_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_STC_Selected_CategoryCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("class_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_STC_Selected_ClassCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("is_serial")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetType().mWD_STC_Selected_SerializedValue));
					// The new type carries five fields: its code and name, the selected category
					// and class codes, and the selected serialized value stored in is_serial.
					if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Failed to add Asset Type"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetType().fWD_resetConnection();
						return;
					}
					// Reloads the type list in WIN_AssetType after the insert.
					GWDPFATS_Mobile.getInstance().getWIN_AssetType().fWD_get_Type();
			}
			else if (transactionValue.opEgal(9, 0)) {
					// Transaction 9 loads locations through qry_get_location and opens
					// WIN_AssetLocation.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Location Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_AssetLocation));
			}
			else if (transactionValue.opEgal(10, 0)) {
					// Transaction 10 adds a location. Its code and name must both be absent from
					// tbl_location.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("location_code")), (GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().mWD_EDT_LocationCode), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Location Code exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().fWD_resetConnection();
						return;
					}
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("location_name")), (GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().mWD_EDT_LocationName), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Location Name exists"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().fWD_resetConnection();
						return;
					}
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")).getRubriqueSansCasseNiAccent(("location_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().mWD_EDT_LocationCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")).getRubriqueSansCasseNiAccent(("location_name")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().mWD_EDT_LocationName));
					if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Failed to add Asset Location"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().fWD_resetConnection();
						return;
					}
					// Reloads the location list after a successful add.
					GWDPFATS_Mobile.getInstance().getWIN_AssetLocation().fWD_get_Location();
			}
			else if (transactionValue.opEgal(11, 0)) {
					// Transaction 11 loads cost codes through qry_get_costcode and opens
					// WIN_CostCode.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_costcode")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Cost Code Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_CostCode().fWD_resetConnection();
						return;
					}
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_CostCode));
			}
			else if (transactionValue.opEgal(12, 0)) {
					// Transaction 12 adds a cost code. It checks cost_code first, then cost_name,
					// and writes both fields.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("cost_code")), (GWDPFATS_Mobile.getInstance().getWIN_CostCode().mWD_EDT_CostCode), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Cost Code exists"));
						GWDPFATS_Mobile.getInstance().getWIN_CostCode().fWD_resetConnection();
						return;
					}
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("cost_name")), (GWDPFATS_Mobile.getInstance().getWIN_CostCode().mWD_EDT_CostName), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode"))))).opEgal(true, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Cost Name exists"));
						GWDPFATS_Mobile.getInstance().getWIN_CostCode().fWD_resetConnection();
						return;
					}
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")).getRubriqueSansCasseNiAccent(("cost_code")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_CostCode().mWD_EDT_CostCode));
					(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode")).getRubriqueSansCasseNiAccent(("cost_name")))
						.setValeur((GWDPFATS_Mobile.getInstance().getWIN_CostCode().mWD_EDT_CostName));
					if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_costcode"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Failed to add Cost Code"));
						GWDPFATS_Mobile.getInstance().getWIN_CostCode().fWD_resetConnection();
						return;
					}
					GWDPFATS_Mobile.getInstance().getWIN_CostCode().fWD_get_CostCode();
			}
			else if (transactionValue.opEgal(13, 0)) {
					// Transaction 13 runs the same qry_get_type as transaction 7 but serves the
					// capture window. Instead of opening a child window, it hands the result to
					// WIN_AssetCapture.fWD_get_Type.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_type")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Type Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_resetConnection();
						return;
					}
					GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_get_Type();
			}
			else if (transactionValue.opEgal(14, 0)) {
					// Transaction 14 is the capture-window counterpart of transaction 9 and hands
					// the location query result to WIN_AssetCapture.fWD_get_Location.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_location")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_location")), new WDEntier4(0)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Location Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_resetConnection();
						return;
					}
					GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_get_Location();
			}
			else if (transactionValue.opEgal(15, 0)) {
					// Transaction 15 captures assets, writing one tbl_master record per unit of
					// the quantity field.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					// One asset record per requested unit
					WDObjet counter = new WDEntier4();
					// The counter starts at 0 and the loop runs while it is below EDT_Quantity. A
					// quantity of 3 gives passes 0, 1 and 2, so three records. A quantity of 0 or
					// less adds nothing, yet the code still reaches "Capture Successful".
					counter.setValeur(0);
					while(((counter).opInf((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_EDT_Quantity))))
					{
						// Class, category and type codes are read on each pass from the current
						// row of LOOP_Type. Nothing in the loop moves that row, so every pass gets
						// the same codes.
						WDObjet classCode = new WDChaineU();
						classCode.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_LOOP_Type.mWD_ClassCode));
						WDObjet categoryCode = new WDChaineU();
						categoryCode.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_LOOP_Type.mWD_CategoryCode));
						WDObjet typeCode = new WDChaineU();
						typeCode.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_LOOP_Type.mWD_TypeCode));
						WDObjet assetPrefix = new WDChaineU();
						// The asset code prefix is the three codes joined in order: class,
						// category, type.
						assetPrefix.setValeur(((((classCode).opPlus(categoryCode))).opPlus(typeCode)));
						// tbl_type is searched again on every pass, so the type_count read below
						// includes the update saved at the end of the previous pass.
						WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("type_code")), (typeCode), 524288);
						// A type code missing from tbl_type stops the capture before anything is
						// written for this pass.
						if (!(((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type"))))).opEgal(true, 0))) {
							(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Type Code not found"));
							GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_resetConnection();
							return;
						}
						WDObjet newTypeCount = new WDEntier4();
						// The next number is the stored type_count plus one. With type_count 4 and
						// a quantity of 2, the first pass uses 5 and saves 5, and the second pass
						// reads 5 and uses 6.
						newTypeCount.setValeur(((((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("type_count")))).opPlus(1));
						WDObjet assetCode = new WDChaineU();
						// The asset code is the prefix followed by that number, so each unit of
						// the same type gets its own code.
						assetCode.setValeur(((assetPrefix).opPlus(newTypeCount)));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("asset_code")))
							.setValeur((assetCode));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("location_code")))
							.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_STC_Selected_LocationCode));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("asset_serial")))
							.setValeur((GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_EDT_SerialNumber));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("asset_stat")))
							.setValeur(1);
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("class_code")))
							.setValeur((classCode));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("category_code")))
							.setValeur((categoryCode));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("type_code")))
							.setValeur((typeCode));
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master")).getRubriqueSansCasseNiAccent(("emp_num")))
							.setValeur((""));
						// An insert failure ends the step at once. Records added on earlier passes
						// stay, and so do their saved counts. If the third of three passes fails,
						// two records exist and type_count has risen by 2.
						if ((((WDAPIHF.hAjoute(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_master"))))).opEgal(false, 0))) {
							(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Asset Capture Failed"));
							GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_resetConnection();
							return;
						}
						(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")).getRubriqueSansCasseNiAccent(("type_count")))
							.setValeur((newTypeCount));
						// Saves the raised type_count so that the next pass, and later captures,
						// continue the numbering.
						WDAPIHF.hModifie(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_type")));
						// Closes the wait window opened at the start of fWD_connect. It sits
						// inside the loop, so it runs once per pass.
						WDAPIDivers.fenAttenteFin();
						// Advances the counter. Without this step the loop condition would never
						// change.
						counter.setValeur(counter.opPlus(1));
					}
					// After the loop the quantity is reset to 0 and the success message is shown
					// through fWD_resetConnection.
					GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_EDT_Quantity.setValeur(0);
					(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Capture Successful"));
					GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().fWD_resetConnection();
					// multitache waits for the given WDDuree before STC_Message is hidden, so the
					// message stays visible for that time.
					WDAPIVM.multitache(new WDDuree("0000001000"));
					GWDPFATS_Mobile.getInstance().getWIN_AssetCapture().mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if (transactionValue.opEgal(16, 0)) {
					// Transaction 16 lists devices. Like sign-in, it uses the fixed online
					// database instead of the account one.
					fWD_set_param_online();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					WDAPIHF.hChangeConnexion(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_devices")), (GWDPFATS_Mobile.getInstance().vWD_myConnection));
					// qry_get_devices takes vWD_myAccountEmail as its parameter after the mode 0.
					// False stops the step with "Devices Failed" and resets WIN_Main.
					if ((((WDAPIHF.hExecuteRequete(((b_2)WDAPIHF.getRequeteSansCasseNiAccent("qry_get_devices")), new WDEntier4(0), (GWDPFATS_Mobile.getInstance().vWD_myAccountEmail)))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Devices Failed"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					// The device list opens as a child window only after the query has succeeded.
					WDAPIFenetre.ouvreFille((GWDPFATS_Mobile.getInstance().mWD_WIN_MyDevices));
			}
			else if (transactionValue.opEgal(17, 0)) {
					// Transaction 17 checks an employee against tbl_employee on the account
					// database. No hChangeConnexion is made in this branch.
					fWD_set_param_user();
					if (((GWDPFATS_Mobile.getInstance().vWD_myConnected).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Connection Error"));
						GWDPFATS_Mobile.getInstance().getWIN_Main().fWD_resetConnection();
						return;
					}
					// Searches tbl_employee for vWD_myEmployeeEmail. Not found ends the step with
					// "Enter valid Employee Email".
					WDAPIHF.hLitRecherchePremier(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_employee")), ((n_2)WDAPIHF.getRubriqueSansCasseNiAccent("emp_email")), (GWDPFATS_Mobile.getInstance().vWD_myEmployeeEmail), 524288);
					if ((((WDAPIHF.hTrouve(((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_employee"))))).opEgal(false, 0))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Enter valid Employee Email"));
						GWDPFATS_Mobile.getInstance().getWIN_UserMapping().fWD_resetConnection();
						return;
					}
					// emp_pword is compared directly with the password typed in WIN_UserMapping,
					// without fWD_hash_password.
					if ((((((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_employee")).getRubriqueSansCasseNiAccent(("emp_pword")))).opDiff((GWDPFATS_Mobile.getInstance().getWIN_UserMapping().mWD_EDT_Password_SignIn)))) {
						(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Invalid Employee Password"));
						GWDPFATS_Mobile.getInstance().getWIN_UserMapping().fWD_resetConnection();
						return;
					}
					// Any emp_enable that is not false goes on to fWD_pINEmailSend and returns.
					// Only a false value reaches the "Account disabled" lines below.
					if (!(((((k_2)WDAPIHF.getFichierSansCasseNiAccent("tbl_employee")).getRubriqueSansCasseNiAccent(("emp_enable")))).opEgal(false, 0))) {
						GWDPFATS_Mobile.getInstance().getWIN_UserMapping().fWD_pINEmailSend();
						return;
					}
					(GWDPFATS_Mobile.getInstance().vWD_myConnectionError).setValeur(("Account disabled"));
					GWDPFATS_Mobile.getInstance().getWIN_UserMapping().fWD_resetConnection();
			}
		}
		catch(WDErreurNonFatale erreur) {erreur.catch_GEN();}
		catch(WDException obj) {obj.catch_GEN();}
		finally { finExecProcGlobale(); }
	}

	/**
	 * Fills the shared vWD_myConnection for the fixed online database and opens it, then stores
	 * the outcome in vWD_myConnected. fWD_connect reads that value straight after the call.
	 */
	public static void fWD_set_param_online()
	{
		ms_instance.initExecProcGlobale("set_param_online");
		// User, password, server and database are passed through sansEspace before they are set.
		// Provider, access mode and encryption are set to the literals as given. hOuvreConnexion
		// is called last, so it sees every property.
		try {
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_UTILISATEUR, ((WDAPIChaine.sansEspace(new WDChaineU("Admin")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_MOTDEPASSE, ((WDAPIChaine.sansEspace(new WDChaineU("<DB_PASSWORD>")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_SERVEUR, ((WDAPIChaine.sansEspace(new WDChaineU("db-server.example")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_BASEDEDONNEES, ((WDAPIChaine.sansEspace(new WDChaineU("fats_p")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_PROVIDER, ("WinDevClientServeurHF"));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_ACCES, 3);
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_CRYPTAGE, 31);
			(GWDPFATS_Mobile.getInstance().vWD_myConnected).setValeur((WDAPIHF.hOuvreConnexion((GWDPFATS_Mobile.getInstance().vWD_myConnection))));
		}
		catch(WDErreurNonFatale erreur) {erreur.catch_GEN();}
		catch(WDException obj) {obj.catch_GEN();}
		finally { finExecProcGlobale(); }
	}

	// An account password is kept as "salt:hash", the hash being PBKDF2 of the password with that salt;
	// the salt is read from the stored value, or drawn anew when the stored value has none
	public static String fWD_hash_password(Object vWD_stored, Object vWD_password)
	{
		// String.valueOf turns a null stored value into the text "null". That text has no colon,
		// so it leads to a new salt.
		String stored = String.valueOf(vWD_stored);
		// The salt is everything before the first colon. For "abc:xyz", indexOf gives 3 and the
		// salt is "abc". With no colon, indexOf gives -1, Math.max lifts it to 0 and the salt is
		// empty. A value that starts with ":" also gives an empty salt.
		String salt = stored.substring(0, Math.max(stored.indexOf(':'), 0));
		// An empty salt is replaced by a fresh random one, so the result then never equals the
		// stored value.
		if (salt.isEmpty()) {
			// 16 random bytes encode with Base64 NO_WRAP to a 24-character salt with no line
			// breaks and no colon.
			byte[] random = new byte[16];
			new SecureRandom().nextBytes(random);
			salt = Base64.encodeToString(random, Base64.NO_WRAP);
		}
		// A GeneralSecurityException from the key factory is rethrown as an IllegalStateException,
		// so callers get an unchecked exception, never a fallback value.
		try {
			// The salt is used as its UTF-8 text bytes, not as decoded Base64. The spec runs
			// 100000 iterations and asks for a 256-bit key.
			PBEKeySpec spec = new PBEKeySpec(String.valueOf(vWD_password).toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 100000, 256);
			// The 256-bit key is 32 bytes, which encode to 44 Base64 characters. With a
			// 24-character generated salt the full "salt:hash" value is 24 + 1 + 44 = 69
			// characters.
			return salt + ":" + Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
		}
		catch(GeneralSecurityException e) { throw new IllegalStateException(e); }
	}

	/**
	 * Makes one WDAPIFenetre.initFenetre call with the boolean value of mWD_WIN_Main, inside the
	 * same init and finish bracket as the other procedures.
	 */
	public static void fWD_get_Counts()
	{
		ms_instance.initExecProcGlobale("get_Counts");
		try {
			WDAPIFenetre.initFenetre(((GWDPFATS_Mobile.getInstance().mWD_WIN_Main).getBoolean()));
		}
		catch(WDErreurNonFatale erreur) {erreur.catch_GEN();}
		catch(WDException obj) {obj.catch_GEN();}
		finally { finExecProcGlobale(); }
	}

	/**
	 * Builds the same connection as fWD_set_param_online except for the database name. Here the
	 * name is vWD_myAccountEmail, so each account opens its own database. vWD_myAccountEmail must
	 * therefore be set before any transaction from 3 onward.
	 */
	public static void fWD_set_param_user()
	{
		ms_instance.initExecProcGlobale("set_param_user");
		// The account email goes through sansEspace before it becomes the database name, so stray
		// spaces typed around it do not reach the server.
		try {
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_UTILISATEUR, ((WDAPIChaine.sansEspace(new WDChaineU("Admin")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_MOTDEPASSE, ((WDAPIChaine.sansEspace(new WDChaineU("<DB_PASSWORD>")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_SERVEUR, ((WDAPIChaine.sansEspace(new WDChaineU("db-server.example")))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_BASEDEDONNEES, ((WDAPIChaine.sansEspace((GWDPFATS_Mobile.getInstance().vWD_myAccountEmail)))));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_PROVIDER, ("WinDevClientServeurHF"));
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_ACCES, 3);
			(GWDPFATS_Mobile.getInstance().vWD_myConnection).setProp(EWDPropriete.PROP_CRYPTAGE, 31);
			(GWDPFATS_Mobile.getInstance().vWD_myConnected).setValeur((WDAPIHF.hOuvreConnexion((GWDPFATS_Mobile.getInstance().vWD_myConnection))));
		}
		catch(WDErreurNonFatale erreur) {erreur.catch_GEN();}
		catch(WDException obj) {obj.catch_GEN();}
		finally { finExecProcGlobale(); }
	}

	/**
	 * The collection is registered under the name "GlobalProcedures".
	 */
	@Override
	protected String getNomCollection() { return "GlobalProcedures"; }

}
