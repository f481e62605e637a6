// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a label, shown as a TextView; its value is its text.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp {
	@Override public Object getValeur() { return libelle; }
	@Override protected void affecter(Object v) { libelle = texte(v); majVue(); }

	@Override public View creerVue(Context c) { TextView t = new TextView(c); t.setTag(nom); return t; }
	@Override public void remplirVue(View v, Object valeur) { ((TextView) v).setText(texte(valeur)); }
	@Override public void majVue() {
		if (vue != null) remplirVue(vue, libelle);
		super.majVue();
	}
}
