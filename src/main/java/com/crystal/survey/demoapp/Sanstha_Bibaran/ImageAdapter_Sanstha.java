/*
 * Wraps the IMAGE table of the IMAGE_DB_SANSTHA1 database, where each row holds an organisation
 * number, an image location and an upload flag. Every call builds a fresh helper and opens the
 * database. Inserts and deletes close it again, while the query methods return a cursor over the
 * still-open database.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ImageAdapter_Sanstha {
    ImageOpenHelper_Sanstha openHelper_ob;
    SQLiteDatabase database_ob;
    Context context;

    public ImageAdapter_Sanstha(Context c) {
        this.context=c;

    }

    public ImageAdapter_Sanstha opnToRead(){
        openHelper_ob = new ImageOpenHelper_Sanstha(context, "IMAGE_DB_SANSTHA1", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }
    public ImageAdapter_Sanstha opnToWrite(){
        openHelper_ob = new ImageOpenHelper_Sanstha(context, "IMAGE_DB_SANSTHA1", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }
    public void Close(){
        database_ob.close();
    }
    public long insertDetails (String sanstha_no,String location,String isuploaded){
        ContentValues contentValues = new ContentValues();

        contentValues.put("SANSTHA_NO", sanstha_no);
        contentValues.put("location", location);
        contentValues.put("isuploaded", isuploaded);
        opnToWrite();
        // Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails.
        long val = (database_ob.insert("IMAGE", null, contentValues));
        Close();
        return val;
    }


    public Cursor querySanstha(String sanstha_no) {
        String[] columns = new String[]{"SANSTHA_NO", "location"};
        opnToWrite();
        return database_ob.query("IMAGE", columns, "SANSTHA_NO" + "=?", new String[]{sanstha_no}, null, null, null);
    }

    public Cursor queryRetrieve() {
        String[] columns = new String[]{"SANSTHA_NO", "location"};
        opnToWrite();
        // Selects rows whose isuploaded value is the string "0", across all organisations.
        return database_ob.query("IMAGE", columns, "isuploaded" + "=?", new String[]{"0"}, null, null, null);
    }

    public void deleteImage(String image){
        opnToRead();
        // Removes every row with this location, whatever organisation it belongs to.
        database_ob.delete("IMAGE", "location" + "=?", new String[]{image});
        Close();
    }

    public void deleteEntry(String sanstha_no){
        opnToRead();

        // Removes all image rows for the organisation in one call.
        database_ob.delete("IMAGE", "SANSTHA_NO" + "=?", new String[]{sanstha_no});
        Close();
    }

}
