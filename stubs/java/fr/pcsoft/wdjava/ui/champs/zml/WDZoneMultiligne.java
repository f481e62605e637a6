// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a multiline zone, a list of fixed rows of controls.
package fr.pcsoft.wdjava.ui.champs.zml;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Its value is the row last tapped (1-based); a tap runs selectionLigne. */
public class WDZoneMultiligne extends WDChamp {
	private final List<LigneZMLStatique> lignes = new ArrayList<>();
	private boolean ecouteSelection;
	private int selection;

	/** A fixed row and its controls. */
	public static class LigneZMLStatique extends WDChamp {
		private int hauteurLigne;
		public void setHauteurInitiale(int h) { hauteurLigne = h; }
		public void ajouterChamp(WDChamp c) { champs.add(c); }
	}

	public void ajouterLigne(LigneZMLStatique l) { lignes.add(l); }
	public void activerEcouteurSelection() { ecouteSelection = true; }
	public void selectionLigne() {}

	@Override public Object getValeur() { return (long) selection; }

	@Override public View creerVue(Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setTag(nom);
		for (LigneZMLStatique ligne : lignes) {
			FrameLayout f = new FrameLayout(c);
			int i = lignes.indexOf(ligne) + 1;
			f.setOnClickListener(v -> executer(() -> { selection = i; if (ecouteSelection) selectionLigne(); }));
			l.addView(f, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(ligne.hauteurLigne * c.getResources().getDisplayMetrics().density)));
			for (WDChamp ch : ligne.getChamps()) ch.construireVue(c, f);
		}
		return l;
	}
}
