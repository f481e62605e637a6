// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): pausing the running code.
package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIVM {
	/** Waits the given duration (milliseconds). */
	public static void multitache(WDObjet duree) { SystemClock.sleep(Math.max(0, duree.getLong())); }
}
