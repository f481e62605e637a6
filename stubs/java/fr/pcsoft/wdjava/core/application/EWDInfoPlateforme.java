// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): the platform facts a project describes.
package fr.pcsoft.wdjava.core.application;

public enum EWDInfoPlateforme { HAUTEUR_ECRAN, LARGEUR_ECRAN, DPI_ECRAN, HAUTEUR_BARRE_TITRE, HAUTEUR_BARRE_SYSTEME, HAUTEUR_ACTION_BAR }
