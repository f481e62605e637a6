/*
 * Describes a fixed query that reads seven columns from every row of tbl_type, sorted on
 * tbl_typeID descending, in two matching forms: the SQL text from getCodeSQLOriginal and the
 * clause tree built by initArbre. The name, resource id and position getters tell the base class
 * which logical query and which raw resource this is, and which file sits at each position. Both
 * forms name the same columns, table and sort, so a change to one must be made in the other as
 * well.
 */
package com.mycompany.fats_mobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_get_Type extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "QRY_get_Type";
	}

	public String getNomFichierWDR()
	{
		return "qry_get_type";
	}

	public int getIdWDR()
	{
		// The id comes from the Android generated R class, so a raw resource named qry_get_type
		// must exist in the app.
		return com.mycompany.fats_mobile.R.raw.qry_get_type;
	}	
	/**
	 * Only position 0 maps to a file, tbl_type, because the query reads a single table. Every
	 * other index returns null.
	 */
	public String getAliasFichier(int nIdPosition)
	{
		switch (nIdPosition) 
		{
			case 0: return "tbl_type";
		}
		return null;
	}
	public String getNomFichier(int nIdPosition)
	{
		switch (nIdPosition) 
		{
			case 0: return "tbl_type";
		}
		return null;
	}
	public String getCodeSQLOriginal()
	{
		return " SELECT  tbl_type.tbl_typeID AS tbl_typeID,\t tbl_type.class_code AS class_code,\t tbl_type.category_code AS category_code,\t tbl_type.type_code AS type_code,\t tbl_type.type_name AS type_name,\t tbl_type.is_serial AS is_serial,\t tbl_type.type_count AS type_count  FROM  tbl_type  ORDER BY  tbl_typeID DESC";
	}
	/**
	 * Builds the tree clause by clause: Select, then From, then OrderBy. Each clause is added to
	 * the root in SQL order. Each column is a Rubrique that carries both its name and its file, so
	 * it resolves against tbl_type.
	 */
	public Requete initArbre() throws WDInvalidSQLException 
	{
		Requete Racine = new Requete(1);

		/* Select */
		Select R4 = new Select();
		R4.setType(1);
		/* Elements */
		Rubrique Ele1 = new Rubrique();
		Ele1.setNom("tbl_typeID");
		Ele1.setAlias("tbl_typeID");
		Ele1.setNomFichier("tbl_type");
		Ele1.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele1);
		Rubrique Ele2 = new Rubrique();
		Ele2.setNom("class_code");
		Ele2.setAlias("class_code");
		Ele2.setNomFichier("tbl_type");
		Ele2.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele2);
		Rubrique Ele3 = new Rubrique();
		Ele3.setNom("category_code");
		Ele3.setAlias("category_code");
		Ele3.setNomFichier("tbl_type");
		Ele3.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele3);
		Rubrique Ele4 = new Rubrique();
		Ele4.setNom("type_code");
		Ele4.setAlias("type_code");
		Ele4.setNomFichier("tbl_type");
		Ele4.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele4);
		Rubrique Ele5 = new Rubrique();
		Ele5.setNom("type_name");
		Ele5.setAlias("type_name");
		Ele5.setNomFichier("tbl_type");
		Ele5.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele5);
		Rubrique Ele6 = new Rubrique();
		Ele6.setNom("is_serial");
		Ele6.setAlias("is_serial");
		Ele6.setNomFichier("tbl_type");
		Ele6.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele6);
		Rubrique Ele7 = new Rubrique();
		Ele7.setNom("type_count");
		Ele7.setAlias("type_count");
		Ele7.setNomFichier("tbl_type");
		Ele7.setAliasFichier("tbl_type");
		R4.ajouterElement(Ele7);
		Racine.ajouterClause(R4);

		/* From */
		From R5 = new From();
		/*Element*/
		Fichier File1 = new Fichier();
		File1.setNom("tbl_type");
		File1.setAlias("tbl_type");
		R5.ajouterElement(File1);
		Racine.ajouterClause(R5);

		/* ORDERBY */
		OrderBy R1 = new OrderBy();
		Rubrique R2 = new Rubrique();
		R2.setNom("tbl_typeID");
		R2.setAlias("tbl_typeID");
		R2.setNomFichier("tbl_type");
		R2.setAliasFichier("tbl_type");
		R2.ajouterOption(EWDOptionRequete.TRI,"1");
		R2.ajouterOption(EWDOptionRequete.INDEX_RUB,"0");
		R1.ajouterElement(R2);
		Racine.ajouterClause(R1);
		return Racine;
	}
}
