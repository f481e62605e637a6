// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): what its two unchecked error kinds share.
package fr.pcsoft.wdjava.core.erreur;

public abstract class WDErreurBase extends RuntimeException {
	protected WDErreurBase(String message, Throwable cause) { super(message, cause); }

	/** What a generated catch block does with the error: report it and go on. */
	public void catch_GEN() { WDErreurManager.signaler(this); }
}
