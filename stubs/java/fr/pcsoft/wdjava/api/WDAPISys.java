// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): device facts, from Android.
package fr.pcsoft.wdjava.api;

import android.os.Build;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPISys {
	/** The device's identifier (ANDROID_ID). */
	public static WDChaineU sysIdentifiant() {
		return new WDChaineU(Settings.Secure.getString(WDProjet.getContexte().getContentResolver(), Settings.Secure.ANDROID_ID));
	}
	/** 1: the device's model. */
	public static WDChaineU sysInfoAppareil(int info) { return new WDChaineU(info == 1 ? Build.MODEL : ""); }
}
