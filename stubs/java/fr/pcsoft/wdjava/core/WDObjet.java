// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the base of every value and control.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * A value with the language's operators. Subclasses hold a Java value (String, Long, Double or
 * Boolean) through getValeur/affecter; a WDObjet operand is always unwrapped to its value first.
 */
public class WDObjet {
	/** The held Java value: String, Long, Double or Boolean. */
	public Object getValeur() { return getString(); }

	/** Stores a Java value (already unwrapped). */
	protected void affecter(Object v) { throw new WDErreurNonFatale("Cannot assign to " + getClass().getSimpleName()); }

	public static Object valeurDe(Object o) {
		while (o instanceof WDObjet) {
			Object v = ((WDObjet) o).getValeur();
			if (v == o) break;
			o = v;
		}
		if (o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
		if (o instanceof Float) return ((Float) o).doubleValue();
		if (o instanceof Character) return o.toString();
		return o == null ? "" : o;
	}

	public void setValeur(Object o) { affecter(valeurDe(o)); }
	public void setValeur(int i) { affecter((long) i); }
	public void setValeur(long l) { affecter(l); }
	public void setValeur(boolean b) { affecter(b); }
	public void setValeur(String s) { affecter(s == null ? "" : s); }

	public String getString() { return texte(getValeur()); }
	public int getInt() { return (int) enLong(getValeur()); }
	public long getLong() { return enLong(getValeur()); }
	public boolean getBoolean() { return enBooleen(getValeur()); }
	@Override public String toString() { return getString(); }

	public WDObjet inferCopie() {
		Object v = valeurDe(this);
		if (v instanceof Boolean) return new WDBooleen((Boolean) v);
		if (v instanceof Long) return new WDEntier4(((Long) v).intValue());
		return new WDChaineU(texte(v));
	}

	// ---- conversions ----
	public static String texte(Object v) {
		v = valeurDe(v);
		if (v instanceof Boolean) return ((Boolean) v) ? "1" : "0";
		if (v instanceof Double) {
			double d = (Double) v;
			return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
		}
		return v.toString();
	}
	public static boolean estNombre(Object v) { v = valeurDe(v); return v instanceof Number || (v instanceof String && numerique((String) v)); }
	private static boolean numerique(String s) {
		s = s.trim();
		if (s.isEmpty()) return false;
		try { Double.parseDouble(s); return true; } catch (NumberFormatException e) { return false; }
	}
	public static double enDouble(Object v) {
		v = valeurDe(v);
		if (v instanceof Number) return ((Number) v).doubleValue();
		if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
		String s = v.toString().trim();
		return numerique(s) ? Double.parseDouble(s) : 0;
	}
	public static long enLong(Object v) { v = valeurDe(v); return v instanceof Long ? (Long) v : (long) enDouble(v); }
	public static boolean enBooleen(Object v) {
		v = valeurDe(v);
		if (v instanceof Boolean) return (Boolean) v;
		if (v instanceof String && !numerique((String) v)) return !((String) v).isEmpty() && !"false".equalsIgnoreCase((String) v);
		return enDouble(v) != 0;
	}

	// ---- comparisons ----
	/** Negative, zero or positive. Booleans compare as booleans, numbers as numbers when either side is typed numeric, else text. */
	public static int comparer(Object a, Object b) {
		a = valeurDe(a);
		b = valeurDe(b);
		if (a instanceof Boolean || b instanceof Boolean) return Boolean.compare(enBooleen(a), enBooleen(b));
		if ((a instanceof Number || b instanceof Number) && estNombre(a) && estNombre(b)) return Double.compare(enDouble(a), enDouble(b));
		if (a instanceof Number || b instanceof Number) {
			// a number against a non-numeric text: an empty text counts as 0
			if (texte(a).isEmpty() || texte(b).isEmpty()) return Double.compare(enDouble(a), enDouble(b));
		}
		return texte(a).compareTo(texte(b));
	}
	public boolean opEgal(Object o, int options) { return comparer(this, o) == 0; }
	public boolean opDiff(Object o) { return comparer(this, o) != 0; }
	public boolean opInf(Object o) { return comparer(this, o) < 0; }
	public boolean opInfEgal(Object o) { return comparer(this, o) <= 0; }
	public boolean opSup(Object o) { return comparer(this, o) > 0; }

	// ---- arithmetic ----
	/** Text concatenates when this is a text; numbers add. */
	public WDObjet opPlus(Object o) {
		Object a = valeurDe(this), b = valeurDe(o);
		if (a instanceof String) return new WDChaineU((String) a + texte(b));
		if (b instanceof String && !estNombre(b)) return new WDChaineU(texte(a) + b);
		return nombre(enDouble(a) + enDouble(b), a, b);
	}
	public WDObjet opMoins(Object o) { Object a = valeurDe(this), b = valeurDe(o); return nombre(enDouble(a) - enDouble(b), a, b); }
	private static WDObjet nombre(double r, Object a, Object b) {
		if (!(a instanceof Double) && !(b instanceof Double) && r == Math.rint(r)) return new WDEntier4((long) r);
		return new fr.pcsoft.wdjava.core.types.WDReel(r);
	}
	public void opPlusEgal(Object o) { setValeur(opPlus(o)); }
	public void opInc() { setValeur(opPlus(1)); }
	public void opDec() { setValeur(opMoins(1)); }

	/** The first n characters. */
	public WDObjet extraireDebutElement(int n) {
		String s = getString();
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	// ---- elements and properties ----
	public WDObjet get(int i) { throw new WDErreurNonFatale(getClass().getSimpleName() + " has no element " + i); }
	public WDObjet get(WDObjet i) { return get(i.getInt()); }
	public WDObjet get(String nom) { throw new WDErreurNonFatale(getClass().getSimpleName() + " has no member " + nom); }

	public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_VALEUR) return inferCopie();
		throw new WDErreurNonFatale("Property " + p + " is not available on " + getClass().getSimpleName());
	}
	public void setProp(EWDPropriete p, Object v) {
		if (p == EWDPropriete.PROP_VALEUR) { setValeur(v); return; }
		throw new WDErreurNonFatale("Property " + p + " is not available on " + getClass().getSimpleName());
	}
	public void setProp(EWDPropriete p, int v) { setProp(p, (Object) (long) v); }
	public void setProp(EWDPropriete p, boolean v) { setProp(p, (Object) v); }
}
