/*
 * Stores, reads and deletes household survey records in the SAMANYA table through
 * SamanyaOpenHelper. Each public operation first calls opnToRead or opnToWrite, which put a fresh
 * helper and connection into the shared openHelper and database fields. insertDetails and
 * deleteEntry close that connection themselves. queryAll and queryGhardhuriNo return a live Cursor
 * and leave the connection open, so the caller reads the cursor first and then calls Close.
 */
package com.crystal.survey.demoapp.Samanya_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SamanyaAdapter
{
    /**
     * Each open call replaces this field, and database is set from the helper created last.
     */
    SamanyaOpenHelper openHelper;
    SQLiteDatabase database;
    Context context;
    public SamanyaAdapter(Context c)
    {
        context=c;
    }


    /**
     * Builds a new helper and opens the database for reading, then returns this so calls can be
     * chained.
     */
    public SamanyaAdapter opnToRead()
    {
        openHelper=new SamanyaOpenHelper(context,SamanyaOpenHelper.DATABASE_NAME,null,SamanyaOpenHelper.VERSION);
        database=openHelper.getReadableDatabase();
        return this;
    }

    /**
     * Same as opnToRead, but it asks for a writable connection, which insert and the queries use.
     */
    public SamanyaAdapter opnToWrite()
    {
        openHelper=new SamanyaOpenHelper(context,SamanyaOpenHelper.DATABASE_NAME,null,SamanyaOpenHelper.VERSION);
        database=openHelper.getWritableDatabase();
        return this;
    }

    /**
     * This closes only the connection from the latest open call. Calling it before any open throws
     * NullPointerException, because database is still null.
     */
    public void Close()
    {
        database.close();
    }

    /**
     * The arguments give every column except _id, which SQLite assigns. The table declares each
     * column not null, so a null argument makes the row fail. SQLiteDatabase.insert reports that
     * by returning -1 instead of throwing.
     */
    public void insertDetails(String ghardhuri_no,String pahileko_gabisha,String pahileko_ward,String halko_ward,String tole,
                              String gharko_awastha,String ghardhaniko_name,String gharko_kisim,String gharko_talla,String gharko_kotha,
                              String gharko_naksha,String gharko_chana,String gharko_vitta,String ghardhaniko_thegana,String ghardhaniko_jilla,
                              String ghardhaniko_contact,String date_time,String nagarikta_no,String jarijilla,String jarimiti)
    {
        opnToWrite();

        ContentValues contentValues=new ContentValues();
        contentValues.put(openHelper.GHARDHURI_NO,ghardhuri_no);
        contentValues.put(openHelper.PAHILEKO_GABISA,pahileko_gabisha);
        contentValues.put(openHelper.PAHILEKO_WARD,pahileko_ward);
        contentValues.put(openHelper.HALKO_WARD,halko_ward);
        contentValues.put(openHelper.TOLE,tole);
        contentValues.put(openHelper.GHARKO_AWASTA,gharko_awastha);
        contentValues.put(openHelper.GHARDHANIKO_NAME,ghardhaniko_name);
        contentValues.put(openHelper.GHARKO_KISIM,gharko_kisim);
        contentValues.put(openHelper.TOTAL_GHARKO_TALA,gharko_talla);
        contentValues.put(openHelper.TOTAL_GHARKO_KOTHA,gharko_kotha);
        contentValues.put(openHelper.GHARKO_NAKSHA_PASS,gharko_naksha);
        contentValues.put(openHelper.GHARKO_CHANA,gharko_chana);
        contentValues.put(openHelper.GHARKO_VITTA,gharko_vitta);
        contentValues.put(openHelper.GHAR_DHANIKO_THEGANA,ghardhaniko_thegana);
        contentValues.put(openHelper.GHAR_DHANIKO_DISTRICT,ghardhaniko_jilla);
        contentValues.put(openHelper.GHARDHANIKO_CONTACT,ghardhaniko_contact);
        contentValues.put(openHelper.ENTRY_DATE_TIME,date_time);
        contentValues.put(openHelper.NAGARIKTA_NO,nagarikta_no);
        contentValues.put(openHelper.JARIBHAYEKO_JILLA,jarijilla);
        contentValues.put(openHelper.JARI_MITI,jarimiti);

        database.insert(openHelper.TABLE_NAME,null,contentValues);
        Close();
    }

    /**
     * Returns a summary with four columns per record and no filter. There is no ORDER BY, so rows
     * come in whatever order SQLite yields.
     */
    public Cursor queryAll()
    {
        // The column names are static constants, so reading them through openHelper works even
        // while it is still null before the open call below.
        String columns[]={openHelper.GHARDHURI_NO,openHelper.GHARDHANIKO_NAME,openHelper.HALKO_WARD,openHelper.ENTRY_DATE_TIME};
        opnToWrite();
        return database.query(openHelper.TABLE_NAME,columns,null,null,null,null,null);
    }

    /**
     * Returns all twenty stored columns, without _id, for every row whose ghardhuri number equals
     * the argument. The column is not unique, so several rows can match. The value is bound as a ?
     * parameter, not pasted into the SQL.
     */
    public Cursor queryGhardhuriNo(String ghardhuri)
    {
        String columns[]={openHelper.GHARDHURI_NO,openHelper.PAHILEKO_GABISA,openHelper.PAHILEKO_WARD,openHelper.HALKO_WARD,
                openHelper.TOLE,openHelper.GHARKO_AWASTA,openHelper.GHARDHANIKO_NAME,openHelper.GHARKO_KISIM,openHelper.TOTAL_GHARKO_TALA,
                openHelper.TOTAL_GHARKO_KOTHA,openHelper.GHARKO_NAKSHA_PASS,openHelper.GHARKO_CHANA,openHelper.GHARKO_VITTA,
                openHelper.GHAR_DHANIKO_THEGANA,openHelper.GHAR_DHANIKO_DISTRICT,openHelper.GHARDHANIKO_CONTACT,openHelper.ENTRY_DATE_TIME,
                openHelper.NAGARIKTA_NO,openHelper.JARIBHAYEKO_JILLA,openHelper.JARI_MITI};
        opnToWrite();
        return database.query(openHelper.TABLE_NAME,columns,openHelper.GHARDHURI_NO+"=?",new String[]{ghardhuri},null,null,null);
    }

    public void deleteEntry(String ghardhuri_no)
    {
        opnToRead();
        // Removes every row with this ghardhuri number, not a single row by _id; the connection
        // is closed afterwards.
        database.delete(openHelper.TABLE_NAME,openHelper.GHARDHURI_NO+"=?",new String[]{ghardhuri_no});
        Close();
    }

}
