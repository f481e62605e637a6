/*
 * Describes a single-table query over tbl_costcode returning its ID, cost code and cost name,
 * sorted by tbl_costcodeID. The getters name the query, its raw resource and its one file.
 * initArbre builds the object tree, and getCodeSQLOriginal holds the same query as SQL text.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_CostCode extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_get_CostCode";
	}

	@Override
	public String getNomFichierWDR() {
		return "qry_get_costcode";
	}

	@Override
	public int getIdWDR() {
		return com.mycompany.fats_mobile.R.raw.qry_get_costcode;
	}

	@Override
	public String getNomFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			// Only index 0 is valid, naming tbl_costcode. Any other index returns null.
			case 0 : return "tbl_costcode";
		}
		return null;
	}

	@Override
	public String getAliasFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			case 0 : return "tbl_costcode";
		}
		return null;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select select = new Select();
		select.setType(1);
		Rubrique rubriqueDesc;
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("tbl_costcodeID");
			rubriqueDesc.setAlias("tbl_costcodeID");
			rubriqueDesc.setNomFichier("tbl_costcode");
			rubriqueDesc.setAliasFichier("tbl_costcode");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("cost_code");
			rubriqueDesc.setAlias("cost_code");
			rubriqueDesc.setNomFichier("tbl_costcode");
			rubriqueDesc.setAliasFichier("tbl_costcode");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			// The column cost_name is exposed under the alias cost_namre, both here and in the SQL
			// text. Code reading the result by alias sees cost_namre, not cost_name.
			rubriqueDesc.setNom("cost_name");
			rubriqueDesc.setAlias("cost_namre");
			rubriqueDesc.setNomFichier("tbl_costcode");
			rubriqueDesc.setAliasFichier("tbl_costcode");
		select.ajouterElement(rubriqueDesc);
		From from = new From();
			Fichier fichierFrom;
				fichierFrom = new Fichier();
				fichierFrom.setNom("tbl_costcode");
				fichierFrom.setAlias("tbl_costcode");
			// A single file in the FROM clause, with no join or filter, so all rows of
			// tbl_costcode are read.
			from.ajouterElement(fichierFrom);
		Requete requete = new Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);
		OrderBy orderby = new OrderBy();
			Rubrique rubriqueOrderBy;
			rubriqueOrderBy = new Rubrique();
			rubriqueOrderBy.setNom("tbl_costcodeID");
			rubriqueOrderBy.setAlias("tbl_costcodeID");
			rubriqueOrderBy.setNomFichier("tbl_costcode");
			rubriqueOrderBy.setAliasFichier("tbl_costcode");
				// Sort options on tbl_costcodeID. The SQL text orders it DESC, so IDs 12, 8 and 3
				// come back in that order.
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.TRI,"1");
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
			orderby.ajouterElement(rubriqueOrderBy);
			requete.ajouterClause(orderby);
		return requete;
	}

	@Override
	public String getCodeSQLOriginal() {
		// The SQL text of the same query, including the cost_namre alias. It must be kept in step
		// with initArbre by hand.
		return " SELECT  tbl_costcode.tbl_costcodeID AS tbl_costcodeID,\t tbl_costcode.cost_code AS cost_code,\t tbl_costcode.cost_name AS cost_namre  FROM  tbl_costcode  ORDER BY  tbl_costcodeID DESC" ;
	}

}
