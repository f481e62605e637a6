// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a variable holding an object instance.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet {
	private final WDObjet objet;

	public WDInstance(WDObjet objet) { this.objet = objet; }

	public WDObjet getObjet() { return objet; }
	@Override public Object getValeur() { return objet.getValeur(); }
	@Override public WDObjet getProp(EWDPropriete p) { return objet.getProp(p); }
	@Override public void setProp(EWDPropriete p, Object v) { objet.setProp(p, v); }
	@Override public WDObjet get(String nom) { return objet.get(nom); }
}
