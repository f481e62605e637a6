// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): what every control (and window) shares.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A control: name, caption, value, planes, visibility, state, position and size, and its Android
 * view, built when its window's activity opens and kept in step with the properties. Containers
 * (windows, cells, multiline zone rows) hold their children placed at their own coordinates.
 * Styling setters are accepted and ignored.
 */
public class WDChamp extends WDObjet {
	protected String nom = "";
	protected String libelle = "";
	protected Object valeur = "";
	protected String indication = "";
	protected int x, y, largeur, hauteur;
	protected int[] plans = { 0 };
	protected boolean visible = true;
	protected int etat;
	protected boolean ecouteClic;
	protected WDFenetre fenetre;
	protected final List<WDChamp> champs = new ArrayList<>();
	protected View vue;

	// ---- generated hooks ----
	public void initialiserObjet() {}
	public void initialiserSousObjets() {}
	public void terminerInitialisation() {}
	public void activerEcoute() {}
	public void init() {}
	public void clicSurBoutonGauche() {}
	public void appuiSurBoutonGauche() {}
	public void activerEcouteurClic() { ecouteClic = true; }

	public void initExecProcLocale(String procedure) { WDContexte.entrer(this); }
	public void finExecProcLocale() { WDContexte.sortir(); }

	/** Runs an event of this control with it as the running control. */
	public void executer(Runnable evenement) {
		WDContexte.entrer(this);
		try { evenement.run(); } finally { WDContexte.sortir(); }
	}

