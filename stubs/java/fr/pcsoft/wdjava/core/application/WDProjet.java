// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the project, its windows, queries, resources and globals.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Started by the launcher (WDAbstractLanceur.lancer): constructed, then declarerRessources,
 * initCollections and trtInitProjet run; the first window is named by the compilation options
 * file (getNomFichierProperties(1), key premiere_fenetre) in the assets.
 */
public abstract class WDProjet implements IWDEnsembleElement {
	private static WDProjet instance;
	private static Context contexte;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDDescRequeteWDR> requetes = new HashMap<>();
	private final Map<String, Integer> images = new HashMap<>();
	private WDAnalyse analyse;

	public static WDProjet getInstanceProjet() { return instance; }
	public static Context getContexte() { return contexte; }

	/** Starts the project once per process. */
	static WDProjet lancer(Context ctx, Class<? extends WDProjet> classe) {
		if (instance != null) return instance;
		contexte = ctx.getApplicationContext();
		try {
			instance = classe.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct " + classe.getName(), e);
		}
		instance.declarerRessources();
		instance.initCollections();
		instance.trtInitProjet();
		return instance;
	}

	/** Ends the project (its last window closed): windows, file handles and databases are let go. */
	public void terminer() {
		terminaisonCollections();
		WDFenetre.oublierToutes();
		WDAPIHF.oublierFichiers();
		WDHF_Connexion.fermerTout();
		instance = null;
	}

	public WDFenetre getPremiereFenetre() {
		Properties options = new Properties();
		try (InputStream in = contexte.getAssets().open(getNomFichierProperties(1))) {
			options.load(in);
		} catch (IOException e) {
			throw new WDErreurNonFatale("No compilation options: " + e.getMessage());
		}
		return getFenetre(options.getProperty("premiere_fenetre", ""));
	}

	public WDFenetre getFenetre(String nom) {
		for (Map.Entry<String, WDFenetre> e : fenetres.entrySet()) if (e.getKey().equalsIgnoreCase(nom)) return e.getValue();
		throw new WDErreurNonFatale("No window " + nom);
	}
	public WDDescRequeteWDR getRequete(String nom) { return requetes.get(nom.toLowerCase(Locale.ROOT)); }
	public String getNomAnalyse() { return analyse.getNom(); }

	/** The drawable of an image file, by its base name (no folder, no "?..." options, no "@dpi" suffix). */
	public int getIdImage(String chemin) {
		Integer id = images.get(nomImage(chemin));
		return id == null ? 0 : id;
	}
	private static String nomImage(String chemin) {
		String s = chemin.substring(chemin.lastIndexOf('\\') + 1);
		if (s.indexOf('?') >= 0) s = s.substring(0, s.indexOf('?'));
		return s.replaceAll("(?i)@dpi\\w+", "").toLowerCase(Locale.ROOT);
	}

	// ---- what the generated project calls ----
	protected void declarerRessources() {}
	public abstract void initCollections();
	public abstract void terminaisonCollections();
	public abstract void trtInitProjet();

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean unicode) {}
	public void ajouterCollectionProcedures(WDCollProcAndroid c) {}
	public void setPaletteCouleurGabarit(int[] couleurs) {}
	public void ajouterFenetre(String nom, WDFenetre f) { fenetres.put(nom, f); }
	public void ajouterRequeteWDR(WDDescRequeteWDR r) { requetes.put(r.getNomFichierWDR().toLowerCase(Locale.ROOT), r); }
	public void ajouterAnalyse(WDAnalyse a) { analyse = a; }
	public void ajouterFichierAssocie(String chemin, int idRessource, String options) { images.put(nomImage(chemin), idRessource); }
	/** Custom fonts: the default typeface stands in for them. */
	public void ajouterPolicePerso(String famille, String fichier, int options) {}
	public void ajouterVariableGlobale(String nom, WDObjet v) {}

	// ---- the project's description ----
	public abstract String getVersionApplication();
	public abstract String getMoisAnnee();
	public abstract String getNomAPK();
	public abstract String getFormatMasqueHeure();
	public abstract boolean isAssistanceAutoHFActive();
	public abstract boolean isCreationAutoFichierDonnees();
	public abstract int getNombreDecimaleMonetaire();
	public abstract boolean isModeAnsi();
	public abstract boolean isActiveThemeMaterialDesign();
	public abstract boolean isIgnoreErreurCertificatHTTPS();
	public abstract int getInfoPlateforme(EWDInfoPlateforme info);
	public abstract String getAdresseEmail();
	public abstract int getIdIconeApplication();
	public abstract int getIdNomApplication();
	public abstract String getNomFichierProperties(int position);
	public abstract boolean isUniteAffichageLogique();
	public abstract boolean isModeGestionFichierMultiUtilisateur();
	public abstract String getSeparateurMillier();
	public abstract String getSeparateurDecimale();
	public abstract String getPackageRacine();
	public abstract String getSeparateurMillierMonetaire();
	public abstract String getFormatMasqueDate();
	public abstract String getSeparateurDecimaleMonetaire();
	public abstract String getSymboleMonetaire();
}
