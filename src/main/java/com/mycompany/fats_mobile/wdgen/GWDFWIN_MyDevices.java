/*
 * Shows the account's registered devices in a scrolling list, and a back image leaves the screen.
 * When the window initialises, fWD_get_Devices empties the list and runs qry_get_devices with the
 * account email held on the project singleton. It then adds one row per result and switches the
 * window to plane 1. If the query fails, it writes "Devices Failed" to the project's shared error
 * string, and fWD_resetConnection clears the stored connection value and string and shows that
 * error in STC_Message. Each row's display hook appends a marker to the row whose identifier
 * equals the running device's system identifier. State is shared through
 * GWDPFATS_Mobile.getInstance(): connection value, connection string, error text, internet flag,
 * account email and the window instance.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPISys;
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
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/*D Fenetre WIN_MyDevices */
public class GWDFWIN_MyDevices extends WDFenetre
{
    /**
     * The four top-level controls stay null until creerChamps assigns them, and the procedures and
     * initialiserObjet below dereference them directly.
     */
    public GWDIMG_Logout1 mWD_IMG_Logout1;
	public GWDLOOP_Devices mWD_LOOP_Devices;
	public GWDSTC_Message mWD_STC_Message;
	public GWDSTC_TitleClass mWD_STC_TitleClass;
	/**
	 * Puts the project back into a not-connected state and surfaces the current shared error text;
	 * callers set vWD_myConnectionError before calling so that the message shown is theirs, as
	 * fWD_get_Devices does with "Devices Failed".
	 */
	public void fWD_resetConnection()
	{
		// Every procedure here opens with initExecProcLocale and closes with finExecProcLocale in
		// its finally block, so the pair stays balanced even on an early return or a caught error.
		initExecProcLocale("resetConnection");
		try
		{
			// Réinitialise la valeur de connexion stocké
			GWDPFATS_Mobile.getInstance().vWD_myConnectionValue.setValeur(0);
			// Réinitialise le chaine de connexion stocké
			GWDPFATS_Mobile.getInstance().vWD_myConnectionString.setValeur("");
			// Affiche le message d'erreur
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			// Visibility is switched on only after the text is set, so the label never appears
			// showing a stale message.
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
			// Ferme la fenêtre d'attente
			WDAPIDivers.fenAttenteFin();
		}
		catch (WDErreurNonFatale | WDException __WD_e)
		{
			// Runtime errors are handed to the framework's generic handler instead of propagating,
			// so a failure here never aborts the caller's remaining steps.
			__WD_e.catch_GEN();
		}
		finally
		{
			// Runs on every exit path, including the early return and caught exceptions, closing
			// the local execution context opened above.
			finExecProcLocale();
		}
	}

