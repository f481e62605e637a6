// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): runs automatic (timer) procedures on the main thread.
package fr.pcsoft.wdjava.core.application.executor;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A procedure "name" of an object runs as its method fWD_&lt;name&gt;_autoWX every period (in
 * hundredths of a second), as long as its window stays open. Starting it again restarts it.
 */
public class WDProcExecutorTimer {
	private static final WDProcExecutorTimer instance = new WDProcExecutorTimer();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, Runnable> enCours = new HashMap<>();

	public static WDProcExecutorTimer getInstance() { return instance; }

	public void initExecAutoProcedure_GEN(String nom, int delai, long periode, int mode, Object objet, int nbExecutions, WDObjet[] parametres) {
		String cle = System.identityHashCode(objet) + "." + nom;
		Runnable ancien = enCours.remove(cle);
		if (ancien != null) handler.removeCallbacks(ancien);
		Method m;
		try {
			m = objet.getClass().getMethod("fWD_" + nom + "_autoWX");
		} catch (NoSuchMethodException e) {
			WDErreurManager.erreurGeneration("No automatic procedure " + nom);
			return;
		}
		long ms = periode * 10;
		Runnable tache = new Runnable() {
			@Override public void run() {
				if (objet instanceof WDFenetre && !((WDFenetre) objet).isOuverte()) { enCours.remove(cle); return; }
				Runnable appel = () -> {
					try { m.invoke(objet); } catch (ReflectiveOperationException e) { WDErreurManager.erreurGeneration(String.valueOf(e.getCause())); }
				};
				if (objet instanceof WDChamp) ((WDChamp) objet).executer(appel); else appel.run();
				handler.postDelayed(this, ms);
			}
		};
		enCours.put(cle, tache);
		handler.postDelayed(tache, ms);
	}
}
