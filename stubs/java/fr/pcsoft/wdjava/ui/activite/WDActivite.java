// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the Android activity that shows one window.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity {
	protected abstract WDFenetre getFenetre();

	@Override protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		getFenetre().ouvrir(this);
	}

	@Override protected void onDestroy() {
		getFenetre().activiteDetruite(this);
		super.onDestroy();
	}
}
