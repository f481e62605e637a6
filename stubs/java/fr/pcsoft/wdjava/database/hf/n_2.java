// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): an item (column) of a data file's current record.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class n_2 extends WDObjet {
	private final k_2 fichier;
	private final String nom;

	/** An item named alone (a search key), or bound to its file's record buffer. */
	public n_2(k_2 fichier, String nom) { this.fichier = fichier; this.nom = nom; }

	public String getNom() { return nom; }
	@Override public Object getValeur() { return fichier == null ? nom : fichier.lireRubrique(nom); }
	@Override protected void affecter(Object v) {
		if (fichier == null) throw new fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale("Item " + nom + " has no file");
		fichier.ecrireRubrique(nom, v);
	}
}
