// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): control frames (borders); styling, not drawn here.
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory {
	public static Object creerCadre_GEN(Object... parametres) { return null; }
}
