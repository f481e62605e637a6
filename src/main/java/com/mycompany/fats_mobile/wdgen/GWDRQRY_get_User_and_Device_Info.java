/*
 * Describes a parameterised query that takes one account email and returns account, device and
 * payment columns. It inner-joins tbl_accounts to tbl_devices on account_email, then joins
 * tbl_payments on dev_sys_identifier. The query is held twice, as SQL text in getCodeSQLOriginal
 * and as a clause tree built in initArbre, and the two must stay in step. The position getters map
 * indexes 0 to 2 to the three tables in join order. Because the joins are inner, an account with
 * no device, or a device with no payment, gives no rows. A device with two payments gives two
 * rows.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_User_and_Device_Info extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "QRY_get_User_and_Device_Info";
	}

	public String getNomFichierWDR()
	{
		return "qry_get_user_and_device_info";
	}

	public int getIdWDR()
	{
		return com.mycompany.fats_mobile.R.raw.qry_get_user_and_device_info;
	}	
	/**
	 * Indexes follow the order in which the tables appear in the FROM clause, and any index
	 * outside 0 to 2 returns null. Alias and file name are the same because the query gives the
	 * tables no separate aliases.
	 */
	public String getAliasFichier(int nIdPosition)
	{
		switch (nIdPosition) 
		{
			case 0: return "tbl_accounts";
			case 1: return "tbl_devices";
			case 2: return "tbl_payments";
		}
		return null;
	}
	public String getNomFichier(int nIdPosition)
	{
		switch (nIdPosition) 
		{
			case 0: return "tbl_accounts";
			case 1: return "tbl_devices";
			case 2: return "tbl_payments";
		}
		return null;
	}
	public String getCodeSQLOriginal()
	{
		return " SELECT  tbl_accounts.account_email AS account_email,\t tbl_accounts.account_pword AS account_pword,\t tbl_accounts.account_enable AS account_enable,\t tbl_devices.dev_sys_identifier AS dev_sys_identifier,\t tbl_devices.dev_sys_model AS dev_sys_model,\t tbl_devices.dev_enable AS dev_enable,\t tbl_payments.payment_id AS payment_id_tb,\t tbl_payments.payment_date AS payment_date  FROM  ( tbl_accounts INNER JOIN tbl_devices ON tbl_accounts.account_email = tbl_devices.account_email ) INNER JOIN tbl_payments ON tbl_devices.dev_sys_identifier = tbl_payments.dev_sys_identifier  WHERE   ( tbl_accounts.account_email = {Paramaccount_email#0} )";
	}
	/**
	 * Builds Select, From and Where on the root, in that order. The two joins are created
	 * outer-first but filled inner-first. Join2 joins accounts to devices, then becomes the left
	 * side of Join1, which adds payments; this mirrors the parentheses in the SQL text.
	 */
	public Requete initArbre() throws WDInvalidSQLException 
	{
		Requete Racine = new Requete(1);

		/* Select */
		Select R1 = new Select();
		R1.setType(1);
		/* Elements */
		Rubrique Ele1 = new Rubrique();
		Ele1.setNom("account_email");
		Ele1.setAlias("account_email");
		Ele1.setNomFichier("tbl_accounts");
		Ele1.setAliasFichier("tbl_accounts");
		R1.ajouterElement(Ele1);
		Rubrique Ele2 = new Rubrique();
		Ele2.setNom("account_pword");
		Ele2.setAlias("account_pword");
		Ele2.setNomFichier("tbl_accounts");
		Ele2.setAliasFichier("tbl_accounts");
		R1.ajouterElement(Ele2);
		Rubrique Ele3 = new Rubrique();
		Ele3.setNom("account_enable");
		Ele3.setAlias("account_enable");
		Ele3.setNomFichier("tbl_accounts");
		Ele3.setAliasFichier("tbl_accounts");
		R1.ajouterElement(Ele3);
		Rubrique Ele4 = new Rubrique();
		Ele4.setNom("dev_sys_identifier");
		Ele4.setAlias("dev_sys_identifier");
		Ele4.setNomFichier("tbl_devices");
		Ele4.setAliasFichier("tbl_devices");
		R1.ajouterElement(Ele4);
		Rubrique Ele5 = new Rubrique();
		Ele5.setNom("dev_sys_model");
		Ele5.setAlias("dev_sys_model");
		Ele5.setNomFichier("tbl_devices");
		Ele5.setAliasFichier("tbl_devices");
		R1.ajouterElement(Ele5);
		Rubrique Ele6 = new Rubrique();
		Ele6.setNom("dev_enable");
		Ele6.setAlias("dev_enable");
		Ele6.setNomFichier("tbl_devices");
		Ele6.setAliasFichier("tbl_devices");
		R1.ajouterElement(Ele6);
		Rubrique Ele7 = new Rubrique();
		Ele7.setNom("payment_id");
		// payment_id is exposed under the alias payment_id_tb, as in the SQL text, so the result
		// column carries that alias rather than the column name.
		Ele7.setAlias("payment_id_tb");
		Ele7.setNomFichier("tbl_payments");
		Ele7.setAliasFichier("tbl_payments");
		R1.ajouterElement(Ele7);
		Rubrique Ele8 = new Rubrique();
		Ele8.setNom("payment_date");
		Ele8.setAlias("payment_date");
		Ele8.setNomFichier("tbl_payments");
		Ele8.setAliasFichier("tbl_payments");
		R1.ajouterElement(Ele8);
		Racine.ajouterClause(R1);

		/* From */
		From R2 = new From();
		/*Element*/
		Jointure Join1 = new Jointure();
		Join1.setType(0);
		Jointure Join2 = new Jointure();
		Join2.setType(0);
		Fichier File1 = new Fichier();
		File1.setNom("tbl_accounts");
		File1.setAlias("tbl_accounts");
		Fichier File2 = new Fichier();
		File2.setNom("tbl_devices");
		File2.setAlias("tbl_devices");
		Join2.setPartieGauche(File1,true);
		Join2.setPartieDroite(File2,true);
		// Each join condition holds its two column references as children in left-to-right order.
		// Each child uses the table-qualified name as the Rubrique name and the bare column as its
		// alias.
		Expression Cond1 = new Expression(9,"=","tbl_accounts.account_email = tbl_devices.account_email");
		Rubrique R3 = new Rubrique();
		R3.setNom("tbl_accounts.account_email");
		R3.setAlias("account_email");
		R3.setNomFichier("tbl_accounts");
		R3.setAliasFichier("tbl_accounts");
		Cond1.ajouterElement(R3);
		Rubrique R4 = new Rubrique();
		R4.setNom("tbl_devices.account_email");
		R4.setAlias("account_email");
		R4.setNomFichier("tbl_devices");
		R4.setAliasFichier("tbl_devices");
		Cond1.ajouterElement(R4);
		Join2.setConditionON(Cond1);
		Fichier File3 = new Fichier();
		File3.setNom("tbl_payments");
		File3.setAlias("tbl_payments");
		// The left side of Join1 is the whole accounts-devices join, which is why its condition
		// can refer to tbl_devices columns.
		Join1.setPartieGauche(Join2,false);
		Join1.setPartieDroite(File3,true);
		Expression Cond2 = new Expression(9,"=","tbl_devices.dev_sys_identifier = tbl_payments.dev_sys_identifier");
		Rubrique R5 = new Rubrique();
		R5.setNom("tbl_devices.dev_sys_identifier");
		R5.setAlias("dev_sys_identifier");
		R5.setNomFichier("tbl_devices");
		R5.setAliasFichier("tbl_devices");
		Cond2.ajouterElement(R5);
		Rubrique R6 = new Rubrique();
		R6.setNom("tbl_payments.dev_sys_identifier");
		R6.setAlias("dev_sys_identifier");
		R6.setNomFichier("tbl_payments");
		R6.setAliasFichier("tbl_payments");
		Cond2.ajouterElement(R6);
		Join1.setConditionON(Cond2);
		R2.ajouterElement(Join1);
		Racine.ajouterClause(R2);

		/* Where */
		Where R7 = new Where();
		/*Element*/
		Expression XP1 = new Expression(9,"=","tbl_accounts.account_email = {Paramaccount_email}");
		Rubrique R8 = new Rubrique();
		R8.setNom("tbl_accounts.account_email");
		R8.setAlias("account_email");
		R8.setNomFichier("tbl_accounts");
		R8.setAliasFichier("tbl_accounts");
		XP1.ajouterElement(R8);
		Parametre Param1 = new Parametre();
		Param1.setNom("Paramaccount_email");
		XP1.ajouterElement(Param1);
		R7.ajouterElement(XP1);
		Racine.ajouterClause(R7);
		return Racine;
	}
}
