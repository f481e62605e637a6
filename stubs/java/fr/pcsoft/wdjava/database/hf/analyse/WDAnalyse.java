// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the project's analysis (data model), named for its schema file.
package fr.pcsoft.wdjava.database.hf.analyse;

public class WDAnalyse {
	private final String nom;

	public WDAnalyse(String nom, String motDePasse) { this.nom = nom; }

	public String getNom() { return nom; }
}
