// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a duration, held in milliseconds.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/** Numbers assigned are milliseconds; a text is "HHHHMMSSCC" (the literal form, e.g. "0000001500" is 15 s). */
public class WDDuree extends WDObjet {
	private long ms;

	public WDDuree() {}
	public WDDuree(String s) { affecter(s); }

	@Override public Object getValeur() { return ms; }
	@Override protected void affecter(Object v) {
		if (v instanceof String && ((String) v).trim().matches("\\d{10}")) {
			String s = ((String) v).trim();
			ms = ((Long.parseLong(s.substring(0, 4)) * 60 + Long.parseLong(s.substring(4, 6))) * 60
					+ Long.parseLong(s.substring(6, 8))) * 1000 + Long.parseLong(s.substring(8, 10)) * 10;
		} else {
			ms = enLong(v);
		}
	}
	@Override public WDObjet inferCopie() { WDDuree d = new WDDuree(); d.ms = ms; return d; }
	@Override public WDObjet opMoins(Object o) { WDDuree d = new WDDuree(); d.ms = ms - enLong(o); return d; }
	@Override public WDObjet opPlus(Object o) { WDDuree d = new WDDuree(); d.ms = ms + enLong(o); return d; }

	@Override public void setProp(EWDPropriete p, Object v) {
		if (p == EWDPropriete.PROP_MINUTE) ms = Math.round(enDouble(v) * 60000); else super.setProp(p, v);
	}
}
