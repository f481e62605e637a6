/*
 * Describes a read query that lists asset rows from tbl_master together with the type name from
 * tbl_type and the location name from tbl_location. The getters give the query's logical name, its
 * raw resource and its three files. initArbre builds the query as an object tree: a Select of
 * eleven columns, a From holding a nested inner join, and an OrderBy on tbl_masterID.
 * getCodeSQLOriginal returns the same query as SQL text. The class keeps no state, so each
 * initArbre call builds a new tree.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Assets extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		// Logical name of the query. getNomFichierWDR and getIdWDR identify the matching raw
		// resource under the lower-case name qry_get_assets.
		return "QRY_get_Assets";
	}

	@Override
	public String getNomFichierWDR() {
		return "qry_get_assets";
	}

	@Override
	public int getIdWDR() {
		// Android resource id of the raw file qry_get_assets. The R constant only exists while
		// that resource does, so renaming the file breaks this line.
		return com.mycompany.fats_mobile.R.raw.qry_get_assets;
	}

	@Override
	public String getNomFichier(int _nIdxFichier) {
		// Maps file index 0, 1 and 2 to tbl_type, tbl_location and tbl_master, the order in which
		// the tables appear in the FROM clause. getAliasFichier returns the same strings for the
		// same indices, since no table is aliased.
		switch(_nIdxFichier) {
			case 0 : return "tbl_type";
			case 1 : return "tbl_location";
			case 2 : return "tbl_master";
		}
		// Any index outside 0 to 2, including a negative one, yields null rather than an
		// exception.
		return null;
	}

	@Override
	public String getAliasFichier(int _nIdxFichier) {
		switch(_nIdxFichier) {
			case 0 : return "tbl_type";
			case 1 : return "tbl_location";
			case 2 : return "tbl_master";
		}
		return null;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Each Rubrique below carries both its column name and its source table. Columns are added
		// in the same order as the SQL text lists them.
		Select select = new Select();
		select.setType(1);
		Rubrique rubriqueDesc;
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("tbl_masterID");
			rubriqueDesc.setAlias("tbl_masterID");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("asset_code");
			rubriqueDesc.setAlias("asset_code");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("location_code");
			rubriqueDesc.setAlias("location_code");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("asset_serial");
			rubriqueDesc.setAlias("asset_serial");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("asset_stat");
			rubriqueDesc.setAlias("asset_stat");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("class_code");
			rubriqueDesc.setAlias("class_code");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("category_code");
			rubriqueDesc.setAlias("category_code");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("type_code");
			rubriqueDesc.setAlias("type_code");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("emp_num");
			rubriqueDesc.setAlias("emp_num");
			rubriqueDesc.setNomFichier("tbl_master");
			rubriqueDesc.setAliasFichier("tbl_master");
		select.ajouterElement(rubriqueDesc);
			// The last two columns come from the lookup tables rather than tbl_master, so they
			// depend on the join conditions built below.
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("type_name");
			rubriqueDesc.setAlias("type_name");
			rubriqueDesc.setNomFichier("tbl_type");
			rubriqueDesc.setAliasFichier("tbl_type");
		select.ajouterElement(rubriqueDesc);
			rubriqueDesc = new Rubrique();
			rubriqueDesc.setNom("location_name");
			rubriqueDesc.setAlias("location_name");
			rubriqueDesc.setNomFichier("tbl_location");
			rubriqueDesc.setAliasFichier("tbl_location");
		select.ajouterElement(rubriqueDesc);
		// The FROM holds a single element, the outer join, rather than three separate files. The
		// nesting reproduces tbl_type INNER JOIN (tbl_location INNER JOIN tbl_master ...).
		From from = new From();
			Fichier fichierFrom;
				fichierFrom = new Fichier();
				fichierFrom.setNom("tbl_type");
				fichierFrom.setAlias("tbl_type");
				Jointure jointure = new Jointure();
				jointure.setType(0);
					// The inner join is built first: tbl_location on the left and tbl_master on
					// the right, matched on location_code.
					Jointure jointure1 = new Jointure();
					jointure1.setType(0);
						Fichier fichierJointure;
						fichierJointure = new Fichier();
						fichierJointure.setNom("tbl_location");
						fichierJointure.setAlias("tbl_location");
						Fichier fichierJointureDroite = new Fichier();
						fichierJointureDroite.setNom("tbl_master");
						fichierJointureDroite.setAlias("tbl_master");
						jointure1.setPartieGauche(fichierJointure,true);
						jointure1.setPartieDroite(fichierJointureDroite,true);
						// The ON condition keeps its SQL text plus two column operands. Both
						// operands share the alias location_code and differ only by their file
						// fields.
						Expression expressionON = new Expression(9,"=","tbl_location.location_code = tbl_master.location_code");
							rubriqueDesc = new Rubrique();
							rubriqueDesc.setNom("tbl_location.location_code");
							rubriqueDesc.setAlias("location_code");
							rubriqueDesc.setNomFichier("tbl_location");
							rubriqueDesc.setAliasFichier("tbl_location");
						expressionON.ajouterElement(rubriqueDesc);
							rubriqueDesc = new Rubrique();
							rubriqueDesc.setNom("tbl_master.location_code");
							rubriqueDesc.setAlias("location_code");
							rubriqueDesc.setNomFichier("tbl_master");
							rubriqueDesc.setAliasFichier("tbl_master");
						expressionON.ajouterElement(rubriqueDesc);
						jointure1.setConditionON(expressionON);
				// The outer join takes the file tbl_type on the left and the whole inner join on
				// the right. The second argument is true for each file operand and false for the
				// nested join.
				jointure.setPartieGauche(fichierFrom, true);
				jointure.setPartieDroite(jointure1, false);
				// The outer condition links tbl_type to tbl_master by type_code. With inner joins
				// on both levels, an asset whose type_code or location_code has no match is left
				// out. For example, a tbl_master row with location_code L9 and no tbl_location row
				// L9 is not returned.
				Expression expressionON1 = new Expression(9,"=","tbl_type.type_code = tbl_master.type_code");
					rubriqueDesc = new Rubrique();
					rubriqueDesc.setNom("tbl_type.type_code");
					rubriqueDesc.setAlias("type_code");
					rubriqueDesc.setNomFichier("tbl_type");
					rubriqueDesc.setAliasFichier("tbl_type");
				expressionON1.ajouterElement(rubriqueDesc);
					rubriqueDesc = new Rubrique();
					rubriqueDesc.setNom("tbl_master.type_code");
					rubriqueDesc.setAlias("type_code");
					rubriqueDesc.setNomFichier("tbl_master");
					rubriqueDesc.setAliasFichier("tbl_master");
				expressionON1.ajouterElement(rubriqueDesc);
				jointure.setConditionON(expressionON1);
			from.ajouterElement(jointure);
		// Clauses are added select, then from, then order by, the same order as in the SQL text.
		Requete requete = new Requete(1);
		requete.ajouterClause(select);
		requete.ajouterClause(from);
		OrderBy orderby = new OrderBy();
			Rubrique rubriqueOrderBy;
			rubriqueOrderBy = new Rubrique();
			rubriqueOrderBy.setNom("tbl_masterID");
			rubriqueOrderBy.setAlias("tbl_masterID");
			rubriqueOrderBy.setNomFichier("tbl_master");
			rubriqueOrderBy.setAliasFichier("tbl_master");
				// Sort options on tbl_masterID. The SQL text sorts this column DESC, so IDs 7, 5
				// and 2 come back in that order.
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.TRI,"1");
				rubriqueOrderBy.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
			orderby.ajouterElement(rubriqueOrderBy);
			requete.ajouterClause(orderby);
		return requete;
	}

	@Override
	public String getCodeSQLOriginal() {
		// The same query as SQL text: eleven columns, the nested inner join and ORDER BY
		// tbl_masterID DESC. Nothing in this class derives it from initArbre, so any change to the
		// tree has to be repeated here by hand.
		return " SELECT  tbl_master.tbl_masterID AS tbl_masterID,\t tbl_master.asset_code AS asset_code,\t tbl_master.location_code AS location_code,\t tbl_master.asset_serial AS asset_serial,\t tbl_master.asset_stat AS asset_stat,\t tbl_master.class_code AS class_code,\t tbl_master.category_code AS category_code,\t tbl_master.type_code AS type_code,\t tbl_master.emp_num AS emp_num,\t tbl_type.type_name AS type_name,\t tbl_location.location_name AS location_name  FROM  tbl_type INNER JOIN ( tbl_location INNER JOIN tbl_master ON tbl_location.location_code = tbl_master.location_code ) ON tbl_type.type_code = tbl_master.type_code  ORDER BY  tbl_masterID DESC" ;
	}

}
