/*
 * Stores and reads household survey rows in the SQLite table AFNAI_GHAR1, keyed by the
 * ghardhuri_no column. Each public operation first calls opnToRead or opnToWrite, which build a
 * new AfnaiGhar1OpenHelper and keep it and its database in fields that Close later acts on.
 * insertDetails and deleteEntry close the database when they finish. queryRetrieve leaves it open,
 * because the Cursor it returns reads from that connection.
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AfnaiGhar1Adapter {


    Context context;
    /**
     * Replaced by a new helper on every open call; the older instance is simply dropped.
     */
    AfnaiGhar1OpenHelper openHelper_ob;
    /**
     * The connection that Close closes; each open call overwrites it, so Close only reaches the
     * most recently opened one.
     */
    SQLiteDatabase database_ob;
    /**
     * Only the context is kept here; no database is opened until an open method runs.
     */
    public AfnaiGhar1Adapter(Context context_tmp) {
        context=context_tmp;
    }

    /**
     * Returns this so a call can be chained, as in adapter.opnToRead().queryRetrieve(...).
     */
    public AfnaiGhar1Adapter opnToRead()
    {
        openHelper_ob = new AfnaiGhar1OpenHelper(context ,AfnaiGhar1OpenHelper.DATABASE_NAME,null, AfnaiGhar1OpenHelper.VERSION);
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }
    public AfnaiGhar1Adapter opnToWrite()
    {
        openHelper_ob=new AfnaiGhar1OpenHelper(context,AfnaiGhar1OpenHelper.DATABASE_NAME,null,AfnaiGhar1OpenHelper.VERSION);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Must follow an open call; before one, database_ob is null and this throws
     * NullPointerException.
     */
    public void Close()
    {
        database_ob.close();
    }



    /**
     * Takes one String per column in a fixed order, so swapping two arguments of the same type
     * stores values under the wrong columns without any error.
     */
    public void insertDetails(String GHARDHURI_NO , String PURUSKO_SANKHYA , String MAHILAKO_SANKHYA , String ANYALINGA_SANKHYA , String JATJATI , String DHARMA , String MATRIBHASA , String BOLICHALIKO_BHASA , String MUKHYA_PESA , String KAMGARNASAKNE_PURUS , String KAMGARNASAKNE_MAHILA , String BEROJGAR_PURUS , String BEROJGAR_MAHILA ,
                              String BASOBAS_GAREKO_YEAR , String KUNJILLABATA_AAKO , String GHARVADAMA_LAGAKO , String GHARVADAMA_LAGAKO_PRAYOJAN , String VADAMA_LAGEKO_KOTHA , String MASIKVADA_RAKAM , String GHARRAHEKO_JAGGAKO_CHETRAFAL , String PARIWARKO_JAGGA , String TOTAL_JAGGA , String NAMBARI_JAGGA , String AILANI_JAGGA ,
                              String VADAMALAGAKO_JAGGA , String JAGGAKO_SWAMITWA , String JAGGAKO_PRAYOJAN , String SINCHAIKO_BEWASTHA , String SINCHAIKO_SROT , String SINCHAIPUGEKO_JAMIN , String KANEPANIKO_SROT , String PANI_LYAUNE_THAU ,
                              String KANEPANIKO_PRAYOG , String PARIWARKO_TOILET , String TOTAL_TOILET , String PAKKI_TOILET , String KACCHI_TOILET , String TOILETKO_VITTA , String TOILETKO_DHOKA , String TOILETKO_CHANA ,
                              String TOILETMA_WATERSEALPAN , String KMATOILET_JODEKOXA , String TOILETKINA_NABANAKO)
    {

        // Opens its own connection, so callers do not need to open one before calling.
        opnToWrite();
        ContentValues contentValues_ob = new ContentValues();

        // The key column is lower case here, which matches the selection used by queryRetrieve and
        // deleteEntry.
        contentValues_ob.put("ghardhuri_no", GHARDHURI_NO);
        contentValues_ob.put("PURUSKO_SANKHYA", PURUSKO_SANKHYA);
        contentValues_ob.put("MAHILAKO_SANKHYA", MAHILAKO_SANKHYA);
        contentValues_ob.put("ANYALINGA_SANKHYA", ANYALINGA_SANKHYA);
        contentValues_ob.put("JATJATI", JATJATI);
        contentValues_ob.put("DHARMA", DHARMA);
        contentValues_ob.put("MATRIBHASA", MATRIBHASA);
        contentValues_ob.put("BOLICHALIKO_BHASA", BOLICHALIKO_BHASA);
        contentValues_ob.put("MUKHYA_PESA", MUKHYA_PESA);
        contentValues_ob.put("KAMGARNASAKNE_PURUS", KAMGARNASAKNE_PURUS);
        contentValues_ob.put("KAMGARNASAKNE_MAHILA", KAMGARNASAKNE_MAHILA);
        contentValues_ob.put("BEROJGAR_PURUS", BEROJGAR_PURUS);
        contentValues_ob.put("BEROJGAR_MAHILA", BEROJGAR_MAHILA);
        // The column key drops the underscore that the parameter name has (BASOBAS_GAREKO_YEAR
        // becomes BASOBASGAREKO_YEAR), and queryRetrieve reads the same key.
        contentValues_ob.put("BASOBASGAREKO_YEAR", BASOBAS_GAREKO_YEAR);
        contentValues_ob.put("KUNJILLABATA_AAKO", KUNJILLABATA_AAKO);
        contentValues_ob.put("GHARVADAMA_LAGAKO", GHARVADAMA_LAGAKO);
        contentValues_ob.put("GHARVADAMA_LAGAKO_PRAYOJAN", GHARVADAMA_LAGAKO_PRAYOJAN);
        contentValues_ob.put("VADAMA_LAGEKO_KOTHA", VADAMA_LAGEKO_KOTHA);
        contentValues_ob.put("MASIKVADA_RAKAM", MASIKVADA_RAKAM);
        contentValues_ob.put("GHARRAHEKO_JAGGAKO_CHETRAFAL", GHARRAHEKO_JAGGAKO_CHETRAFAL);
        contentValues_ob.put("PARIWARKO_JAGGA", PARIWARKO_JAGGA);
        contentValues_ob.put("TOTAL_JAGGA", TOTAL_JAGGA);
        contentValues_ob.put("NAMBARI_JAGGA", NAMBARI_JAGGA);
        contentValues_ob.put("AILANI_JAGGA", AILANI_JAGGA);
        contentValues_ob.put("VADAMALAGAKO_JAGGA", VADAMALAGAKO_JAGGA);
        contentValues_ob.put("JAGGAKO_SWAMITWA", JAGGAKO_SWAMITWA);
        contentValues_ob.put("JAGGAKO_PRAYOJAN", JAGGAKO_PRAYOJAN);
        contentValues_ob.put("SINCHAIKO_BEWASTHA", SINCHAIKO_BEWASTHA);
        contentValues_ob.put("SINCHAIKO_SROT", SINCHAIKO_SROT);
        contentValues_ob.put("SINCHAIPUGEKO_JAMIN", SINCHAIPUGEKO_JAMIN);
        contentValues_ob.put("KANEPANIKO_SROT", KANEPANIKO_SROT);
        // As with the year column, the key is PANI_LYAUNETHAU, not the parameter spelling.
        contentValues_ob.put("PANI_LYAUNETHAU", PANI_LYAUNE_THAU);
        contentValues_ob.put("KANEPANIKO_PRAYOG", KANEPANIKO_PRAYOG);
        contentValues_ob.put("PARIWARKO_TOILET", PARIWARKO_TOILET);
        contentValues_ob.put("TOTAL_TOILET", TOTAL_TOILET);
        contentValues_ob.put("PAKKI_TOILET", PAKKI_TOILET);
        contentValues_ob.put("KACCHI_TOILET", KACCHI_TOILET);
        contentValues_ob.put("TOILETKO_VITTA", TOILETKO_VITTA);
        contentValues_ob.put("TOILETKO_DHOKA", TOILETKO_DHOKA);
        contentValues_ob.put("TOILETKO_CHANA", TOILETKO_CHANA);
        contentValues_ob.put("TOILETMA_WATERSEALPAN", TOILETMA_WATERSEALPAN);
        contentValues_ob.put("KMATOILET_JODEKOXA", KMATOILET_JODEKOXA);
        contentValues_ob.put("TOILETKINA_NABANAKO", TOILETKINA_NABANAKO);

        // The row id or -1 that insert returns is discarded, so a failed insert is not reported to
        // the caller.
        database_ob.insert("AFNAI_GHAR1", null, contentValues_ob);
        // Closes the connection opened at the start of this method.
        Close();

    }

    /**
     * Returns every row whose ghardhuri_no equals the argument. If nothing matches, the cursor is
     * empty rather than null.
     */
    public Cursor queryRetrieve(String ghardhuri_no)
    {
        // The order of this array sets the cursor column indexes, so ghardhuri_no is index 0 and
        // TOILETKINA_NABANAKO is index 42.
        String[] columns = new String[]{

                "ghardhuri_no" ,"PURUSKO_SANKHYA" ,"MAHILAKO_SANKHYA" ,
                "ANYALINGA_SANKHYA" ,"JATJATI" ,"DHARMA" ,
                "MATRIBHASA" ,"BOLICHALIKO_BHASA" ,"MUKHYA_PESA" ,
                "KAMGARNASAKNE_PURUS" ,"KAMGARNASAKNE_MAHILA" ,"BEROJGAR_PURUS" ,
                "BEROJGAR_MAHILA" ,"BASOBASGAREKO_YEAR" ,"KUNJILLABATA_AAKO" ,
                "GHARVADAMA_LAGAKO" ,"GHARVADAMA_LAGAKO_PRAYOJAN" ,"VADAMA_LAGEKO_KOTHA" ,
                "MASIKVADA_RAKAM" ,"GHARRAHEKO_JAGGAKO_CHETRAFAL" ,"PARIWARKO_JAGGA" ,
                "TOTAL_JAGGA" ,"NAMBARI_JAGGA" ,"AILANI_JAGGA" ,
                "VADAMALAGAKO_JAGGA" ,"JAGGAKO_SWAMITWA" ,"JAGGAKO_PRAYOJAN" ,
                "SINCHAIKO_BEWASTHA" ,"SINCHAIKO_SROT" ,"SINCHAIPUGEKO_JAMIN" ,
                "KANEPANIKO_SROT" ,"PANI_LYAUNETHAU" ,"KANEPANIKO_PRAYOG" ,
                "PARIWARKO_TOILET" ,"TOTAL_TOILET" ,"PAKKI_TOILET" ,
                "KACCHI_TOILET","TOILETKO_VITTA","TOILETKO_DHOKA",
                "TOILETKO_CHANA","TOILETMA_WATERSEALPAN","KMATOILET_JODEKOXA",
                "TOILETKINA_NABANAKO"

        };

        opnToWrite();
        // The value is bound through the ? placeholder rather than joined into the SQL text. The
        // database stays open so the cursor can be read, and the caller calls Close when done,
        // before any other open call on this adapter.
        return database_ob.query("AFNAI_GHAR1", columns, "ghardhuri_no"+"=?", new String[]{ghardhuri_no}, null, null, null);
    }


    /**
     * Removes every row with the given ghardhuri_no. A value with no matching rows deletes nothing
     * and raises no error.
     */
    public void deleteEntry(String GHARDHURI_NO)
    {
        opnToRead();
        // The count of deleted rows that delete returns is not used.
        database_ob.delete("AFNAI_GHAR1" , "ghardhuri_no"+"=?",new String[]{GHARDHURI_NO});
        Close();
    }

}
