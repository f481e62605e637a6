/*
 * Describes a single-table query over tbl_category returning its ID, class code, category code and
 * category name, sorted by tbl_categoryID. The getters name the query and its one raw resource.
 * initArbre builds the select, from and order by as an object tree, and getCodeSQLOriginal returns
 * the same query as SQL text. No state is kept, so each initArbre call builds a new tree.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Category extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_get_Category";
	}

	@Override
	public String getNomFichierWDR() {
		return "qry_get_category";
	}

	@Override
	public int getIdWDR() {
		return com.mycompany.fats_mobile.R.raw.qry_get_category;
	}

	@Override
	public String getNomFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			// Only index 0 is valid, naming tbl_category. Every other index returns null.
			case 0 : return "tbl_category";
		}
		return null;
	}

	@Override
	public String getAliasFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			case 0 : return "tbl_category";
		}
		return null;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Four columns, all from tbl_category, each tied to its table and added in the order the
		// SQL text lists them.
		Select select = new Select();
		select.setType(1);
		Rubrique rubriqueDesc;
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("tbl_categoryID");
			rubriqueDesc.setAlias("tbl_categoryID");
			rubriqueDesc.setNomFichier("tbl_category");
			rubriqueDesc.setAliasFichier("tbl_category");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("class_code");
			rubriqueDesc.setAlias("class_code");
			rubriqueDesc.setNomFichier("tbl_category");
			rubriqueDesc.setAliasFichier("tbl_category");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("category_code");
			rubriqueDesc.setAlias("category_code");
			rubriqueDesc.setNomFichier("tbl_category");
			rubriqueDesc.setAliasFichier("tbl_category");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("category_name");
			rubriqueDesc.setAlias("category_name");
			rubriqueDesc.setNomFichier("tbl_category");
			rubriqueDesc.setAliasFichier("tbl_category");
		select.ajouterElement(rubriqueDesc);
		From from = new From();
			Fichier fichierFrom;
				fichierFrom = new Fichier();
				fichierFrom.setNom("tbl_category");
				fichierFrom.setAlias("tbl_category");
			// The FROM takes the plain file with no join, since only one table is read.
			from.ajouterElement(fichierFrom);
		Requete requete = new Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);
		OrderBy orderby = new OrderBy();
			Rubrique rubriqueOrderBy;
			rubriqueOrderBy = new Rubrique();
			rubriqueOrderBy.setNom("tbl_categoryID");
			rubriqueOrderBy.setAlias("tbl_categoryID");
			rubriqueOrderBy.setNomFichier("tbl_category");
			rubriqueOrderBy.setAliasFichier("tbl_category");
				// Sort options on tbl_categoryID. The SQL text orders this column DESC, so IDs 4,
				// 3 and 1 come back in that order.
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.TRI,"1");
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
			orderby.ajouterElement(rubriqueOrderBy);
			requete.ajouterClause(orderby);
		return requete;
	}

	@Override
	public String getCodeSQLOriginal() {
		// The SQL text of the same query. It is not derived from initArbre, so columns and sort
		// must be edited in both places.
		return " SELECT  tbl_category.tbl_categoryID AS tbl_categoryID,\t tbl_category.class_code AS class_code,\t tbl_category.category_code AS category_code,\t tbl_category.category_name AS category_name  FROM  tbl_category  ORDER BY  tbl_categoryID DESC" ;
	}

}
