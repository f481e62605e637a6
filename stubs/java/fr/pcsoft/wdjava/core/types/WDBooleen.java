// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a boolean.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet {
	private boolean valeur;

	public WDBooleen() {}
	public WDBooleen(boolean b) { valeur = b; }

	@Override public Object getValeur() { return valeur; }
	@Override protected void affecter(Object v) { valeur = enBooleen(v); }
	@Override public WDObjet inferCopie() { return new WDBooleen(valeur); }
}
