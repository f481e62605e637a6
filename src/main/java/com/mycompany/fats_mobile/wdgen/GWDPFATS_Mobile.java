/*
 * Supplies the framework's project base class with this app's fixed settings, such as formats,
 * separators, currency, screen metrics, the app name and icon, by overriding its getters with
 * constant values. The constructor records itself as the static instance and registers the
 * language, the global procedure collection, a color palette, eleven windows, twelve queries and
 * an analysis. trtInitProjet then creates the global variables held in shared static fields, and
 * declarerRessources links image files to drawable ids and font files to family names. Window
 * getters run checkOuverture on the shared window object before returning it. BootReceiver starts
 * the WDLanceur activity, whose only job is to name this class as the project class.
 */
package com.mycompany.fats_mobile.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mycompany.fats_mobile.R;

import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

/**
 * Classe du projet GWDPFATS_Mobile.
 * Cette classe contient notamment les zones de code déclarées dans le projet.
 */
public class GWDPFATS_Mobile extends WDProjet {
/**
 * Returns the same string as VERSION_NAME in BuildConfig; the two are separate literals, so a
 * version change has to be made in both places.
 */
@Override
public String getVersionApplication() {
return "0.0.1.0";
}

/**
 * Month names as one semicolon-separated string in calendar order, so splitting on ';' gives
 * January at index 0 and December at index 11.
 */
@Override
public String getMoisAnnee() {
return "January;February;March;April;May;June;July;August;September;October;November;December";
}

@Override
public String getNomAPK() {
return "FATS Mobile";
}

/**
 * Time mask paired with the date mask returned by getFormatMasqueDate below.
 */
@Override
public String getFormatMasqueHeure() {
return "HH:MM";
}

@Override
public boolean isAssistanceAutoHFActive() {
return true;
}

@Override
public boolean isCreationAutoFichierDonnees() {
return true;
}

/**
 * Number of decimals used for monetary values, alongside the monetary separators and symbol
 * returned further down.
 */
@Override
public int getNombreDecimaleMonetaire() {
return 2;
}

@Override
public boolean isModeAnsi() {
return false;
}

@Override
public boolean isActiveThemeMaterialDesign() {
return true;
}

@Override
public boolean isIgnoreErreurCertificatHTTPS() {
return false;
}

/**
 * Set in the constructor, so it stays null until a project object is built and then refers to the
 * most recently constructed one; getInstance only returns it and never creates an object.
 */
private static GWDPFATS_Mobile ms_instance = null;
public static GWDPFATS_Mobile getInstance()
 {
  return ms_instance;
  
}

/**
 * Seven day names starting with Monday, so index 0 is Monday and index 6 is Sunday after splitting
 * on ';'.
 */
public String getJourSemaine() {
return "Monday;Tuesday;Wednesday;Thursday;Friday;Saturday;Sunday";
}

/**
 * Returns fixed screen metrics for the listed cases, for example LARGEUR_ECRAN gives 360 and
 * HAUTEUR_ECRAN gives 650. Any other enum value falls out of the switch and gets 0, and a null
 * argument throws NullPointerException from the switch itself.
 */
@Override
public int getInfoPlateforme(EWDInfoPlateforme nInfoPlateforme)
 {
  switch(nInfoPlateforme) {
      case HAUTEUR_ECRAN:
          return 650;
      case LARGEUR_ECRAN:
          return 360;
      case DPI_ECRAN:
          return 160;
      case HAUTEUR_BARRE_TITRE:
          return 25;
      case HAUTEUR_BARRE_SYSTEME:
          return 25;
      case HAUTEUR_ACTION_BAR:
          return 56;
  }
  return 0;
  
}

public String getNomSociete() {
return "Examplesoft";
}

@Override
public String getAdresseEmail() {
return "";
}

/**
 * Paired with terminaisonCollections: init here and term there on the same global procedure
 * collection.
 */
@Override
public void initCollections()
 {
  GWDCPGlobalProcedures.init();
  
}
public String getNomProjet() {
return "FATS Mobile";
}

@Override
public void terminaisonCollections()
 {
  GWDCPGlobalProcedures.term();
  
}
@Override
public int getIdIconeApplication() {
return R.drawable.a12512_2;
}

@Override
public int getIdNomApplication() {
return R.string.app_name;
}

/**
 * Only position 1 maps to a properties file name; every other position returns an empty string.
 */
@Override
public String getNomFichierProperties(int position) {
String nomFichierDeProprietes = "";
switch (position) {
case 1 : 
nomFichierDeProprietes = "options_compilation_65a8c0559e9d4eeba3a69754fc0531cf.properties";
break;
}
return nomFichierDeProprietes;
}
/**
 * Returns null rather than a file name.
 */
public String getFichierWDM() {
return null;
}

@Override
public boolean isUniteAffichageLogique() {
return false;
}

@Override
public boolean isModeGestionFichierMultiUtilisateur() {
return true;
}

@Override
public String getSeparateurMillier() {
return ",";
}

@Override
public String getSeparateurDecimale() {
return ".";
}

@Override
public String getPackageRacine() {
return "com.mycompany.fats_mobile";
}

@Override
public String getSeparateurMillierMonetaire() {
return ",";
}

@Override
public String getFormatMasqueDate() {
return "YYYY-MM-DD";
}
public String getNomConfiguration() {
return "Android application";
}

@Override
public String getSeparateurDecimaleMonetaire() {
return ".";
}

/**
 * The trailing space is part of the returned symbol string.
 */
@Override
public String getSymboleMonetaire() {
return "SAR ";
}
/**
 * Window objects are built by field initializers, which Java runs after super() returns and before
 * the rest of the constructor body, so ajouterFenetre later registers these exact objects and the
 * getters below return the registered instances.
 */
public GWDFWIN_Main mWD_WIN_Main = new GWDFWIN_Main();
public GWDFWIN_AssetClass mWD_WIN_AssetClass = new GWDFWIN_AssetClass();
public GWDFWIN_AssetCategory mWD_WIN_AssetCategory = new GWDFWIN_AssetCategory();
public GWDFWIN_AssetType mWD_WIN_AssetType = new GWDFWIN_AssetType();
public GWDFWIN_AssetLocation mWD_WIN_AssetLocation = new GWDFWIN_AssetLocation();
public GWDFWIN_AssetCapture mWD_WIN_AssetCapture = new GWDFWIN_AssetCapture();
public GWDFWIN_CostCode mWD_WIN_CostCode = new GWDFWIN_CostCode();
public GWDFWIN_MyDevices mWD_WIN_MyDevices = new GWDFWIN_MyDevices();
public GWDFWIN_Login mWD_WIN_Login = new GWDFWIN_Login();
public GWDFWIN_AssetList mWD_WIN_AssetList = new GWDFWIN_AssetList();
public GWDFWIN_UserMapping mWD_WIN_UserMapping = new GWDFWIN_UserMapping();

/**
 * Each window getter calls checkOuverture on the shared field before returning it; reading the
 * public field directly skips that call.
 */
public GWDFWIN_Main getWIN_Main() {
mWD_WIN_Main.checkOuverture();
return mWD_WIN_Main;
}

public GWDFWIN_AssetClass getWIN_AssetClass() {
mWD_WIN_AssetClass.checkOuverture();
return mWD_WIN_AssetClass;
}

public GWDFWIN_AssetCategory getWIN_AssetCategory() {
mWD_WIN_AssetCategory.checkOuverture();
return mWD_WIN_AssetCategory;
}

public GWDFWIN_AssetType getWIN_AssetType() {
mWD_WIN_AssetType.checkOuverture();
return mWD_WIN_AssetType;
}

public GWDFWIN_AssetLocation getWIN_AssetLocation() {
mWD_WIN_AssetLocation.checkOuverture();
return mWD_WIN_AssetLocation;
}

public GWDFWIN_AssetCapture getWIN_AssetCapture() {
mWD_WIN_AssetCapture.checkOuverture();
return mWD_WIN_AssetCapture;
}

public GWDFWIN_CostCode getWIN_CostCode() {
mWD_WIN_CostCode.checkOuverture();
return mWD_WIN_CostCode;
}

public GWDFWIN_MyDevices getWIN_MyDevices() {
mWD_WIN_MyDevices.checkOuverture();
return mWD_WIN_MyDevices;
}

public GWDFWIN_Login getWIN_Login() {
mWD_WIN_Login.checkOuverture();
return mWD_WIN_Login;
}

public GWDFWIN_AssetList getWIN_AssetList() {
mWD_WIN_AssetList.checkOuverture();
return mWD_WIN_AssetList;
}

public GWDFWIN_UserMapping getWIN_UserMapping() {
mWD_WIN_UserMapping.checkOuverture();
return mWD_WIN_UserMapping;
}

/**
 * Static globals start as the WDVarNonAllouee.ref placeholder and are replaced only when
 * trtInitProjet runs; being static, they are shared by all instances and reachable without one.
 */
public static WDObjet vWD_myConnection = WDVarNonAllouee.ref;
public static WDObjet vWD_myConnected = WDVarNonAllouee.ref;
public static WDObjet vWD_myConnectionType = WDVarNonAllouee.ref;
public static WDObjet vWD_myConnectionValue = WDVarNonAllouee.ref;
public static WDObjet vWD_myTransactionString = WDVarNonAllouee.ref;
public static WDObjet vWD_myTransactionValue = WDVarNonAllouee.ref;
public static WDObjet vWD_myConnectionString = WDVarNonAllouee.ref;
public static WDObjet vWD_myConnectionError = WDVarNonAllouee.ref;
public static WDObjet vWD_myPlane = WDVarNonAllouee.ref;
public static WDObjet vWD_myInternetConnected = WDVarNonAllouee.ref;
public static WDObjet vWD_myAccountEmail = WDVarNonAllouee.ref;
public static WDObjet vWD_myEmployeeEmail = WDVarNonAllouee.ref;
public static WDObjet vWD_iDeviceID = WDVarNonAllouee.ref;
public static WDObjet vWD_sModelName = WDVarNonAllouee.ref;
public static WDObjet vWD_prevTitle = WDVarNonAllouee.ref;
public static WDObjet vWD_currTitle = WDVarNonAllouee.ref;

/**
 * Each global is created, stored in its static field and registered under its name in the same
 * expression, so the field and the registered entry are the same object.
 */
@Override
public void trtInitProjet()
 {
  try {
    super.ajouterVariableGlobale("myConnection", vWD_myConnection=new WDHF_Connexion("myConnection"));
    super.ajouterVariableGlobale("myConnected", vWD_myConnected=new WDBooleen());
    super.ajouterVariableGlobale("myConnectionType", vWD_myConnectionType=new WDEntier4());
    super.ajouterVariableGlobale("myConnectionValue", vWD_myConnectionValue=new WDEntier4());
    super.ajouterVariableGlobale("myTransactionString", vWD_myTransactionString=new WDChaineU());
    super.ajouterVariableGlobale("myTransactionValue", vWD_myTransactionValue=new WDEntier4());
    super.ajouterVariableGlobale("myConnectionString", vWD_myConnectionString=new WDChaineU());
    super.ajouterVariableGlobale("myConnectionError", vWD_myConnectionError=new WDChaineU());
    (vWD_myPlane=new WDEntier4()).setValeur(1);
    super.ajouterVariableGlobale("myPlane", vWD_myPlane);
    super.ajouterVariableGlobale("myInternetConnected", vWD_myInternetConnected=new WDBooleen());
    super.ajouterVariableGlobale("myAccountEmail", vWD_myAccountEmail=new WDChaineU());
    super.ajouterVariableGlobale("myEmployeeEmail", vWD_myEmployeeEmail=new WDChaineU());
    vWD_iDeviceID=new WDChaineU();
    // The registered iDeviceID is a copy of the system identifier result, which replaces the
    // string assigned on the line above.
    super.ajouterVariableGlobale("iDeviceID", vWD_iDeviceID=WDAPISys.sysIdentifiant().inferCopie());
    vWD_sModelName=new WDChaineU();
    // sModelName is likewise replaced by a copy of the sysInfoAppareil(1) result before
    // registration.
    super.ajouterVariableGlobale("sModelName", vWD_sModelName=WDAPISys.sysInfoAppareil(1).inferCopie());
    super.ajouterVariableGlobale("prevTitle", vWD_prevTitle=new WDChaineU());
    super.ajouterVariableGlobale("currTitle", vWD_currTitle=new WDChaineU());
  } catch(WDErreurNonFatale | WDException __WD_err) {
  	// If a creation step throws, the variables registered before it remain, later static fields
  	// keep the placeholder, and the error goes to catch_GEN instead of propagating.
  	__WD_err.catch_GEN();
}}

/**
 * Links each source image path to a packaged drawable id, then declares custom fonts.
 */
@Override
protected void declarerRessources() {
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\VERIF.PNG",R.drawable.verif_24,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\USERMAPPING.PNG",R.drawable.usermapping_23,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\TYPE.PNG",R.drawable.type_22,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\TRANSFER.PNG",R.drawable.transfer_21,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\SUBS.PNG",R.drawable.subs_20,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\MAINTENANCE.PNG",R.drawable.maintenance_19,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\LOGOUT.PNG",R.drawable.logout_18,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\LOCATION.PNG",R.drawable.location_17,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\DISPOSAL.PNG",R.drawable.disposal_16,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\DEVICES.PNG",R.drawable.devices_15,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\COSTCODE.PNG",R.drawable.costcode_14,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\CLASS.PNG",R.drawable.class_13,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\CATEGORY.PNG",R.drawable.category_12,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\CAPTURE.PNG",R.drawable.capture_11,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\PHOENIX_PROGBAR_BG.PNG?_3NP_0_0_0_0",R.drawable.phoenix_progbar_bg_10_np3_0_0_0_0,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\PHOENIX_PROGBAR_ACTIV.PNG?_3NP_0_0_0_0",R.drawable.phoenix_progbar_activ_9_np3_0_0_0_0,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\LOGO.PNG",R.drawable.logo_8,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\BGLOGO.PNG",R.drawable.bglogo_7,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\FILTER.PNG",R.drawable.filter_6,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\ADD.PNG",R.drawable.add_5,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\TEMPLATES\\WM\\250 PHOENIX\\PHOENIX_BREAK_PICT.PNG?E2_4O",R.drawable.phoenix_break_pict_4_selector,"");
super.ajouterFichierAssocie("E:\\PIONEERWAY\\PROJECTS\\FAMS MOBILE\\IMAGES\\BACK.PNG",R.drawable.back_3,"");
// Several files share one family name, for example "Poppins" lists regular, italic, bold and bold
// italic files, so a family's styles are grouped under a single name.
super.ajouterPolicePerso("Poppins ExtraBold", "poppins_extrabolditalic_3.ttf",0);
super.ajouterPolicePerso("Poppins ExtraBold", "poppins_extrabold_3.ttf",0);
super.ajouterPolicePerso("Poppins", "poppins_regular_3.ttf",0);
super.ajouterPolicePerso("Poppins", "poppins_italic_3.ttf",0);
super.ajouterPolicePerso("Poppins", "poppins_bolditalic_3.ttf",0);
super.ajouterPolicePerso("Poppins", "poppins_bold_3.ttf",0);
super.ajouterPolicePerso("Poppins Black", "poppins_blackitalic_3.ttf",0);
super.ajouterPolicePerso("Poppins Black", "poppins_black_3.ttf",0);
super.ajouterPolicePerso("Poppins ExtraLight", "poppins_extralight_3.ttf",0);
super.ajouterPolicePerso("Poppins ExtraLight", "poppins_extralightitalic_3.ttf",0);
super.ajouterPolicePerso("Poppins Light", "poppins_light_3.ttf",0);
super.ajouterPolicePerso("Poppins Light", "poppins_lightitalic_3.ttf",0);
super.ajouterPolicePerso("Poppins Medium", "poppins_medium_3.ttf",0);
super.ajouterPolicePerso("Poppins Medium", "poppins_mediumitalic_3.ttf",0);
super.ajouterPolicePerso("Poppins SemiBold", "poppins_semibold_3.ttf",0);
super.ajouterPolicePerso("Poppins SemiBold", "poppins_semibolditalic_3.ttf",0);
super.ajouterPolicePerso("Poppins Thin", "poppins_thin_3.ttf",0);
super.ajouterPolicePerso("Poppins Thin", "poppins_thinitalic_3.ttf",0);
}
/**
 * ms_instance is set before any registration, so getInstance already returns this object while the
 * rest of the constructor runs.
 */
public GWDPFATS_Mobile() {
super();
ms_instance = this;
super.setLangueProjet(new int[]{2}, new int[]{0}, 2, false);
// The procedure collection is registered through its own getInstance, the same class whose init
// and term are called by initCollections and terminaisonCollections.
super.ajouterCollectionProcedures(GWDCPGlobalProcedures.getInstance());
super.setPaletteCouleurGabarit(new int[]{16024898, 3227602, 42738, 5214221, 11099384, 12084626, 12012126, 10855829, 6639172, 3684408, 0});
// Window names registered here match the WIN_ prefix of the getters above and are paired with the
// already-built field objects.
super.ajouterFenetre("WIN_Main", mWD_WIN_Main);
super.ajouterFenetre("WIN_AssetClass", mWD_WIN_AssetClass);
super.ajouterFenetre("WIN_AssetCategory", mWD_WIN_AssetCategory);
super.ajouterFenetre("WIN_AssetType", mWD_WIN_AssetType);
super.ajouterFenetre("WIN_AssetLocation", mWD_WIN_AssetLocation);
super.ajouterFenetre("WIN_AssetCapture", mWD_WIN_AssetCapture);
super.ajouterFenetre("WIN_CostCode", mWD_WIN_CostCode);
super.ajouterFenetre("WIN_MyDevices", mWD_WIN_MyDevices);
super.ajouterFenetre("WIN_Login", mWD_WIN_Login);
super.ajouterFenetre("WIN_AssetList", mWD_WIN_AssetList);
super.ajouterFenetre("WIN_UserMapping", mWD_WIN_UserMapping);
// Each query is registered as a new object, one per query class.
super.ajouterRequeteWDR(new GWDRQRY_get_User_and_Device_Info());
super.ajouterRequeteWDR(new GWDRQRY_get_Type());
super.ajouterRequeteWDR(new GWDRQRY_get_Category());
super.ajouterRequeteWDR(new GWDRQRY_get_Class());
super.ajouterRequeteWDR(new GWDRQRY_get_CostCode());
super.ajouterRequeteWDR(new GWDRQRY_get_Location());
super.ajouterRequeteWDR(new GWDRQRY_get_Count_per_Location());
super.ajouterRequeteWDR(new GWDRQRY_get_Count_per_Type());
super.ajouterRequeteWDR(new GWDRQRY_get_Devices());
super.ajouterRequeteWDR(new GWDRQRY_get_Count_per_Category());
super.ajouterRequeteWDR(new GWDRQRY_get_Count_per_Class());
super.ajouterRequeteWDR(new GWDRQRY_get_Assets());
// The analysis is registered last, after the windows and queries.
super.ajouterAnalyse(new WDAnalyse("fams_mobile", "" ));
}

/**
 * Builds the same launch intent whatever broadcast arrives; the incoming intent is not read.
 */
public static class BootReceiver extends BroadcastReceiver { 
   
    @Override 
    public void onReceive(Context context, Intent intent) { 
        Intent intentService = new Intent(context, WDLanceur.class); 
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as a receiver's context.
        intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        // Marks this launch with a boolean extra EXTRA_BOOT_START set to true.
        intentService.putExtra("EXTRA_BOOT_START", true); 
        context.startActivity(intentService); 
    } 
} 

/**
 * Launcher activity whose getClasseProjet names this class as the project class to the abstract
 * launcher base.
 */
public static class WDLanceur extends WDAbstractLanceur
 {
    @Override
    public Class<? extends WDProjet> getClasseProjet() {
        return GWDPFATS_Mobile.class;
    }
}
}
