// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a real number (result of mixed arithmetic).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet {
	private double valeur;

	public WDReel(double d) { valeur = d; }

	@Override public Object getValeur() { return valeur; }
	@Override protected void affecter(Object v) { valeur = enDouble(v); }
	@Override public WDObjet inferCopie() { return new WDReel(valeur); }
}
