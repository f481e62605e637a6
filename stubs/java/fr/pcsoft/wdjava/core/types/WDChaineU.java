// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a Unicode string.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineU extends WDObjet {
	private String valeur = "";

	public WDChaineU() {}
	public WDChaineU(String s) { valeur = s == null ? "" : s; }

	@Override public Object getValeur() { return valeur; }
	@Override protected void affecter(Object v) { valeur = texte(v); }
	@Override public WDObjet inferCopie() { return new WDChaineU(valeur); }
}
