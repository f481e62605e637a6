// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a procedure parameter as received.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDParametre {
	/** The parameter passed (its index, type and mode do not change it here). */
	public static WDObjet traiterParametre(WDObjet parametre, int indice, int type, int mode) { return parametre; }
}
