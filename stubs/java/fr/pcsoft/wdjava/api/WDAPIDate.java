// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): duration formatting.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIDate {
	/** Formats a duration with HH, MM, SS and CC (hours, minutes, seconds, hundredths); a negative one as 0. */
	public static WDChaineU dureeVersChaine(WDObjet duree, WDObjet format) {
		long ms = Math.max(0, duree.getLong());
		String f = format.getString();
		long h = ms / 3600000, m = ms / 60000, s = ms / 1000;
		if (f.contains("HH")) m %= 60;
		if (f.contains("MM") || f.contains("HH")) s %= 60;
		return new WDChaineU(f.replace("HH", String.format("%02d", h)).replace("MM", String.format("%02d", m))
				.replace("SS", String.format("%02d", s)).replace("CC", String.format("%02d", (ms / 10) % 100)));
	}
}
