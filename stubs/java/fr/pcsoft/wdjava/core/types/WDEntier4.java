// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a 4-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet {
	private int valeur;

	public WDEntier4() {}
	public WDEntier4(int i) { valeur = i; }
	public WDEntier4(long l) { valeur = (int) l; }

	@Override public Object getValeur() { return (long) valeur; }
	@Override protected void affecter(Object v) { valeur = (int) Math.round(enDouble(v)); }
	@Override public WDObjet inferCopie() { return new WDEntier4(valeur); }
}
