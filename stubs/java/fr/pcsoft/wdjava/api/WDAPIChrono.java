// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): numbered stopwatches, on the uptime clock.
package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDuree;

public class WDAPIChrono {
	private static final Map<Integer, Long> debuts = new HashMap<>();

	public static void chronoDebut(WDObjet numero) { debuts.put(numero.getInt(), SystemClock.uptimeMillis()); }
	/** Time since the start (0 when not started). */
	public static WDDuree chronoValeur(WDObjet numero) {
		Long d = debuts.get(numero.getInt());
		WDDuree r = new WDDuree();
		r.setValeur(d == null ? 0 : SystemClock.uptimeMillis() - d);
		return r;
	}
	/** Stops the stopwatch and gives its time. */
	public static WDDuree chronoFin(WDObjet numero) {
		WDDuree r = chronoValeur(numero);
		debuts.remove(numero.getInt());
		return r;
	}
}
