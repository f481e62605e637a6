// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the looper functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee {
	public static void zoneRepeteeAjouteLigne(WDObjet zr, WDObjet... valeurs) { ((WDZoneRepetee) zr).ajouterLigne(valeurs); }
	public static void zoneRepeteeSupprimeTout(WDObjet zr) { ((WDZoneRepetee) zr).supprimerTout(); }
	public static WDEntier4 zoneRepeteeOccurrence(WDObjet zr) { return new WDEntier4(((WDZoneRepetee) zr).occurrence()); }
}
