// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): an edit control, shown as its caption above an EditText.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** The EditText carries the control's name as its tag; what is typed is the control's value. */
public class WDChampSaisieSimple extends WDChamp {
	private boolean motDePasse;
	private TextView legende;
	private EditText saisie;

	public void setMotDePasse(boolean b) { motDePasse = b; }

	@Override public View creerVue(Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		legende = new TextView(c);
		l.addView(legende);
		saisie = new EditText(c);
		saisie.setTag(nom);
		saisie.setSingleLine(true);
		saisie.setInputType(InputType.TYPE_CLASS_TEXT | (motDePasse ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
		saisie.setText(texte(valeur));
		saisie.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int a, int b, int n) {}
			@Override public void onTextChanged(CharSequence s, int a, int b, int n) {}
			@Override public void afterTextChanged(Editable s) { valeur = s.toString(); }
		});
		l.addView(saisie, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return l;
	}

	@Override protected View vueClic() { return saisie; }
	@Override public void remplirVue(View v, Object valeur) { ((TextView) v).setText(texte(valeur)); }

	@Override public void majVue() {
		if (vue != null) {
			legende.setText(libelle);
			legende.setVisibility(libelle.isEmpty() ? View.GONE : View.VISIBLE);
			saisie.setHint(indication);
			if (!saisie.getText().toString().equals(texte(valeur))) saisie.setText(texte(valeur));
			saisie.setEnabled(etat == 0);
		}
		super.majVue();
	}
}
