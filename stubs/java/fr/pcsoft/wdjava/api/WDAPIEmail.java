// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): SMTP e-mail, replaced by an outbox of files.
package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.email.WDEmail;

/**
 * No server is dialled. A session opens when the code gives a user, a password, a host and a port;
 * each message sent through an open session is written whole (headers, blank line, body) as one
 * file in the app's files dir, folder outbox/.
 */
public class WDAPIEmail {
	private static final Set<String> sessions = new HashSet<>();

	public static void emailRAZ(WDObjet email) { courrier(email).raz(); }
	public static void emailChangeTimeOut(WDObjet secondes) {}

	public static WDBooleen emailOuvreSessionSMTP(String utilisateur, String motDePasse, String serveur, int port, boolean ssl, int options) {
		boolean ok = !utilisateur.isEmpty() && !motDePasse.isEmpty() && !serveur.isEmpty() && port > 0 && port < 65536;
		if (ok) sessions.add(utilisateur);
		return new WDBooleen(ok);
	}

	public static WDBooleen emailEnvoieMessage(WDObjet session, WDObjet email) {
		WDEmail m = courrier(email);
		if (!sessions.contains(session.getString()) || m.destinataires.getString().isEmpty()) return new WDBooleen(false);
		File dossier = getBoiteEnvoi();
		dossier.mkdirs();
		String texte = "From: " + m.expediteur + "\r\nTo: " + m.destinataires + "\r\nSubject: " + m.sujet + "\r\n\r\n" + m.message;
		File f = new File(dossier, System.currentTimeMillis() + "-" + dossier.list().length + ".eml");
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(texte.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}

	public static void emailFermeSession(WDObjet session) { sessions.remove(session.getString()); }

	public static File getBoiteEnvoi() { return new File(WDProjet.getContexte().getFilesDir(), "outbox"); }

	private static WDEmail courrier(WDObjet email) {
		return (WDEmail) (email instanceof WDInstance ? ((WDInstance) email).getObjet() : email);
	}
}
