// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the window functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre {
	/** Opens a window over the current one. */
	public static void ouvreFille(WDObjet fenetre) { ((WDFenetre) fenetre).ouvrirFille(); }
	/** Closes the window of the running code. */
	public static void ferme() { WDContexte.getMaFenetre().fermer(); }
	/** Runs again the init code of the window just taken as a value, when it is open. */
	public static void initFenetre(boolean ouverte) {
		WDFenetre f = WDFenetre.getDerniereEvaluee();
		if (ouverte && f != null) f.executer(f::init);
	}
}
