// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a query's description; the tree parts are plain data holders.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The query runs from getCodeSQLOriginal(); initArbre() builds its parsed tree (kept, not run). */
public abstract class WDDescRequeteWDR {
	public abstract Requete initArbre() throws WDInvalidSQLException;
	public abstract String getCodeSQLOriginal();
	public abstract String getAliasFichier(int indexFichier);
	public abstract String getNomFichier(int indexFichier);
	public abstract int getIdWDR();
	public abstract String getNomFichierWDR();
	public abstract String getNomLogique();

	/** Any element of the tree. */
	public static class Element {
		protected final List<Object> elements = new ArrayList<>();
		protected final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);
		protected String nom, alias, nomFichier, aliasFichier;
		protected int type;

		public void ajouterElement(Object e) { elements.add(e); }
		public void ajouterOption(EWDOptionRequete o, String v) { options.put(o, v); }
		public void setNom(String s) { nom = s; }
		public void setAlias(String s) { alias = s; }
		public void setNomFichier(String s) { nomFichier = s; }
		public void setAliasFichier(String s) { aliasFichier = s; }
		public void setType(int t) { type = t; }
	}

	public static class Requete extends Element {
		public Requete(int type) { this.type = type; }
		public void ajouterClause(Element clause) { elements.add(clause); }
	}
	public static class Select extends Element {}
	public static class From extends Element {}
	public static class Where extends Element {}
	public static class OrderBy extends Element {}
	public static class Rubrique extends Element {}
	public static class Fichier extends Element {}
	public static class Parametre extends Element {}
	public static class Expression extends Element {
		protected final String operateur, texte;
		public Expression(int type, String operateur, String texte) { this.type = type; this.operateur = operateur; this.texte = texte; }
	}
	public static class Jointure extends Element {
		protected Object gauche, droite, conditionOn;
		public void setPartieGauche(Object o, boolean externe) { gauche = o; }
		public void setPartieDroite(Object o, boolean externe) { droite = o; }
		public void setConditionON(Object o) { conditionOn = o; }
	}
}
