// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): cryptographic random numbers.
package fr.pcsoft.wdjava.api;

import java.security.SecureRandom;

import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPICrypt {
	private static final SecureRandom hasard = new SecureRandom();

	/** A random integer from min to max, both included. */
	public static WDEntier4 hasardCryptoEntier(int min, int max) { return new WDEntier4(min + hasard.nextInt(max - min + 1)); }
}
