// Stand-in for the app's RAD runtime (package fr.pcsoft.wdjava): a query handle; its result reads like a data file.
package fr.pcsoft.wdjava.database.hf.requete;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.k_2;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public class b_2 extends k_2 {
	private static final Pattern PARAM = Pattern.compile("\\{Param[^}]*\\}");
	private final WDDescRequeteWDR description;

	public b_2(WDDescRequeteWDR description) {
		super(description.getNomFichierWDR());
		this.description = description;
	}

	@Override public void lirePremier() { aller(0); }

	/**
	 * Runs the query's own SQL text; each {Param...} placeholder becomes a bound parameter, given in
	 * order. The first row becomes current.
	 */
	public void executer(WDObjet... parametres) {
		String sql = description.getCodeSQLOriginal();
		Matcher m = PARAM.matcher(sql);
		List<String> args = new ArrayList<>();
		int n = 0;
		while (m.find()) args.add(n < parametres.length ? texte(parametres[n++]) : "");
		SQLiteDatabase base = WDHF_Connexion.basePourFichier(description.getNomFichier(0));
		charger(base.rawQuery(m.replaceAll("?"), args.toArray(new String[0])));
	}
}