	/**
	 * Only hides STC_Message; its text is left as it was, so a later fWD_message_show or
	 * fWD_resetConnection overwrites it anyway.
	 */
	public void fWD_message_hide()
	{
		// Same open/close bracketing as every other procedure in this window.
		initExecProcLocale("message_hide");
		try
		{
			// Setting PROP_VISIBLE to false matches the control's initial state, since STC_Message
			// is created with setVisibleInitial(false).
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		catch (WDErreurNonFatale | WDException __WD_e)
		{
			__WD_e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Same display steps as the tail of fWD_resetConnection, but without clearing the stored
	 * connection value and string or closing the wait window.
	 */
	public void fWD_message_show()
	{
		initExecProcLocale("message_show");
		try
		{
			// Copies whatever the project-level error string currently holds; if nothing has
			// written it yet, the label shows that initial value.
			mWD_STC_Message.setValeur(GWDPFATS_Mobile.getInstance().vWD_myConnectionError);
			mWD_STC_Message.setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		catch (WDErreurNonFatale | WDException __WD_e)
		{
			__WD_e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Stores the result of the internet check in the project-wide flag vWD_myInternetConnected so
	 * other code reading the singleton can see it; nothing in this window is changed.
	 */
	public void fWD_set_InternetConnection()
	{
		// Bracketed like the other procedures so the catch and finally below behave the same way.
		initExecProcLocale("set_InternetConnection");
		try
		{
			// Test de la connexion internet
			GWDPFATS_Mobile.getInstance().vWD_myInternetConnected.setValeur(WDAPINet.internetConnecte());
		}
		catch (WDErreurNonFatale | WDException __WD_e)
		{
			// A failing connectivity check leaves the previous flag value untouched, because the
			// assignment is never reached.
			__WD_e.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Reloads the device list from scratch: clear rows, run the parameterised query, add one row
	 * per record, then show plane 1 and close the wait window. On query failure it hands off to
	 * fWD_resetConnection and stops before any row is added.
	 */
	public void fWD_get_Devices()
	{
		// Opens the local context that the finally block at the end closes, whichever path is
		// taken.
		initExecProcLocale("get_Devices");
		try
		{
			// Supprime toutes les lignes de la zone répétée
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Devices);
			// Recupere les devices déjà enregistré en db
			IWDParcours __WDParc = null;
			// The query takes the account email from the project singleton as its only parameter;
			// a false result means execution failed, not that zero rows came back, since an empty
			// result still takes the normal path and leaves the list empty.
			if ( (WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_devices"),new WDEntier4(0),new WDObjet[]{GWDPFATS_Mobile.getInstance().vWD_myAccountEmail})).opEgal(false,0)) 
			{
				// The error text must be written before fWD_resetConnection runs, because that
				// procedure copies it into STC_Message.
				GWDPFATS_Mobile.getInstance().vWD_myConnectionError.setValeur("Devices Failed");
				fWD_resetConnection();
				// Returning here skips the browse, the plane switch and the wait-window close
				// below; the wait window is still closed because fWD_resetConnection calls
				// fenAttenteFin itself.
				return;
			}
			// Inner try/finally so the browse is always ended, even if adding a row throws partway
			// through the result set.
			try
			{
				// Starts a browse over the result of the query just executed; __WDParc stays null
				// if this call throws, which the null check in the finally covers.
				__WDParc = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("qry_get_devices"),null,true);
				// Loops once per result record; with zero records no rows are added and the list
				// stays empty after the clear above.
				while(__WDParc.testParcours())
				{
					// Values are passed in the same order the attributes are registered in
					// initialiserSousObjets (DeviceID, DeviceManu, DeviceCreation, DeviceExpiry),
					// so reordering either side shifts data into the wrong labels. The second
					// value joins two columns, for example dev_sys_manu "Maker" and dev_sys_model
					// "M1" give "Maker, M1".
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Devices, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("qry_get_devices").getRubriqueSansCasseNiAccent("dev_sys_identifier"), WDAPIHF.getFichierSansCasseNiAccent("qry_get_devices").getRubriqueSansCasseNiAccent("dev_sys_manu").opPlus(", ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_get_devices").getRubriqueSansCasseNiAccent("dev_sys_model")), WDAPIHF.getFichierSansCasseNiAccent("qry_get_devices").getRubriqueSansCasseNiAccent("dev_creation"), WDAPIHF.getFichierSansCasseNiAccent("qry_get_devices").getRubriqueSansCasseNiAccent("dev_expiry")});
				}
			}
			finally 
			{
				// Guards against calling finParcours when pourTout itself failed before assigning
				// the browse.
				if (__WDParc!=null)
				{
					// Ends the browse so the result set is released before the window switches
					// plane.
					__WDParc.finParcours();
				}
			}
			// Targets the window instance held on the project singleton rather than this, which is
			// the same object WDActiviteFenetre hands to its activity.
			GWDPFATS_Mobile.getInstance().mWD_WIN_MyDevices.setProp(EWDPropriete.PROP_PLAN, 1);
			// Ferme la fenêtre d'attente
			WDAPIDivers.fenAttenteFin();
		}
		catch (WDErreurNonFatale | WDException __WD_e)
		{
			// A failure here, for example while adding rows, leaves the rows added so far in place
			// and skips the plane switch and the wait-window close that follow the failing step.
			__WD_e.catch_GEN();
		}
		finally
		{
			// Closes the local context opened at the top of fWD_get_Devices.
			finExecProcLocale();
		}
	}

    /**
     * Runs the window's global declaration step; the parameters are not read.
     */
    @Override
    public void declarerGlobale(WDObjet[] pRefParams)
    {
        // Plane 1 is where STC_Message, STC_TitleClass, IMG_Logout1 and LOOP_Devices are placed
        // through setPlan(1).
        try
        {
            // Affiche le plan 1 de la fenetre courante
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
        }
        catch (WDErreurNonFatale | WDException __WD_e)
        {
            // Errors are routed to the generic handler like everywhere else in this window.
            __WD_e.catch_GEN();
        }
    }

    /**
     * Base initialisation runs first, so the controls are fully set up before fWD_get_Devices
     * fills the list.
     */
    @Override
    public void init()
    {
        // Must come before fWD_get_Devices, which writes into LOOP_Devices and STC_Message.
        super.init();
        try
        {
            // The list is rebuilt every time the window initialises, so the rows always come from
            // a fresh query rather than from the previous opening.
            fWD_get_Devices();
        }
        catch (WDErreurNonFatale | WDException __WD_e)
        {
            // Catches anything fWD_get_Devices lets escape, so initialisation itself never fails
            // because of the device load.
            __WD_e.catch_GEN();
        }
    }

    /*---------- Instanciation des champs ----------*/
    @Override
    protected void creerChamps()
    {
        // Creation order here does not matter; the order that counts is the one in which
        // initialiserObjet registers the controls with ajouter.
        mWD_STC_TitleClass = new GWDSTC_TitleClass();
        mWD_IMG_Logout1 = new GWDIMG_Logout1();
        mWD_LOOP_Devices = new GWDLOOP_Devices();
        mWD_STC_Message = new GWDSTC_Message();
    }

    /*---------- Code d'initialisation des attributs et champs de la fenêtre ----------*/
    @Override
    public void initialiserObjet()
    {
        // Identity and appearance of the window itself; the numeric codes are passed through to
        // the framework unchanged.
        super.setQuid(3011066086809184434L);
        super.setChecksum("1034615218");
        super.setNom("WIN_MyDevices");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuel(null);
        super.setCurseurSouris(0);
        super.setNote("", "");
        super.setCouleur(0);
        super.setCouleurFond(15724527);
        super.setPositionInitiale(0, 0);
        // Window size 360 by 625: the controls below leave an 8-pixel side margin, for example
        // STC_Message spans x 8 to 352, and LOOP_Devices spans y 58 to 619.
        super.setTailleInitiale(360, 625);
        super.setTitre("MyDevices");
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
        // Called before the children are added; the override below is empty, so the window
        // registers no listeners of its own.
        activerEcoute();

        // Each child is configured with initialiserObjet before ajouter registers it under the
        // same name its setNom gives it.
        mWD_STC_TitleClass.initialiserObjet();
        super.ajouter("STC_TitleClass", mWD_STC_TitleClass);

        mWD_IMG_Logout1.initialiserObjet();
        super.ajouter("IMG_Logout1", mWD_IMG_Logout1);

        // Initialising the loop also builds its attributes and row controls through
        // initialiserSousObjets.
        mWD_LOOP_Devices.initialiserObjet();
        super.ajouter("LOOP_Devices", mWD_LOOP_Devices);

        // STC_Message is registered last and covers the same 8 to 50 vertical band as IMG_Logout1
        // and STC_TitleClass.
        mWD_STC_Message.initialiserObjet();
        super.ajouter("STC_Message", mWD_STC_Message);

        // Completes window setup only after all four children are registered.
        super.terminerInitialisation();
    }

    /**
     * Both getProjet and getEnsemble return the same project singleton, which also holds the
     * shared connection state used by the procedures above.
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

    /**
     * Empty, so the window reacts to no events itself; only IMG_Logout1 and LOOP_Devices register
     * listeners.
     */
    @Override
    public void activerEcoute()
    {
    }

    /**
     * The display-mode getters below return fixed constants that the framework reads to shape the
     * window; changing them changes framework behaviour, not this class's logic.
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
     * The template name is returned exactly as written and must match a template known to the
     * project.
     */
    @Override
    public String getNomGabarit()
    {
        return "250 PHOENIX#WM";
    }

    /**
     * Automatic scrolling is enabled for this window.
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

    /**
     * Reported as maximised, so the window fills the screen rather than keeping only the initial
     * size set above.
     */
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

    /**
     * Hidden error banner, shown by fWD_message_show and fWD_resetConnection and hidden again by
     * fWD_message_hide or the back image.
     */
    class GWDSTC_Message extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // Binds the label to this window instance; every child control below does the same
            // before setting its own properties.
            super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
            super.setQuid(3011066086811609266L);
            super.setChecksum("1030431409");
            super.setNom("STC_Message");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            // At (8, 8) and 344 by 42, it spans x 8 to 352 and y 8 to 50, the same band as the
            // back image (8 to 40) and the title (40 to 312).
            super.setPositionInitiale(8, 8);
            super.setTailleInitiale(344, 42);
            super.setPlan(1);
            super.setCadrageHorizontal(1);
            super.setCadrageVertical(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            // Starts hidden, so an error text appears only after one of the show paths above sets
            // PROP_VISIBLE to true.
            super.setVisibleInitial(false);
            super.setAltitude(4);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
            super.setEllipse(0);
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(16777215, 3158064, creerPolice_GEN("Poppins", 9.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 3158064, 6.0, 6.0, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            // Empty override; this label reacts to no events.
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }

    }

    /**
     * Repeating list of devices: four attributes carry the row data, and five labels draw each
     * row, two of them fixed captions.
     */
    class GWDLOOP_Devices extends WDZoneRepetee
    {
        /**
         * Each attribute and label field is created in an instance initializer, so all of them
         * exist at construction, before initialiserSousObjets uses them.
         */
        public GWDDeviceID mWD_DeviceID;

        {
            mWD_DeviceID = new GWDDeviceID();
        }

        public GWDDeviceManu mWD_DeviceManu;

        {
            mWD_DeviceManu = new GWDDeviceManu();
        }

        public GWDDeviceCreation mWD_DeviceCreation;

        {
            mWD_DeviceCreation = new GWDDeviceCreation();
        }

        public GWDDeviceExpiry mWD_DeviceExpiry;

        {
            mWD_DeviceExpiry = new GWDDeviceExpiry();
        }

        public GWDSTC_Samsung mWD_STC_Samsung;

        {
            mWD_STC_Samsung = new GWDSTC_Samsung();
        }

        public GWDSTC_DeviceID mWD_STC_DeviceID;

        {
            mWD_STC_DeviceID = new GWDSTC_DeviceID();
        }

        public GWDSTC_DeviceCreation mWD_STC_DeviceCreation;

        {
            mWD_STC_DeviceCreation = new GWDSTC_DeviceCreation();
        }

        public GWDSTC_DeviceExpiry mWD_STC_DeviceExpiry;

        {
            mWD_STC_DeviceExpiry = new GWDSTC_DeviceExpiry();
        }

        public GWDSTC_DeviceCreation1 mWD_STC_DeviceCreation1;

        {
            mWD_STC_DeviceCreation1 = new GWDSTC_DeviceCreation1();
        }

        /**
         * Attributes are registered before the plain labels, and creerAttributAuto runs last,
         * after every attribute and label has been added.
         */
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();

            // Order of these four registrations defines the column order expected by
            // zoneRepeteeAjouteLigne in fWD_get_Devices.
            mWD_DeviceID.initialiserObjet();
            super.ajouterAttributZR(mWD_DeviceID);

            mWD_DeviceManu.initialiserObjet();
            super.ajouterAttributZR(mWD_DeviceManu);

            mWD_DeviceCreation.initialiserObjet();
            super.ajouterAttributZR(mWD_DeviceCreation);

            mWD_DeviceExpiry.initialiserObjet();
            super.ajouterAttributZR(mWD_DeviceExpiry);

            // Labels are added by name so the attributes above can point at them as their
            // associated controls.
            mWD_STC_Samsung.initialiserObjet();
            super.ajouterChamp("STC_Samsung", mWD_STC_Samsung);

            mWD_STC_DeviceID.initialiserObjet();
            super.ajouterChamp("STC_DeviceID", mWD_STC_DeviceID);

            mWD_STC_DeviceCreation.initialiserObjet();
            super.ajouterChamp("STC_DeviceCreation", mWD_STC_DeviceCreation);

            mWD_STC_DeviceExpiry.initialiserObjet();
            super.ajouterChamp("STC_DeviceExpiry", mWD_STC_DeviceExpiry);

            mWD_STC_DeviceCreation1.initialiserObjet();
            super.ajouterChamp("STC_DeviceCreation1", mWD_STC_DeviceCreation1);

            // Must stay last, after every attribute and control is registered.
            creerAttributAuto();
        }

        /**
         * initialiserSousObjets runs near the end, after the loop's own properties and listener
         * are set and before terminerInitialisation.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
            // Each row is 344 by 48, matching setParamAffichage below; the child labels are laid
            // out inside that box.
            super.setRectCompPrincipal(1, 1, 344, 48);
            super.setQuid(3011066086809970866L);
            super.setChecksum("1028806522");
            super.setNom("LOOP_Devices");
            super.setType(30);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(7, 58);
            // At (7, 58) and 346 by 561, the list ends at y 619 inside the 625-high window, just
            // below the header band that ends at y 50.
            super.setTailleInitiale(346, 561);
            super.setValeurInitiale("");
            super.setPlan(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            super.setParamAccessibilite(false, "", "");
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
            // Row controls are recycled, so affichageLigne can run again for a row already
            // displayed; hence the suffix check there.
            super.setRecyclageChamp(true);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2500134, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16777215, 6.0, 6.0, 1, 1, 0, null), 0, 0, 0, 0);
            super.setStyleSeparateurVerticaux(false, -1);
            super.setStyleSeparateurHorizontaux(0, -1);
            super.setDessinerLigneVide(false);
            super.setCouleurCellule(-1, -1, 0, 12237498, -1);
            super.setImagePlusMoins("E:\\DevStudio\\Projects\\FAMS Mobile\\Templates\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
            super.setParamAnimationChamp(42, 1, 100);
            // Registers the row-display listener that makes the framework call affichageLigne
            // below.
            activerEcoute();
            // Sub-objects are built only after the loop's own setup, and before
            // terminerInitialisation closes it.
            initialiserSousObjets();
            super.terminerInitialisation();
        }

        /**
         * Runs for each displayed row and appends " (this device)" to the DeviceManu value of the
         * row whose DeviceID equals the running device's system identifier.
         */
        @Override
        public void affichageLigne()
        {
            super.affichageLigne();
            // Fresh string holding a copy of the row's current DeviceManu text, used both for the
            // suffix test and to build the new value.
            WDObjet __WD_aff1 = new WDChaineU();
            try
            {
                // Reads the DeviceManu attribute of the row being displayed through the
                // current-object context.
                __WD_aff1.setValeur(WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("DeviceManu"));
                // Marque la ligne de l'appareil courant
                if (WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("DeviceID").opEgal(WDAPISys.sysIdentifiant(),0) && !__WD_aff1.getString().endsWith(" (this device)")) 
				{
					// Writes back into the attribute, so the changed text persists in the row data
					// as well as on screen.
					WDContexte.getMoiMeme().get(WDContexte.getMoiMeme()).get("DeviceManu").setValeur(__WD_aff1.opPlus(" (this device)"));
				}
            }
            catch (WDErreurNonFatale | WDException __WD_e)
            {
                // A failure while marking a row is reported through the generic handler and the
                // row keeps its unmodified text.
                __WD_e.catch_GEN();
            }
        }

        /**
         * Pairs with the affichageLigne override; each attribute's initialiserObjet calls this
         * again as well.
         */
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurAffichageLigne();
        }

        /**
         * Row attribute DeviceID feeds the value of STC_DeviceID and holds dev_sys_identifier,
         * which affichageLigne compares with the system identifier.
         */
        class GWDDeviceID extends WDAttributZR
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setNom("DeviceID");
                super.setChampAssocie(GWDLOOP_Devices.this.mWD_STC_DeviceID);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                // Calls the enclosing loop's activerEcoute, re-registering the row-display
                // listener; every attribute class below does the same.
                GWDLOOP_Devices.this.activerEcoute();
                super.terminerInitialisation();
            }

        }

        /**
         * Row attribute DeviceManu feeds the value of STC_Samsung and holds the joined "manu,
         * model" text built in fWD_get_Devices.
         */
        class GWDDeviceManu extends WDAttributZR
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setNom("DeviceManu");
                super.setChampAssocie(GWDLOOP_Devices.this.mWD_STC_Samsung);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDLOOP_Devices.this.activerEcoute();
                super.terminerInitialisation();
            }

        }

        /**
         * Row attribute DeviceCreation feeds STC_DeviceCreation with dev_creation.
         */
        class GWDDeviceCreation extends WDAttributZR
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setNom("DeviceCreation");
                super.setChampAssocie(GWDLOOP_Devices.this.mWD_STC_DeviceCreation);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDLOOP_Devices.this.activerEcoute();
                super.terminerInitialisation();
            }

        }

        /**
         * Row attribute DeviceExpiry feeds STC_DeviceExpiry with dev_expiry.
         */
        class GWDDeviceExpiry extends WDAttributZR
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setNom("DeviceExpiry");
                super.setChampAssocie(GWDLOOP_Devices.this.mWD_STC_DeviceExpiry);
                super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDLOOP_Devices.this.activerEcoute();
                super.terminerInitialisation();
            }

        }

        /**
         * Main text line of each row, showing the DeviceManu value and any " (this device)"
         * suffix.
         */
        class GWDSTC_Samsung extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
                super.setQuid(3011066086810429618L);
                super.setChecksum("1029251761");
                super.setNom("STC_Samsung");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At (8, 17) and 237 by 27, it spans x 8 to 245 and y 17 to 44, below the
                // identifier line.
                super.setPositionInitiale(8, 17);
                super.setTailleInitiale(237, 27);
                super.setPlan(2);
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
                super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 10.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }

        }

        /**
         * Small top line of each row, showing the device identifier.
         */
        class GWDSTC_DeviceID extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
                super.setQuid(3011066086810560690L);
                super.setChecksum("1029382833");
                super.setNom("STC_DeviceID");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At (8, 4) and 211 by 14, it spans y 4 to 18, just above STC_Samsung.
                super.setPositionInitiale(8, 4);
                super.setTailleInitiale(211, 14);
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
                super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }

        }

        /**
         * Receives dev_creation through its attribute, using the stored format AAAAMMJJ and the
         * UseSystemMask display mask.
         */
        class GWDSTC_DeviceCreation extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
                super.setQuid(3011066086810691762L);
                super.setChecksum("1029513905");
                super.setNom("STC_DeviceCreation");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(2);
                super.setFormatMemorise("AAAAMMJJ");
                super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
                super.setLibelle("");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At (180, 11) and 73 by 14 it spans x 180 to 253, ending where STC_DeviceExpiry
                // begins.
                super.setPositionInitiale(180, 11);
                super.setTailleInitiale(73, 14);
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                // Starts hidden, so the creation value is carried in the row data but not shown
                // unless something makes this label visible.
                super.setVisibleInitial(false);
                super.setAltitude(3);
                super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }

        }

        /**
         * Receives dev_expiry through its attribute, using the same stored format and display mask
         * as STC_DeviceCreation.
         */
        class GWDSTC_DeviceExpiry extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
                super.setQuid(3011067323984514060L);
                super.setChecksum("1252755243");
                super.setNom("STC_DeviceExpiry");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(2);
                super.setFormatMemorise("AAAAMMJJ");
                super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
                super.setLibelle("");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At (253, 17) and 83 by 27, it spans x 253 to 336 and y 17 to 44, level with
                // STC_Samsung.
                super.setPositionInitiale(253, 17);
                super.setTailleInitiale(83, 27);
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(4);
                super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Medium", 8.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }

        }

        /**
         * Fixed caption "Expiring On"; it has no attribute, so every row shows the same text.
         */
        class GWDSTC_DeviceCreation1 extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
                super.setQuid(3011067525871682312L);
                super.setChecksum("1276460630");
                super.setNom("STC_DeviceCreation1");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("Expiring On");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // At (263, 4) and 73 by 14, it also ends at x 336, so caption and expiry value
                // share a right edge above one another.
                super.setPositionInitiale(263, 4);
                super.setTailleInitiale(73, 14);
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(5);
                super.setAncrageInitial(4, 1000, 1000, 1000, 500, 0, false);
                super.setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(8421504, -1, creerPolice_GEN("Poppins Light", 7.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 4, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 100);
                super.setMiseABlancSiZero(true);
                super.setOpacite(100);
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }

        }

    }

    /**
     * Fixed header text "My Devices", placed to the right of the back image.
     */
    class GWDSTC_TitleClass extends WDLibelle
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
            super.setQuid(3011066086809446578L);
            super.setChecksum("1028268721");
            super.setNom("STC_TitleClass");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("My Devices");
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            // At (40, 8) and 272 by 42, it spans x 40 to 312 and starts exactly where IMG_Logout1
            // ends.
            super.setPositionInitiale(40, 8);
            super.setTailleInitiale(272, 42);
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
            super.setTauxParallaxe(1000, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3158064, -1, creerPolice_GEN("Poppins Medium", 11.0F, 0, 0, 1.0F, 0.0F), 3, 0, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14736602, 6315098, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            super.setMiseABlancSiZero(true);
            super.setOpacite(100);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute()
        {
        }

    }

    /**
     * Back image; clicking it closes the window.
     */
    class GWDIMG_Logout1 extends WDChampImage
    {
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFWIN_MyDevices.this.getWDFenetreThis());
            super.setQuid(3011066086809774258L);
            super.setChecksum("1028598681");
            super.setNom("IMG_Logout1");
            super.setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuel(null);
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            // At (8, 8) and 32 by 42, it spans x 8 to 40 in the header band.
            super.setPositionInitiale(8, 8);
            super.setTailleInitiale(32, 42);
            super.setValeurInitiale("E:\\DevStudio\\Projects\\FAMS Mobile\\Images\\back.png");
            super.setPlan(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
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
            super.setStyleLibelle(6841183, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 4.0, 4.0, 1, 1, 6, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 100);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * The base click handling runs first, then the closing sequence.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // Masque le message, le clavier, met à jour les compteurs et ferme la fenêtre
                GWDFWIN_MyDevices.this.fWD_message_hide();
                WDAPIDivers.clavierVisible(false);
                // Refreshes counts through the shared global procedure while this window is still
                // open, before ferme is called.
                GWDCPGlobalProcedures.fWD_get_Counts();
                // Closes the current window; this is the last step of the handler.
                WDAPIFenetre.ferme();
            }
            catch (WDErreurNonFatale | WDException __WD_e)
            {
                // If any earlier step fails, the remaining steps, including closing the window,
                // are skipped.
                __WD_e.catch_GEN();
            }
        }

        /**
         * Registers the click listener that makes the framework call clicSurBoutonGauche above.
         */
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }

    }

    /*
     Activité associée à la fenêtre
    */
    public static class WDActiviteFenetre extends WDActivite
    {
        /**
         * Returns the window instance held on the project singleton, the same object
         * fWD_get_Devices switches to plane 1, rather than creating a new window.
         */
        @Override
        protected WDFenetre getFenetre()
        {
            return GWDPFATS_Mobile.getInstance().mWD_WIN_MyDevices;
        }

    }

}
