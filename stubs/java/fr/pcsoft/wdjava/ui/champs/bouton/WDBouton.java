// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a button, shown as a Button whose click runs the control's click code.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp {
	/** A button's value is its caption. */
	@Override public Object getValeur() { return libelle; }
	@Override protected void affecter(Object v) { libelle = texte(v); majVue(); }

	@Override public View creerVue(Context c) { Button b = new Button(c); b.setTag(nom); b.setAllCaps(false); return b; }
	@Override public void remplirVue(View v, Object valeur) { ((Button) v).setText(texte(valeur)); }
	@Override public void majVue() {
		if (vue != null) remplirVue(vue, libelle);
		super.majVue();
	}
}
