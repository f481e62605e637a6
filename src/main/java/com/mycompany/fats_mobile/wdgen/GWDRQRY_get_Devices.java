/*
 * Lists the device records that belong to one account. initArbre builds the query as a tree: a
 * Select clause of eight tbl_devices columns, a From clause on tbl_devices and a Where clause that
 * matches account_email against Paramaccount_email. getCodeSQLOriginal gives the same query as SQL
 * text. The other overrides name the single file at index 0 and identify the query by raw resource
 * id, resource name and logical name. The result has one row per matching device, so two devices
 * under one address give two rows and an unknown address gives none.
 */
package com.mycompany.fats_mobile.wdgen;

import com.mycompany.fats_mobile.R;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Devices extends WDDescRequeteWDR
{
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{

		Select ClauseSelect = new Select();
		ClauseSelect.setType( 1 );

		// Each column is a field element with its bare column name as both name and alias, tied to
		// tbl_devices. They are added in the order of the SQL text, so the result columns run from
		// dev_sys_identifier through payment_id.
		Rubrique Rubrique1 = new Rubrique();

		Rubrique1.setNom( "dev_sys_identifier");
		Rubrique1.setAlias( "dev_sys_identifier" );
		Rubrique1.setNomFichier( "tbl_devices");
		Rubrique1.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique1 );

		Rubrique Rubrique2 = new Rubrique();

		Rubrique2.setNom( "dev_sys_model");
		Rubrique2.setAlias( "dev_sys_model" );
		Rubrique2.setNomFichier( "tbl_devices");
		Rubrique2.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique2 );

		Rubrique Rubrique3 = new Rubrique();

		Rubrique3.setNom( "dev_sys_manu");
		Rubrique3.setAlias( "dev_sys_manu" );
		Rubrique3.setNomFichier( "tbl_devices");
		Rubrique3.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique3 );

		Rubrique Rubrique4 = new Rubrique();

		Rubrique4.setNom( "dev_creation");
		Rubrique4.setAlias( "dev_creation" );
		Rubrique4.setNomFichier( "tbl_devices");
		Rubrique4.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique4 );

		Rubrique Rubrique5 = new Rubrique();

		Rubrique5.setNom( "dev_expiry");
		Rubrique5.setAlias( "dev_expiry" );
		Rubrique5.setNomFichier( "tbl_devices");
		Rubrique5.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique5 );

		Rubrique Rubrique6 = new Rubrique();

		Rubrique6.setNom( "dev_enable");
		Rubrique6.setAlias( "dev_enable" );
		Rubrique6.setNomFichier( "tbl_devices");
		Rubrique6.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique6 );

		Rubrique Rubrique7 = new Rubrique();

		// account_email is both returned and used as the filter, so every returned row carries the
		// address that was asked for.
		Rubrique7.setNom( "account_email");
		Rubrique7.setAlias( "account_email" );
		Rubrique7.setNomFichier( "tbl_devices");
		Rubrique7.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique7 );

		Rubrique Rubrique8 = new Rubrique();

		Rubrique8.setNom( "payment_id");
		Rubrique8.setAlias( "payment_id" );
		Rubrique8.setNomFichier( "tbl_devices");
		Rubrique8.setAliasFichier( "tbl_devices" );
		ClauseSelect.ajouterElement( Rubrique8 );

		From ClauseFrom = new From();

		Fichier Fichier9 = new Fichier();

		Fichier9.setNom( "tbl_devices");
		Fichier9.setAlias( "tbl_devices" );
		ClauseFrom.ajouterElement( Fichier9 );

		// Select and From are attached before the Where clause so that the tree follows the order
		// of the SQL text.
		Requete requete = new Requete( 1 );
		requete.ajouterClause( ClauseSelect );
		requete.ajouterClause( ClauseFrom );

		// Unlike the select list, this comparison uses the qualified name
		// tbl_devices.account_email. Rows are kept only where it equals the value bound to
		// Paramaccount_email.
		Expression Expression15 = new Expression(9,"=","tbl_devices.account_email = {Paramaccount_email}");

		Rubrique RubriqueTable16 = new Rubrique();

		RubriqueTable16.setNom( "tbl_devices.account_email");
		RubriqueTable16.setAlias( "account_email" );
		RubriqueTable16.setNomFichier( "tbl_devices");
		RubriqueTable16.setAliasFichier( "tbl_devices" );
		Expression15.ajouterElement( RubriqueTable16 );

		Parametre Param15 = new Parametre();

		// The parameter is named Paramaccount_email here, while the text form writes it as
		// {Paramaccount_email#0}.
		Param15.setNom( "Paramaccount_email");
		Expression15.ajouterElement( Param15 );

		Where clauseWhere = new Where();
		clauseWhere.ajouterElement( Expression15 );
		requete.ajouterClause( clauseWhere );

		return requete;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Spells out the eight columns with AS aliases equal to the column names, separated by tab
		// characters. It must describe the same query as initArbre.
		return " SELECT  tbl_devices.dev_sys_identifier AS dev_sys_identifier,\t tbl_devices.dev_sys_model AS dev_sys_model,\t tbl_devices.dev_sys_manu AS dev_sys_manu,\t tbl_devices.dev_creation AS dev_creation,\t tbl_devices.dev_expiry AS dev_expiry,\t tbl_devices.dev_enable AS dev_enable,\t tbl_devices.account_email AS account_email,\t tbl_devices.payment_id AS payment_id  FROM  tbl_devices  WHERE   tbl_devices.account_email = {Paramaccount_email#0}";
	}

	@Override
	public String getAliasFichier(int indexFichier)
	{
		// Only one file takes part, so index 0 maps to tbl_devices; any other index, such as 1,
		// returns null.
		switch( indexFichier )
		{
			case 0 :
				return "tbl_devices";
		}
		return null;
	}

	@Override
	public String getNomFichier(int indexFichier)
	{
		switch( indexFichier )
		{
			case 0 :
				return "tbl_devices";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// Raw resource id of the query file, whose name matches the string from getNomFichierWDR.
		return R.raw.qry_get_devices;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "qry_get_devices";
	}

	@Override
	public String getNomLogique()
	{
		// Logical name in mixed case, unlike the lowercase resource name.
		return "QRY_get_Devices";
	}
}
