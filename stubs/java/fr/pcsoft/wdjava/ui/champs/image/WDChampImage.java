// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): an image, shown as an ImageView; its value names the image file.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** The image file (a Windows path) is looked up by its base name among the project's associated files. */
public class WDChampImage extends WDChamp {
	@Override public View creerVue(Context c) {
		ImageView i = new ImageView(c);
		i.setTag(nom);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return i;
	}

	@Override public void remplirVue(View v, Object valeur) {
		int id = WDProjet.getInstanceProjet().getIdImage(texte(valeur));
		if (id != 0) ((ImageView) v).setImageResource(id); else ((ImageView) v).setImageDrawable(null);
	}

	@Override public void majVue() {
		if (vue != null) remplirVue(vue, valeur);
		super.majVue();
	}
}
