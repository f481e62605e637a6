// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a FOR EACH loop over records.
package fr.pcsoft.wdjava.core.parcours;

public interface IWDParcours {
	boolean testParcours();
	void finParcours();
}