	// ---- description ----
	public void setNom(String nom) { this.nom = nom; }
	public String getNom() { return nom; }
	public void setLibelle(String libelle) { this.libelle = libelle; majVue(); }
	public void setValeurInitiale(String v) { valeur = v; }
	public void setIndication(String s) { indication = s; }
	public void setPlan(int plan) { plans = new int[] { plan }; }
	public void setPlans(int[] plans) { this.plans = plans; }
	public void setVisibleInitial(boolean b) { visible = b; }
	public void setEtatInitial(int e) { etat = e; }
	public void setPositionInitiale(int x, int y) { this.x = x; this.y = y; }
	public void setTailleInitiale(int l, int h) { largeur = l; hauteur = h; }
	public void setFenetre(WDFenetre f) { fenetre = f; }
	public WDFenetre getFenetreMere() { return fenetre; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getLargeur() { return largeur; }
	public int getHauteur() { return hauteur; }
	public boolean isVisible() { return visible; }
	public List<WDChamp> getChamps() { return champs; }

	public void ajouter(String nom, WDChamp champ) { champs.add(champ); }
	public WDChamp getChamp(String nom) {
		for (WDChamp c : champs) {
			if (c.nom.equalsIgnoreCase(nom)) return c;
			WDChamp s = c.getChamp(nom);
			if (s != null) return s;
		}
		return null;
	}

	public Object creerPolice_GEN(Object... parametres) { return null; }

	// ---- value and properties ----
	@Override public Object getValeur() { return valeur; }
	@Override protected void affecter(Object v) { valeur = v; majVue(); }

	/** Shown on screen: visible, and on the window's current plane (plane 0 is on every plane). */
	public boolean estAffiche() {
		if (!visible) return false;
		int courant = fenetre == null ? 0 : fenetre.getPlan();
		for (int p : plans) if (p == 0 || p == courant || courant == 0) return true;
		return false;
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		switch (p) {
			case PROP_VISIBLE: return new WDBooleen(visible);
			case PROP_LIBELLE: return new WDChaineU(libelle);
			case PROP_ETAT: return new WDEntier4(etat);
			case PROP_GRISE: return new WDBooleen(etat == 4);
			case PROP_INDICATION: return new WDChaineU(indication);
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, Object v) {
		switch (p) {
			case PROP_VISIBLE: visible = enBooleen(v); break;
			case PROP_LIBELLE: libelle = texte(v); break;
			case PROP_ETAT: etat = (int) enLong(v); break;
			case PROP_GRISE: etat = enBooleen(v) ? 4 : 0; break;
			case PROP_INDICATION: indication = texte(v); break;
			case PROP_COULEURFOND: return; // styling
			case PROP_VALEUR: setValeur(v); return;
			default: throw new WDErreurNonFatale("Property " + p + " is not available on " + nom);
		}
		majVue();
	}

	// ---- view ----
	/** Builds this control's view (a plain View by default: frames and backgrounds). */
	public View creerVue(Context c) { View v = new View(c); v.setTag(nom); return v; }
	/** Shows a value in a view made by creerVue (a looper row's copy of this control). */
	public void remplirVue(View v, Object valeur) {}
	/** The view that takes the clicks. */
	protected View vueClic() { return vue; }
	/** Copies the properties into the view. */
	public void majVue() {
		if (vue == null) return;
		vue.setVisibility(estAffiche() ? View.VISIBLE : View.GONE);
		vue.setEnabled(etat == 0);
		for (WDChamp c : champs) c.majVue();
	}

	public View getVue() { return vue; }

	/** Builds the view of this control (and its children) and places it in its parent. */
	public View construireVue(Context c, FrameLayout parent) {
		vue = creerVue(c);
		if (ecouteClic) vueClic().setOnClickListener(v -> executer(() -> { appuiSurBoutonGauche(); clicSurBoutonGauche(); }));
		if (!champs.isEmpty() && vue instanceof FrameLayout) for (WDChamp e : champs) e.construireVue(c, (FrameLayout) vue);
		if (parent != null) parent.addView(vue, placement(c, x, y, largeur, hauteur));
		majVue();
		return vue;
	}

	public static FrameLayout.LayoutParams placement(Context c, int x, int y, int l, int h) {
		float d = c.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(l * d), Math.round(h * d));
		lp.leftMargin = Math.round(x * d);
		lp.topMargin = Math.round(y * d);
		return lp;
	}

	/** Runs the init code of this control and its children, each as the running control. */
	public void initialiserChamps() {
		for (WDChamp c : champs) {
			c.executer(c::init);
			c.initialiserChamps();
		}
	}

	// ---- styling and options with no effect here ----
	public void setAltitude(Object... a) {} public void setAncrageAuContenu(Object... a) {} public void setAncrageInitial(Object... a) {}
	public void setAnimationFenetre(Object... a) {} public void setAnimationInitiale(Object... a) {} public void setBoutonOnOff(Object... a) {}
	public void setBoutonSuppression(Object... a) {} public void setBtnEnrouleDeroule(Object... a) {} public void setBulle(Object... a) {}
	public void setCadrageHorizontal(Object... a) {} public void setCadrageVertical(Object... a) {} public void setCadreEnfonce(Object... a) {}
	public void setCadreExterieur(Object... a) {} public void setCadreGrise(Object... a) {} public void setCadreInterne(Object... a) {}
	public void setCadreRepos(Object... a) {} public void setCadreSurvol(Object... a) {} public void setChargementEnTacheDeFond(Object... a) {}
	public void setChecksum(Object... a) {} public void setClavierEnSaisie(Object... a) {} public void setCopieEcranAutorisee(Object... a) {}
	public void setCouleur(Object... a) {} public void setCouleurBarreSysteme(Object... a) {} public void setCouleurCellule(Object... a) {}
	public void setCouleurFond(Object... a) {} public void setCouleurSeparateur(Object... a) {} public void setCouleurTexteAutomatique(Object... a) {}
	public void setCurseurSouris(Object... a) {} public void setDeplacementParDnd(Object... a) {} public void setDessinerLigneVide(Object... a) {}
	public void setEffacementAutomatique(Object... a) {} public void setEllipse(Object... a) {} public void setEnregistrementSortieLigne(Object... a) {}
	public void setFinSaisieAutomatique(Object... a) {} public void setFormatMemorise(Object... a) {} public void setGFI(Object... a) {}
	public void setImage(Object... a) {} public void setImageEtat(Object... a) {} public void setImageFond(Object... a) {}
	public void setImageFondEtat(Object... a) {} public void setIndiceModeleLigneDynamique(Object... a) {}
	/** A row control's binding to an item: the looper attribute bound to the control carries it. */
	public void setLiaisonFichier(Object... a) {} public void setImagePlusMoins(Object... a) {} public void setLettreAppel(Object... a) {}
	public void setLibelleHAlign(Object... a) {} public void setLibelleVAlign(Object... a) {} public void setMargeBoutonActionDroit(Object... a) {}
	public void setMargeBoutonActionGauche(Object... a) {} public void setMarges(Object... a) {} public void setMasqueAffichage(Object... a) {}
	public void setMasqueSaisie(Object... a) {} public void setMenuContextuel(Object... a) {} public void setMenuContextuelSysteme(Object... a) {}
	public void setMiseABlancSiZero(Object... a) {} public void setModeAscenseur(Object... a) {} public void setModeSelection(Object... a) {}
	public void setNavigable(Object... a) {} public void setNote(Object... a) {} public void setNumTab(Object... a) {}
	public void setOpacite(Object... a) {} public void setOrientationExif(Object... a) {} public void setPCodeMultitouch(Object... a) {}
	public void setParamAccessibilite(Object... a) {} public void setParamAffichage(Object... a) {} public void setParamAnimation(Object... a) {}
	public void setParamAnimationChamp(Object... a) {} public void setParamBoutonActionDroit(Object... a) {} public void setParamBoutonActionGauche(Object... a) {}
	public void setParamBtnActionClavier(Object... a) {} public void setParamCellule(Object... a) {} public void setParamErreurSaisieInvalide(Object... a) {}
	public void setParamErreurSaisieObligatoire(Object... a) {} public void setParamImage(Object... a) {} public void setParamIndicationSaisieObligatoire(Object... a) {}
	public void setParamSaisieObligatoire(Object... a) {} public void setPersistant(Object... a) {} public void setPositionFenetre(Object... a) {}
	public void setPresenceLibelle(Object... a) {} public void setQuid(Object... a) {} public void setRectCompPrincipal(Object... a) {}
	public void setRectLibelle(Object... a) {} public void setRecyclageChamp(Object... a) {} public void setSaisieEnCascade(Object... a) {}
	public void setScrollRapide(Object... a) {} public void setSelectionEnAffichage(Object... a) {} public void setStyleChampErreurSaisieInvalide(Object... a) {}
	public void setStyleChampErreurSaisieObligatoire(Object... a) {} public void setStyleChampIndicationSaisieObligatoire(Object... a) {} public void setStyleJeton(Object... a) {}
	public void setStyleLibelle(Object... a) {} public void setStyleLibelleEnfonce(Object... a) {} public void setStyleLibelleErreurSaisieInvalide(Object... a) {}
	public void setStyleLibelleErreurSaisieObligatoire(Object... a) {} public void setStyleLibelleIndicationSaisieObligatoire(Object... a) {} public void setStyleLibelleRepos(Object... a) {}
	public void setStyleLibelleSurvol(Object... a) {} public void setStylePictoErreurSaisieInvalide(Object... a) {} public void setStylePictoErreurSaisieObligatoire(Object... a) {}
	public void setStylePictoIndicationSaisieObligatoire(Object... a) {} public void setStyleSaisie(Object... a) {} public void setStyleSelection(Object... a) {}
	public void setStyleSeparateurHorizontaux(Object... a) {} public void setStyleSeparateurVerticaux(Object... a) {} public void setStyleTexteIndication(Object... a) {}
	public void setSwipe(Object... a) {} public void setSymetrie(Object... a) {} public void setTaille(Object... a) {}
	public void setTailleMax(Object... a) {} public void setTailleMin(Object... a) {} public void setTauxParallaxe(Object... a) {}
	public void setTransparence(Object... a) {} public void setType(Object... a) {} public void setTypeActionPredefinie(Object... a) {}
	public void setTypeBouton(Object... a) {} public void setTypeSaisie(Object... a) {} public void setVerifieOrthographe(Object... a) {}
	public void setVisualisationMarkdown(Object... a) {} public void setZoneClicage(Object... a) {}
}
