// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a collection of global procedures.
package fr.pcsoft.wdjava.core.application;

import android.util.Log;

/** Procedure entry and exit are traced to the log. */
public abstract class WDCollProcAndroid {
	private static final String TAG = "WDProcedures";

	public abstract WDProjet getProjet();
	public abstract IWDEnsembleElement getEnsemble();
	protected abstract String getNomCollection();

	public void initDeclarationCollection() { Log.d(TAG, "declare " + getNomCollection()); }
	public void initTerminaisonCollection() { Log.d(TAG, "end " + getNomCollection()); }
	public void initExecProcGlobale(String procedure) { Log.d(TAG, "run " + getNomCollection() + "." + procedure); }
	public static void finDeclarationCollection() {}
	public static void finTerminaisonCollection() {}
	public static void finExecProcGlobale() {}
}
