// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a looper, a scrolling list of rows of controls.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDValeur;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Rows hold one cell per attribute; each row shows a copy of the row controls, each showing the cell
 * of the attribute bound to it. The looper's value is its current row (1-based): the selected row,
 * or the row being displayed while affichageLigne runs. A tap selects a row and runs selectionLigne.
 */
public class WDZoneRepetee extends WDChamp {
	protected final List<WDAttributZR> attributs = new ArrayList<>();
	protected final List<WDChamp> champsLigne = new ArrayList<>();
	protected final List<Ligne> lignes = new ArrayList<>();
	private int courante, selection;
	private boolean ecouteAffichage, ecouteSelection;
	private LinearLayout liste;

	/** One row: its cells by attribute name (a row control's name reaches its attribute's cell). */
	public class Ligne extends WDObjet {
		final Map<String, WDObjet> cellules = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		View vue;

		@Override public WDObjet get(String nom) {
			WDObjet c = cellules.get(nom);
			if (c == null) for (WDAttributZR a : attributs) if (a.champ != null && a.champ.getNom().equalsIgnoreCase(nom)) c = cellules.get(a.nom);
			if (c == null) throw new WDErreurNonFatale("No attribute " + nom + " in " + WDZoneRepetee.this.nom);
			return c;
		}
		@Override public Object getValeur() { return (long) (lignes.indexOf(this) + 1); }
	}

	/** A cell: changing it refreshes its row on screen. */
	private class Cellule extends WDValeur {
		private final Ligne ligne;
		Cellule(Ligne l) { ligne = l; }
		@Override protected void affecter(Object v) { super.affecter(v); if (ligne.vue != null && !enAffichage) remplirLigne(ligne); }
	}
	private boolean enAffichage;

	public void ajouterAttributZR(WDAttributZR a) { a.zr = this; attributs.add(a); }
	public void ajouterChamp(String nom, WDChamp c) { champsLigne.add(c); }

	/** Each row control bound to no attribute gets one of its own name. */
	public void creerAttributAuto() {
		for (WDChamp c : champsLigne) {
			boolean lie = false;
			for (WDAttributZR a : attributs) lie |= a.champ == c;
			if (!lie) {
				WDAttributZR a = new WDAttributZR();
				a.setNom(c.getNom());
				a.setChampAssocie(c);
				ajouterAttributZR(a);
			}
		}
	}

	public void activerEcouteurAffichageLigne() { ecouteAffichage = true; }
	public void activerEcouteurSelection() { ecouteSelection = true; }
	public void affichageLigne() {}
	public void selectionLigne() {}

	@Override public Object getValeur() { return (long) courante; }
	@Override protected void affecter(Object v) { selectionner((int) enLong(v)); }
	@Override public WDObjet get(int i) {
		if (i < 1 || i > lignes.size()) throw new WDErreurNonFatale("Row " + i + " is out of " + nom);
		return lignes.get(i - 1);
	}
	public int occurrence() { return lignes.size(); }

	/** Adds a row; the values go to the attributes in their order. */
	public void ajouterLigne(WDObjet... valeurs) {
		Ligne l = new Ligne();
		for (int i = 0; i < attributs.size(); i++) {
			Cellule c = new Cellule(l);
			if (i < valeurs.length) c.setValeur(valeurs[i]);
			l.cellules.put(attributs.get(i).nom, c);
		}
		lignes.add(l);
		if (liste != null) afficherLigne(liste.getContext(), l);
	}

	public void supprimerTout() {
		lignes.clear();
		courante = selection = 0;
		if (liste != null) liste.removeAllViews();
	}

	public void selectionner(int i) {
		selection = courante = i;
		if (liste != null) for (Ligne l : lignes) l.vue.setBackgroundColor(lignes.indexOf(l) + 1 == i ? Color.LTGRAY : Color.TRANSPARENT);
	}

	@Override public View creerVue(Context c) {
		ScrollView s = new ScrollView(c);
		s.setTag(nom);
		liste = new LinearLayout(c);
		liste.setOrientation(LinearLayout.VERTICAL);
		s.addView(liste);
		for (Ligne l : lignes) afficherLigne(c, l);
		return s;
	}

	private void afficherLigne(Context c, Ligne l) {
		int hauteurLigne = 0, i = lignes.indexOf(l) + 1;
		for (WDChamp ch : champsLigne) hauteurLigne = Math.max(hauteurLigne, ch.getY() + ch.getHauteur());
		FrameLayout f = new FrameLayout(c);
		f.setMinimumHeight(Math.round(hauteurLigne * c.getResources().getDisplayMetrics().density));
		f.setOnClickListener(v -> executer(() -> {
			selectionner(lignes.indexOf(l) + 1);
			if (ecouteSelection) selectionLigne();
		}));
		for (WDChamp ch : champsLigne) {
			View v = ch.creerVue(c);
			v.setVisibility(ch.isVisible() ? View.VISIBLE : View.GONE);
			f.addView(v, placement(c, ch.getX(), ch.getY(), ch.getLargeur(), ch.getHauteur()));
		}
		l.vue = f;
		liste.addView(f);
		if (ecouteAffichage) {
			int avant = courante;
			enAffichage = true;
			try { executer(() -> { courante = i; affichageLigne(); }); } finally { courante = avant; enAffichage = false; }
		}
		remplirLigne(l);
	}

	private void remplirLigne(Ligne l) {
		FrameLayout f = (FrameLayout) l.vue;
		for (WDAttributZR a : attributs) {
			int k = champsLigne.indexOf(a.champ);
			if (k >= 0 && a.propriete == EWDPropriete.PROP_VALEUR) a.champ.remplirVue(f.getChildAt(k), l.cellules.get(a.nom));
		}
	}
}
