// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the placeholder of a variable not yet allocated.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public class WDVarNonAllouee extends WDObjet {
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override public Object getValeur() { throw new WDErreurNonFatale("Variable used before it was allocated"); }
}
