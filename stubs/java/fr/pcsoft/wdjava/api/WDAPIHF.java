// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the database functions, on SQLite (see WDHF_Connexion).
package fr.pcsoft.wdjava.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.k_2;
import fr.pcsoft.wdjava.database.hf.n_2;
import fr.pcsoft.wdjava.database.hf.requete.b_2;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/** One handle per file or query name (ignoring case); a database error logs and gives false. */
public class WDAPIHF {
	private static final String TAG = "WDAPIHF";
	private static final Map<String, k_2> fichiers = new HashMap<>();

	/** A file handle, or a query's (its result reads as a file). */
	public static synchronized k_2 getFichierSansCasseNiAccent(String nom) {
		String cle = nom.toLowerCase(Locale.ROOT);
		k_2 f = fichiers.get(cle);
		if (f == null) {
			WDDescRequeteWDR r = WDProjet.getInstanceProjet().getRequete(cle);
			f = r != null ? new b_2(r) : new k_2(nom);
			fichiers.put(cle, f);
		}
		return f;
	}
	public static synchronized void oublierFichiers() { fichiers.clear(); }
	public static b_2 getRequeteSansCasseNiAccent(String nom) { return (b_2) getFichierSansCasseNiAccent(nom); }
	public static n_2 getRubriqueSansCasseNiAccent(String nom) { return new n_2(null, nom); }

	public static boolean hOuvreConnexion(WDObjet connexion) { return ((WDHF_Connexion) connexion).ouvrir(); }
	/** Files route to their database by name; the call is accepted. */
	public static boolean hChangeConnexion(k_2 fichier, WDObjet connexion) { return true; }
	/** The schema ships whole with each database: nothing to update. */
	public static boolean hModifieStructure(WDObjet fichiers) { return true; }

	public static WDBooleen hLitRecherchePremier(k_2 fichier, n_2 rubrique, WDObjet valeur, long options) {
		try { fichier.rechercher(rubrique.getNom(), valeur); } catch (RuntimeException e) { return echec(fichier, e); }
		return new WDBooleen(fichier.isTrouve());
	}
	public static WDBooleen hTrouve(k_2 fichier) { return new WDBooleen(fichier.isTrouve()); }
	public static WDBooleen hLitPremier(k_2 fichier) {
		try { fichier.lirePremier(); } catch (RuntimeException e) { return echec(fichier, e); }
		return new WDBooleen(fichier.isTrouve());
	}
	public static WDEntier4 hNbEnr(k_2 fichier) { return new WDEntier4(fichier.compter()); }
	public static WDBooleen hAjoute(k_2 fichier) {
		try { return new WDBooleen(fichier.ajouter()); } catch (RuntimeException e) { return echec(fichier, e); }
	}
	public static WDBooleen hModifie(k_2 fichier) {
		try { return new WDBooleen(fichier.modifier()); } catch (RuntimeException e) { return echec(fichier, e); }
	}
	public static WDBooleen hExecuteRequete(b_2 requete, WDEntier4 mode, WDObjet... parametres) {
		try { requete.executer(parametres); } catch (RuntimeException e) { return echec(requete, e); }
		return new WDBooleen(true);
	}

	private static WDBooleen echec(k_2 fichier, RuntimeException e) {
		Log.e(TAG, fichier.getNom() + ": " + e.getMessage(), e);
		return new WDBooleen(false);
	}
}
