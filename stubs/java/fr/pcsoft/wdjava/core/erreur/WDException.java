// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a runtime exception (unchecked).
package fr.pcsoft.wdjava.core.erreur;

public class WDException extends WDErreurBase {
	public WDException(String message, Throwable cause) { super(message, cause); }

}
