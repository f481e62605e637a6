// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a looper attribute, a named cell of each row bound to a row control.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** As a value, the attribute is its cell in the looper's current row (empty while no row is current). */
public class WDAttributZR extends WDObjet {
	String nom = "";
	WDChamp champ;
	EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
	String rubrique;
	WDZoneRepetee zr;

	public void initialiserObjet() {}
	public void terminerInitialisation() {}
	public void setNom(String nom) { this.nom = nom; }
	public void setChampAssocie(WDChamp champ) { this.champ = champ; }
	public void setProprieteAssocie(EWDPropriete p) { propriete = p; }
	/** Bound to an item of the looper's source file. */
	public void setLiaisonFichier(String fichier, String rubrique) { this.rubrique = rubrique; }

	private WDObjet cellule() { return zr.get(zr.getInt()).get(nom); }
	@Override public Object getValeur() { return zr.getInt() == 0 ? "" : cellule().getValeur(); }
	@Override protected void affecter(Object v) { cellule().setValeur(v); }
}
