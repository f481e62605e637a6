// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): options of a query tree element.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

public enum EWDOptionRequete { INDEX_RUB, SELECT, TRI }
