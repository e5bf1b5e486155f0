/*
 * Wraps SQLite access to the member table. Each public operation opens its own connection through
 * a new SadasyaOpenHelper: insertDetails and deleteEntry close it before returning, while
 * queryRetrieve leaves it open for the returned cursor until the caller calls Close. database_ob
 * and openHelper_ob always hold whatever the latest open created.
 */
package com.crystal.survey.demoapp.Pariwaska_SadasyaHaru;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SadasyaAdapter {

    Context context;
    SQLiteDatabase database_ob;
    SadasyaOpenHelper openHelper_ob;

    public SadasyaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Method for open to read database
     */
    public SadasyaAdapter opnToRead()
    {
        openHelper_ob = new SadasyaOpenHelper(context, SadasyaOpenHelper.DATABASE_NAME, null, SadasyaOpenHelper.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    /**
     * Method for open to write database
     */
    public SadasyaAdapter opnToWrite()
    {
        openHelper_ob = new SadasyaOpenHelper(context, SadasyaOpenHelper.DATABASE_NAME, null, SadasyaOpenHelper.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Method for close database
     */
    public void Close(){
        // Needs a prior opnToRead or opnToWrite, since database_ob starts out null; it closes only
        // the connection from the most recent open.
        database_ob.close();
    }


    public void insertDetails(String ghardhuri_no,String name,String gender,String saichik_yogyata,String dob,
                                  String bihegareko_sal,String relation,String contact, String study)
    {
        // Sets openHelper_ob and database_ob, which the lines below use.
        opnToWrite();

        // Keys are the column names from SadasyaOpenHelper. Every column is text not null, so a
        // null argument keeps the row from being stored, while empty strings are stored as they
        // are.
        ContentValues contentValues = new ContentValues();
        contentValues.put(openHelper_ob.GHARDHURI_NO, ghardhuri_no);
        contentValues.put(openHelper_ob.NAME, name);
        contentValues.put(openHelper_ob.GENDER, gender);
        contentValues.put(openHelper_ob.SAICHIK_YOGYATA, saichik_yogyata);
        contentValues.put(openHelper_ob.DOB, dob);
        contentValues.put(openHelper_ob.BIHEGAREKO_SAL, bihegareko_sal);
        contentValues.put(openHelper_ob.RELATION, relation);
        contentValues.put(openHelper_ob.CONTACT_NO, contact);
        contentValues.put(openHelper_ob.STUDYING_IN, study);
        database_ob.insert(openHelper_ob.TABLE_NAME, null, contentValues);
        Close();
    }


    /**
     * Returns all members of one household; the connection stays open because the cursor still
     * reads from it, so the caller closes the cursor and then calls Close().
     */
    public Cursor queryRetrieve(String ghardhuri_no){

        String  projections[] = {openHelper_ob.GHARDHURI_NO,openHelper_ob.NAME,openHelper_ob.GENDER,openHelper_ob.SAICHIK_YOGYATA,openHelper_ob.DOB,
                openHelper_ob.BIHEGAREKO_SAL, openHelper_ob.RELATION, openHelper_ob.CONTACT_NO, openHelper_ob.STUDYING_IN};

        opnToWrite();
        // Matches the household number exactly through a bound ? argument; no ordering is given,
        // so rows come back in whatever order SQLite returns.
        return database_ob.query(openHelper_ob.TABLE_NAME, projections, openHelper_ob.GHARDHURI_NO + "=?", new String[]{ghardhuri_no}, null, null, null);
    }


    public void deleteEntry(String ghardhuri_no){

        opnToRead();
        // Removes every member row of the household in one call.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.GHARDHURI_NO+ "=?", new String[]{ghardhuri_no});
        Close();
    }
}
