// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): FOR EACH over a data file or query result.
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.k_2;

public class WDParcoursFichier implements IWDParcours {
	private final k_2 fichier;
	private boolean premier = true;

	private WDParcoursFichier(k_2 fichier) { this.fichier = fichier; }

	/** Each testParcours makes the next record current (the first one first); false past the last. */
	public static IWDParcours pourTout(k_2 fichier, WDObjet[] cle, boolean avant) { return new WDParcoursFichier(fichier); }

	@Override public boolean testParcours() {
		if (premier) { premier = false; fichier.lirePremier(); } else fichier.lireSuivant();
		return fichier.estEnDehors() == false;
	}

	@Override public void finParcours() {}
}
