// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a query description that does not parse.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

public class WDInvalidSQLException extends Exception {
}
