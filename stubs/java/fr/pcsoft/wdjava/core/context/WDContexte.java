// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): who is running code now.
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;
import java.util.Deque;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A stack of the controls (or windows) whose code is running; events and procedures push and pop it. */
public class WDContexte {
	private static final Deque<WDChamp> pile = new ArrayDeque<>();

	public static void entrer(WDChamp c) { pile.push(c); }
	public static void sortir() { if (!pile.isEmpty()) pile.pop(); }

	/** The window of the running code, else the window on top. */
	public static WDFenetre getMaFenetre() {
		for (WDChamp c : pile) if (c.getFenetreMere() != null) return c.getFenetreMere();
		return WDFenetre.getFenetreEnCours();
	}

	/** The control whose code is running. */
	public static WDChamp getMoiMeme() { return pile.isEmpty() ? getMaFenetre() : pile.peek(); }
}
