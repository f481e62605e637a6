// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a group of controls (a name only; no view of its own).
package fr.pcsoft.wdjava.ui.champs;

public class WDGroupe extends WDChamp {
	public void init(String nom) { setNom(nom); }

	@Override public boolean estAffiche() { return false; }
}
