// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): what holds elements (the project).
package fr.pcsoft.wdjava.core.application;

public interface IWDEnsembleElement {}
