/*
 * Reads every row of tbl_location with no filter, giving three columns (tbl_locationID,
 * location_code, location_name) ordered on tbl_locationID. initArbre builds the query as Select,
 * From and OrderBy clause objects, and getCodeSQLOriginal holds the matching SQL text, which sorts
 * DESC. The other overrides map file index 0 to tbl_location and give the raw resource id,
 * resource name and logical name.
 */
package com.mycompany.fats_mobile.wdgen;

import com.mycompany.fats_mobile.R;
import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Location extends WDDescRequeteWDR
{
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{

		Select ClauseSelect = new Select();
		ClauseSelect.setType( 1 );

		// The three columns are added in the order of the SQL text, so tbl_locationID is the first
		// result column.
		Rubrique Rubrique1 = new Rubrique();

		Rubrique1.setNom( "tbl_locationID");
		Rubrique1.setAlias( "tbl_locationID" );
		Rubrique1.setNomFichier( "tbl_location");
		Rubrique1.setAliasFichier( "tbl_location" );
		ClauseSelect.ajouterElement( Rubrique1 );

		Rubrique Rubrique2 = new Rubrique();

		Rubrique2.setNom( "location_code");
		Rubrique2.setAlias( "location_code" );
		Rubrique2.setNomFichier( "tbl_location");
		Rubrique2.setAliasFichier( "tbl_location" );
		ClauseSelect.ajouterElement( Rubrique2 );

		Rubrique Rubrique3 = new Rubrique();

		Rubrique3.setNom( "location_name");
		Rubrique3.setAlias( "location_name" );
		Rubrique3.setNomFichier( "tbl_location");
		Rubrique3.setAliasFichier( "tbl_location" );
		ClauseSelect.ajouterElement( Rubrique3 );

		From ClauseFrom = new From();

		Fichier Fichier4 = new Fichier();

		Fichier4.setNom( "tbl_location");
		Fichier4.setAlias( "tbl_location" );
		ClauseFrom.ajouterElement( Fichier4 );

		// No Where clause is added, so an empty table gives no rows rather than an error.
		Requete requete = new Requete( 1 );
		requete.ajouterClause( ClauseSelect );
		requete.ajouterClause( ClauseFrom );

		// The sort column is tbl_locationID again, the first entry in the select list. The two
		// options set on it go with the DESC ordering in the text form.
		OrderBy ClauseOrderBy = new OrderBy();

		Rubrique Rubrique5 = new Rubrique();

		Rubrique5.setNom( "tbl_locationID");
		Rubrique5.setAlias( "tbl_locationID" );
		Rubrique5.setNomFichier( "tbl_location");
		Rubrique5.setAliasFichier( "tbl_location" );
		Rubrique5.ajouterOption(EWDOptionRequete.TRI,"1");
		Rubrique5.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
		ClauseOrderBy.ajouterElement( Rubrique5 );
		requete.ajouterClause( ClauseOrderBy );

		return requete;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Text counterpart of the tree; its ORDER BY names the alias tbl_locationID rather than
		// the qualified column.
		return " SELECT  tbl_location.tbl_locationID AS tbl_locationID,\t tbl_location.location_code AS location_code,\t tbl_location.location_name AS location_name  FROM  tbl_location  ORDER BY  tbl_locationID DESC";
	}

	@Override
	public String getAliasFichier(int indexFichier)
	{
		// Index 0 is the only file, tbl_location; other indexes return null.
		switch( indexFichier )
		{
			case 0 :
				return "tbl_location";
		}
		return null;
	}

	@Override
	public String getNomFichier(int indexFichier)
	{
		switch( indexFichier )
		{
			case 0 :
				return "tbl_location";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// Raw resource id; its name is the string from getNomFichierWDR.
		return R.raw.qry_get_location;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_get_location";
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_get_Location";
	}
}
