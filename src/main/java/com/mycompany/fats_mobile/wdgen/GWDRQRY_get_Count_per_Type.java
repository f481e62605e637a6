/*
 * Describes a count query over tbl_master, once as a clause tree from initArbre and once as SQL
 * text. It yields one row whose Count_1 holds how many rows have type_code equal to
 * Paramtype_code. Its text alone among the count queries reads SELECT DISTINCT, and its Select
 * clause type alone is set to 0. The other methods map file index 0 to tbl_master and identify the
 * query by resource and logical name.
 */
package com.mycompany.fats_mobile.wdgen;

import com.mycompany.fats_mobile.R;
import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Count_per_Type extends WDDescRequeteWDR
{
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{

		Select ClauseSelect = new Select();
		// Differs from the other count queries, which pass 1 here; the text form of this query is
		// the one with DISTINCT.
		ClauseSelect.setType( 0 );

		// COUNT of type_code under the alias Count_1, with the field element attached below.
		Expression Expression2 = new Expression(31,"COUNT","COUNT(tbl_master.type_code)");
		Expression2.ajouterOption(EWDOptionRequete.SELECT,"1");

		Rubrique RubriqueTable = new Rubrique();

		RubriqueTable.setNom( "tbl_master.type_code");
		RubriqueTable.setAlias( "type_code" );
		RubriqueTable.setNomFichier( "tbl_master");
		RubriqueTable.setAliasFichier( "tbl_master" );
		Expression2.setAlias( "Count_1" );
		Expression2.ajouterElement( RubriqueTable );

		ClauseSelect.ajouterElement( Expression2 );

		From ClauseFrom = new From();

		Fichier Fichier3 = new Fichier();

		Fichier3.setNom( "tbl_master");
		Fichier3.setAlias( "tbl_master" );
		ClauseFrom.ajouterElement( Fichier3 );

		Requete requete = new Requete( 1 );
		requete.ajouterClause( ClauseSelect );
		requete.ajouterClause( ClauseFrom );

		// Restricts the count to rows whose type_code equals Paramtype_code; for example four such
		// rows give Count_1 = 4.
		Expression Expression8 = new Expression(9,"=","tbl_master.type_code = {Paramtype_code}");

		Rubrique RubriqueTable9 = new Rubrique();

		RubriqueTable9.setNom( "tbl_master.type_code");
		RubriqueTable9.setAlias( "type_code" );
		RubriqueTable9.setNomFichier( "tbl_master");
		RubriqueTable9.setAliasFichier( "tbl_master" );
		Expression8.ajouterElement( RubriqueTable9 );

		Parametre Param8 = new Parametre();

		Param8.setNom( "Paramtype_code");
		Expression8.ajouterElement( Param8 );

		Where clauseWhere = new Where();
		clauseWhere.ajouterElement( Expression8 );
		requete.ajouterClause( clauseWhere );

		return requete;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Text counterpart of the tree from initArbre, including the DISTINCT keyword.
		return " SELECT DISTINCT  COUNT(tbl_master.type_code) AS Count_1  FROM  tbl_master  WHERE   tbl_master.type_code = {Paramtype_code#0}";
	}

	@Override
	public String getAliasFichier(int indexFichier)
	{
		// Only index 0 names a file; other indexes yield null.
		switch( indexFichier )
		{
			case 0 :
				return "tbl_master";
		}
		return null;
	}

	@Override
	public String getNomFichier(int indexFichier)
	{
		switch( indexFichier )
		{
			case 0 :
				return "tbl_master";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		return R.raw.qry_get_count_per_type;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_get_count_per_type";
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_get_Count_per_Type";
	}
}
