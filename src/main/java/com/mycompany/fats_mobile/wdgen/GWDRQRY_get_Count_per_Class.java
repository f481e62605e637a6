/*
 * Describes a count query over tbl_master in two forms that must agree: a clause tree from
 * initArbre and SQL text from getCodeSQLOriginal. It returns one row whose Count_1 holds the
 * number of rows whose class_code equals Paramclass_code; five such rows give 5. The other
 * overrides name the single file at index 0 and identify the query by raw resource id, resource
 * name and logical name.
 */
package com.mycompany.fats_mobile.wdgen;

import com.mycompany.fats_mobile.R;
import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Count_per_Class extends WDDescRequeteWDR
{
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{

		Select ClauseSelect = new Select();
		ClauseSelect.setType( 1 );

		// Counts the class_code column; the alias Count_1 set below is the only column of the
		// result.
		Expression Expression2 = new Expression(31,"COUNT","COUNT(tbl_master.class_code)");
		Expression2.ajouterOption(EWDOptionRequete.SELECT,"1");

		Rubrique RubriqueTable = new Rubrique();

		RubriqueTable.setNom( "tbl_master.class_code");
		RubriqueTable.setAlias( "class_code" );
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

		// Select and From are added before the Where clause built below, keeping the SQL text's
		// order.
		Requete requete = new Requete( 1 );
		requete.ajouterClause( ClauseSelect );
		requete.ajouterClause( ClauseFrom );

		// Rows are kept only where class_code equals the parameter named Paramclass_code, so the
		// count is per class.
		Expression Expression8 = new Expression(9,"=","tbl_master.class_code = {Paramclass_code}");

		Rubrique RubriqueTable9 = new Rubrique();

		RubriqueTable9.setNom( "tbl_master.class_code");
		RubriqueTable9.setAlias( "class_code" );
		RubriqueTable9.setNomFichier( "tbl_master");
		RubriqueTable9.setAliasFichier( "tbl_master" );
		Expression8.ajouterElement( RubriqueTable9 );

		Parametre Param8 = new Parametre();

		Param8.setNom( "Paramclass_code");
		Expression8.ajouterElement( Param8 );

		Where clauseWhere = new Where();
		clauseWhere.ajouterElement( Expression8 );
		requete.ajouterClause( clauseWhere );

		return requete;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Text form of the tree from initArbre; a change to one needs the same change in the
		// other.
		return " SELECT  COUNT(tbl_master.class_code) AS Count_1  FROM  tbl_master  WHERE   tbl_master.class_code = {Paramclass_code#0}";
	}

	@Override
	public String getAliasFichier(int indexFichier)
	{
		// Index 0 is the one file in FROM; every other index falls through to null.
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
		// Raw resource id for qry_get_count_per_class, the same name returned by getNomFichierWDR.
		return R.raw.qry_get_count_per_class;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_get_count_per_class";
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_get_Count_per_Class";
	}
}
