// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a variant holding any plain value (row cells, record items).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDValeur extends WDObjet {
	private Object valeur = "";

	public WDValeur() {}
	public WDValeur(Object v) { valeur = valeurDe(v); }

	@Override public Object getValeur() { return valeur; }
	@Override protected void affecter(Object v) { valeur = v; }
	@Override public WDObjet inferCopie() { return new WDValeur(valeur); }
}
