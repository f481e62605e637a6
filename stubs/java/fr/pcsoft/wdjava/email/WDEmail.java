// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): an e-mail message.
package fr.pcsoft.wdjava.email;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Sender, subject, body, and a recipient list that grows to the index asked (1-based). */
public class WDEmail extends WDObjet {
	public final WDChaineU expediteur = new WDChaineU(), sujet = new WDChaineU(), message = new WDChaineU();
	public final Destinataires destinataires = new Destinataires();

	public static class Destinataires extends WDObjet {
		public final List<WDChaineU> liste = new ArrayList<>();
		@Override public WDObjet get(int i) {
			while (liste.size() < i) liste.add(new WDChaineU());
			return liste.get(i - 1);
		}
		@Override public Object getValeur() { return String.join(";", liste.stream().map(WDChaineU::getString).toArray(String[]::new)); }
	}

	public void raz() { expediteur.setValeur(""); sujet.setValeur(""); message.setValeur(""); destinataires.liste.clear(); }

	private WDObjet propriete(EWDPropriete p) {
		switch (p) {
			case PROP_EXPEDITEUR: return expediteur;
			case PROP_SUJET: return sujet;
			case PROP_MESSAGE: return message;
			case PROP_DESTINATAIRE: return destinataires;
			default: return null;
		}
	}
	@Override public WDObjet getProp(EWDPropriete p) { WDObjet v = propriete(p); return v != null ? v : super.getProp(p); }
	@Override public void setProp(EWDPropriete p, Object v) { WDObjet c = propriete(p); if (c != null && c != destinataires) c.setValeur(v); else super.setProp(p, v); }
	@Override public Object getValeur() { return sujet.getString(); }
}
