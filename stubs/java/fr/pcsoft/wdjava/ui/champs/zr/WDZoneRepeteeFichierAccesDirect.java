// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a looper filled from a data file or query, each attribute bound to an item.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.k_2;

/** Its rows are the source's records, refilled each time the source is read again (a query run). */
public class WDZoneRepeteeFichierAccesDirect extends WDZoneRepetee {
	private k_2 source;

	public void setSourceRemplissage(String fichier, String cle, String bornes, boolean automatique, String filtre, boolean inverse) {
		source = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		source.ajouterObservateur(this::remplir);
	}

	/** Rows from the source's records, each attribute taking its bound item. */
	public void remplir() {
		supprimerTout();
		for (int p = 0; p < source.getNbLignes(); p++) {
			WDObjet[] valeurs = new WDObjet[attributs.size()];
			for (int i = 0; i < valeurs.length; i++) {
				String r = attributs.get(i).rubrique;
				valeurs[i] = r == null ? new fr.pcsoft.wdjava.core.types.WDValeur() : new fr.pcsoft.wdjava.core.types.WDValeur(source.getLigne(p).get(r));
			}
			ajouterLigne(valeurs);
		}
	}
}
