/*
 * Wraps the SANSTHA table of a SQLite database: inserting one full row, listing summary columns of
 * every row, fetching one row by _id and deleting one row by _id. Every operation first calls
 * opnToRead or opnToWrite, which build a fresh SansthaOpenHelper and overwrite the shared
 * openHelper and database fields, and Close closes whichever database was opened last. Insert and
 * delete close their handle themselves. The two query methods return a cursor on a handle that is
 * still open, so the caller finishes with the cursor and then calls Close.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each operation opens its own helper on the "SANSTHA_INFORMATION2" database at version 1.
 */
public class SansthaAdapter {
    Context context;
    SansthaOpenHelper openHelper;
    /**
     * Replaced on each open, so Close reaches only the most recent handle.
     */
    SQLiteDatabase database;

    public SansthaAdapter(Context context){
        this.context=context;
    }

    /**
     * Returns this so a call can be chained straight into a query.
     */
    public SansthaAdapter opnToRead(){
        openHelper=new SansthaOpenHelper(context,SansthaOpenHelper.DATABASE_NAME,null,SansthaOpenHelper.VERSION);
        database=openHelper.getReadableDatabase();

        return this;
    }

    public SansthaAdapter opnToWrite(){
        openHelper=new SansthaOpenHelper(context,SansthaOpenHelper.DATABASE_NAME,null,SansthaOpenHelper.VERSION);
        database=openHelper.getWritableDatabase();

        return this;
    }

    /**
     * Throws NullPointerException if no open method has run yet, because database is assigned only
     * by opnToRead or opnToWrite.
     */
    public void Close(){
        database.close();
    }

    public long insertDetails(String sanstha_no, String pahileko_gabisha,String pahileko_ward, String halko_ward , String name, String tole,  String contact,
                              String email, String estd , String darta_no , String internet, String isp, String bandwidth,String masik_sulka ,String internet_use , String website,
                              String website_url , String rastriya , String anya , String paunch ,String batoko_prakar,String sansthako_prakar,String male,
                              String female,String other,String medium , String english ,String room,String building,String chetrafal,String pravavit,
                              String adakshya, String location, String entry_date){

        // Opens a writable handle just for this insert; it is closed again before returning.
        opnToWrite();

        ContentValues contentValues = new ContentValues();

        // Keys are column names and must match SANSTHA's columns exactly, including the double
        // underscore in PRAVAVIT__CHETRA.
        contentValues.put("SANSTHA_NO", sanstha_no);
        contentValues.put("pahileko_gabisha", pahileko_gabisha);
        contentValues.put("pahileko_ward", pahileko_ward);
        contentValues.put("halko_ward", halko_ward);
        contentValues.put("NAME" , name);
        contentValues.put("tole" , tole);
        contentValues.put("CONTACT_NO", contact);
        contentValues.put("EMAIL" , email);
        contentValues.put("ESTD" , estd);
        contentValues.put("DARTA_NO" , darta_no);
        contentValues.put("INTERNET" , internet);
        contentValues.put("ISP" , isp);
        contentValues.put("BANDWIDTH", bandwidth);
        contentValues.put("MASIK_SULKA" , masik_sulka);
        contentValues.put("INTERNET_USE" , internet_use);
        contentValues.put("WEBSITE" , website);
        contentValues.put("WEBSITE_URL" , website_url);
        contentValues.put("RASTRIYA_BIJULI" , rastriya);
        contentValues.put("ANYA_BHAYE" , anya);
        contentValues.put("BATOKO_PAUNCH" , paunch);
        contentValues.put("BATOKO_PRAKAR" , batoko_prakar);
        contentValues.put("SANSTHAKO_PRAKAR" , sansthako_prakar);
        contentValues.put("TOTAL_MALE" , male);
        contentValues.put("TOTAL_FEMALE" , female);
        contentValues.put("TOTAL_OTHER" , other);
        contentValues.put("MEDIUM", medium);
        contentValues.put("ENGLISH_CLASSES", english);
        contentValues.put("TOTAL_ROOM" , room);
        contentValues.put("TOTAL_BUILDING" , building);
        contentValues.put("TOTAL_CHETRAFAL", chetrafal);
        contentValues.put("PRAVAVIT__CHETRA" , pravavit);
        contentValues.put("ADAKSHYA" , adakshya);
        contentValues.put("LOCATION" , location);
        contentValues.put("ENTRY_DATE" , entry_date);

        // insert returns the new row id, or -1 when SQLite rejects the row; the caller gets that
        // value unchanged.
        long l =database.insert("SANSTHA",null,contentValues);
        Close();
        return l;
    }
    public Cursor queryAll(){
        // Cursor indexes follow this array: 0 is _id, 1 NAME, 2 halko_ward, 3 ENTRY_DATE, 4
        // SANSTHA_NO.
        String columns[]=new String[]{"_id","NAME" ,"halko_ward", "ENTRY_DATE" , "SANSTHA_NO"};
        opnToWrite();
        // With no selection and no ORDER BY, every row comes back in whatever order SQLite returns
        // it.
        return database.query("SANSTHA",columns,null,null,null,null,null);

    }

    public Cursor querySansthaNo(String sanstha_id){
        // Cursor indexes follow this array, from 0 for _id and 5 for NAME through 34 for
        // ENTRY_DATE, so any index-based reader depends on this order.
        String columns[]=new String[]{"_id","SANSTHA_NO","pahileko_gabisha", "pahileko_ward", "halko_ward", "NAME" , "tole",
                "CONTACT_NO", "EMAIL", "ESTD", "DARTA_NO", "INTERNET","ISP", "BANDWIDTH",
                "MASIK_SULKA", "INTERNET_USE", "WEBSITE","WEBSITE_URL" , "RASTRIYA_BIJULI" , "ANYA_BHAYE",
                "BATOKO_PAUNCH", "BATOKO_PRAKAR", "SANSTHAKO_PRAKAR", "TOTAL_MALE", "TOTAL_FEMALE", "TOTAL_OTHER",
                "MEDIUM", "ENGLISH_CLASSES", "TOTAL_ROOM" , "TOTAL_BUILDING", "TOTAL_CHETRAFAL" , "PRAVAVIT__CHETRA",
                "ADAKSHYA", "LOCATION", "ENTRY_DATE"};

        opnToWrite();
        // Filters on _id, not SANSTHA_NO, so the argument must be a row id such as column 0 from
        // queryAll; it is bound through ? rather than joined into the SQL.
        return database.query("SANSTHA",columns,"_id" + "=?",new String[]{ sanstha_id},null,null,null);

    }

    /**
     * Deletes by row _id; the handle opened here is closed again.
     */
    public void deleteEntry(String sanstha_id) {
        opnToRead();
        // An id with no matching row deletes nothing and raises no error, and the deleted-row
        // count is discarded.
        database.delete("SANSTHA", "_id" + "=?", new String[]{sanstha_id});
        Close();

    }


}
