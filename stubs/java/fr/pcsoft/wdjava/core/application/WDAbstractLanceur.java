// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the launcher activity, which starts the project and opens its first window.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

public abstract class WDAbstractLanceur extends Activity {
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDProjet projet = WDProjet.lancer(this, getClasseProjet());
		projet.getPremiereFenetre().ouvrirFille();
		finish();
	}
}
