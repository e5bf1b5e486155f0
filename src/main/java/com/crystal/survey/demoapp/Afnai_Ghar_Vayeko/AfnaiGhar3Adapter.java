/*
 * Stores, reads and deletes household income, expense and livestock rows of the AFNAI_GHAR3 table,
 * keyed by ghardhuri_no. Each opn method builds a fresh AfnaiGhar3OpenHelper from that helper's
 * own database name and version and keeps both the helper and its connection in fields. The other
 * methods then work through those fields. insertDetails and deleteEntry open and close a
 * connection around their single statement. queryRetrieve leaves its connection open for the
 * returned cursor, so the caller must call Close after reading it.
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AfnaiGhar3Adapter{

    /**
     * Each opn call replaces this helper, and the insert, query and delete methods read table and
     * column names through it.
     */
    AfnaiGhar3OpenHelper openHelper_ob;
    Context context;

    /**
     * Holds the connection opened most recently; Close acts on this connection only.
     */
    SQLiteDatabase database_ob;

    public AfnaiGhar3Adapter(Context c) {
        context = c;
    }

    public AfnaiGhar3Adapter opnToRead()
    {
        // DATABASE_NAME and VERSION are static, so reading them through openHelper_ob does not
        // dereference the field. This works even before the field is first assigned.
        openHelper_ob = new AfnaiGhar3OpenHelper(context, openHelper_ob.DATABASE_NAME, null, openHelper_ob.VERSION);
        // The first open of the database file runs the helper's onCreate, which builds the table.
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }

    public AfnaiGhar3Adapter opnToWrite()
    {
        openHelper_ob = new AfnaiGhar3OpenHelper(context, openHelper_ob.DATABASE_NAME, null, openHelper_ob.VERSION);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }
    /**
     * Requires an earlier opn call, because database_ob is null until one has run.
     */
    public void Close()
    {
        database_ob.close();
    }

    /**
     * Takes one value for each non-id column, in schema order. Every column is not null, so each
     * argument must be a non-null string.
     */
    public void insertDetails(String ghardhuri_no, String khetipati,
                              String  bisadi, String barsik_rasainikmal, String bisadi_rakam, String pashupalan, String gai, String goru, String raga, String bhaisi, String bakhra, String bangur , String ghoda, String kukhura, String hans, String macha
    ,String mouriko_ghar, String krishi_pashupalan, String byapar, String nokari, String baidesik , String jyaladari, String anya_income, String khana, String latakapada, String shikshya, String upachar, String chadparva, String marmatsamvar, String anya_kharcha)
    {
        opnToWrite();


        ContentValues contentValues = new ContentValues();
        contentValues.put(openHelper_ob.GHARDHURI_NO, ghardhuri_no);
        contentValues.put(openHelper_ob.KHETIPATI_GARNEGAREKO, khetipati);
        contentValues.put(openHelper_ob.BISADI_PRAYOG, bisadi);
        contentValues.put(openHelper_ob.BARSIK_RASINIKMAL_PRAYOG, barsik_rasainikmal);
        contentValues.put(openHelper_ob.BARSIK_BISADI_RAKAM, bisadi_rakam);
        contentValues.put(openHelper_ob.PASHUPALAN_GARNE_GAREKO, pashupalan);
        contentValues.put(openHelper_ob.GAI, gai);
        contentValues.put(openHelper_ob.GORU, goru);
        contentValues.put(openHelper_ob.RANGA, raga);
        contentValues.put(openHelper_ob.BHAISI, bhaisi);
        contentValues.put(openHelper_ob.BAKHRA, bakhra);
        contentValues.put(openHelper_ob.BANGUR, bangur);
        contentValues.put(openHelper_ob.GHODA, ghoda);
        contentValues.put(openHelper_ob.KUKHURA, kukhura);
        contentValues.put(openHelper_ob.HANS, hans);
        contentValues.put(openHelper_ob.MACHA, macha);
        contentValues.put(openHelper_ob.MAURIKO_GHAR, mouriko_ghar);
        contentValues.put(openHelper_ob.KRISHI_PASUPALAN, krishi_pashupalan);
        contentValues.put(openHelper_ob.BYAPAR_UDHYOG, byapar);
        contentValues.put(openHelper_ob.NOKARI_PENSION, nokari);
        contentValues.put(openHelper_ob.BAIDESIK_ROJGAR, baidesik);
        contentValues.put(openHelper_ob.DAINIK_JYALADARI, jyaladari);
        contentValues.put(openHelper_ob.ANYA_INCOME, anya_income);
        contentValues.put(openHelper_ob.KHANA, khana);
        contentValues.put(openHelper_ob.LATAKAPADA, latakapada);
        contentValues.put(openHelper_ob.SHIKSHYA, shikshya);
        contentValues.put(openHelper_ob.UPACHAR, upachar);
        contentValues.put(openHelper_ob.CHADPARVA, chadparva);
        contentValues.put(openHelper_ob.MARMATSAMVAR, marmatsamvar);
        contentValues.put(openHelper_ob.ANYA_KHARCHA, anya_kharcha);


        // insert returns the new row id, or -1 when SQLite rejects the row, for example because of
        // a null value; that result is not kept.
        database_ob.insert(openHelper_ob.TABLE_NAME, null, contentValues);
        // Because the connection is closed right after the insert, each call opens and closes its
        // own connection.
        Close();

    }


    /**
     * Returns every row whose ghardhuri_no equals the argument, since the schema lets several rows
     * share one number. The cursor's columns follow cols, so index 0 is ghardhuri_no, index 29 is
     * ANYA_KHARCHA, and _id is not included.
     */
    public Cursor queryRetrieve(String ghardhuri_no)
    {
        String[] cols = {openHelper_ob.GHARDHURI_NO, openHelper_ob.KHETIPATI_GARNEGAREKO, openHelper_ob.BISADI_PRAYOG, openHelper_ob.BARSIK_RASINIKMAL_PRAYOG, openHelper_ob.BARSIK_BISADI_RAKAM, openHelper_ob.PASHUPALAN_GARNE_GAREKO, openHelper_ob.GAI, openHelper_ob.GORU, openHelper_ob.RANGA, openHelper_ob.BHAISI, openHelper_ob.BAKHRA, openHelper_ob.BANGUR, openHelper_ob.GHODA, openHelper_ob.KUKHURA, openHelper_ob.HANS, openHelper_ob.MACHA, openHelper_ob.MAURIKO_GHAR, openHelper_ob.KRISHI_PASUPALAN, openHelper_ob.BYAPAR_UDHYOG, openHelper_ob.NOKARI_PENSION, openHelper_ob.BAIDESIK_ROJGAR, openHelper_ob.DAINIK_JYALADARI, openHelper_ob.ANYA_INCOME, openHelper_ob.KHANA, openHelper_ob.LATAKAPADA, openHelper_ob.SHIKSHYA, openHelper_ob.UPACHAR, openHelper_ob.CHADPARVA, openHelper_ob.MARMATSAMVAR, openHelper_ob.ANYA_KHARCHA};

        // The connection stays open so the returned cursor can be read. The caller closes the
        // cursor and then calls Close.
        opnToWrite();
        // The number is passed as a bound argument, not joined into the where clause, so quote
        // characters in it cannot change the SQL.
        return database_ob.query(openHelper_ob.TABLE_NAME, cols, openHelper_ob.GHARDHURI_NO + "=?", new String[] { ghardhuri_no}, null, null, null);
    }

    public void deleteEntry(String ghardhuri_no)
    {
        // Opened through getReadableDatabase, which normally returns a writable connection when
        // one is available; the connection is closed after the delete.
        opnToRead();
        // Deletes every row with that ghardhuri_no; a number with no rows deletes nothing.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.GHARDHURI_NO + "=?", new String[] { ghardhuri_no });
        Close();
    }






}
