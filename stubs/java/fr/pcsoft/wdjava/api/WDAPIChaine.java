// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPIChaine {
	public static WDEntier4 taille(Object s) { return new WDEntier4(WDObjet.texte(s).length()); }
	/** Without its leading and trailing spaces. */
	public static WDChaineU sansEspace(Object s) { return new WDChaineU(WDObjet.texte(s).trim()); }
}
