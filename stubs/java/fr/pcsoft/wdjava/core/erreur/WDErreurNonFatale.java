// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a non-fatal runtime error (unchecked).
package fr.pcsoft.wdjava.core.erreur;

public class WDErreurNonFatale extends WDErreurBase {
	public WDErreurNonFatale(String message) { super(message, null); }
}
