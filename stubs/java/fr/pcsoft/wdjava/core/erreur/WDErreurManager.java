// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): reports errors to the log.
package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;

public class WDErreurManager {
	public static final String TAG = "WDErreur";

	/** An error the code generator left in place of a statement it could not compile: reported, not thrown. */
	public static void erreurGeneration(String message) { Log.e(TAG, message); }

	static void signaler(Throwable t) { Log.e(TAG, String.valueOf(t.getMessage()), t); }
}
