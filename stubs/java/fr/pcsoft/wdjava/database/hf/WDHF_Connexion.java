// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a client/server database connection, served by a local SQLite file.
package fr.pcsoft.wdjava.database.hf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDValeur;

/**
 * The server named in PROP_SERVEUR is not dialled: each database name (PROP_BASEDEDONNEES) is one
 * SQLite file in the app's databases dir, created on first open with the analysis' schema
 * (assets/&lt;analysis&gt;.sql). Files route by name: the account tables live in "fats_p", the
 * others in the last other database opened (the account's).
 */
public class WDHF_Connexion extends WDObjet {
	public static final String BASE_COMPTES = "fats_p";
	private static final List<String> FICHIERS_COMPTES = Arrays.asList("tbl_accounts", "tbl_devices", "tbl_payments", "tbl_smtp");
	private static final Map<String, SQLiteDatabase> bases = new HashMap<>();
	private static String baseCompte;

	private final String nom;
	private final Map<EWDPropriete, Object> proprietes = new EnumMap<>(EWDPropriete.class);

	public WDHF_Connexion(String nom) { this.nom = nom; }

	@Override public Object getValeur() { return nom; }
	@Override public WDObjet getProp(EWDPropriete p) { return new WDValeur(proprietes.containsKey(p) ? proprietes.get(p) : ""); }
	@Override public void setProp(EWDPropriete p, Object v) { proprietes.put(p, valeurDe(v)); }

	/** Opens (creating on first use) the SQLite file of PROP_BASEDEDONNEES. */
	public boolean ouvrir() {
		String base = texte(proprietes.containsKey(EWDPropriete.PROP_BASEDEDONNEES) ? proprietes.get(EWDPropriete.PROP_BASEDEDONNEES) : "");
		if (base.isEmpty()) return false;
		ouvrirBase(base);
		if (!base.equals(BASE_COMPTES)) baseCompte = base;
		return true;
	}

	public static synchronized SQLiteDatabase ouvrirBase(String base) {
		SQLiteDatabase db = bases.get(base);
		if (db != null && db.isOpen()) return db;
		Context ctx = WDProjet.getContexte();
		ctx.getDatabasePath(base).getParentFile().mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath(base), null);
		if (db.getVersion() == 0) {
			for (String instruction : schema(ctx).split(";")) if (!instruction.trim().isEmpty()) db.execSQL(instruction);
			db.setVersion(1);
		}
		bases.put(base, db);
		return db;
	}

	private static String schema(Context ctx) {
		String analyse = WDProjet.getInstanceProjet().getNomAnalyse();
		try (InputStream in = ctx.getAssets().open(analyse + ".sql")) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8.name()).replaceAll("(?m)^--.*$", "");
		} catch (IOException e) {
			throw new WDErreurNonFatale("No schema for analysis " + analyse + ": " + e.getMessage());
		}
	}

	/** The database a file lives in. */
	public static SQLiteDatabase basePourFichier(String fichier) {
		if (FICHIERS_COMPTES.contains(fichier.toLowerCase())) return ouvrirBase(BASE_COMPTES);
		if (baseCompte == null) throw new WDErreurNonFatale("No connection is open for " + fichier);
		return ouvrirBase(baseCompte);
	}

	/** Closes every database (when the project ends). */
	public static synchronized void fermerTout() {
		for (SQLiteDatabase db : bases.values()) db.close();
		bases.clear();
		baseCompte = null;
	}
}
