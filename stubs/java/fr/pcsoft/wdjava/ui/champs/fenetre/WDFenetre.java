// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a window, shown by its own activity (WDActivite).
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.Deque;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Opening asks Android for the window's activity (its nested WDActiviteFenetre); when that activity
 * is created the window builds its controls (creerChamps, initialiserObjet, declarerGlobale), their
 * views, then runs each control's init and the window's init. Plane 1 shows first.
 */
public abstract class WDFenetre extends WDChamp {
	private static final Deque<WDFenetre> ouvertes = new ArrayDeque<>();
	private static WDFenetre derniereEvaluee;

	private int plan = 1;
	private boolean ouverte;
	private String titre = "";
	private Activity activite;

	protected abstract void creerChamps();
	public abstract WDProjet getProjet();
	public abstract IWDEnsembleElement getEnsemble();

	public WDFenetre getWDFenetreThis() { return this; }
	@Override public WDFenetre getFenetreMere() { return this; }
	public static WDFenetre getFenetreEnCours() { return ouvertes.peek(); }
	public Activity getActivite() { return activite; }
	public boolean isOuverte() { return ouverte; }
	public int getPlan() { return plan; }

	public void setTitre(String titre) { this.titre = titre; }
	public void ajouterVariableGlobale(String nom, WDObjet valeur) {}
	public void declarerGlobale(WDObjet[] parametres) {}
	public void declarerGlobale(WDObjet[] parametres, int min, int max) {}

	/** A window's code can only reach its controls while it is open. */
	public void checkOuverture() {
		if (!ouverte) throw new WDErreurNonFatale("Window " + getClass().getSimpleName() + " is not open");
	}

	/** A window taken as a boolean says whether it is open; it is remembered for initFenetre. */
	@Override public boolean getBoolean() { derniereEvaluee = this; return ouverte; }
	public static WDFenetre getDerniereEvaluee() { return derniereEvaluee; }

	@Override public boolean estAffiche() { return ouverte; }

	@Override public WDObjet getProp(EWDPropriete p) {
		return p == EWDPropriete.PROP_PLAN ? new WDEntier4(plan) : super.getProp(p);
	}

	@Override public void setProp(EWDPropriete p, Object v) {
		if (p == EWDPropriete.PROP_PLAN) { plan = (int) enLong(v); majVue(); } else super.setProp(p, v);
	}

	/** Asks Android to show this window: starts its activity from the window on top (or the app). */
	public void ouvrirFille() {
		WDFenetre mere = getFenetreEnCours();
		Context ctx = mere != null && mere.activite != null ? mere.activite : WDProjet.getContexte();
		Intent intent = new Intent(ctx, classeActivite());
		if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	public Class<?> classeActivite() {
		try {
			return Class.forName(getClass().getName() + "$WDActiviteFenetre");
		} catch (ClassNotFoundException e) {
			throw new WDErreurNonFatale("No activity for window " + getClass().getSimpleName());
		}
	}

	/** Called by the window's activity when it is created. */
	public void ouvrir(WDActivite a) {
		activite = a;
		fenetre = this;
		plan = 1;
		champs.clear();
		creerChamps();
		initialiserObjet();
		ouvertes.remove(this);
		ouvertes.push(this);
		ouverte = true;
		executer(() -> declarerGlobale(null));
		FrameLayout racine = new FrameLayout(a);
		racine.setMinimumHeight(Math.round(hauteur * a.getResources().getDisplayMetrics().density));
		for (WDChamp c : champs) c.construireVue(a, racine);
		vue = racine;
		ScrollView defilement = new ScrollView(a);
		defilement.setTag(nom);
		defilement.addView(racine);
		a.setTitle(titre);
		if (a.getActionBar() != null && !isAvecBarreDeTitre()) a.getActionBar().hide();
		a.setContentView(defilement);
		initialiserChamps();
		executer(this::init);
		majVue();
	}

	/** Closes the window and finishes its activity; the last window closing ends the project. */
	public void fermer() {
		ouverte = false;
		ouvertes.remove(this);
		if (activite != null && !activite.isFinishing()) activite.finish();
		activite = null;
		if (ouvertes.isEmpty() && WDProjet.getInstanceProjet() != null) WDProjet.getInstanceProjet().terminer();
	}

	/** Forgets every open window (the project ends). */
	public static void oublierToutes() {
		for (WDFenetre f : ouvertes) f.ouverte = false;
		ouvertes.clear();
	}

	/** The activity went away without the window being closed (e.g. back key). */
	public void activiteDetruite(Activity a) { if (activite == a) fermer(); }

	@Override public void majVue() {
		if (vue == null) return;
		for (WDChamp c : champs) c.majVue();
	}

	// ---- options the generated windows give ----
	public int getModeActionBar() { return 0; }
	public int getModeBarreSysteme() { return 0; }
	public int getModeContexteHF() { return 0; }
	public String getNomGabarit() { return ""; }
	public boolean isAvecAscenseurAuto() { return true; }
	public boolean isAvecBarreDeTitre() { return true; }
	public boolean isGabaritSombre() { return false; }
	public boolean isIgnoreModeNuit() { return false; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
	public boolean isMaximisee() { return true; }
	public boolean isUniteAffichageLogique() { return false; }
}
