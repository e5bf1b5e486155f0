/*
 * Stores and reads an organisation's employee rows in the KARMACHARI table through
 * KarmachariOpenHelper. Every operation first builds a new helper and opens the database.
 * insertDetails and deleteEntry close it afterwards, while queryRetrieve leaves it open so the
 * returned cursor stays readable. DataCollectionList_Sanstha uses queryRetrieve to decide whether
 * the employee section already has saved rows.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class KarmachariAdapter {

    KarmachariOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;
    Context context;

    public KarmachariAdapter(Context c) {
        this.context=c;

    }

    public KarmachariAdapter opnToRead(){
        // DATABASE_NAME and VERSION are static constants, so reading them through openHelper_ob
        // works even while the field is still null on the first call.
        openHelper_ob = new KarmachariOpenHelper(context, openHelper_ob.DATABASE_NAME, null, openHelper_ob.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public KarmachariAdapter opnToWrite(){
        openHelper_ob = new KarmachariOpenHelper(context, openHelper_ob.DATABASE_NAME, null, openHelper_ob.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close(){
        database_ob.close();
    }

    /**
     * All twelve values are required, because the table declares each of these columns not null. A
     * null argument therefore makes the insert fail rather than store a row.
     */
    public void insertDetails (String sanstha_id, String sanket,
                               String name, String gender,
                               String dob, String address,
                               String email,
                               String designation, String qualification,
                               String nagarikta_no, String joined_date,
                               String contact_no) {
        opnToWrite();
        ContentValues contentValues = new ContentValues();
        contentValues.put(openHelper_ob.SANSTHA_ID, sanstha_id);
        contentValues.put(openHelper_ob.SANKET_NO, sanket);
        contentValues.put(openHelper_ob.NAME, name);
        contentValues.put(openHelper_ob.GENDER, gender);
        contentValues.put(openHelper_ob.DOB, dob);
        contentValues.put(openHelper_ob.ADDRESS, address);
        contentValues.put(openHelper_ob.EMAIL, email);
        contentValues.put(openHelper_ob.DESIGNATION, designation);
        contentValues.put(openHelper_ob.SAICHIK_YOGYATA, qualification);
        contentValues.put(openHelper_ob.NAGARIKTA_NO, nagarikta_no);
        contentValues.put(openHelper_ob.JOINED_DATE, joined_date);
        contentValues.put(openHelper_ob.CONTACT_NO, contact_no);

        database_ob.insert(openHelper_ob.TABLE_NAME, null, contentValues);
        Close();
    }

    /**
     * Columns come back in this order, so callers reading by index get SANSTHA_ID at 0 and
     * CONTACT_NO at 11; _id is not included.
     */
    public Cursor queryRetrieve(String sanstha_id){
        String[] columns=new String[]{openHelper_ob.SANSTHA_ID,
                openHelper_ob.SANKET_NO,
                openHelper_ob.NAME,
                openHelper_ob.GENDER,
                openHelper_ob.DOB,
                openHelper_ob.ADDRESS,
                openHelper_ob.EMAIL,
                openHelper_ob.DESIGNATION,
                openHelper_ob.SAICHIK_YOGYATA,
                openHelper_ob.NAGARIKTA_NO,
                openHelper_ob.JOINED_DATE,
                openHelper_ob.CONTACT_NO
        };
        opnToWrite();
        return database_ob.query(openHelper_ob.TABLE_NAME, columns, openHelper_ob.SANSTHA_ID +"=?", new String[]{sanstha_id},null,null,null);
    }



    public void deleteEntry(String sanstha_id){
        opnToRead();
        // Deletes every employee row of the organisation at once.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.SANSTHA_ID + "=?", new String[]{sanstha_id});
        Close();
    }

}
