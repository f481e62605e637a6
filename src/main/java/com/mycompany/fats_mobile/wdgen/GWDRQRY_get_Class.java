/*
 * Describes a single-table query over tbl_class returning its ID, class code and class name,
 * sorted by tbl_classID. The getters name the query, its raw resource and its one file. initArbre
 * assembles select, from and order by into a new tree on each call, and getCodeSQLOriginal returns
 * the matching SQL text.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Class extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_get_Class";
	}

	@Override
	public String getNomFichierWDR() {
		return "qry_get_class";
	}

	@Override
	public int getIdWDR() {
		return com.mycompany.fats_mobile.R.raw.qry_get_class;
	}

	@Override
	public String getNomFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			// Index 0 names tbl_class. Any other index returns null, as does the alias lookup
			// below.
			case 0 : return "tbl_class";
		}
		return null;
	}

	@Override
	public String getAliasFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			case 0 : return "tbl_class";
		}
		return null;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Three columns from tbl_class (ID, class_code and class_name) in the order the SQL text
		// lists them.
		Select select = new Select();
		select.setType(1);
		Rubrique rubriqueDesc;
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("tbl_classID");
			rubriqueDesc.setAlias("tbl_classID");
			rubriqueDesc.setNomFichier("tbl_class");
			rubriqueDesc.setAliasFichier("tbl_class");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("class_code");
			rubriqueDesc.setAlias("class_code");
			rubriqueDesc.setNomFichier("tbl_class");
			rubriqueDesc.setAliasFichier("tbl_class");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("class_name");
			rubriqueDesc.setAlias("class_name");
			rubriqueDesc.setNomFichier("tbl_class");
			rubriqueDesc.setAliasFichier("tbl_class");
		select.ajouterElement(rubriqueDesc);
		From from = new From();
			Fichier fichierFrom;
				fichierFrom = new Fichier();
				fichierFrom.setNom("tbl_class");
				fichierFrom.setAlias("tbl_class");
			// A single file in the FROM clause, with no join or filter, so every tbl_class row is
			// returned.
			from.ajouterElement(fichierFrom);
		Requete requete = new Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);
		OrderBy orderby = new OrderBy();
			Rubrique rubriqueOrderBy;
			rubriqueOrderBy = new Rubrique();
			rubriqueOrderBy.setNom("tbl_classID");
			rubriqueOrderBy.setAlias("tbl_classID");
			rubriqueOrderBy.setNomFichier("tbl_class");
			rubriqueOrderBy.setAliasFichier("tbl_class");
				// Sort options on tbl_classID. The SQL text sorts it DESC, so a class with ID 9
				// comes before one with ID 2.
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.TRI,"1");
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
			orderby.ajouterElement(rubriqueOrderBy);
			requete.ajouterClause(orderby);
		return requete;
	}

	@Override
	public String getCodeSQLOriginal() {
		// The SQL text of the same query. Edits to columns or sort in initArbre must be mirrored
		// here, since neither is built from the other.
		return " SELECT  tbl_class.tbl_classID AS tbl_classID,\t tbl_class.class_code AS class_code,\t tbl_class.class_name AS class_name  FROM  tbl_class  ORDER BY  tbl_classID DESC" ;
	}

}
