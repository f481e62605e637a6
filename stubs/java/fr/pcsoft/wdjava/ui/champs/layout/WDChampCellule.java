// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a cell, a FrameLayout holding its controls at their own coordinates.
package fr.pcsoft.wdjava.ui.champs.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCellule extends WDChamp {
	@Override public View creerVue(Context c) { FrameLayout f = new FrameLayout(c); f.setTag(nom); return f; }
}
