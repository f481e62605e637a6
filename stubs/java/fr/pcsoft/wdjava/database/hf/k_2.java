// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a data file (table) handle with its current record, on SQLite.
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * One handle per file name. Reads load the matching rows; the current one is copied into the record
 * buffer, whose items (n_2) are read and written by name, ignoring case.
 */
public class k_2 extends WDObjet {
	private static final String ROWID = "wd_rowid";
	protected final String nom;
	protected List<Map<String, Object>> lignes = new ArrayList<>();
	protected int position = -1;
	protected boolean trouve;
	protected final Map<String, Object> enregistrement = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	private final List<Runnable> observateurs = new ArrayList<>();

	public k_2(String nom) { this.nom = nom; }

	/** Told each time the records are read again. */
	public void ajouterObservateur(Runnable r) { observateurs.add(r); }
	public int getNbLignes() { return lignes.size(); }
	public Map<String, Object> getLigne(int p) { return lignes.get(p); }

	public String getNom() { return nom; }
	@Override public Object getValeur() { return nom; }

	public n_2 getRubriqueSansCasseNiAccent(String rubrique) { return new n_2(this, rubrique); }

	Object lireRubrique(String rubrique) { Object v = enregistrement.get(rubrique); return v == null ? "" : v; }
	void ecrireRubrique(String rubrique, Object v) { enregistrement.put(rubrique, v); }

	protected void charger(Cursor c) {
		lignes = new ArrayList<>();
		try {
			while (c.moveToNext()) {
				Map<String, Object> l = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
				for (int i = 0; i < c.getColumnCount(); i++) {
					switch (c.getType(i)) {
						case Cursor.FIELD_TYPE_INTEGER: l.put(c.getColumnName(i), c.getLong(i)); break;
						case Cursor.FIELD_TYPE_FLOAT: l.put(c.getColumnName(i), c.getDouble(i)); break;
						case Cursor.FIELD_TYPE_NULL: l.put(c.getColumnName(i), ""); break;
						default: l.put(c.getColumnName(i), c.getString(i));
					}
				}
				lignes.add(l);
			}
		} finally {
			c.close();
		}
		aller(0);
		for (Runnable r : observateurs) r.run();
	}

	protected void aller(int p) {
		position = p;
		trouve = p < lignes.size();
		enregistrement.clear();
		if (trouve) enregistrement.putAll(lignes.get(p));
	}

	public void lirePremier() {
		charger(base().rawQuery("SELECT _rowid_ AS " + ROWID + ", * FROM " + nom + " ORDER BY _rowid_", null));
	}
	public void lireSuivant() { aller(position + 1); }
	public boolean estEnDehors() { return position < 0 || position >= lignes.size(); }
	public boolean isTrouve() { return trouve; }

	protected SQLiteDatabase base() { return WDHF_Connexion.basePourFichier(nom); }

	public void rechercher(String rubrique, Object valeur) {
		charger(base().rawQuery("SELECT _rowid_ AS " + ROWID + ", * FROM " + nom + " WHERE " + rubrique + " = ? ORDER BY _rowid_",
				new String[] { texte(valeur) }));
	}

	public int compter() {
		try (Cursor c = base().rawQuery("SELECT COUNT(*) FROM " + nom, null)) { c.moveToFirst(); return c.getInt(0); }
	}

	private ContentValues valeurs() {
		ContentValues cv = new ContentValues();
		for (Map.Entry<String, Object> e : enregistrement.entrySet()) {
			if (e.getKey().equalsIgnoreCase(ROWID)) continue;
			Object v = e.getValue();
			if (v instanceof Boolean) cv.put(e.getKey(), ((Boolean) v) ? 1 : 0);
			else if (v instanceof Long) cv.put(e.getKey(), (Long) v);
			else if (v instanceof Double) cv.put(e.getKey(), (Double) v);
			else cv.put(e.getKey(), String.valueOf(v));
		}
		return cv;
	}

	/** Adds the record buffer as a new row; the automatic identifier is given back in the buffer. */
	public boolean ajouter() {
		enregistrement.remove(nom + "ID");
		long id = base().insert(nom, null, valeurs());
		if (id < 0) return false;
		enregistrement.put(ROWID, id);
		return true;
	}

	/** Writes the record buffer over the current row. */
	public boolean modifier() {
		Object id = enregistrement.get(ROWID);
		if (id == null || id.toString().isEmpty()) return false;
		return base().update(nom, valeurs(), "_rowid_ = ?", new String[] { id.toString() }) == 1;
	}
}
